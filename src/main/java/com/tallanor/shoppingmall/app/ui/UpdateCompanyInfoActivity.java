/*
 * Edits the company profile. onCreate builds two AddressSelector objects, one for the registered
 * address and one for the business address, and wires each to its own three spinners. It then
 * prefills the form from the UserEntity passed under key "user". saveCompanyInfo reads the
 * selectors and text fields into a new UserEntity and passes it to submitCompanyInfo, which runs
 * CompanyInfoUpdateTask. The selectors must be set up before fillForm, because fillForm drives
 * them. Saving needs the loaded user for its company key.
 */
package com.tallanor.shoppingmall.app.ui;

import com.tallanor.shoppingmall.app.AppGlobals;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.config.UserSession;
import com.tallanor.shoppingmall.app.util.AddressSelector;

/**
 * UpdateCompanyInfoActivity
 * 
 * @Package com.tallanor.shoppingmall.app.ui
 * 
 */
public class UpdateCompanyInfoActivity extends BaseActivity 
{ 
   
    private EditText companyNameInput;
	private EditText businessLicenceInput;
    private EditText businessAddressInput;
    private EditText companyPhoneInput;
    
    private EditText orgCodeInput;
    private EditText taxRegNumInput;
    private EditText legalPersonInput;
    private EditText mainBusinessInput;
    private EditText tradeTypeInput;
    private EditText registerAddressInput;
    
    
	/**
	 * Entity received from the launching screen. A null value means nothing was passed, and saving
	 * is then refused.
	 */
	private UserEntity user;
	
	/**
	 * Selector for the registered address. The business selector below mirrors it; both are
	 * created in onCreate before fillForm uses them.
	 */
	AddressSelector registerRegion;
	AddressSelector businessRegion;
	
