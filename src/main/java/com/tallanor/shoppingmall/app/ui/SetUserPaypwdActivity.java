/*
 * Screen for setting a payment password together with a security question. The constructor creates
 * a random cipher key before any view exists, findViews configures both PassGuard inputs with that
 * key, and setupSpinner fills the question spinner from a string array resource. setpayPassword
 * has the View parameter of a layout click handler. It checks that a question is selected and
 * answered, reads both encrypted outputs and starts SavePasswordProtectionTask only when the two
 * match. The first output is kept in encryptedPassword.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.user.PasswordProtectionRequest;
import com.tallanor.shoppingmall.app.util.StringUtils;

public class SetUserPaypwdActivity extends BaseActivity {

	private Spinner questionSpinner;
	private Button submitButton;

	PassGuardEdit newPasswordEdit;
	PassGuardEdit confirmPasswordEdit;
	EditText answerEdit;
	/**
	 * Set by setpayPassword from the first field before the comparison, and it keeps that value
	 * even when the two outputs differ.
	 */
	String encryptedPassword;
	String cipherKey;
	/**
	 * setpayPassword stops while this is null or empty; nothing in this class assigns it.
	 */
	String selectedQuestion;

	PasswordProtectionRequest request = new PasswordProtectionRequest();

	/**
	 * The key is generated in the constructor, so it already exists when onCreate calls findViews,
	 * which passes it to both inputs.
	 */
	public SetUserPaypwdActivity() {
		this.cipherKey = StringUtils.randomUuid();
	}

	@Override
	protected void onHandleMessage(Message msg) {

	}

	public void findViews() {
		submitButton = (Button) findViewById(R.id.btn_setPaypwd);
		newPasswordEdit = (PassGuardEdit) findViewById(R.id.et_newPassword);
		confirmPasswordEdit = (PassGuardEdit) findViewById(R.id.et_confirmPassword);
		questionSpinner = (Spinner) findViewById(R.id.sp_mibao);
		answerEdit = (EditText) findViewById(R.id.et_mibao);
		// Both inputs get the same key and the same setup; setpayPassword compares their
		// getOutput1 values directly.
		newPasswordEdit.setEncrypt(true);
		newPasswordEdit.setCipherKey(cipherKey);
		newPasswordEdit.setButtonPress(true);
		newPasswordEdit.initPassGuardKeyBoard();

		confirmPasswordEdit.setEncrypt(true);
		confirmPasswordEdit.setCipherKey(cipherKey);
		confirmPasswordEdit.setButtonPress(true);
		confirmPasswordEdit.initPassGuardKeyBoard();

		newPasswordEdit
				.setOnFocusChangeListener(new PayPwdFirstFocusListener(this));
		confirmPasswordEdit
				.setOnFocusChangeListener(new PayPwdSecondFocusListener(this));

	}

	public void saveAnswer(String pwdQuestion) {
		// Runs SetPayPwdTask with the given question; this is a separate path from savePayPwd,
		// which setpayPassword uses.
		new SetPayPwdTask(this).execute(pwdQuestion);
	}

	public void setupSpinner() {
		// The question labels come from the questions_labels array resource, not from a network
		// load.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.questions_labels,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		questionSpinner.setAdapter(adapter);
		questionSpinner
				.setOnItemSelectedListener(new PwdQuestionSelectedListener(
						this));

	}

	public void savePayPwd() {
		new SavePasswordProtectionTask(this).execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_user_paypwd);
		findViews();
		setupSpinner();
	}

	public void setpayPassword(View view) {
		// Checks run in a fixed order, question, then answer, then both outputs; each failure
		// shows a toast and returns.
		if (selectedQuestion == null || selectedQuestion.equals("")) {
			Toast.makeText(getApplicationContext(), "请选择密保问题",
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (answerEdit.getText().toString().equals("")) {
			Toast.makeText(getApplicationContext(), "请回答密保答案",
					Toast.LENGTH_SHORT).show();
			return;
		}
		encryptedPassword = newPasswordEdit.getOutput1();
		String cryptoStr2 = confirmPasswordEdit.getOutput1();
		// A null output from either field ends the method without showing any message.
		if (encryptedPassword == null || cryptoStr2 == null) {
			return;
		}
		// The two encrypted outputs are compared as plain strings, and only an exact match starts
		// the save.
		if (encryptedPassword.equals(cryptoStr2)) {
			savePayPwd();
		} else {
			Toast.makeText(getApplicationContext(), "两次输入的交易密码不一致",
					Toast.LENGTH_SHORT).show();
		}
	}
}
