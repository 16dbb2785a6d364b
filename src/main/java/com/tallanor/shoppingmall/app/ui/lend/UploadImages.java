/*
 * Shows thumbnails for four document image views and opens UploadOneImg for the chosen kind. Views
 * are bound by afinal's @ViewInject right after setContentView, and one UploadImagesClickListener
 * handles every click. CustomerFansLoadTask is started on the thread pool when the screen is
 * created. On each resume, every thumbnail is rebuilt from the images stored in ImageFolders, so
 * images added in UploadOneImg appear when the user returns.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.user.QueryCustIDResponse;
import com.tallanor.shoppingmall.app.util.BitmapLoader;
import com.tallanor.shoppingmall.app.util.ImageUtils;
import com.tallanor.shoppingmall.app.ui.uploadImage.ImageFolders;
import com.tallanor.shoppingmall.app.widget.ToastPopupWindow;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 上传图片
 *
 */
public class UploadImages extends BaseActivity {
    @ViewInject(id = R.id.bnm_title_goback)
    private LinearLayout backLayout;
    @ViewInject(id = R.id.tv_addedFans)
    TextView addedFansText;

    @ViewInject(id = R.id.tv_fans)
    TextView fansText;

    @ViewInject(id = R.id.rl_fans)
    RelativeLayout fansLayout;

    @ViewInject(id = R.id.iv_PropertyOwnershipCertificate)
    private ImageView propertyCertImage;
    @ViewInject(id = R.id.iv_PersonalCreditReport)
    private ImageView creditReportImage;
    @ViewInject(id = R.id.iv_WaterAndElectricityPaymentList)
    private ImageView waterElectricityImage;
    @ViewInject(id = R.id.iv_TheBankOfTheWater)
    private ImageView bankWaterImage;
    @ViewInject(id = R.id.btn_save)
    private Button saveButton;

    /**
     * These fields are package-private, so other classes in this package can read and set them.
     */
    int imageCount;
    ToastPopupWindow toastPopup;
    QueryCustIDResponse custIdResponse;
    private View.OnClickListener clickListener;

    /**
     * The listener is created in the constructor, so it already exists when bindClickListeners
     * runs in onCreate.
     */
    public UploadImages() {
        clickListener = new UploadImagesClickListener(this);
    }

    @Override
    protected void onHandleMessage(Message message) {
    }

    /**
     * 打开上传单张照片界面
     *
     * @param imgtitle
     * @param detailtitle
     * @param filePath
     */
    final void openUploadOneImg(String imgtitle, String detailtitle,
                                String filePath, String imageType) {
        // The title, details, folder name and image type travel as string extras, and UploadOneImg
        // reads "dir" to choose which stored list to load. The static BitmapLoader caches are
        // emptied and sampleCount is reset before starting, so no thumbnails from an earlier
        // category remain.
        Intent intent = new Intent(UploadImages.this, UploadOneImg.class);
        intent.putExtra("title", imgtitle); // 页标题
        intent.putExtra("details", detailtitle); // 标题详情
        intent.putExtra("dir", filePath);
        intent.putExtra("imageType", imageType);
        BitmapLoader.bitmapCache.clear();
        BitmapLoader.pathCache.clear();
        BitmapLoader.sampleCount = 0;
        startActivity(intent);
    }

    /**
     * 绑定单击事件
     */
    private void bindClickListeners() {
        // All seven views share one listener, which therefore has to tell them apart by the
        // clicked view.
        backLayout.setOnClickListener(clickListener);
        fansLayout.setOnClickListener(clickListener);
        saveButton.setOnClickListener(clickListener);
        creditReportImage.setOnClickListener(clickListener);
        bankWaterImage.setOnClickListener(clickListener);
        waterElectricityImage.setOnClickListener(clickListener);
        propertyCertImage.setOnClickListener(clickListener);
    }

    public void loadUploadedImages() {
        @SuppressWarnings("unchecked")
        CustomerFansLoadTask customerFansLoadTask = new CustomerFansLoadTask(this);
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queuing
        // behind them on the default serial executor.
        customerFansLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.borrow_upload_images);

        // Must come after setContentView and before bindClickListeners, because binding
        // dereferences the injected fields.
        FinalActivity.initInjectedView(this);
        bindClickListeners();
        loadUploadedImages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次显示页面时刷新缩略图
        if (ImageFolders.loadPersonalCreditReport() != null
                && ImageFolders.loadPersonalCreditReport().images != null) {
            // Only the first stored image becomes the thumbnail, loaded with 150 and 80. A
            // non-null images list must therefore hold at least one entry.
            Bitmap bmp = ImageUtils.decodeSampledBitmap(
                    ImageFolders.loadPersonalCreditReport().images.get(0).filePath,
                    150, 80);
            creditReportImage.setImageBitmap(bmp);
        } else {
            creditReportImage.setImageResource(R.drawable.tupian);
        }

        // The bank statement, utility bill and property certificate checks follow the same pattern
        // as the credit report. A null folder or null images list falls back to the tupian
        // drawable, so an emptied folder resets its thumbnail.
        if (ImageFolders.loadBankStatements() != null && ImageFolders.loadBankStatements().images != null) {
            Bitmap bmp = ImageUtils.decodeSampledBitmap(ImageFolders.loadBankStatements().images
                    .get(0).filePath, 150, 80);
            bankWaterImage.setImageBitmap(bmp);
        } else {
            bankWaterImage.setImageResource(R.drawable.tupian);
        }

        if (ImageFolders.loadUtilityBills() != null
                && ImageFolders.loadUtilityBills().images != null) {
            Bitmap bmp = ImageUtils.decodeSampledBitmap(ImageFolders.loadUtilityBills().images
                    .get(0).filePath, 150, 80);
            waterElectricityImage.setImageBitmap(bmp);
        } else {
            waterElectricityImage.setImageResource(R.drawable.tupian);
        }

        if (ImageFolders.loadPropertyCertificates() != null &&
                ImageFolders.loadPropertyCertificates().images != null) {
            Bitmap bmp = ImageUtils.decodeSampledBitmap(ImageFolders.loadPropertyCertificates().images
                    .get(0).filePath, 150, 80);
            propertyCertImage.setImageBitmap(bmp);
        } else {
            propertyCertImage.setImageResource(R.drawable.tupian);
        }
    }
}