	/**
	 * fillForm looks up its own input views, so they exist only after it has run. onCreate calls
	 * it only when a user was passed. The null check in saveCompanyInfo therefore keeps saving
	 * from reading inputs that were never looked up.
	 */
	public void fillForm(UserEntity user){
		
		companyNameInput=(EditText) findViewById(R.id.et_companyName);		
		businessLicenceInput=(EditText) findViewById(R.id.et_businessLicence);		
		businessAddressInput=(EditText) findViewById(R.id.bu_address);		
    	companyPhoneInput=(EditText) findViewById(R.id.et_companyPhone);
    	
    	mainBusinessInput=(EditText) findViewById(R.id.et_zyhy);	
    	taxRegNumInput=(EditText) findViewById(R.id.et_swdjh);		
    	orgCodeInput=(EditText) findViewById(R.id.et_zzjgdm);
    	tradeTypeInput=(EditText) findViewById(R.id.et_jyms);    	
    	legalPersonInput=(EditText) findViewById(R.id.et_gsfr);
        registerAddressInput=(EditText) findViewById(R.id.re_address);
        
        //select address
        SharedPreferences preferences = getSharedPreferences("addressArrays", MODE_PRIVATE);
        
        if(user.getRegisterProvinceid()!=null){
        	
        	  // Each level is applied only if the one above it is non-null: province, then city,
        	  // then area, then the street text. A user with a province and city but no area gets
        	  // those two selected and an empty street field, even when a street address exists.
        	  int provinceId=preferences.getInt(user.getRegisterProvinceid(),0);
        	  
        	  registerRegion.setSelectable(true);
        	  registerRegion.selectProvince(provinceId);
        	  
        	  if(user.getRegisterCityid()!=null){
            	   int cityId=preferences.getInt(user.getRegisterCityid(),0);
            	   registerRegion.setCityId(cityId);
            	   
            	   if(user.getRegisterAreaid()!=null){
                	    int areaId=preferences.getInt(user.getRegisterAreaid(),0);
                	    registerRegion.setCountyId(areaId);
                	    
                	    if(user.getRegisterAddress()!=null){
                	    	registerAddressInput.setText(user.getRegisterAddress());
                	    }
            	   }
        	  }
        }
        
        // The business address follows the same cascade with its own selector and street field.
        if(user.getBusinessProvinceid()!=null){
        	
        	  int provinceId=preferences.getInt(user.getBusinessProvinceid(),0);
        	  
        	  businessRegion.setSelectable(true);
        	  businessRegion.selectProvince(provinceId);
        	  
        	  if(user.getBusinessCityid()!=null){
            	   int cityId=preferences.getInt(user.getBusinessCityid(),0);
            	   businessRegion.setCityId(cityId);
            	   
            	   if(user.getBusinessAreaid()!=null){
                	    int areaId=preferences.getInt(user.getBusinessAreaid(),0);
                	    businessRegion.setCountyId(areaId);
                	    
                	    if(user.getBusinessAddress()!=null){
                	    	businessAddressInput.setText(user.getBusinessAddress());
                	    }
            	   }
        	  }
        }
        
        
    	//fill in the form
    	
    	if(user.getCompanyName()!=null){
    		
    		  // Plain fields are copied only when non-null, so absent values leave the inputs as
    		  // laid out.
    		  companyNameInput.setText(user.getCompanyName());	  
    	}
    	
    	if(user.getBusilicecseid()!=null){
    		
  		      businessLicenceInput.setText(user.getBusilicecseid());	  
  	    }

    	
    	if(user.getLinkphone()!=null){
    		
  		      companyPhoneInput.setText(user.getLinkphone());	  
  	    }
    	
    	if(user.getMainBusiness()!=null){
    		
    		mainBusinessInput.setText(user.getMainBusiness());	  
  	    }
    	
    	if(user.getFinaFiled()!=null){
    		
    		orgCodeInput.setText(user.getFinaFiled());	  
  	    }
    	
    	if(user.getTaxNumThumb()!=null){
    		
    		legalPersonInput.setText(user.getTaxNumThumb());	  
  	    }
    	
    	if(user.getTradeType()!=null){
    		
    		tradeTypeInput.setText(user.getTradeType());	  
  	    }
    	
    	if(user.getTaxRegNum()!=null){
    		
    		taxRegNumInput.setText(user.getTaxRegNum());	  
  	    }
	}
    
    
    /**
     * Submit company inforamtion to back-end
     */
	 public void submitCompanyInfo(UserEntity user){
	    	// A new task object is made for each submission and given this activity.
	    	CompanyInfoUpdateTask updateCompanyInfoTask=new CompanyInfoUpdateTask(this);
	    	updateCompanyInfoTask.execute(user);
	 }
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.update_compayinfo_actitity);
		
		// Each selector receives the activity and a freshly inflated copy of the same layout.
		// setupProvinceSpinners below receives the spinners from the displayed content view.
		registerRegion = new AddressSelector(this,LayoutInflater.from(UpdateCompanyInfoActivity.this).inflate(R.layout.update_compayinfo_actitity, null));
    	businessRegion = new AddressSelector(this,LayoutInflater.from(UpdateCompanyInfoActivity.this).inflate(R.layout.update_compayinfo_actitity, null));
    	
    	registerRegion.setupProvinceSpinners(
    		(Spinner) this.findViewById(R.id.re_province_spinner),
    		(Spinner) this.findViewById(R.id.re_city_spinner),
    		(Spinner) this.findViewById(R.id.re_county_spinner)
    	);
    	
    	businessRegion.setupProvinceSpinners(
    	        (Spinner) this.findViewById(R.id.bu_province_spinner),
    	        (Spinner) this.findViewById(R.id.bu_city_spinner),
    	        (Spinner) this.findViewById(R.id.bu_county_spinner)
    	);
    	    
    	
    	
    	// getExtras() must be non-null here. Only the "user" value may be missing, which shows a
    	// toast and leaves the form blank.
    	user=(UserEntity)getIntent().getExtras().getSerializable("user");
    	
    	if(user!=null){
    		fillForm(user);
    	}
    	else{
   		   Toast.makeText(this, "网络错误，请稍后再试。", Toast.LENGTH_SHORT).show();
    	}
	}

	@Override
	protected void onHandleMessage(Message msg) 
	{
	}
	
	public void saveCompanyInfo(View view)
    {
		// Without the user loaded in onCreate there is no company key to send, so saving stops
		// with the same toast.
		if(this.user==null){
			Toast.makeText(this, "网络错误，请稍后再试。", Toast.LENGTH_SHORT).show();
			return;
		}
		// A fresh entity is sent rather than the loaded one, so only the fields set below reach
		// the task. Each text field gives its current text, which may be empty but is never null.
		UserEntity user=new UserEntity();
		
		// The region fields store the names read from the selectors. fillForm later uses these
		// same values as preference keys.
		user.setRegisterProvinceid(registerRegion.getProvinceName());
		user.setRegisterCityid(registerRegion.getCityName());
		user.setRegisterAreaid(registerRegion.getCountyName());
		user.setRegisterAddress(registerAddressInput.getText().toString());
		
		user.setBusinessProvinceid(businessRegion.getProvinceName());
		user.setBusinessCityid(businessRegion.getCityName());
		user.setBusinessAreaid(businessRegion.getCountyName());
		user.setBusinessAddress(businessAddressInput.getText().toString());
			
		// The member id comes from the session, not from the passed user.
		user.setMemberid(UserSession.getCurrentUser().getMemberid());
		user.setLinkphone(companyPhoneInput.getText().toString());
		user.setCompanyName(companyNameInput.getText().toString());
		user.setBusilicecseid(businessLicenceInput.getText().toString());
		user.setTaxRegNum(taxRegNumInput.getText().toString());
		user.setTaxNumThumb(legalPersonInput.getText().toString());
		user.setFinaFiled(orgCodeInput.getText().toString());
		user.setMainBusiness(mainBusinessInput.getText().toString());
		user.setTradeType(tradeTypeInput.getText().toString());
		
		// The company key is copied from the user loaded in onCreate, which is non-null here.
		user.setCompanypkid(this.user.getCompanypkid());
		// The licence image value is a fixed path appended to what AppGlobals.server returns for
		// its fixed argument. No image is chosen on this screen.
		user.setBusilicecsethumb(AppGlobals.server("http://203.0.113.4") + "/pag/image.jpg");
		//Submit to back-end
		submitCompanyInfo(user);	
    }
}
