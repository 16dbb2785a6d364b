/*
 * Builds the personal-centre screen: it binds rows for the account, shop, security and help pages
 * and sends each tap to a target view through MiddleManager. onResume fills the masked account,
 * real name and ID number from LegalData.getCurrentUser(), and picks labels from the user's Isbind
 * flag and LegalData.getUserId(). Several taps read the same Isbind flag to choose between setting
 * up a pay password and the requested page. The seller row is disabled while its tap is handled
 * and re-enabled in onPause. Shop and company checks are handed to tasks that receive this view.
 */
package com.tallanor.shoppingmall.app.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.consult.UserConsultView;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.view.tobuy.CartView;
import com.tallanor.shoppingmall.app.view.usercontral.AboutView;
import com.tallanor.shoppingmall.app.view.usercontral.FavoriteView;
import com.tallanor.shoppingmall.app.view.usercontral.IntroductionView;
import com.tallanor.shoppingmall.app.view.usercontral.OnsellListView;
import com.tallanor.shoppingmall.app.view.usercontral.PaypwdRecoveryView;
import com.tallanor.shoppingmall.app.view.usercontral.SetUserPaypwdQuestionView;
import com.tallanor.shoppingmall.app.view.usercontral.ShowUserInfoView;
import com.tallanor.shoppingmall.app.view.usercontral.UpdateCopanyInfoView;
import com.tallanor.shoppingmall.app.view.usercontral.UpdateUserPayPwdView;
import com.tallanor.shoppingmall.app.view.usercontral.UpdateUserPwdView;
import com.tallanor.shoppingmall.app.view.usercontral.UserAddressListView;
import com.tallanor.shoppingmall.app.view.usercontral.UserNoticeView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 *	" 个人中心" mySelf页面
 */
public class MySelfView extends BaseView {
    /**
     * Annotated fields are bound by initInjectedView in init; they are null before init runs.
     */
    @ViewInject(id = R.id.rte_MyCart)
    private RelativeLayout rte_MyCart;
    @ViewInject(id = R.id.ll_woshimaijia)
    private RelativeLayout ll_woshimaijia;

    @ViewInject(id = R.id.ll_sellingGoods)
    private RelativeLayout ll_sellingGoods;

    @ViewInject(id = R.id.rte_About)
    private RelativeLayout rte_About;
    @ViewInject(id = R.id.rte_zixun)
    private RelativeLayout rte_zixun;

    //评价与反馈
    @ViewInject(id = R.id.rte_evaluativeFeedback)
    private RelativeLayout rte_evaluativeFeedback;

    @ViewInject(id = R.id.rte_Share)
    private RelativeLayout rte_Share;
    // 退出当前用户
    @ViewInject(id = R.id.btn_loginOut)
    private Button loginOut;

    // 显示用户控件
    private RelativeLayout rteShowUserInfo;
    // 修改密码控件
    private RelativeLayout rteChangePassword;
    // 商户信息/注册商户信息
    private RelativeLayout rteCompanyInfo;

    // 收藏夹管理控件

    private RelativeLayout rteFavoritesManagement;
    // 修改交易密码控件||设置交易密码
    private RelativeLayout rteChangePayPwd;
    /**
     * Unlike the annotated fields, these rows and labels are looked up with findViewById at the
     * end of init.
     */
    private RelativeLayout rteUserAddress;
    // 重设交易密码控件
    private RelativeLayout retLosepaypwd;

    private RelativeLayout rtestayongoods;

    @ViewInject(id = R.id.tv_accounts)
    private TextView tvAccounts;
    @ViewInject(id = R.id.tv_trueName)
    private TextView tvTrueName;
    @ViewInject(id = R.id.tv_idcode)
    private TextView tvIdcode;
    /**
     * The text set on this label in onResume is also compared in onClick to choose the
     * pay-password page, so the two strings must match exactly.
     */
    private TextView tv_setPaypwd;
    private TextView tv_company;
    /**
     * Reloaded from preferences on each onResume; true when the key has never been stored.
     */
    Boolean tobuy_first;

    /**
     * The Bundle is forwarded unchanged to the BaseView constructor.
     */
    public MySelfView(Context context, Bundle bundle) {
        super(context, bundle);
    }

    public MySelfView(Context context) {
        super(context);
    }

    @Override
    public int getId() {
        // A fixed view id, distinct from the 6 that MyLoanView returns.
        return 3;
    }

