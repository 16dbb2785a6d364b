/*
 * Loads three sets of account data for the AccountDeposit screen and then fills its views.
 * onPreExecute opens a progress dialog and stores it on the activity. loadData makes three service
 * calls in sequence and writes any results into the activity's depositOwnerId, depositBankAccount
 * and deposits fields. showResult dismisses the dialog and copies each of those fields that is set
 * into its view. The activity fields are the only channel between the background and completion
 * steps, because the returned result is always null.
 */
package com.tallanor.shoppingmall.app.ui.account;

import android.app.ProgressDialog;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.AccountEntity;
import com.tallanor.shoppingmall.app.bean.account.DepositEntity;
import com.tallanor.shoppingmall.app.config.LegalData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.tsz.afinal.core.AsyncTask;

class BalanceLoadTask extends AsyncTask<String, Void, Object> {

    /**
     * The activity whose fields this task writes in the background and reads again on completion.
     */
    final AccountDeposit activity;

    BalanceLoadTask(AccountDeposit activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(String... params) {
        return this.loadData(params);
    }
    /**
     * Each query is independent: a code other than "0" or an empty list leaves the matching
     * activity field untouched. Whatever value it held before, or null, survives, and showResult
     * decides from that what to show.
     */
    protected String loadData(String... params) {
        // 1. accountInfo
        AccountEntity fernAct = new AccountEntity();
        fernAct.setMemberid(LegalData.getCurrentUser().getMemberid());
        fernAct.setAcctType("1");
        // Queries account type "1" for the current member. Only the first entry's available
        // balance is kept, converted to text with String.valueOf.
        ResponseEntity acr = AccountService.queryAccount(fernAct);
        if ("0".equals(acr.getCode()) && acr.getList() != null && acr.getList().size() > 0) {
            @SuppressWarnings("unchecked")
            List<AccountEntity> acctList = acr.getList();
            AccountEntity tempAccEnt = acctList.get(0);
            this.activity.depositOwnerId = String.valueOf(tempAccEnt.getAvlBalance());
        }

        // 2. balance query
        DepositEntity de = new DepositEntity();
        de.setMemberid(LegalData.getCurrentUser().getMemberid());
        // depositBankAccount is set only when the code is "0" and the list is non-null and
        // non-empty, using the first entry's balance.
        ResponseEntity rr = AccountService.queryBzAccount(de);
        if ("0".equals(rr.getCode())) {
            @SuppressWarnings("unchecked")
            List<DepositEntity> deposits = rr.getList();
            if (deposits != null && deposits.size() > 0) {
                DepositEntity tempDE = deposits.get(0);
                this.activity.depositBankAccount = String.valueOf(tempDE.getBalance());
            }
        }
        // 3. deposits query - deposit transfer list query
        DepositEntity dl = new DepositEntity();
        dl.setMemberid(LegalData.getCurrentUser().getMemberid());
        // The start date and paging values are fixed here and the end date is today, not taken from params.
        dl.setStartDate("20140501");
        // The pattern gives an eight-digit year, month and day with no separators. Locale.US keeps
        // the digits ASCII whatever the device locale is.
        dl.setEndDate(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
        dl.setStartNumber(1);
        dl.setQueryNumber(10);
        ResponseEntity r = AccountService.queryBzAccountDetail(dl);
        if ("0".equals(r.getCode()) && r.getList() != null && r.getList().size() > 0) {
            @SuppressWarnings("unchecked")
            List<DepositEntity> atdes = r.getList();
            // This list reference replaces the activity's deposits, and DepositDetailAdapter reads
            // from that same field.
            this.activity.deposits = atdes;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        // loadData always returns null, so the cast passes null, and showResult never reads its
        // argument.
        this.showResult((String)result);
    }

    protected void showResult(String result) {
        // Relies on onPreExecute having already created and stored the dialog.
        this.activity.progressDialog.dismiss();
        if (this.activity.depositOwnerId != null) { // 可用余额
            this.activity.depositAmountText.setText(this.activity.depositOwnerId);
        }
        if (this.activity.depositBankAccount != null) // 保证金余额
            this.activity.outDepositAmountText.setText(this.activity.depositBankAccount);
        if (this.activity.deposits != null && this.activity.deposits.size() > 0) { // 交易记录
            // A fresh adapter is set each time the task finishes with entries. When there are
            // none, any adapter set earlier stays on the list.
            this.activity.depositList.setAdapter(new DepositDetailAdapter(this.activity));
        }
    }

    @Override
    protected void onPreExecute() {
        // An indeterminate dialog shown before doInBackground starts; showResult dismisses this
        // same reference.
        this.activity.progressDialog = ProgressDialog.show(this.activity, "请稍等...", "获取数据中...", true);
    }

}
