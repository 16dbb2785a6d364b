/*
 * Shows a bond amount from the launching intent and sets up a PassGuardEdit field for an encrypted
 * payment password. It also starts a LoadBalanceTask when the screen is created. onCreate sets the
 * layout before initViews, because every view lookup needs it. Confirm-button clicks go to a
 * BalanceTobzjClickListener that is handed this activity.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.util.StringUtils;

public class BalanceTobzjActivity extends BaseActivity {

    /**
     * A new random value for each activity instance, given to the password field as its cipher
     * key. It is package-private, so classes in this package that hold the activity can read it.
     */
    final String cipherKey = StringUtils.randomUuid();
    TextView moneyText;
    TextView accountValueText;
    PassGuardEdit passwordEdit;
    private Button shangjiaButton;

    public void initViews(){
        moneyText=(TextView)findViewById(R.id.tv_money);
        accountValueText = (TextView) findViewById(R.id.tv_accountvalue);
        passwordEdit = (PassGuardEdit) findViewById(R.id.et_paypwd);
        shangjiaButton=(Button) findViewById(R.id.btn_shangjia);
        // Encryption, the cipher key and button-press mode are all set before
        // initPassGuardKeyBoard is called.
        passwordEdit.setEncrypt(true);//设置加密
        passwordEdit.setCipherKey(cipherKey);
        passwordEdit.setButtonPress(true);
        passwordEdit.initPassGuardKeyBoard();
        passwordEdit.setOnFocusChangeListener(new AmountFocusListener(this));
    }

    /**
     * These helpers only start a task with this activity: loadAccount runs PayPwdCheckTask,
     * loadBalance runs TransferToGuaranteeTask, and loadBond runs LoadBalanceTask.
     */
    public void loadAccount(){
        new PayPwdCheckTask(this).execute();
    }
    public void loadBalance() {
        new TransferToGuaranteeTask(this).execute();
    }
    public void loadBond(){
        new LoadBalanceTask(this).execute();
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.yue_baozhengjin);
        initViews();

        String bondValue=getIntent().getStringExtra("bond");
        Log.i("bond",bondValue);
        moneyText.setText(bondValue);
        loadBond();
        shangjiaButton.setOnClickListener(new BalanceTobzjClickListener(this));
    }
}
