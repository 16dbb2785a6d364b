/*
 * Routes clicks on UploadOneImg by view id. Back closes the screen; upload calls saveImagesLocally
 * and then closes; the fans row shows the same new-fans and fee popup as on UploadImages, but
 * counts with selectedCount. Other ids do nothing.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.widget.ToastPopupWindow;

class UploadOneImgClickListener implements View.OnClickListener {
    final UploadOneImg img;

    UploadOneImgClickListener(UploadOneImg img) {
        this.img = img;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bnm_title_goback:
                this.img.finish();
                return;
            case R.id.btn_upload:
                // Saving runs before finish, while the activity is still alive.
                this.img.saveImagesLocally();
                this.img.finish();
                return;
            case R.id.rl_fans:
                if (this.img.toastPopup == null) {
                    this.img.toastPopup = new ToastPopupWindow(this.img, null);
                }
                // The popup is skipped when custIdResponse is empty or its status is "800"; a null
                // status still shows it.
                if (!StringUtils.isEmpty(this.img.custIdResponse) && !"800".equals(this.img.custIdResponse.getStatus())) {
                    this.img.toastPopup.setMsg("新增粉丝数：" + this.img.selectedCount + "，代言费：" + AmountFormatter.formatTwoDecimals(this.img.custIdResponse.getRepresentFee()) + "元");
                    this.img.toastPopup.showAsDropDown(this.img.fansLayout, 0, BaseActivity.dip2px(this.img, 10.0f));
                    // The count resets to zero and the badge is hidden once the popup has been
                    // shown.
                    this.img.selectedCount = 0;
                    if (this.img.addedFansText.getVisibility() != View.GONE) {
                        this.img.addedFansText.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
