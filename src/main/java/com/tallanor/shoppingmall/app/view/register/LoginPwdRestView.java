/*
 * Second step of password recovery: checks a new password and its confirmation, then hands the
 * password to ResetPasswordTask through resetpwd. onResume empties both fields each time the view
 * comes back.
 */
package com.tallanor.shoppingmall.app.view.register;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class LoginPwdRestView extends BaseView{
	public LoginPwdRestView(Context context){
		super(context);
		
	}
	public LoginPwdRestView(Context context, Bundle mBundle) {
		super(context, mBundle);
	}
	/**
	 * 申明元素对象
	 */
	@ViewInject(id=R.id.et_newPassword)
	private EditText et_newPassword;
	
	@ViewInject(id=R.id.et_confirmPassword)
	private EditText et_confirmPassword;
	
	@ViewInject(id=R.id.btn_changePassword)
	private Button btnsubmit;

	@Override
	protected void init() {
		/*
		 * Inflate interface objects
		 */
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.activity_update_user_pwdrecovery, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	protected void setListener() {
		btnsubmit.setOnClickListener(this);
	}

	@Override
	public int getId() {
		return 24;
	}

	@Override
	public void onClick(View v) {
		// Both entries are trimmed before the checks, so surrounding spaces never count toward the
		// length or the comparison.
		String et1="", et2="";				
		switch(v.getId()){
		/*
		 * 确定修改密码
		 */
		case R.id.btn_changePassword:
			et1=et_newPassword.getText().toString().trim();
			et2=et_confirmPassword.getText().toString().trim();
			if(et1.equals("")){
				Toast.makeText(context, "请输入新密码", Toast.LENGTH_SHORT).show();
				break;
			}
		    // Rejects lengths outside 6 to 16 and anything StringUtils.passwordStrength rates as
		    // weak. For example, "abc12" fails on its length of 5 before the strength check runs.
		    if(et1.length()<6||et1.length()>16||StringUtils.passwordStrength(et1).equals("弱")){
		    	DialogUtil.showToast(context, "密码长度在6-16位，至少包含英文字母、数字、英文符号其中2种！");
		    }else{
		    	if(et2.equals("")){
		    		Toast.makeText(context, "请再次输入新密码", Toast.LENGTH_SHORT).show();
		    		break;
		    	}else if(et1.equals(et2)){
		    		resetpwd(et1);
		    	}else{
		    		Toast.makeText(context, "两次登录密码输入不一致", Toast.LENGTH_SHORT).show();
		    	}
		    }
		
			break;
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		et_newPassword.setText("");
		et_confirmPassword.setText("");
	}
	
	public void resetpwd(String newPwd){
		new ResetPasswordTask(this).execute(newPwd);
	}

}
