/*
 * Uploads one image in the background through LoanService.uploadImage, passing the activity's
 * pendingPath and imageType along with the task's first argument. On the main thread it shows a
 * toast when the upload fails.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.os.AsyncTask;

import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.ImageUploadEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;

class ImageUploadTask extends AsyncTask<String, Void, Object> {
    final UploadOneImg img;

    ImageUploadTask(UploadOneImg img) {
        this.img = img;
    }

    protected ImageUploadEntity uploadImage(String... params) {
        // pendingPath holds the loan id once LoanStateLoadTask has finished, and params[0] is the
        // first value given to execute.
        return LoanService.uploadImage(this.img.pendingPath, params[0], this.img.imageType);
    }

    protected void onUploadResult(ImageUploadEntity entity) {
        // A null result or any flag other than "1" counts as a failure; a successful upload shows
        // nothing.
        if (entity == null || !entity.getFlag().equals("1")) {
            DialogUtil.showToast(this.img, "图片上传失败！");
        }
    }

    @Override
    protected Object doInBackground(String... params) {
        return uploadImage(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onUploadResult((ImageUploadEntity) result);
    }
}
