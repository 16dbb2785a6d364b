/*
 * Screen for binding a bank card to the current user. setListener fills the bank spinner from a
 * string array, sets up the PassGuard password field with a UUID cipher key stored in key, and
 * wires the bind button. Pressing bind checks that a card number and a password were entered, then
 * hands the password output to BindBankVerifyTask. BindingOfBank and isBindingOfBank start
 * BindExternalAccountTask and QueryCustomerTask2. Each resume shows the user's real name and ID
 * code and empties both inputs.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class BindExternalaccountView extends BaseView {

    @ViewInject(id = R.id.tv_truename)
    private TextView tv_truename;
    @ViewInject(id = R.id.tv_idcode)
    private TextView tv_idcode;
    @ViewInject(id = R.id.sp_banks)
    private Spinner sp_bank;
    @ViewInject(id = R.id.et_accountid)
    EditText et_account;
    @ViewInject(id = R.id.et_paypwd)
    PassGuardEdit paypwd;
    @ViewInject(id = R.id.btn_bind)
    private Button btn_bind;
    /**
     * bank is not written in this class; key is assigned in setListener and reused for every bind
     * attempt after that.
     */
    String bank;
    String key;

    public BindExternalaccountView(Context ctx) {
        super(ctx);
    }

    public BindExternalaccountView(Context ctx, Bundle args) {
        super(ctx, args);
    }

    //有关银行卡绑定
    public void BindingOfBank() {

        BindExternalAccountTask task = new BindExternalAccountTask(this);
        task.execute();
    }

    @Override
    public int getId() {
        return 97;
    }

    /**
     * Items come from the bank_labels array resource, shown with the platform's stock spinner
     * layouts; selection changes go to BankSelectedListener, which is given this view.
     */
    public void getSpinners() {
        //spinner 下拉列表
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this.context, R.array.bank_labels, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        sp_bank.setAdapter(adapter);
        sp_bank.setOnItemSelectedListener(new BankSelectedListener(this));
    }

    @Override
    protected void init() {
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.bind_externalaccount, null);
        FinalActivity.initInjectedView(this, showInMiddle);
    }

    public void isBindingOfBank() {
        QueryCustomerTask2 task = new QueryCustomerTask2(this);
        task.execute();
    }

    @Override
    public void onClick(View v) {
        // Stays an empty string, not null, until a password is read.
        String input = "";
        switch (v.getId()) {
            case R.id.btn_bind:
                //银行卡是否为空
                if (!"".equals(et_account.getText().toString())) {

                    // The card check compares the raw text with the empty string, so whitespace
                    // alone passes. For the password, null or blank after trim counts as missing:
                    // "  " shows the prompt and breaks out before any task starts.
                    input = paypwd.getOutput1();

                    if (input == null || input.trim().length() <= 0) {
                        Toast.makeText(this.context, "请输入交易密码", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // Reached only with a card number and a password; the task receives the
                    // password output as its sole argument.
                    BindBankVerifyTask task1 = new BindBankVerifyTask(this);
                    task1.execute(input);
                } else {
                    Toast.makeText(this.context, "请输入要绑定的银行卡号", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void setListener() {
        getSpinners();
        //passguard安全键盘
        key = StringUtils.randomUuid();
        // The cipher key is set before initPassGuardKeyBoard, the same order the dialogs in this
        // package use.
        paypwd.setEncrypt(true);
        paypwd.setCipherKey(key);//设置启用密码键盘的类型和键值
        paypwd.setButtonPress(true);
        paypwd.initPassGuardKeyBoard();
        paypwd.setOnFocusChangeListener(new BindAccountFocusListener(this));

        btn_bind.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // Read from LegalData's current user on each resume, so a user change shows on the next
        // visit; the card number and password are cleared so an earlier entry never carries over.
        tv_truename.setText(LegalData.getCurrentUser().getTruename());
        tv_idcode.setText(LegalData.getCurrentUser().getIdcode());
        et_account.setText("");
        paypwd.clear();
    }
}
