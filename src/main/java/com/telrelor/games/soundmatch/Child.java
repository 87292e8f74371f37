/*
 * Child holds the state of one item in a sound-matching group: its kind (one of the four type
 * constants), its picture, sound and background resource ids, its letter, and its position and
 * scale on screen. The first coordinates given to setX and setY are kept as the item's initial
 * position. setSetted links this item to another Child it was placed on, and marks both as placed.
 * removeSetted clears both flags again, so it may only follow a setSetted call.
 */
package com.telrelor.games.soundmatch;

class Child
{
	final static int QUESTION = 0;
	final static int QUESTION_OPTION = 1;
	final static int DRAGABLE_ANSWER = 2;
	final static int OTHER = 3;
	/**
	 * Hold the first value ever passed to setX and setY. The isInitX and isInitY flags stop later
	 * calls from overwriting them.
	 */
	private  int initX ;
	private  int initY ;
	boolean isInitX = false;
	boolean isInitY = false;
	private String letter;
	boolean isSelected;

	public int getSound() {
		return sound;
	}

	/**
	 * Stays -1 until setLastSettedGroup is called.
	 */
	int lastSettedGroup = -1;
	public void setSound(int sound) {
		this.sound = sound;
	}
	private int backgroundX;
	private int backgroundY;
	protected int getInitX() {
		return initX;
	}
	protected int getInitY() {
		return initY;
	}


	boolean isSetted;
	/**
	 * seted olduğu yerin bilgisini tutar
	 */
	Child settedParent;
	boolean isSettedWrongPlace;
	int questionBackground;
	int picture;
	int sound;
	/**
	 * Stay 0 unless set. The activity sets both for question items but only scaleY for option
	 * items.
	 */
	int scaleX=0;
	int scaleY=0;
	private int x;
	private int y;
	int groupNo;
	int type;


	public int getLastSettedGroup() {
		return lastSettedGroup;
	}

	public void setLastSettedGroup(int lastSettedGroup) {
		this.lastSettedGroup = lastSettedGroup;
	}

	/**
	 * The only constructor that sets questionBackground. The three-argument form also leaves sound
	 * at 0.
	 */
	public Child(int type, int questionBackground,int picture ,int sound, String letter)
	{
		this.type=type;

		this.questionBackground=questionBackground;
		this.picture=picture;
		this.sound= sound;
		this.letter =letter;
	}
	public Child(int type,int picture ,int sound, String letter)
	{
		this.type=type;

		this.picture=picture;
		this.sound= sound;
		this.letter =letter;
	}
	public Child(int type,int picture ,String letter)
	{
		this.type=type;
		this.picture=picture;
		this.letter =letter;
	}
	public String getLetter() {
		return letter;
	}
	public int getBackgroundX() {
		return backgroundX;
	}
	public void setBackgroundX(int backgroundX) {
		this.backgroundX = backgroundX;
	}
	public int getBackgroundY() {
		return backgroundY;
	}
	public void setBackgroundY(int backgroundY) {
		this.backgroundY = backgroundY;
	}
	public boolean isSelected() {
		return isSelected;
	}
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	public int getScaleX() {
		return scaleX;
	}
	public void setScaleX(int scaleX) {
		this.scaleX = scaleX;
	}

	public int getScaleY() {
		return scaleY;
	}
	public void setScaleY(int scaleY) {
		this.scaleY = scaleY;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getX() {
		return x;
	}
	/**
	 * The first call also fixes initX. For example, setX(40) then setX(90) leaves x at 90 and
	 * initX at 40.
	 */
	public void setX(int x) {
		this.x = x;
		if (!isInitX) {
			this.initX=x;
			isInitX=true;
		}
	}
	public int getY() {
		return y;
	}
	public void setY(int y) {
		this.y = y;
		if (!isInitY) {
			this.initY=y;
			isInitY=true;
		}
	}
	public int getGroup() {
		return groupNo;
	}
	public void setGroup(int targetGroup) {
		this.groupNo = targetGroup;
	}
	public int getQuestionBackground() {
		return questionBackground;
	}
	public void setQuestionBackground(int questionBackground) {
		this.questionBackground = questionBackground;
	}
	public int getPicture() {
		return picture;
	}
	public void setPicture(int targetPicture) {
		this.picture = targetPicture;
	}

	public boolean isSetted() {
		return isSetted;
	}
	/**
	 * Needs an earlier setSetted call, because with settedParent still null this throws a
	 * NullPointerException. It unmarks both the parent and this child.
	 */
	public void removeSetted( )
	{
		settedParent.setSeted(false);
		isSetted= false;
	}
	/**
	 * Only flips the flag. setSetted and removeSetted call it on the parent side.
	 */
	protected void setSeted( boolean state )
	{
		isSetted=state;
	}
	/**
	 * Marks the parent as occupied and this child as placed.
	 */
	public void setSetted(Child parent)
	{
		settedParent=parent  ;
		settedParent.setSeted(true);

		isSetted= true;
	}
	public boolean isSettedWrongPlace() {
		return isSettedWrongPlace;
	}
	public void setSettedWrongPlace(boolean isSettedWrongPlace) {
		this.isSettedWrongPlace = isSettedWrongPlace;
	}
}
