/*
 * Draws LoanDealListView's agreement list by reading straight from the view's list field, so it
 * shows whatever that field holds when the list asks for rows.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.prepayment.GetBorrowerResponse;

class LoanDealListAdapter extends BaseAdapter{
    final LoanDealListView dealListView;

    LoanDealListAdapter(LoanDealListView view){
        super();
        this.dealListView = view;
    }
    @Override
    public int getCount() {
        return dealListView.list.size();
    }

    @Override
    public Object getItem(int i) {
        return dealListView.list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertViews, ViewGroup viewGroup) {
        View view;
        GetBorrowerResponse  ans=(GetBorrowerResponse)dealListView.list.get(i);
        // Each call inflates a fresh row layout and fills its one text view with the contract
        // number and user name. Every list item must therefore be a GetBorrowerResponse.
        view= View.inflate(dealListView.context, R.layout.listview_item_loandeallist, null);
        TextView tv_no=(TextView)view.findViewById(R.id.tv_no);
        tv_no.setText("合同编号："+ans.getContractNo()+"--与"+ans.getUserName()+"的借款协议");
        return view;
    }
}
