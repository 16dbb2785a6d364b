/*
 * Real-name verification screen. It reads a UserEntity passed in the launching intent under "user"
 * and offers two background operations: SubmitRealNameTask for a given entity and
 * CheckRealNameTask with no arguments. registerUser takes a View, the signature Android uses for
 * click handlers declared in a layout, and starts the check.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.api.UserService;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;

public class RealNameVerifyActivity extends BaseActivity {

	private UserService userService = new UserService();
	private LoginApi realNameService = new LoginApi();
	EditText nameEdit;
	EditText idCodeEdit;
	private Button saveButton;
	ResponseEntity responseEntity;
	UserEntity userEntity;

	public void findViews() {
		nameEdit = (EditText) findViewById(R.id.nameText);
		idCodeEdit = (EditText) findViewById(R.id.userPidText);
		saveButton = (Button) findViewById(R.id.btnSaveUserInfo);
	}

	public void submitRealName(UserEntity userEntity) {
		new SubmitRealNameTask(this).execute(userEntity);
	}


	public void checkRealName() {
		new CheckRealNameTask(this).execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_realnameverify);
		findViews();
		// The launching intent must carry an extras bundle, because getExtras() is dereferenced
		// directly. A bundle without a "user" entry yields null and skips the block below.
		userEntity = (UserEntity) getIntent().getExtras().getSerializable(
				"user");
		if (userEntity != null) {
			// Runs right after the layout is inflated, so it copies whatever text the fields hold
			// at that moment, not anything the user types later.
			userEntity.setTruename(nameEdit.getText().toString());
			userEntity.setIdcode(idCodeEdit.getText().toString());
		}

	}

	@Override
	protected void onHandleMessage(Message msg) {

	}

	public void registerUser(View view) {
		// The View argument is ignored; every call simply starts a new check.
		checkRealName();
	}

}
