/*
 * Routes clicks on UploadImages by view id. Back closes the screen; save switches the
 * MiddleManager view to LoanMoneyView and closes; each of four document tiles opens the
 * single-image uploader with its own strings; and the fans row shows a popup of new fans and fee.
 * The popup uses custIdResponse and imageCount, which CustomerFansLoadTask fills, and it resets
 * the count after showing it. Unknown ids do nothing.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.lend.LoanMoneyView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.widget.ToastPopupWindow;

class UploadImagesClickListener implements View.OnClickListener {
    final UploadImages images;

    UploadImagesClickListener(UploadImages images) {
        this.images = images;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bnm_title_goback:
                this.images.finish();
                return;
            case R.id.btn_save:
                LegalData.setVibrateEnabled(true);
                MiddleManager.getInstance().changeView(LoanMoneyView.class);
                this.images.finish();
                return;
            case R.id.iv_WaterAndElectricityPaymentList:
                // The four strings are a prompt, a caption, a key and a short code; the other
                // tiles differ only in these values.
                this.images.openUploadOneImg("请上传最近3个月水电燃缴费单", "最近3个月水电燃缴费单。", "WaterAndElectricityPaymentList", "N1");
                return;
            case R.id.iv_TheBankOfTheWater:
                this.images.openUploadOneImg("请上传最近6个月银行流水", "最近6个月银行流水。", "TheBankOfTheWater", "M1");
                return;
            case R.id.iv_PersonalCreditReport:
                this.images.openUploadOneImg("请上传个人征信报告", "个人征信报告。", "PersonalCreditReport", "L8");
                return;
            case R.id.iv_PropertyOwnershipCertificate:
                this.images.openUploadOneImg("请上传经营场所租赁合同或房产本", "经营场所租赁合同或房产本。", "propertyOwnershipCertificate", "O1");
                return;
            case R.id.rl_fans:
                // The popup is built on the first tap and reused on later ones.
                if (this.images.toastPopup == null) {
                    this.images.toastPopup = new ToastPopupWindow(this.images, null);
                }
                // No popup appears when custIdResponse is empty or its status is "800".
                if (!StringUtils.isEmpty(this.images.custIdResponse) && !"800".equals(this.images.custIdResponse.getStatus())) {
                    this.images.toastPopup.setMsg("新增粉丝数：" + this.images.imageCount + "，代言费：" + AmountFormatter.formatTwoDecimals(this.images.custIdResponse.getRepresentFee()) + "元");
                    this.images.toastPopup.showAsDropDown(this.images.fansLayout, 0, BaseActivity.dip2px(this.images, 10.0f));
                    // After showing, the count drops to zero and the badge is hidden, so the next
                    // tap reports zero until CustomerFansLoadTask computes a new figure.
                    this.images.imageCount = 0;
                    if (this.images.addedFansText.getVisibility() != View.GONE) {
                        this.images.addedFansText.setVisibility(View.GONE);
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
