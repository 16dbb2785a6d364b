/*
 * Handles a tap on the title bar's fans area. It acts only when a user with a non-empty idcode is
 * signed in and the last fans query result exists with a status other than "800". It then shows a
 * popup under rl_fans with the new fan count and the representation fee, clears that count and
 * hides its badge. All of this runs through fields of TitleManager that QueryFansTask fills in.
 */
package com.tallanor.shoppingmall.app.view.manager;

import android.app.Activity;
import android.view.View;

import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.config.UserSession;
import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.widget.ToastPopupWindow;

/**
 * 粉丝点击事件监听器
 */
class FansClickListener implements View.OnClickListener {

    final TitleManager titleManager;
    private final Activity activity;
    
    FansClickListener(TitleManager manager, Activity activity) {
        super();
        titleManager = manager;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 用户登录
        if (UserSession.getCurrentUser() == null || StringUtils.isEmpty(UserSession.getCurrentUser().getIdcode())) {
            return;
        }
        // Created on the first tap by a signed-in user and kept on TitleManager, so later taps
        // reuse one popup.
        if (titleManager.toastPopup == null)  {
            titleManager.toastPopup = new ToastPopupWindow(activity, null);
        }
        if (StringUtils.isEmpty(titleManager.queryCustIDResponse) || "800".equals(titleManager.queryCustIDResponse.getStatus()))  {
            return;
        }
        titleManager.toastPopup.setMsg("新增粉丝数：" + titleManager.addedFans + "，代言费：" + AmountFormatter.formatTwoDecimals(titleManager.queryCustIDResponse.getRepresentFee()) + "元");
        // The 10 dp vertical offset is converted to pixels for the screen's density.
        titleManager.toastPopup.showAsDropDown(titleManager.rl_fans, 0, BaseActivity.dip2px(activity, 10));
        // 清空新增粉丝数
        titleManager.addedFans = 0;
        if (titleManager.tv_addedFans.getVisibility() != View.GONE) {
            titleManager.tv_addedFans.setVisibility(View.GONE);
        }
    }
}
