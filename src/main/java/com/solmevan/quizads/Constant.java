/*
 * Holds one mutable static int counter, starting at zero, shared process-wide.
 */
package com.solmevan.quizads;

public class Constant {
	public static int NUMBER_BACK_PRESS = 0;
}
