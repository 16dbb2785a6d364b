/*
 * Payment password recovery screen. It sets up two PassGuard password inputs that encrypt with a
 * random key made for this screen, and starts loading password protection questions in the
 * background. setupSpinner shows the question labels in a spinner whose selections go to
 * PwdQuestionSelectListener. The task and listener classes all receive this activity, and its
 * package-visible fields are reachable from them. The cipher key must exist before findViews runs,
 * because findViews copies it into both inputs.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.Bundle;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.user.PasswordProtection;
import com.tallanor.shoppingmall.app.util.StringUtils;

import java.util.List;

public class PaypwdRecoveryActivity extends BaseActivity {

	private Spinner questionSpinner;
	private Button repayButton;
	String selectedQuestion;
	PassGuardEdit newPasswordEdit;
	PassGuardEdit confirmPasswordEdit;
	EditText answerEdit;
	/**
	 * Random key for this screen; it is null until onCreate assigns it, and findViews reads it.
	 */
	String cipherKey;
	/**
	 * Must be filled before setupSpinner runs, since the spinner adapter is built directly from
	 * this array.
	 */
	String[] questionLabels;
	List<PasswordProtection> passwordProtections;

	@Override
	protected void onHandleMessage(Message msg) {
	}

	public void findViews() {
		repayButton = (Button) findViewById(R.id.btn_repaypwd);
		questionSpinner = (Spinner) findViewById(R.id.sp_mibao);
		answerEdit = (EditText) findViewById(R.id.et_mibao);
		newPasswordEdit = (PassGuardEdit) findViewById(R.id.et_newPassword);
		confirmPasswordEdit = (PassGuardEdit) findViewById(R.id.et_confirmPassword);
		// Encryption is switched on and the key is set before initPassGuardKeyBoard is called. The
		// confirmation field below gets the same four steps with the same key.
		newPasswordEdit.setEncrypt(true);
		newPasswordEdit.setCipherKey(cipherKey);
		newPasswordEdit.setButtonPress(true);
		newPasswordEdit.initPassGuardKeyBoard();
		newPasswordEdit
				.setOnFocusChangeListener(new PaypwdFirstFieldFocusListener(this));
		confirmPasswordEdit.setEncrypt(true);
		confirmPasswordEdit.setCipherKey(cipherKey);
		confirmPasswordEdit.setButtonPress(true);
		confirmPasswordEdit.initPassGuardKeyBoard();
		confirmPasswordEdit
				.setOnFocusChangeListener(new PaypwdSecondFieldFocusListener(
						this));
	}

	public void verifyAnswer(String pwdQuestion) {
		// Runs ResetPayPwdTask with the given question string; each call starts a new task.
		new ResetPayPwdTask(this).execute(pwdQuestion);
	}

	/**
	 * Starts the question load with no arguments; this method does not call setupSpinner itself.
	 */
	public void loadPasswordProtections() {

		new LoadPwdQuestionsTask(this).execute();
	}

	public void setupSpinner() {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, questionLabels);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		questionSpinner.setAdapter(adapter);
		questionSpinner
				.setOnItemSelectedListener(new PwdQuestionSelectListener(this));

	}

	public void loadUserInfo() {
		// Runs VerifyPwdAnswerTask with no arguments.
		new VerifyPwdAnswerTask(this).execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_paypwdrecovery);
		// The key must be set before the password fields are configured
		cipherKey = StringUtils.randomUuid();
		findViews();
		// Started only after findViews, so questionSpinner and the password fields are already
		// assigned when loading begins.
		loadPasswordProtections();

		repayButton.setOnClickListener(new PaypwdRecoveryClickListener(this));

	}
}
