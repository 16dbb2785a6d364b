/*
 * Lets a user who has passed real-name verification set a trade password together with a security
 * question and answer. isRun sends users with no id code to RealNameVerifyView. onResume clears
 * the inputs and reloads the question list. setListener prepares both password fields with one
 * shared random key and attaches focus listeners. A button click runs setpayPassword, which checks
 * the question and answer, then setpayPassword1, which checks the two passwords and, if every
 * check passes, starts SubmitPaypwdProtectionTask. A loading dialog opens at the start of this
 * chain and is dismissed on each rejected input.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.user.PasswordProtectionRequest;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.view.register.RealNameVerifyView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 设置交易密码问题
 */
public class SetUserPaypwdQuestionView extends BaseView {

    @ViewInject(id = R.id.btn_setPaypwd)
    private Button btnnext;
    @ViewInject(id = R.id.et_newPassword)
    PassGuardEdit et_paypwd;
    @ViewInject(id = R.id.et_confirmPassword)
    PassGuardEdit et_confirmPaypwd;
    // 密保输入框
    @ViewInject(id = R.id.et_mibao)
    EditText et_mibao;
    @ViewInject(id = R.id.sp_mibao)
    private Spinner sp_mibao;

    /**
     * This class never assigns it, so it stays null until set from outside. While it is null or
     * empty, setpayPassword rejects each click with the "请选择密保问题" toast.
     */
    String mibaoQuestion;// 密保问题

    String paypwd;
    /**
     * Read by setpayPassword1 as the strength result. It defaults to false, so the strength check
     * fails until something sets it to true.
     */
    boolean PassLevel; //密码强度

    PasswordProtectionRequest prr = new PasswordProtectionRequest();
    /**
     * Regenerated on every setListener call and handed to both password fields.
     */
    String key;

    public SetUserPaypwdQuestionView(Context context) {
        super(context);
    }

    @Override
    public int getId() {
        return 277;
    }

    /**
     * 获取密保问题属性
     */
    public void getSpinner()
    {
        ArrayAdapter<CharSequence> adapter_spinner;
        adapter_spinner = ArrayAdapter.createFromResource(context,
                R.array.questions_labels, android.R.layout.simple_spinner_item);
        adapter_spinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_mibao.setAdapter(adapter_spinner);
        // Because getSpinner runs from onResume, each resume builds a new adapter and attaches a
        // new listener bound to this view.
        sp_mibao.setOnItemSelectedListener(new SetPaypwdQuestionSelectListener(this));
    }

    @Override
    protected void init() {
        showInMiddle = (ViewGroup) View.inflate(context,
                R.layout.activity_set_user_paypwdquestion1, null);
        FinalActivity.initInjectedView(this, showInMiddle);

    }


    @Override
    public void isRun() {
        super.isRun();

        // An empty id code means real-name verification is not done, so the middle area switches
        // to RealNameVerifyView, passing this view's bundle.
        if (StringUtils.isEmpty(LegalData.getCurrentUser().getIdcode())) {
            DialogUtil.showToast(context, "请先进行实名制验证。");
            MiddleManager.getInstance().changeView(RealNameVerifyView.class,
                    bundle, true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_setPaypwd: // 设置交易密码
                setpayPassword();
                break;
        }
    }

    /**
     * Runs on each resume: both password fields and the answer are emptied and the question list
     * is rebuilt, so a returning user starts from blank inputs.
     */
    @Override
    public void onResume() {
        // 清空
        et_paypwd.clear();
        et_confirmPaypwd.clear();
        et_mibao.setText("");
        getSpinner();
    }

    /**
     * 保存密保问题
     */
    public void savePasswordProtection()
    {
        new SubmitPaypwdProtectionTask(this).execute();
    }

    @Override
    protected void setListener() {
        // Both fields get this same key, so their outputs in setpayPassword1 can be compared with
        // equals.
        key = StringUtils.randomUuid();
        et_paypwd.setEncrypt(true); // 将要加密
        et_paypwd.setCipherKey(key); // 同一个key
        et_paypwd.setButtonPress(true);// 设置静音
        et_paypwd.initPassGuardKeyBoard();// 初始化键盘
        et_confirmPaypwd.setEncrypt(true); // 将要加密
        et_confirmPaypwd.setCipherKey(key); // 同一个key
        et_confirmPaypwd.setButtonPress(true);// 设置静音
        et_confirmPaypwd.initPassGuardKeyBoard();// 初始化键盘

        // 密码强度监听
        et_paypwd.setOnFocusChangeListener(new SetPaypwdQuestionFocusListener(this));
        // 确认密码强度监听
        et_confirmPaypwd.setOnFocusChangeListener(new SetPaypwdQuestionConfirmFocusListener(this));
        btnnext.setOnClickListener(this);
    }

    /**
     * 设置支付密码
     */
    public void setPaypwd(String paypwd) {

        new SetPaypwdQuestionTask(this).execute(paypwd);

    }

    public void setpayPassword() {
        // Shown before validation. Each failing branch falls through to the dismiss at the end.
        // The success branch returns early and leaves the dialog for setpayPassword1 to handle.
        DialogUtil.showLoading(context);
        if (mibaoQuestion == null || mibaoQuestion.equals("")) {
            Toast.makeText(context, "请选择密保问题", Toast.LENGTH_SHORT).show();
        } else if (et_mibao.getText().toString().trim().equals("")) {
            Toast.makeText(context, "请设置密保答案", Toast.LENGTH_SHORT).show();
        } else
        {
            setpayPassword1();
            return;
        }
        DialogUtil.dismissProgress();
    }

    public void setpayPassword1() {

        // Checks run in this order: password present, getOutput3 within 6 to 16 (the length rule
        // the message states), PassLevel true, confirmation present, then equality. Each failure
        // shows a toast and closes the loading dialog, so a getOutput3 of 17 stops at the length
        // message.
        paypwd = et_paypwd.getOutput1();
        // 获取输入框的值
        String confirmPaypwd = et_confirmPaypwd.getOutput1();

        if (paypwd == null || paypwd.trim().equalsIgnoreCase("")) {
            Toast.makeText(context, "请输入交易密码", Toast.LENGTH_SHORT).show();
            DialogUtil.dismissProgress();
        } else if (et_paypwd.getOutput3() < 6 || et_paypwd.getOutput3() > 16) {
            DialogUtil.showToast(context, "密码长度为6-16位，至少包含英文字母、数字、英文符号其中2种！");
            DialogUtil.dismissProgress();
        } else {

            if (!PassLevel) {
                DialogUtil.showToast(context, "密码长度为6-16位，至少包含英文字母、数字、英文符号其中2种！");
                DialogUtil.dismissProgress();
            } else if (confirmPaypwd == null
                    || confirmPaypwd.trim().equalsIgnoreCase("")) {
                Toast.makeText(context, "请输入确认交易密码", Toast.LENGTH_SHORT).show();
                DialogUtil.dismissProgress();
            } else {

                if (paypwd.equals(confirmPaypwd)) {
                    // On success the loading dialog stays open while SubmitPaypwdProtectionTask
                    // runs.
                    savePasswordProtection(); // 开始设置密码问题
                } else {
                    Toast.makeText(context, "两次输入的交易密码不一致", Toast.LENGTH_SHORT).show();
                    DialogUtil.dismissProgress();
                }

            }
        }
    }

}
