/*
 * Submits one LoanApplication in the background and reports the outcome on LoanMainActivity. Flag
 * "1" confirms and opens LoanDealActivity, flag "0" reports failure, any other flag reports an
 * unexpected value, and a null reply gets its own toast.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.LoanApplication;
import com.tallanor.shoppingmall.app.bean.lend.LoanApplicationResponse;

/**
 * 用于向后台提交借款申请
 */
class LoanApplicationTask extends AsyncTask<LoanApplication, Void, LoanApplicationResponse> {

	/**
	 * 调用借款申请数据提交接口
	 * @param loanApps
	 * @return
	 */
    protected LoanApplicationResponse requestLoanApplication(
            final LoanApplication... loanApps) {
        // Only the first application is sent, so execute must be given at least one; any extra
        // ones are ignored.
        return LoanService.getLoanApplication(loanApps[0]);
    }

    /**
     * 处理接口返回数据
     * @param result
     */
    protected void handleLoanResult(
            LoanApplicationResponse result) {
        if (result != null) {
            // Because the comparison is made on the constant, a null flag does not throw; it falls
            // to the last branch along with the other unknown values.
            if ("1".equals(result.getFlag())) {
                Toast.makeText(activity.getApplicationContext(), "贷款申请数据提交成功，请等待审核",
                        Toast.LENGTH_SHORT).show();

                // The new screen is started on top of LoanMainActivity, which stays on the back
                // stack because it is not finished here.
                Intent i = new Intent(activity,
                        LoanDealActivity.class);
                activity.startActivity(i);
            } else if ("0".equals(result.getFlag())) {
                Toast.makeText(activity.getApplicationContext(),
                        "贷款申请信息提交失败", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity.getApplicationContext(), "系统返回值错误",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "贷款申请接口返回null",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 借款申请提交
     * @param loanApps
     * @return LoanApplicationResponse
     */
    @Override
    protected LoanApplicationResponse doInBackground(final LoanApplication... loanApps) {
        return requestLoanApplication(loanApps);
    }

    /**
     * 处理借款申请结果
     */
    @Override
    protected void onPostExecute(LoanApplicationResponse result) {
        handleLoanResult(result);
    }

    LoanApplicationTask(final LoanMainActivity activity) {
        this.activity = activity;
    }
    
final LoanMainActivity activity;
}
