/*
 * Runs the repayment trial calculation for LoanCalculationView and fills its list with the
 * returned schedule. The request is not built here but read from the view's bundle under the key
 * "rc". A null response is reported with a toast and the list is left unchanged.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.adapter.RepaymentAdapter;
import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.RepaymentCalculationRequest;
import com.tallanor.shoppingmall.app.bean.lend.RepaymentCalculationResponse;

/**
 * 还款试算页面刷新异步任务
 *
 */
class RepaymentTrialTask extends AsyncTask<String, Integer, RepaymentCalculationResponse> {
    final LoanCalculationView loanCalcView;

    RepaymentTrialTask(LoanCalculationView view) {
        this.loanCalcView = view;
    }

    /**
     * 后台执行实现
     *
     * @param strings
     * @return
     */
    @Override
    protected RepaymentCalculationResponse doInBackground(String... strings) {
        // The bundle must hold a RepaymentCalculationRequest under "rc"; the String arguments
        // given to execute() are not read.
        RepaymentCalculationRequest rcr=(RepaymentCalculationRequest)loanCalcView.bundle.getSerializable("rc");
        RepaymentCalculationResponse rcres=LoanService.getRepaymentCalculation(rcr);

        return rcres;
    }

    /**
     * 后台执行结束返回
     *
     * @param result
     */
    @Override
    protected void onPostExecute(RepaymentCalculationResponse result) {
        if (result!=null){
            RepaymentAdapter rad=new RepaymentAdapter(loanCalcView.context,result.getShisuan());
            loanCalcView.lv_borrowtiral.setAdapter(rad);
        }else{
            Toast.makeText(loanCalcView.context, "服务器还款试算接口返回null", 2).show();
        }
    }

}
