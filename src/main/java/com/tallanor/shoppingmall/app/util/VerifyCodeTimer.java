/*
 * Countdown for a verification-code button: each tick disables the button and shows the whole
 * seconds left, and at the end it re-enables the button and restores its label. The caller must
 * call start().
 */
package com.tallanor.shoppingmall.app.util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 验证码定时器
 */
public class VerifyCodeTimer extends CountDownTimer {

	private Button button;

	public VerifyCodeTimer(long millisInFuture, long countDownInterval,
			Button button) {
		super(millisInFuture, countDownInterval);
		this.button = button;
	}

	@Override
	public void onFinish() {
		button.setClickable(true);
		button.setText("获取验证码");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		button.setClickable(false);
		// Integer division truncates; 59,999 ms remaining shows "59秒后重新获取".
		button.setText(millisUntilFinished / 1000 + "秒后重新获取");
	}
}
