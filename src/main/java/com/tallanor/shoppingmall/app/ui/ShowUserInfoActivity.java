/*
 * Shows the current member's email, nickname and gender. bindViews looks up the three text views
 * and starts UserInfoLoadTask with the member id from UserSession. showUserInfo writes the
 * non-null values into those views. editInfo opens UpdateUserInfoActivity with the static user
 * field and finishes this screen.
 */
package com.tallanor.shoppingmall.app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.config.UserSession;

/**
 * ShowUserInfoActivity
 * 
 * @Package com.tallanor.shoppingmall.app.ui
 * 
 */
public class ShowUserInfoActivity extends BaseActivity 
{   
	
	/**
	 * Static, so one value is shared by every instance of this activity and outlives any single
	 * one. editInfo reads it.
	 */
	static UserEntity user;
    private TextView nicknameText;
    private TextView emailText;
    private TextView genderText;
    
    ProgressDialog progressDialog=null;
    
    
    /**
     * Bind fields and triggers to widgets
     */
    public void bindViews() 
    {	
         //Get controls
         emailText = (TextView) findViewById(R.id.tv_email);
         genderText = (TextView) findViewById(R.id.tv_gender);
         nicknameText = (TextView) findViewById(R.id.tv_nickname);
         
         //Start loading user info
         new UserInfoLoadTask(this).execute(UserSession.getCurrentUser().getMemberid());
    }
    
    /**
     * Show user info
     * @param user
     */
    public void showUserInfo(UserEntity user){
    	
    	if(user.getEmail()!=null){
    		emailText.setText(user.getEmail());
    	}
    	
    	if(user.getNickname()!=null){
    		nicknameText.setText(user.getNickname());
    	}
    	
    	// Gender is a numeric code. Blank or whitespace-only strings skip the switch. Otherwise 0
    	// and 1 pick the two labels, and any other number leaves the view unchanged. A non-numeric
    	// string makes Integer.parseInt throw NumberFormatException.
    	if(user.getGender()!=null&&user.getGender().trim().length()>=1){
    		switch (Integer.parseInt(user.getGender()))
    		{
    		   case 0:
    			      genderText.setText("男");
    			      break;
    		   case 1:
    			      genderText.setText("女");
    			      break;
    		}
    	}
    	
    	
    }
    
    
    
    /**
     * Jump to update UserInfo activity
     * @param view
     */
    public void editInfo(View view){
    	
    	Intent intent=new Intent(this,UpdateUserInfoActivity.class);
    	
    	//Bundle user info and jump to UpdateUserInfoActivity
		Bundle bundleUser=new Bundle();
		bundleUser.putSerializable("user",user);
		intent.putExtras(bundleUser);
    	
    	startActivity(intent);
    	// finish() removes this screen, so the edit screen does not return to it.
    	finish();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.show_userinfo_actitity);		
		bindViews();		
	}

	@Override
	protected void onHandleMessage(Message msg) 
	{
	}
}
