/*
 * Lets the user edit a nickname and an email address. onResume takes a UserEntity from the bundle
 * under "user" and fills the fields through initializer, or shows a network-error toast if none is
 * present. The save button validates the inputs, and saveUserInfo then sends the new values to
 * UpdateUserInfoTask.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class UpdateUserInfoView extends BaseView {
    @ViewInject(id = R.id.btn_saveUserInfo)
    private Button btnSave;
    @ViewInject(id = R.id.et_nickname)
    private EditText nickname;
    @ViewInject(id = R.id.et_Email)
    private EditText etEmail;
    private UserEntity user;

    public UpdateUserInfoView(Context context) {
        super(context);
    }

    public UpdateUserInfoView(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    public int getId() {
        return 135;
    }

    @Override
    protected void init() {

        this.showInMiddle = (ViewGroup) View.inflate(context,
                R.layout.update_userinfo_actitity, null);
        FinalActivity.initInjectedView(this, showInMiddle);
    }

    /**
     * A null value leaves that field's current text unchanged.
     */
    public void initializer(UserEntity user) {
        if (user.getNickname() != null) {
            nickname.setText(user.getNickname());
        }
        if (user.getEmail() != null) {
            etEmail.setText(user.getEmail());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_saveUserInfo:
                // Checks stop at the first failure: empty nickname, empty email, then the email
                // format via AmountFormatter.isEmail. Only an exactly empty string counts as
                // missing, so text made only of spaces passes the first two checks.
                if (nickname.getText().toString().equals("")) {
                    DialogUtil.showToast(context, "请输入昵称");
                } else if (etEmail.getText().toString().equals("")) {
                    DialogUtil.showToast(context, "请输入邮箱");
                } else if (!AmountFormatter.isEmail(etEmail.getText().toString())) {
                    DialogUtil.showToast(context, "邮箱格式不正确");
                } else {
                    saveUserInfo(user);
                }
                break;
        }
    }

    @Override
    protected void setListener() {
        btnSave.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so the fields are refilled from the bundle each time the view
        // returns.
        user = (UserEntity) bundle.getSerializable("user");
        if (user != null) {
            initializer(user);
        } else {
            Toast.makeText(context, "网络错误，请稍后再试。", Toast.LENGTH_SHORT).show();
        }

    }

    public void saveUserInfo(UserEntity u) {
        // The entity sent is built fresh from the two fields and the current member id, not from
        // the passed-in entity, so no other profile fields go with it.
        UserEntity user = new UserEntity();
        user.setEmail(etEmail.getText().toString());
        user.setNickname(nickname.getText().toString());
        user.setMemberid(LegalData.getCurrentUser().getMemberid());
        new UpdateUserInfoTask(this).execute(user);
    }

}
