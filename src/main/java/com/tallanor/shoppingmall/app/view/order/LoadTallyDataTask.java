/*
 * Gathers the checkout screen's data in the background: the current member's account with type
 * "0", the default address when none is chosen yet, and the cart goods for params[0]. The account
 * and address responses are written straight onto TallyOrderView fields. The goods response
 * travels back in the Message. On the UI thread, showTallyData lists the goods, shows the balance
 * and the low-balance marker, and fills in or warns about the address. Those UI steps depend on
 * the fields that requestTallyData set first.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.os.Message;
import android.view.View;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.api.UserAddressService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.AccountEntity;
import com.tallanor.shoppingmall.app.bean.user.UserAddressEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.ListViewUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.BaseView.MyHttpTask;

/**
 * 加载结算页信息
 */
class LoadTallyDataTask extends MyHttpTask<String> {
    final TallyOrderView tallyView;

    LoadTallyDataTask(TallyOrderView tallyView, BaseView baseView) {
        super(baseView);
        this.tallyView = tallyView;
    }

    protected Message requestTallyData(String... params) {
        AccountEntity account = new AccountEntity();
        account.setMemberid(LegalData.getCurrentUser().getMemberid());
        account.setAcctType("0");
        ResponseEntity responseAccount = AccountService.queryAccount(account);
        // accountEntity is set only on a non-null response with code "0", and then only from the
        // first list entry.
        if (null != responseAccount && responseAccount.getCode().equals("0")) {
            this.tallyView.accountEntity = (AccountEntity) responseAccount.getList()
                    .get(0);
        }
        // A previously chosen address skips the default-address lookup, and addressResponse keeps
        // whatever it held before.
        if(this.tallyView.addressEntity==null){
            this.tallyView.addressResponse = UserAddressService.getUserDefaultAddress();
        }
        // 查询结算商品
        ResponseEntity responseEntity = ShopService.getGoodsListOfCart(params[0]);
        // The Message only carries the goods response to onPostExecute; it is not sent to any
        // Handler.
        Message msg = new Message();
        msg.obj = responseEntity;
        return msg;
    }

    @SuppressWarnings("unchecked")
    protected void showTallyData(Message msg) {
        final ResponseEntity responseEntity = (ResponseEntity) msg.obj;
        if ("0".equals(responseEntity.getCode())) {
            this.tallyView.goodsList = responseEntity.getList();
            // A null or empty goods list, or a non-"0" code, leaves the current adapter and list
            // untouched.
            if (this.tallyView.goodsList != null && this.tallyView.goodsList.size() > 0) {
                // 显示订单中的商品信息
                this.tallyView.adapter = new GoodsListAdapter(
                		this.tallyView);
                this.tallyView.lvCommodityList.setAdapter(this.tallyView.adapter);
                ListViewUtil.fitListViewHeight(this.tallyView.lvCommodityList);
            }
        }

        if (this.tallyView.accountEntity != null) {
            this.tallyView.balance.setText("¥"+AmountFormatter.formatTwoDecimals(this.tallyView.accountEntity.getAvlBalance()+""));

            // The comparison is strict: with an amount of 100 and a balance of 80 the marker
            // shows, but with an amount of 80 and a balance of 80 it stays hidden.
            if (this.tallyView.amount > this.tallyView.accountEntity.getAvlBalance())// 可用余额小于消费金额
                this.tallyView.yuebuzu.setVisibility(View.VISIBLE);
            else
                this.tallyView.yuebuzu.setVisibility(View.GONE);

        }
        // This is still null if the lookup was skipped and never ran before, and then no address
        // handling happens.
        if(this.tallyView.addressResponse !=null){
            if ("0".equals(this.tallyView.addressResponse.getCode())) {
                if (this.tallyView.addressResponse.getList() != null
                        && this.tallyView.addressResponse.getList().size() > 0) {
                	// The first entry of the response is taken as the default address.
                	this.tallyView.addressEntity = (UserAddressEntity) tallyView.addressResponse
                            .getList().get(0);
                	// The toast appears only when the first list entry itself is null. A code "0"
                	// with an empty list shows no message.
                	if (this.tallyView.addressEntity != null) {
                        // 显示地址信息
                		this.tallyView.setAddressData();
                    } else {
                        DialogUtil.showToast(this.tallyView.context, "您还没有设置收货地址哦！");
                    }
                }
            } else {
            	// A non-"0" address response shows the server's description.
            	DialogUtil.showToast(this.tallyView.context,
                		this.tallyView.addressResponse.getDesc());
            }
        }
        
    }

    @Override
    protected Message doInBackground(String... params) {
        return requestTallyData(params);
    }

    @Override
    protected void onPostExecute(Message result) {
        showTallyData(result);
    }
}
