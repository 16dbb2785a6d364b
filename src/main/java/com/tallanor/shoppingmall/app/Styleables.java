/*
 * Attribute id arrays for three custom views, each paired with index constants. Each constant
 * gives a position inside its array, used to read one attribute from a styled attribute set.
 */
package com.tallanor.shoppingmall.app;

public final class Styleables {
 
	public static final int[] RoundProgressBar = {
		0x7f010005,
		0x7f010006,
		0x7f010007,
		0x7f010008,
		0x7f010009,
		0x7f01000a,
		0x7f01000b,
		0x7f01000c,
	};
	
	/**
	 * The indices are not in declaration order. For example, RoundProgressBar_style is 7, the
	 * eighth and last entry, and RoundProgressBar_max is 5.
	 */
	public static final int RoundProgressBar_max = 5;
	public static final int RoundProgressBar_roundColor = 0;
	public static final int RoundProgressBar_roundProgressColor = 1;
	public static final int RoundProgressBar_roundWidth = 2;
	public static final int RoundProgressBar_style = 7;
	public static final int RoundProgressBar_textColor = 3;
	public static final int RoundProgressBar_textIsDisplayable = 6;
	public static final int RoundProgressBar_textSize = 4;

	public static final int[] SlidingSwitcherView = {
			0x7f010000
	};
	
	public static final int SlidingSwitcherView_auto_play = 0;

	public static final int[] TasksCompletedView = {
			0x7f010001, 
			0x7f010002, 
			0x7f010003,
			0x7f010004
	};
	
	/**
	 * Indices 0 to 3 each map to one of the four TasksCompletedView ids.
	 */
	public static final int TasksCompletedView_circleColor = 2;
	public static final int TasksCompletedView_radius = 0;
	public static final int TasksCompletedView_ringColor = 3;
	public static final int TasksCompletedView_strokeWidth = 1;
}
