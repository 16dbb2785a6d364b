/*
 * Callback pair signalling when a wheel starts and stops scrolling.
 */
package com.renvotec.view.wheelcity;

/**
 * 滚轮滚动监听器
 */
public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
