/*
 * Displays the current member's company profile as read-only text. onCreate sets the layout and
 * calls bindViews. bindViews looks up every text view, then starts LoadCompanyInfoTask with the
 * member id from UserSession. showCompanyInfo copies the non-null fields of a UserEntity into
 * those views. editInfo hands off to UpdateCompanyInfoActivity and closes this screen. Because
 * bindViews starts the task only after all lookups, the views are bound before anything can be
 * shown.
 */
package com.tallanor.shoppingmall.app.ui;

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
 * ShowCompanyInfoActivity
 * 
 * @Package com.tallanor.shoppingmall.app.ui
 * 
 */
public class ShowCompanyInfoActivity extends BaseActivity 
{   
	
    private TextView companyName;
	private TextView businessLicence;
    private TextView companyAddress;
    private TextView companyPhone;
    
    private TextView orgCode;
    private TextView taxRegNum;
    private TextView legalPerson;
    private TextView mainBusiness;
    private TextView tradeType;
    private TextView registerAddress;
    
    
    /**
     * Entity that editInfo sends to UpdateCompanyInfoActivity under key "user".
     */
    UserEntity user;
    
    
    /**
     * Bind fields and triggers to widgets
     */
    public void bindViews() 
    {	
         companyName=(TextView) findViewById(R.id.tv_companyName);
	     businessLicence=(TextView) findViewById(R.id.tv_businessLicence);
         companyAddress=(TextView) findViewById(R.id.tv_companyAddress);
         companyPhone=(TextView) findViewById(R.id.tv_companyPhone);
         
         mainBusiness=(TextView) findViewById(R.id.tv_zyhy);
         taxRegNum=(TextView) findViewById(R.id.tv_swdjh);
         orgCode=(TextView) findViewById(R.id.tv_zzjgdm);
         tradeType=(TextView) findViewById(R.id.tv_jyms);
         legalPerson=(TextView) findViewById(R.id.tv_gsfr);
         registerAddress=(TextView) findViewById(R.id.tv_zcdz);
     
         //Start LoadCompanyInfoTask
         LoadCompanyInfoTask loadCompanyInfoTask=new LoadCompanyInfoTask(this);
         // The task receives this activity and the member id from the session, so a signed-in user
         // is required.
         loadCompanyInfoTask.execute(UserSession.getCurrentUser().getMemberid());
    }
    
    /**
     * Show the company information
     */
    public void showCompanyInfo(UserEntity user){
    	
    	// Each view is set only when its value is non-null, so missing fields keep whatever text
    	// the layout supplies.
    	if(user.getCompanyName()!=null){
    		companyName.setText(user.getCompanyName());
    	}
    	
    	if(user.getBusilicecseid()!=null){
    		 businessLicence.setText(user.getBusilicecseid());
    	}
    	
    	if(user.getBusinessProvinceid()!=null){
    		
    		// The address joins the province, city and area values with no separator, then adds
    		// the street address when present. For example, "A", "B", "C" and "12 Road" give
    		// "ABC12 Road". Whether the row is written depends only on the province being
    		// non-null.
    		String address=user.getBusinessProvinceid() + user.getBusinessCityid() + user.getBusinessAreaid();
    		
    		if(user.getBusinessAddress()!=null){    			
    			address+=user.getBusinessAddress();
    		}
    		
    		companyAddress.setText(address);
    	}
    	
    	
    	if(user.getLinkphone()!=null){
    		 companyPhone.setText(user.getLinkphone()); 		
    	}   	
    	
    	
    	if(user.getMainBusiness()!=null){
    		mainBusiness.setText(user.getMainBusiness()); 		
    	}
    	
    	if(user.getFinaFiled()!=null){
    		orgCode.setText(user.getFinaFiled()); 		
    	}
    	
    	if(user.getTaxNumThumb()!=null){
    		legalPerson.setText(user.getTaxNumThumb()); 		
    	}
    	
    	if(user.getTradeType()!=null){
    		tradeType.setText(user.getTradeType()); 		
    	}
    	
    	if(user.getTaxRegNum()!=null){
    		taxRegNum.setText(user.getTaxRegNum()); 		
    	}
    	
    	if(user.getRegisterProvinceid()!=null){
    		
    		// The registered address is built the same way as the business address above.
    		String address=user.getRegisterProvinceid() + user.getRegisterCityid() + user.getRegisterAreaid();
    		
    		if(user.getRegisterAddress()!=null){    			
    			address+=user.getRegisterAddress();
    		}
    		
    		registerAddress.setText(address);
    	}
    	
    }
    
    /**
     * Toggles to editing mode
     * @param view
     */
    public void editInfo(View view){
    	Intent intent=new Intent(this, UpdateCompanyInfoActivity.class);
    	Bundle bundle=new Bundle();
    	// flag is stored as a serializable Boolean true next to the user. finish() then removes
    	// this screen, so leaving the editor does not return here.
    	bundle.putSerializable("flag",true);
    	bundle.putSerializable("user",user);
    	intent.putExtras(bundle);
    	startActivity(intent);
    	finish();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// bindViews both binds the views and starts loading, so it must follow setContentView.
		this.setContentView(R.layout.show_companyinfo_actitity);		
		bindViews();		
	}

	@Override
	protected void onHandleMessage(Message msg) 
	{
	}
}
