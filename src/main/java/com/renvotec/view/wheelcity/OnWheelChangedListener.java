/*
 * Callback receiving a wheel together with its old and new values.
 */
package com.renvotec.view.wheelcity;

/**
 * 滚轮数值变化监听器
 */
public interface OnWheelChangedListener {

	void onChanged(WheelView wheel, int oldValue, int newValue);
}
