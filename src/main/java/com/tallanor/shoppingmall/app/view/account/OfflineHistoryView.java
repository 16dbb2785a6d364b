/*
 * Lists the user's offline recharge records. Every resume starts OfflineHistoryTask with this
 * view, and the screen has no controls of its own to wire.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.account.RechargeOfflineRecordEntity;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class OfflineHistoryView extends BaseView {

    @ViewInject(id = R.id.lv_offlineHis)
    ListView lv_offlineHis;
    /**
     * Created along with the object, so it is never null, even before the first query returns.
     */
    List<RechargeOfflineRecordEntity> lstRecords = new ArrayList<RechargeOfflineRecordEntity>();

    public OfflineHistoryView(Context context) {
        super(context);
    }

    @Override
    public int getId() {
        return 130;
    }

    @Override
    protected void init() {
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.offline_history, null);
        FinalActivity.initInjectedView(this, showInMiddle);
    }

    /**
     * Empty because the only injected view is the list, which needs no listener here.
     */
    @Override
    protected void setListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        //查询充值历史记录
        this.queryRechargeOfflineHistory();
    }

    public void queryRechargeOfflineHistory() {
        //查看线下充值历史记录
        OfflineHistoryTask task = new OfflineHistoryTask(this);
        // Started without arguments; the task is given this view.
        task.execute();
    }

}
