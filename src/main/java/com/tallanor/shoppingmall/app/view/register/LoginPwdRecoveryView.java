/*
 * First step of password recovery: collects a phone number and requests a verification code for
 * it, then checks the typed code and an ID number before moving to LoginPwdRestView with both.
 * sendVerifycode clears the shared static response and records the number, and SendVerifycodeTask
 * fills verifycodeResponse in the background. The Next button reads that static state, so a code
 * must have been requested and answered first.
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
import com.tallanor.shoppingmall.app.bean.AuthcodeEntity;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.ValidateUtil;
import com.tallanor.shoppingmall.app.util.VerifyCodeTimer;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class LoginPwdRecoveryView extends BaseView{
	
	public LoginPwdRecoveryView(Context context){
		super(context);
	}
	
	@ViewInject(id=R.id.btn_getAuthCode)
	private Button btnAuthCode;
	
	@ViewInject(id=R.id.btn_pwdRecNext)
	private Button btnNext;
	
	@ViewInject(id=R.id.et_mobileNumbre)
	private EditText mobileNumbre;
	
	@ViewInject(id=R.id.et_AuthCode)
	private EditText authCode;
	
	@ViewInject(id=R.id.et_pidcode)
	private EditText pidCode;
	
	/**
	 * Written by SendVerifycodeTask on its worker thread and cleared on each new request. It is
	 * static, so it outlives this view instance.
	 */
	static ResponseEntity verifycodeResponse;
	/**
	 * The phone number the last code was sent to. Next forwards this rather than the field's
	 * current text, so editing the field after requesting a code keeps the original number.
	 */
	static String verifycodeMobile;
	@Override
	protected void init() {
		/*
		 * Inflate interface objects
		 */
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.activity_user_pwdrecovery, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	protected void setListener() {
	    btnAuthCode.setOnClickListener(this);
	    btnNext.setOnClickListener(this);
	}

	@Override
	public int getId() {
		return 23;
	}

	@Override
	public void onClick(View v) {
		String number;
		switch(v.getId()){
		case R.id.btn_getAuthCode:
			String mobile=mobileNumbre.getText().toString();
			if(mobile==null||mobile.trim().length()<1){
				DialogUtil.showToast(context, "手机号码不能为空！");
			}else{
				if(ValidateUtil.isValidPhone(mobileNumbre.getText().toString())){
					sendVerifycode();
					// Started right after the request is queued, whatever the server answers. The
					// arguments are 60000 ms total and 1000 ms steps, with the button passed in.
					new VerifyCodeTimer(60*1000,1000,btnAuthCode).start();
				}else{
					DialogUtil.showToast(context, "手机号码格式不正确！");
				}
				
			}
			break;
		case R.id.btn_pwdRecNext:
			String code=authCode.getText().toString();
			if(code==null||code.trim().length()<1){
				DialogUtil.showToast(context, "验证码不能为空！");
			}else{
				if(verifycodeResponse==null||verifycodeResponse.getList()==null||verifycodeResponse.getList().size()<=0){
					DialogUtil.showToast(context, "请先获取验证码！");
				}else if(code.equals(((AuthcodeEntity)verifycodeResponse.getList().get(0)).getAuthcode())){
					number=verifycodeMobile;
					String idCode = pidCode.getText().toString();
					if(idCode==null||idCode.trim().length()<1){
						DialogUtil.showToast(context, "身份证号不能为空！");
					}else{
						Bundle bundle = new Bundle();
						bundle.putString("phone",number);
						bundle.putString("idcode", idCode);
						MiddleManager.getInstance().changeView(LoginPwdRestView.class,bundle,true);
					}
				}else{
					Toast.makeText(context, "验证码错误", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// Clears all three fields each time the view resumes but leaves the static response in
		// place, so a code fetched earlier still validates.
		mobileNumbre.setText("");
		pidCode.setText("");
		authCode.setText("");
	}
	
	/**
	 * 发送验证码
	 */
	public void sendVerifycode(){
		verifycodeResponse=null;
		verifycodeMobile=mobileNumbre.getText().toString();
		new SendVerifycodeTask(this).execute(verifycodeMobile,"modifyPwd");
	}

}
