/*
 * Lets the user collect up to nine images of one document type, take photos, and upload them.
 * onCreate replaces the static BitmapLoader path and bitmap caches, fills them from the
 * ImageFolders list named by the "dir" extra, builds the grid and its adapter, then starts
 * LoanStateLoadTask and FansCountTask. saveImagesLocally sends each temp image Base64-encoded
 * through FileUploadLauncher with this activity's handler and the number 1. onHandleMessage treats
 * a message with what 1 as the upload reply and, on success, starts ImageUploadTask with the
 * returned file path.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.api.FileUploadLauncher;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.UpLoadImgrResponse;
import com.tallanor.shoppingmall.app.bean.user.QueryCustIDResponse;
import com.tallanor.shoppingmall.app.util.Base64Codec;
import com.tallanor.shoppingmall.app.util.BitmapLoader;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.FileUtils;
import com.tallanor.shoppingmall.app.util.ImageUtils;
import com.tallanor.shoppingmall.app.ui.uploadImage.ImageCount;
import com.tallanor.shoppingmall.app.ui.uploadImage.ImageFolders;
import com.tallanor.shoppingmall.app.ui.uploadImage.ImageItem;
import com.tallanor.shoppingmall.app.widget.ToastPopupWindow;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 上传图片
 *
 */
public class UploadOneImg extends BaseActivity {
    @ViewInject(id = R.id.bnm_title_goback)
    private LinearLayout backLayout;
    @ViewInject(id = R.id.tv_addedFans)
    TextView addedFansText;

    @ViewInject(id = R.id.tv_fans)
    TextView fansText;

    @ViewInject(id = R.id.rl_fans)
    RelativeLayout fansLayout;

    GridView imageGrid;
    ImageGridAdapter imageAdapter;
    private Button uploadButton;
    /**
     * Request code for the camera intent; onActivityResult accepts only results that carry it.
     */
    private final int captureRequestCode = 1;

    private TextView titleText;
    private TextView detailsText;
    private String uploadDir;
    /**
     * Set in capturePhoto before the camera starts, and read back in onActivityResult when the
     * camera returns.
     */
    private String capturePath;
    String pendingPath;
    String imageType;
    int selectedCount;
    ToastPopupWindow toastPopup;
    QueryCustIDResponse custIdResponse;
    private View.OnClickListener clickListener;
    /**
     * Created at construction and handed to FileUploadLauncher.uploadFile in saveImagesLocally.
     */
    private Handler handler = getDefaultHandler();

    public UploadOneImg() {
        clickListener = new UploadOneImgClickListener(this);
    }

