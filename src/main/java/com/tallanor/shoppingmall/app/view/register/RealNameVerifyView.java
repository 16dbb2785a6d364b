/*
 * Real-name verification form: validates a name and an ID card number and, within a limit of five
 * attempts per day, starts VerifyRealNameTask behind a loading dialog. The attempt counter times
 * is kept in the setting.ini preferences next to the date it belongs to. onResume reloads or
 * resets it by comparing that date with today, and onClick writes it back before validating.
 */
package com.tallanor.shoppingmall.app.view.register;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.ValidateUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class RealNameVerifyView extends BaseView {
	public RealNameVerifyView(Context context) {
		super(context);
		
	}
	
	public RealNameVerifyView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@ViewInject(id=R.id.nameText)
	EditText nameText;
	
	@ViewInject(id=R.id.userPidText)
	EditText userPidText;
	
	@ViewInject(id=R.id.btnSaveUserInfo)
	private Button btnSaveUserInfo;
	
	ResponseEntity response;
	
	int times;
	
	String datetime;
	
	@Override
	public int getId() {
		return 18;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, 
				R.layout.activity_realnameverify,null);
		FinalActivity.initInjectedView(this, showInMiddle);
		
	}

	@Override
	protected void setListener() {
		btnSaveUserInfo.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSaveUserInfo:
			SharedPreferences verify = context.getSharedPreferences("setting.ini",Context.MODE_PRIVATE);
			// Writes back the in-memory count unchanged; nothing in onClick increments times.
			verify.edit().putInt("REALNAME_TIMES", times).commit();
			if(!ValidateUtil.isValidName(nameText.getText().toString().trim())){
				DialogUtil.showToast(context, "请输入您的真实姓名");
				return;
			}
			
			if(!ValidateUtil.isValidIdCard(userPidText.getText().toString().trim())){
				DialogUtil.showToast(context, "请输入您本人的身份证号");
				return;
			}
			
			// The limit check comes after input validation, so invalid input never reaches it.
			// With times at 5 or more, no request is sent.
			if(times >= 5){
				DialogUtil.showToast(context, "对不起，您一天只能实名制验证5次，请明天再尝试");
				return;
			}
			
			checkIdcode();
			break;

		default:
			break;
		}
	}
	
	@SuppressLint("SimpleDateFormat")
	@Override
	public void onResume() {
		super.onResume();
		nameText.setText("");
		userPidText.setText("");
		SharedPreferences verify = context.getSharedPreferences("setting.ini",Context.MODE_PRIVATE);
		Date date =new Date();  
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd"); 
        String today = sdf.format(date);
        // Defaults to today when no date has been stored yet, so a first run takes the same-day
        // branch and reads REALNAME_TIMES, which defaults to 0.
        datetime = verify.getString("DATE", today);
        if(today.trim().equals(datetime)){
        	times = verify.getInt("REALNAME_TIMES", 0);
        }else{
        	// A new day, compared in yyyy-MM-dd form, restarts the count at zero and stores
        	// today's date.
        	times = 0;
        	verify.edit().putString("DATE", today).commit();
        	verify.edit().putInt("REALNAME_TIMES", 0).commit();
        }
	}
	
	public void checkIdcode(){
		DialogUtil.showLoading(context);
		new VerifyRealNameTask(this).execute();
	}
	
	private UserEntity userentity;
	public void register(UserEntity newUser){
		new RealNameRegisterTask(this).execute(newUser);
		
	}
	
}
