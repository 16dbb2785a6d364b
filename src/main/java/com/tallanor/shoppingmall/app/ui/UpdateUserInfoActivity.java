/*
 * Edits the member's nickname and email. onCreate binds the two inputs and the save button,
 * prefills them from the UserEntity passed under key "user", and attaches
 * UpdateUserInfoClickListener to the button. saveUserInfo builds a new UserEntity from the current
 * input text and the session member id, then runs UserInfoUpdateTask with it.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.config.UserSession;

/**
 * UpdateUserInfoActivity
 * 
 * @Package com.tallanor.shoppingmall.app.ui
 * 
 */
public class UpdateUserInfoActivity extends BaseActivity 
{   
	
    private EditText nicknameInput;
    private EditText emailInput;
    /**
     * Entity received from the launching screen's extras. It stays null when none was passed, and
     * the form is then left blank.
     */
    UserEntity user;
    
    private Button saveButton;
    
    
    /**
     * Fill the data into the form
     */
    public void fillForm(UserEntity user){
    	
    	if(user.getNickname()!=null){
    		nicknameInput.setText(user.getNickname());
    	}
    	
    	if(user.getEmail()!=null){
    		emailInput.setText(user.getEmail());
    	}
    }
    
    
    /**
     * Submit user info to server
     */
	 public void saveUserInfo(UserEntity user){
	    	
	    	//Create an UserEntity that contains information to be updated
	    	UserEntity tmp=new UserEntity();
	    	// Only email, nickname and member id are set, so the task receives no other profile
	    	// fields. getText().toString() gives the current text, possibly empty.
	    	tmp.setEmail(emailInput.getText().toString());
	    	tmp.setNickname(nicknameInput.getText().toString());
	    	tmp.setMemberid(UserSession.getCurrentUser().getMemberid());
	    	//Launch task
	    	UserInfoUpdateTask updateUserInfoTask=new UserInfoUpdateTask(UpdateUserInfoActivity.this);
	    	updateUserInfoTask.execute(tmp);
	 }
	 
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.update_userinfo_actitity);
		
		//initialize controls
		emailInput=(EditText) findViewById(R.id.et_Email);
		nicknameInput=(EditText) findViewById(R.id.et_nickname);
		
		saveButton=(Button) findViewById(R.id.btn_saveUserInfo);
		
		//Get user from last page
		Intent intent=this.getIntent();
		Bundle data=intent.getExtras();
		
		// intent.getExtras() must be non-null. A missing "user" value only shows the toast. The
		// save listener is still attached below, so saving stays possible with empty fields.
		user=(UserEntity)data.getSerializable("user");
		if(user!=null){
			fillForm(user);
		}
		else{
		   Toast.makeText(this, "网络错误，请稍后再试。", Toast.LENGTH_SHORT).show();
		}
		
		//Set click listener
		saveButton.setOnClickListener(new UpdateUserInfoClickListener(this));
	}


	@Override
	protected void onHandleMessage(Message msg) 
	{
	}
}
