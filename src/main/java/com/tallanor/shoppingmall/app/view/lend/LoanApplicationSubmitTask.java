/*
 * Submits a loan application built by LoanMainView and reacts to the service's answer on the UI
 * thread. Flag "1" means the data were accepted and opens the UploadImages activity. Flag "0", any
 * other flag and a null response each give a different toast and leave the screen as it is.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.LoanApplication;
import com.tallanor.shoppingmall.app.bean.lend.LoanApplicationResponse;
import com.tallanor.shoppingmall.app.ui.lend.UploadImages;

/**
 * 贷款申请异步任务
 *
 */
class LoanApplicationSubmitTask extends AsyncTask<LoanApplication, Integer, LoanApplicationResponse> {
    final LoanMainView loanMainView;

    LoanApplicationSubmitTask(LoanMainView view) {
        this.loanMainView = view;

    }

    @Override
    protected LoanApplicationResponse doInBackground(LoanApplication... loanApplications) {
        // Only the first application passed to execute() is sent, so callers pass exactly one.
        LoanApplicationResponse loanApplicationResponse=LoanService.getLoanApplication(loanApplications[0]);
        return loanApplicationResponse;
    }

    @Override
    protected void onPostExecute(LoanApplicationResponse result) {
        if (result != null) {
            String flag = result.getFlag();
            // The constant-first checks let a null flag fall through to the system-error toast.
            if ("1".equals(flag)) {
                Toast.makeText(loanMainView.context, "贷款申请数据提交成功，请等待审核", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(loanMainView.context, UploadImages.class);
                loanMainView.context.startActivity(intent);

            } else if ("0".equals(flag)) {
                Toast.makeText(loanMainView.context, "贷款申请信息提交失败", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(loanMainView.context, "系统返回值错误", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(loanMainView.context, "贷款申请接口返回null", Toast.LENGTH_SHORT).show();
        }
    }
}
