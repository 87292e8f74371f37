package com.telrelor.tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Random numbers from min up to but not including max, each given at most once.
 */
public class RandomUniqueNumber {

	private List<Integer> numbers = new ArrayList<Integer>();

	public RandomUniqueNumber(int min, int max) {
		for (int i = min; i < max; i++) {
			numbers.add(i);
		}
	}

	/**
	 * Throws IllegalArgumentException once every number has been given.
	 */
	public int getUniqueNumber() {
		return numbers.remove(Numeric.getRandomNumber(numbers.size()));
	}
}