    /**
     * 根据类型加载图片
     *
     * @param imageType 图片目录
     */
    private void loadImagesByType(String imageType) {
        // The first two types are matched ignoring case and the last two exactly. An unmatched or
        // null type leaves imageList empty, so nothing is cached.
        List<ImageItem> imageList = new ArrayList<>();
        if ("PersonalCreditReport".equalsIgnoreCase(imageType)) {
            if (ImageFolders.loadPersonalCreditReport() != null && ImageFolders.loadPersonalCreditReport().images != null) {
                imageList = ImageFolders.loadPersonalCreditReport().images;
            }
        } else if ("propertyOwnershipCertificate".equalsIgnoreCase(imageType)) {
            if (ImageFolders.loadPropertyCertificates() != null && ImageFolders.loadPropertyCertificates().images != null) {
                imageList = ImageFolders.loadPropertyCertificates().images;
            }
        } else if ("TheBankOfTheWater".equals(imageType)) {
            if (ImageFolders.loadBankStatements() != null && ImageFolders.loadBankStatements().images != null) {
                imageList = ImageFolders.loadBankStatements().images;
            }
        } else if ("WaterAndElectricityPaymentList".equals(imageType)) {
            if (ImageFolders.loadUtilityBills() != null && ImageFolders.loadUtilityBills().images != null) {
                imageList = ImageFolders.loadUtilityBills().images;
            }
        }
        for (int i = 0; i < imageList.size(); i++) {

            try {
                // Stops caching once pathCache holds 9 paths. For example, with 12 stored images
                // and the empty caches onCreate sets up, the first 9 are cached and sampleCount
                // ends at 9.
                if (BitmapLoader.pathCache.size() < 9) {
                    String imageFile = imageList.get(i).filePath;
                    BitmapLoader.pathCache.add(imageFile);
                    Bitmap thumbnail = BitmapLoader.loadBitmap(imageFile);
                    BitmapLoader.bitmapCache.add(thumbnail);
                    BitmapLoader.sampleCount++;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("NewApi")
    private void uploadImage(String... params) {
        @SuppressWarnings("unchecked")
        ImageUploadTask imageUploadTask = new ImageUploadTask(this);
        imageUploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
    /**
     * 上传图片并保存到本地
     */
    final void saveImagesLocally() {
        // Scans the whole temp folder starting at depth 0. A null result, or one with null images,
        // means nothing to save.
        ImageCount images = ImageUtils.collectImages(new File(
                FileUtils.tempDir), new ImageCount(), 0);
        // A null scan result, or one with no images list, returns before any folder is created or
        // the temp directory is cleared.
        if (images == null || images.images == null) {
            return;
        }
        // Each save gets its own subfolder under uploadDir, named by the current milliseconds.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String imageDir = uploadDir + "/" + timestamp;
        FileUtils.ensureDir(imageDir);
        for (ImageItem item : images.images) {

            try {
                String imgFile = item.filePath;
                if (FileUtils.fileExists(imgFile)) {
                    Bitmap image = BitmapLoader.loadBitmap(imgFile);
                    byte[] bytes = ImageUtils.toPngBytes(image);
                    String fileBody = new String(Base64Codec.encode(bytes));
                    // The extension is whatever follows the last dot, so "a/b.jpg" gives "jpg". A
                    // path with no dot gives index -1 and substring(0), which is the whole path.
                    int index = item.filePath.lastIndexOf(".");
                    String fileType = item.filePath.substring(index + 1);
                    FileUploadLauncher.uploadFile(handler, fileBody, fileType, 1);
                    // 保存图片
                    File file = new File(imageDir, String.valueOf(System.currentTimeMillis()) + ".png");
                    // The bitmap is decoded again from the source file and written as a JPEG of at
                    // most 100 KB to a file named by the current milliseconds.
                    ImageUtils.compressBitmapToFile(BitmapLoader.loadBitmap(imgFile), file, 100);
                }

            } catch (IOException e) {
                // A failure on one image is printed and the loop moves on, so the remaining images
                // are still processed.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The temp directory is cleared after the loop even when some images failed.
        FileUtils.clearTempDir();
    }

    /**
     * backLayout and fansLayout come from injection, so initViews must run after
     * FinalActivity.initInjectedView; the other views are looked up here.
     */
    private void initViews() {
        backLayout.setOnClickListener(clickListener);
        fansLayout.setOnClickListener(clickListener);
        uploadButton = (Button) findViewById(R.id.btn_upload);
        titleText = (TextView) findViewById(R.id.text1);
        detailsText = (TextView) findViewById(R.id.text2);
        imageGrid = (GridView) findViewById(R.id.noScrollgridview);
        // A transparent selector hides the grid's default press highlight.
        imageGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        imageAdapter = new ImageGridAdapter(this, this);
        // In onCreate, loadImagesByType has already filled the caches by the time the adapter is
        // refreshed.
        imageAdapter.refresh();
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(new ImageItemClickListener(this));
    }

    /**
     * 拍照
     */
    final void capturePhoto() {
        String timestamp = String.valueOf(System.currentTimeMillis());
        // 通过Intent调用系统相机
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        capturePath = FileUtils.cameraTempDir + timestamp + ".png";
        boolean folderReady = FileUtils
                .ensureDir(FileUtils.cameraTempDir);
        // EXTRA_OUTPUT is set only when the camera temp directory exists or could be created.
        // Otherwise the camera is started with no output location.
        if (folderReady) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(capturePath)));
        }
        startActivityForResult(intent, captureRequestCode);
    }

    @SuppressWarnings("unchecked")
    public void refreshImageLists() {
        LoanStateLoadTask loanStateLoadTask = new LoanStateLoadTask(this);
        loanStateLoadTask.execute();
    }

    @SuppressWarnings("unchecked")
    public void fetchUploadedImages() {
        FansCountTask fansCountTask = new FansCountTask(this);
        fansCountTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A photo is added only for this request code with RESULT_OK and while fewer than 9 paths
        // are cached. A cancelled capture or a tenth photo leaves the cache unchanged.
        if (requestCode == captureRequestCode && resultCode == Activity.RESULT_OK) {
            // 将最新的图片加入缓存，以便显示
            if (BitmapLoader.pathCache.size() < 9) {
                BitmapLoader.pathCache.add(capturePath);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.borrow_upload_oneimg);

        FinalActivity.initInjectedView(this);
        Intent intent = getIntent();
        // Fresh lists replace the static caches before loading, so this screen starts with only
        // its own type's images.
        BitmapLoader.pathCache = new ArrayList<>();
        BitmapLoader.bitmapCache = new ArrayList<>();
        loadImagesByType(intent.getStringExtra("dir"));
        initViews();
        String title = intent.getStringExtra("title");
        String details = intent.getStringExtra("details");
        // saveImagesLocally creates its timestamped subfolders under this directory.
        uploadDir = ImageFolders.baseDir + "/"
                + intent.getStringExtra("dir");
        imageType = intent.getStringExtra("imageType");
        titleText.setText(title);
        detailsText.setText(details);
        uploadButton.setOnClickListener(clickListener);
        refreshImageLists();
        fetchUploadedImages();
    }

    /**
     * onRestart runs when the activity returns from being stopped, for example after the camera or
     * another screen, and the adapter is refreshed then.
     */
    @Override
    protected void onRestart() {
        // 刷新Adapter以显示新添加的图片
        imageAdapter.refresh();
        super.onRestart();
    }

    /**
     * Temp images and the camera temp directory are removed when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        // 清理临时文件，删除拍照目录
        FileUtils.clearTempDir();
        FileUtils.deleteDir(FileUtils.cameraTempDir);
        super.onDestroy();
    }

    @Override
    protected void onHandleMessage(Message msg) {
        // Two codes must both be "0": the envelope's and the upload response's. For example,
        // filePath "/img/" with fileName "a.png" starts uploadImage with "/img/a.png". A nonzero
        // inner code shows a toast with errMsg, and a nonzero outer code does nothing.
        if (msg.what == 1) {
            ResponseEntity entity = (ResponseEntity) msg.obj;
            if ("0".equals(entity.getCode())) {
                UpLoadImgrResponse response = (UpLoadImgrResponse) entity.getObject();
                if ("0".equals(response.getCode())) {
                    uploadImage(new StringBuilder().append(response.getFilePath()).append(response.getFileName()).toString());
                } else {
                    DialogUtil.showToast(UploadOneImg.this, "上传失败：" + response.getErrMsg());
                }
            }
        }
    }

}
