/*
 * Callback receiving the clicked wheel and the index of the clicked item.
 */
package com.renvotec.view.wheelcity;

/**
 * 滚轮点击监听器
 */

public interface OnWheelClickListener {

	void onClicked(WheelView wheel, int itemIndex);
}
