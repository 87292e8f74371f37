/*
 * Group gathers the Child items of one question under a number taken from a static counter. All
 * groups share this counter, so each new group gets the next number. The addChild overloads build
 * a Child with the matching constructor, append it, and return its index for use with getChild.
 */
package com.telrelor.games.soundmatch;

import java.util.ArrayList;
import java.util.List;

class Group
{
	int groupNo;
	List<Child> childs;
	/**
	 * Incremented once per constructed group and never reset in the code here. Group numbers
	 * therefore keep rising across later loads.
	 */
	static int counter = 0;
	int x= 0;
	int y= 0;
	public int getGroupNo() {
		return groupNo;
	}

	int space =0;

	public Group(  )
	{
		x= 0;
		y= 0;
		childs = new ArrayList<Child>();
		groupNo=counter;
		counter++;
	}

	public Group( int x , int y)
	{
		this.x= x;
		this.y= y;
		childs = new ArrayList<Child>();
		groupNo=counter;
		counter++;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getSpace() {
		return space;
	}

	public void setSpace(int space) {
		this.space = space;
	}


	public int addChild(int type, int picture,int sound,String letter)
	{
		Child child = new Child(type, picture, sound, letter);
		childs.add(child);
		return childs.size()-1;
	}
	public int addChild(int type,int picture,String letter)
	{
		Child child = new Child(type, picture,letter);
		childs.add(child);
		return childs.size()-1;
	}
	/**
	 * The only overload that places the child at the group's x and y. Because these are its first
	 * setX and setY calls, they also become its initial position.
	 */
	public int addChild(int type,int questionBackground, int picture,int sound,String letter)
	{
		Child child = new Child(type,questionBackground, picture, sound, letter);
		child.setX(x);
		child.setY(y);
		childs.add(child);
		return childs.size()-1;
	}
	/**
	 * An index outside the list throws IndexOutOfBoundsException.
	 */
	public Child getChild(int indexNo)
	{
		return childs.get(indexNo);
	}
}