    @Override
    protected void init() {
        // The layout is inflated before injection and lookups because both search showInMiddle;
        // setListener then needs every row to be non-null.
        showInMiddle = (ViewGroup) View.inflate(context,
                R.layout.activity_user_control, null);
        FinalActivity.initInjectedView(this, showInMiddle);
        rteShowUserInfo = (RelativeLayout) findViewById(R.id.rte_showUserInfo);
        rteChangePassword = (RelativeLayout) findViewById(R.id.rte_ChangePassword);
        rteCompanyInfo = (RelativeLayout) findViewById(R.id.rte_companyInfo);
        rteFavoritesManagement = (RelativeLayout) findViewById(R.id.rte_FavoritesManagement);
        rteChangePayPwd = (RelativeLayout) findViewById(R.id.rte_ChangePayPwd);
        rteUserAddress = (RelativeLayout) findViewById(R.id.rte_MyAddress);
        retLosepaypwd = (RelativeLayout) findViewById(R.id.rte_losepaypwd);
        rtestayongoods = (RelativeLayout) findViewById(R.id.rte_I_stay_on_goods);
        tv_setPaypwd = (TextView) findViewById(R.id.tv_Paypwd);
        tv_company = (TextView) findViewById(R.id.tv_company);
    }

    @Override
    protected void setListener() {
        rte_MyCart.setOnClickListener(this);
        rteUserAddress.setOnClickListener(this);
        rteChangePayPwd.setOnClickListener(this);
        rteChangePassword.setOnClickListener(this);
        rteCompanyInfo.setOnClickListener(this);
        rteFavoritesManagement.setOnClickListener(this);
        rteShowUserInfo.setOnClickListener(this);
        retLosepaypwd.setOnClickListener(this);
        rtestayongoods.setOnClickListener(this);
        ll_sellingGoods.setOnClickListener(this);
        loginOut.setOnClickListener(this);
        rte_evaluativeFeedback.setOnClickListener(this);
        rte_Share.setOnClickListener(this);
        rte_About.setOnClickListener(this);
        rte_zixun.setOnClickListener(this);
        ll_woshimaijia.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        // Re-enables the seller row. A tap that returned early after the login redirect, or that
        // went to SetUserPaypwdQuestionView, left the row disabled.
        ll_woshimaijia.setEnabled(true);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // All profile text is filled only when a user is present. The preferences read below runs
        // either way.
        if (LegalData.getCurrentUser() != null) {
            // An Isbind of "0" selects the set-password label; any other value, including null,
            // selects the change label.
            if ("0".equals(LegalData.getCurrentUser().getIsbind())) {
                tv_setPaypwd.setText("设置交易密码");
            } else {
                tv_setPaypwd.setText("修改交易密码");
            }
            // A user id of 0 offers company registration; any other id shows the existing company
            // info label.
            if (LegalData.getUserId() == 0) {
                tv_company.setText("注册商户信息");
            } else {
                tv_company.setText("商户信息");
            }

            // Keeps the first three characters and everything from index 7, and replaces indexes 3
            // to 6 with four asterisks, so the account must be at least seven characters long. For
            // example, "abcdefghijk" becomes "abc****hijk".
            tvAccounts.setText("帐号："
                    + LegalData.getCurrentUser().getAccount().substring(0, 3)
                    + "****"
                    + LegalData.getCurrentUser().getAccount().substring(7));

            if (StringUtils.isEmpty(LegalData.getCurrentUser().getTruename())) {
                tvTrueName.setText("姓名：" + "未实名制验证");
            } else {
                tvTrueName.setText("姓名：" + LegalData.getCurrentUser().getTruename());
            }

            if (!StringUtils.isEmpty(LegalData.getCurrentUser().getIdcode())) {
                // An ID number longer than 15 characters keeps its first 6 and last 3 with nine
                // asterisks between, so 18 characters stay 18. A shorter one keeps its first 6 and
                // last 2 with seven asterisks between, so 15 characters stay 15. At least six
                // characters are needed.
                if (LegalData.getCurrentUser().getIdcode().length() > 15) {
                    tvIdcode.setText("身份证号："
                            + LegalData.getCurrentUser().getIdcode().substring(0, 6)
                            + "*********"
                            + LegalData
                            .getCurrentUser()
                            .getIdcode()
                            .substring(
                                    LegalData.getCurrentUser().getIdcode()
                                            .length() - 3));
                } else {
                    tvIdcode.setText("身份证号："
                            + LegalData.getCurrentUser().getIdcode().substring(0, 6)
                            + "*******"
                            + LegalData
                            .getCurrentUser()
                            .getIdcode()
                            .substring(
                                    LegalData.getCurrentUser().getIdcode()
                                            .length() - 2));
                }
            } else {
                tvIdcode.setText("身份证号：" + "未实名制验证");
            }
        }
        // Preferences file "setting.ini", opened in private mode; the TOBUY_FIRST flag defaults to
        // true.
        SharedPreferences sp = context.getSharedPreferences("setting.ini",
                Context.MODE_PRIVATE);
        tobuy_first = sp.getBoolean("TOBUY_FIRST", true);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rte_MyCart: {
                MiddleManager.getInstance().changeView(CartView.class);
                break;
            }
            case R.id.rte_I_stay_on_goods: {
                // Redirects to login when there is no current user. An Isbindenter of "0"
                // stops here before any shop lookup.
                if (LegalData.redirectToLoginIfNeeded()) {
                    return;
                }
                if ("0".equals(LegalData.getCurrentUser().getIsbindenter())) {
                    DialogUtil.showAlert(context, "店铺审核未通过，不能上架商品");
                    return;
                }
                getshopByid();
                break;
            }
            case R.id.ll_woshimaijia: {
                // Disabled before any check so repeated taps are ignored while this one is
                // handled. Only the bound-user path turns it back on here.
                ll_woshimaijia.setEnabled(false);
                if (LegalData.redirectToLoginIfNeeded()) {
                    return;
                }

                // A user with a pay password (Isbind not "0") gets a loading indicator and a
                // company check with flag 0. Other users are always sent to set security
                // questions, with an alert first when an ID number is on file.
                if (!"0".equals(LegalData.getCurrentUser().getIsbind())) {
                    DialogUtil.showLoading(context);
                    ll_woshimaijia.setEnabled(true);
                    checkCompanyInfoById(0);
                } else {

                    if (!StringUtils.isEmpty(LegalData.getCurrentUser().getIdcode())) {
                        DialogUtil.showAlert(context, "您好，请设置密保问题和交易密码！");
                    }
                    MiddleManager.getInstance().changeView(SetUserPaypwdQuestionView.class);

                }

                break;
            }

            case R.id.ll_sellingGoods: {
                MiddleManager.getInstance().changeView(OnsellListView.class);
                break;
            }

            case R.id.rte_FavoritesManagement: {
                MiddleManager.getInstance().changeView(FavoriteView.class);
                break;
            }

            // 收货地址

            case R.id.rte_MyAddress: {
                MiddleManager.getInstance().changeView(UserAddressListView.class);
                break;
            }

            case R.id.rte_showUserInfo: {
                MiddleManager.getInstance().changeView(ShowUserInfoView.class);
                break;
            }

            case R.id.rte_companyInfo: {
                // Same Isbind rule as the seller row, but without the login redirect:
                // getCurrentUser() is called directly.
                if (!"0".equals(LegalData.getCurrentUser().getIsbind())) {
                    MiddleManager.getInstance().changeView(UpdateCopanyInfoView.class);
                } else {
                    if (!StringUtils.isEmpty(LegalData.getCurrentUser().getIdcode())) {
                        DialogUtil.showAlert(context, "您好，请设置密保问题和交易密码！");
                    }
                    MiddleManager.getInstance().changeView(SetUserPaypwdQuestionView.class);
                }
                break;
            }


            case R.id.rte_ChangePayPwd: {
                // Branches on the label text that onResume set from Isbind, not on the flag
                // itself.
                if ("设置交易密码".equals(tv_setPaypwd.getText().toString())) {
                    MiddleManager.getInstance().changeView(
                            SetUserPaypwdQuestionView.class);
                } else {
                    MiddleManager.getInstance().changeView(
                            UpdateUserPayPwdView.class);
                }
                break;
            }

            case R.id.rte_losepaypwd: {
                // Resetting the pay password is refused with an alert until one has been set, that
                // is, while Isbind is "0".
                if ("0".equals(LegalData.getCurrentUser().getIsbind())) {
                    DialogUtil.showAlert(context, "您好，请先设置交易密码");
                    return;
                }
                MiddleManager.getInstance().changeView(PaypwdRecoveryView.class);
                break;
            }

            // 修改登录密码，调用修改页面
            case R.id.rte_ChangePassword: {
                MiddleManager.getInstance().changeView(UpdateUserPwdView.class);
                break;
            }

            // 评价与反馈

            case R.id.rte_evaluativeFeedback: {

                MiddleManager.getInstance().changeView(IntroductionView.class);
                break;
            }

            // 向好友推荐自己
            case R.id.rte_Share: {
                MiddleManager.getInstance().changeView(UserNoticeView.class);
                break;
            }

            case R.id.rte_zixun: {
                MiddleManager.getInstance().changeView(UserConsultView.class);
                break;
            }

            // 关于我们
            case R.id.rte_About: {
                MiddleManager.getInstance().changeView(AboutView.class);
                break;
            }

            // 退出用户

            case R.id.btn_loginOut: {
                // The session is cleared before leaving for HomeView, so the home screen opens
                // with no current user.
                LoginApi.clearSession();
                MiddleManager.getInstance().changeView(HomeView.class);
                DialogUtil.showToast(context, "已退出登录！");
                break;
            }

        }

    }

    /**
     * The only call in this class passes 0 as the flag; the task also receives this view twice.
     */
    private void checkCompanyInfoById(int flag) {
        new CompanyInfoCheckTask(this, this, flag).executeProxy();
    }

    final void queryRepresentStatus() {
        // Starts DaiYanStatusTask through executeProxy, as checkCompanyInfoById does, with this
        // view for both arguments.
        new DaiYanStatusTask(this, this).executeProxy();
    }

    public void getshopByid(){
        // Reached from the on-shelf row only after the login redirect and the Isbindenter check.
        // Unlike the other two tasks, it runs through execute.
        new ShopCheckTask(this).execute();
    }
}
