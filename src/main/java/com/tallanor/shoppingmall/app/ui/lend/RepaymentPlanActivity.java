/*
 * Shows the repayment plan of one loan. onCreate looks up the list view, reads the "loanid" extra,
 * wraps it in a RepaymentPlanRequest, and passes that request to loadRepaymentPlan. That method
 * starts a RepaymentPlanLoadTask, which is given this activity.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.lend.RepaymentPlan;
import com.tallanor.shoppingmall.app.bean.lend.RepaymentPlanRequest;

import java.util.List;

/**
 * 还款计划
 *
 */
public class RepaymentPlanActivity extends BaseActivity {

    ListView planList;
    List<RepaymentPlan> plans;

    @Override
    protected void onHandleMessage(Message msg) {
        // do nothing
    }

    public void initViews() {
        planList = (ListView) findViewById(R.id.lv_repaymentplan);
    }

    /**
     * Each call creates a new task, because an AsyncTask can be executed only once; the request
     * becomes the task's single execute argument.
     */
    public void loadRepaymentPlan(RepaymentPlanRequest repaymentPlanRequest) {
        RepaymentPlanLoadTask repaymentPlanLoadTask = new RepaymentPlanLoadTask(this);
        repaymentPlanLoadTask.execute(repaymentPlanRequest);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repayment_plan);
        initViews();
        Bundle extras = getIntent().getExtras();
        String loanid = extras.getString("loanid");
        RepaymentPlanRequest repaymentPlanRequest = new RepaymentPlanRequest();
        repaymentPlanRequest.setLoanid(loanid);
        loadRepaymentPlan(repaymentPlanRequest);
    }
}
