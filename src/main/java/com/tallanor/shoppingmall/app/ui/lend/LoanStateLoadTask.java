/*
 * Asks LoanService for the current user's borrowing state, keyed by the user's id code. It stores
 * the returned loan id in UploadOneImg.pendingPath, which ImageUploadTask later sends with each
 * upload. A null result shows a toast instead.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.BorrowingState;
import com.tallanor.shoppingmall.app.config.LegalData;

class LoanStateLoadTask extends AsyncTask<String, Void, Object> {
    final UploadOneImg img;

    LoanStateLoadTask(UploadOneImg img) {
        this.img = img;
    }

    protected BorrowingState fetchLoanState(String... params) {
        BorrowingState rw = new BorrowingState();
        // A current user must be set in LegalData; the request carries only the paper id.
        rw.setPaperId(LegalData.getCurrentUser().getIdcode());
        return LoanService.getBorrowingState(rw);
    }

    protected void onLoanStateResult(BorrowingState result) {
        if (result != null) {
            // Any non-null result overwrites pendingPath, even when its loan id is null.
            this.img.pendingPath = result.getLoanid();
            return;
        }
        Toast.makeText(this.img, "获取借款状态接口返回null", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected Object doInBackground(String... params) {
        return fetchLoanState(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onLoanStateResult((BorrowingState) result);
    }
}
