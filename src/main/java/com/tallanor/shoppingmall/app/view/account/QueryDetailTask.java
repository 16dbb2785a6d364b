/*
 * Queries accounting details for the range in XpenseTrackerView's startStr and endStr, the
 * yyyyMMdd strings set by the date listeners. On status 0 it replaces xtList with the returned
 * details, or clears the list with a no-record toast when none came back, then notifies xtAdapter.
 * Any other status shows the error message.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.os.AsyncTask;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.bean.order.QueryAccountingDetailResponse;
import com.tallanor.shoppingmall.app.util.DialogUtil;

/**
 * 查询明细异步任务，不直接对外，在XpenseTrackerView内使用
 */
class QueryDetailTask extends
        AsyncTask<Void, Integer, QueryAccountingDetailResponse> {
    final XpenseTrackerView xpenseTrackerView;

    QueryDetailTask(final XpenseTrackerView xpenseTrackerView) {

        this.xpenseTrackerView = xpenseTrackerView;
    }

    /**
     * 加载数据
     */
    protected QueryAccountingDetailResponse queryDetails(final Void... arg0) {
        return AccountService.queryAccountingDetail(this.xpenseTrackerView.startStr,
                this.xpenseTrackerView.endStr);
    }

    /**
     * 显示结果
     */
    @Override
    protected void onPostExecute(final QueryAccountingDetailResponse result) {
        if ("0".equals(result.getStatus())) {
            if (result.getLstDetails() != null) {
                // The list reference is replaced rather than refilled; an adapter that reads
                // xtList through the view on each call, as DetailAdapter does, sees the new list
                // after the notify.
                this.xpenseTrackerView.xtList = result.getLstDetails();
            } else {
                DialogUtil.showToast(this.xpenseTrackerView.context,
                        "该时间段无记录！");
                this.xpenseTrackerView.xtList.clear();
            }
            this.xpenseTrackerView.xtAdapter.notifyDataSetChanged();
        } else {
            DialogUtil.showToast(this.xpenseTrackerView.context,
                    result.getErrMsg());
        }
    }

    /**
     * 查询明细交易
     */
    @Override
    protected QueryAccountingDetailResponse doInBackground(final Void... arg0) {
        return queryDetails(arg0);
    }
}
