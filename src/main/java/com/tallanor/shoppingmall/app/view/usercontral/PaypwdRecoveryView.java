/*
 * Handles payment password recovery by security question. onResume starts PwdQuestionLoadTask and
 * clears the answer and both password fields. getSpinner fills the question Spinner from
 * mibaoArray. Tapping the button checks that a question is chosen and an answer typed, then runs
 * PaypwdRecoveryTask. resetPaypwd starts ResetPayPwdTask for a given customer id. Both password
 * fields encrypt with one shared random key.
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
import com.tallanor.shoppingmall.app.bean.user.PasswordProtection;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 支付密码恢复
 */
public class PaypwdRecoveryView extends BaseView {
    @ViewInject(id = R.id.btn_repaypwd)
    private Button btnPaypwd;
    @ViewInject(id = R.id.sp_mibao)
    private Spinner sp_mibao;
    @ViewInject(id = R.id.et_newPassword)
    PassGuardEdit et_newpayPwd;
    @ViewInject(id = R.id.et_confirmPassword)
    PassGuardEdit et_confirmPaypwd;
    @ViewInject(id = R.id.et_mibao)
    EditText et_mibao;
    String mibaoQuestion;
    String[] mibaoArray;
    List<PasswordProtection> proList;
    /**
     * Random UUID made in init and given to both password fields as their cipher key; a new one is
     * made each time init runs.
     */
    String key;
    protected boolean PassLevel;// 输入密码强度等级


    public PaypwdRecoveryView(Context context){
        super(context);
    }

    @Override
    protected void init() {
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.activity_user_paypwdrecovery,null);
        FinalActivity.initInjectedView(this, showInMiddle);
        // Both fields get this same key and identical setup, so their contents are encrypted
        // alike.
        key = StringUtils.randomUuid();
        et_newpayPwd.setEncrypt(true);
        et_newpayPwd.setCipherKey(key);
        et_newpayPwd.setButtonPress(true);
        et_newpayPwd.initPassGuardKeyBoard();
        et_newpayPwd.setOnFocusChangeListener(new NewPayPwdFocusListener(this));
        et_confirmPaypwd.setEncrypt(true);
        et_confirmPaypwd.setCipherKey(key);
        et_confirmPaypwd.setButtonPress(true);
        et_confirmPaypwd.initPassGuardKeyBoard();
        et_confirmPaypwd.setOnFocusChangeListener(new ConfirmPayPwdFocusListener(this));
    }

    @Override
    protected void setListener() {
        btnPaypwd.setOnClickListener(this);
    }
    @Override
    public void onResume() {
        getPwdQuesByMob();
        // Clearing on every resume stops an earlier answer or password from staying on screen when
        // the view is shown again.
        et_mibao.setText("");
        et_newpayPwd.clear();
        et_confirmPaypwd.clear();
    }
    @Override
    public int getId() {
        return 133;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_repaypwd:
                // mibaoQuestion stays null until a question is selected. The answer check does not
                // trim, so an answer of only spaces passes. The password fields are not checked
                // here.
                if (mibaoQuestion== null || mibaoQuestion.equals("")) {
                    Toast.makeText(context, "请选择密保问题", Toast.LENGTH_SHORT).show();
                } else if (et_mibao.getText().toString().equals("")) {
                    Toast.makeText(context, "请输入密保问题答案", Toast.LENGTH_SHORT).show();
                } else {
                    checkPwdProt();//输入密保问题验证
                }
                break;
        }
    }

    /**
     * 恢复新支付密码
     */
    public void resetPaypwd(String custId) {
        new ResetPayPwdTask(this).execute(custId);
    }

    /**
     * 通过手机号获取密保问题
     */
    public void getPwdQuesByMob() {
        new PwdQuestionLoadTask(this).execute();
    }

    /**
     * 密保问题下拉菜单
     */
    public void getSpinner() {
        // 下拉列表中的数据
        // 通过适配器，将数据显示在Spinner组件中
        ArrayAdapter<String> adapter;
        // mibaoArray must be filled before this call, because ArrayAdapter cannot wrap a null
        // array.
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, mibaoArray);
        // 设置下拉单选择框样式
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_mibao.setAdapter(adapter);
        sp_mibao.setOnItemSelectedListener(new PaypwdRecoveryQuestionListener(this));
    }

    /**
     * 密保答案验证
     */
    public void checkPwdProt() {
        new PaypwdRecoveryTask(this).execute();
    }
}
