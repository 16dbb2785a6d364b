/*
 * Registration screen: requests an SMS code for a phone number, then checks the typed code, the
 * password pair and the agreement checkbox before building a UserEntity and starting RegisterTask.
 * The save branch compares the code with the first entry of the static verifycodeResponse, so that
 * response must be filled before registration can pass. onResume turns two TextViews into
 * clickable links that switch to the agreement views, and the return button switches to LoginView.
 */
package com.tallanor.shoppingmall.app.view.register;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.api.UserService;
import com.tallanor.shoppingmall.app.bean.AuthcodeEntity;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.ValidateUtil;
import com.tallanor.shoppingmall.app.util.VerifyCodeTimer;
import com.tallanor.shoppingmall.app.view.LoginView;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class RegisterView extends BaseView {
	
	public RegisterView(Context context) {
		super(context);
	}
	
	/**
	 * 用户输入手机号码的EditText
	 */
	@ViewInject(id=R.id.userPhoneNumText)
	EditText userPhoneNumText;
	
	@ViewInject(id=R.id.et_introducer)
	EditText et_introducer;
	
	/**
	 * 用户输入密码的EditText
	 */
	@ViewInject(id=R.id.registerPasswordText)
	EditText registerPasswordText;
	
	/**
	 * 获取验证码按钮
	 */
	@ViewInject(id=R.id.btnIdentifyCode)
	Button btnIdentifyCode;
	
	/**
	 * 提取验证码密码框
	 */
	@ViewInject(id=R.id.identifyCodeText)
	EditText identifyCodeText;
	
	@ViewInject(id=R.id.registerPasswordRepatText)
	EditText registerPasswordRepatText;
	
	@ViewInject(id=R.id.btnSaveUserInfo)
	Button saveUserInfoId;
	/**
	 * 同意协议的复选框
	 */
	@ViewInject(id=R.id.cb1_deal)
	CheckBox cb1_deal;
	/**
	 * 返回登录页面
	 */
	@ViewInject(id=R.id.btn_returnToLogin)
	private Button btn_returnToLogin;
	
	@ViewInject(id=R.id.regDealView1)
	private TextView regDealView1;
	
	@ViewInject(id=R.id.regDealView3)
	private TextView regDealView3;
	
	public VerifyCodeTimer timer;
	
	/**
	 * Wraps the whole link text in one IntentSpan. On a tap it runs a ChangeViewClickListener
	 * built with this view and the target class.
	 */
	public void addIntentLink(TextView textView,String link, final Class<? extends BaseView> view)
	{
	    //生成SpannableString,link即链接文本
	    SpannableString spannableString = new SpannableString(link);
	    /**
	     * 通过setSpan为文本添加响应事件
	     */
	    spannableString.setSpan(new IntentSpan(new ChangeViewClickListener(this, view)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	    textView.setText(spannableString);
	    //使文本中的链接可点击
	    textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Bridges a ClickableSpan to an ordinary OnClickListener, passing the tapped widget through
	 * unchanged.
	 */
	public class IntentSpan extends ClickableSpan
	{
	    private final OnClickListener listener;

	    public IntentSpan(OnClickListener listener)
	    {
	        super();
	        this.listener = listener;
	    }

	    @Override
	    public void onClick(View widget)
	    {
	        listener.onClick(widget);
	    }
	}
	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, 
				R.layout.activity_user_register,null);
		FinalActivity.initInjectedView(this, showInMiddle);
		
	}
	
	@Override
	protected void setListener() {
		btnIdentifyCode.setOnClickListener(this);
		saveUserInfoId.setOnClickListener(this);
		btn_returnToLogin.setOnClickListener(this);
	}

	@Override
	public int getId() {
		return 16;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSaveUserInfo://点击注册按钮
			// Disabled first so that quick repeat taps cannot submit twice. Every other path
			// restores it at the end of this case, but the path that calls register leaves through
			// the inner break and keeps the button unclickable.
			saveUserInfoId.setClickable(false);//点击后不可立即重复提交，防止重复注册
			if(userPhoneNumText.getText().toString() == null || userPhoneNumText.getText().toString().equals("")){
				DialogUtil.showToast(context, "请输入手机号码");
			}else if(identifyCodeText.getText().toString().equals("")){
				DialogUtil.showToast(context, "请先获取验证码");
			}else if(verifycodeResponse==null||verifycodeResponse.getList()==null||verifycodeResponse.getList().size()<=0){
					DialogUtil.showToast(context, "请先获取验证码");
			}
			else if(identifyCodeText.getText().toString().equals(((AuthcodeEntity)verifycodeResponse.getList().get(0)).getAuthcode())){
				//添加判断输入协议完成
				if(UserService.checkRegisterInput(context, userPhoneNumText.getText().toString(),registerPasswordText.getText().toString(),
						registerPasswordRepatText.getText().toString())){
					//添加验证是否同意协议
					if(cb1_deal.isChecked()){
						/*
						 * 新建user类并且写入相应信息
						 */
						UserEntity newUser = new UserEntity();
						newUser.setMobile(userPhoneNumText.getText().toString());
						newUser.setPwd(registerPasswordText.getText().toString());
						newUser.setVerifycode(identifyCodeText.getText().toString());
						newUser.setIntroducer(et_introducer.getText().toString());
						
						register(newUser);
						break;
					
					}else{
						DialogUtil.showToast(context, "同意注册协议您才能继续注册！");
					}
				}else
					saveUserInfoId.setClickable(true);
			}else{
				DialogUtil.showToast(context, "验证码错误");
			}
			saveUserInfoId.setClickable(true);
			break;
			
		case R.id.btnIdentifyCode:
			// Disabled only for the synchronous checks below. It is re-enabled at the end of this
			// case on every path, so it does not stay disabled while the request runs.
			btnIdentifyCode.setEnabled(false);
			if(userPhoneNumText.getText().toString() == null || userPhoneNumText.getText().toString().equals("")){
				btnIdentifyCode.setEnabled(true);
				DialogUtil.showToast(context, "请输入手机号码");
			}else{
				if(ValidateUtil.isValidPhone(userPhoneNumText.getText().toString())){//是否为有效电话号码
					sendIdentityCode();
				}else
					DialogUtil.showToast(context, "手机号码格式不正确");
			}
			btnIdentifyCode.setEnabled(true);
			
			break;
			/*
			 * 取消注册按钮，跳转回登录界面
			 */
		case R.id.btn_returnToLogin:
			Bundle bundle = new Bundle();
			bundle.putBoolean("goHome", true);
			MiddleManager.getInstance().changeView(LoginView.class,bundle);
			break;
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Makes sure the code button is usable again whenever the view is paused.
		btnIdentifyCode.setEnabled(true);
	}
	@Override
	public void onResume() {
		String sspan = "《示例商城用户注册服务协议》";
		this.addIntentLink(regDealView1, sspan, DealOfRegisterView.class);
		sspan = "《银联代扣服务条款》";
		// The second link, on regDealView3, opens DealOfRegisterTwoView. Both links are rebuilt on
		// every resume.
		this.addIntentLink(regDealView3, sspan, DealOfRegisterTwoView.class);
	
	}

	/**
	 * 发送验证码
	 */
	public void sendIdentityCode(){
		new SendVerifyCodeTask(this).execute(userPhoneNumText.getText().toString(),"userReg");
	}
	
	//注册
	public static ResponseEntity regResponse;
	/**
	 * Read by the save branch. It is static, so a fetched code survives recreation of this view.
	 */
	public static ResponseEntity verifycodeResponse;
	
	/**
	 * 注册
	 */
	public void register(UserEntity newUser){
		// The loading dialog is shown before the task starts and is not dismissed here.
		DialogUtil.showLoading(context);
		new RegisterTask(this).execute(newUser);
	}
	
}
