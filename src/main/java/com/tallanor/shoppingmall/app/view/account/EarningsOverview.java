/*
 * Income overview screen that fetches the user's income through EarningsLoadTask each time it
 * resumes and shows three totals and a list. The list and its adapter are created in setListener.
 * On pause the list is emptied and the adapter notified, so earlier rows aren't shown while the
 * next load is pending.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.account.ReportCustMonth;
import com.tallanor.shoppingmall.app.bean.account.ResponseConsumerIncomeVo;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class EarningsOverview extends BaseView {

    @ViewInject(id = R.id.total_revenue_num)
    TextView total_revenue_num;
    @ViewInject(id = R.id.financial_income_num)
    TextView lc_income_sum;
    @ViewInject(id = R.id.weilibao_income_num)
    TextView wlb_income_sum;
    /**
     * Package-private; nothing in this class adds rows to it or assigns resultObj.
     */
    List<ReportCustMonth> list;
    @ViewInject(id = R.id.lv_earings)
    private ListView lv;
    ResponseConsumerIncomeVo resultObj;

    EarningsOverviewAdapter adapter;

    public EarningsOverview(Context ctx) {
        super(ctx);
    }

    public EarningsOverview(Context ctx, Bundle args) {
        super(ctx, args);
    }

    private void getConsumerIncome() {
        //加载收益概览
        EarningsLoadTask task = new EarningsLoadTask(this, this);
        // The task receives this view as both constructor arguments and is started with
        // executeTask rather than execute.
        task.executeTask();
    }

    @Override
    public int getId() {
        return 276;
    }

    @Override
    protected void init() {
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.earnings_overview, null);
        FinalActivity.initInjectedView(this, showInMiddle);
    }

    @Override
    protected void setListener() {
        adapter = new EarningsOverviewAdapter(this);
        // Created before onPause can use it; onPause touches the adapter only when this list is
        // non-null.
        list = new ArrayList<ReportCustMonth>();
        lv.setAdapter(adapter);

    }

    @Override
    public void onPause() {
        super.onPause();
        // list is null until setListener has run; otherwise it is cleared and the adapter notified
        // so the ListView drops its rows.
        if (list != null) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, refilling what onPause cleared.
        this.getConsumerIncome();
    }

}
