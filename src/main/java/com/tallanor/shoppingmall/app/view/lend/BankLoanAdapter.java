/*
 * Binds BankLoanEntity items to rows built from the bank_history_item layout, reusing recycled
 * rows through a BankLoanViewHolder stored as the view's tag. Each row shows the loan amount
 * formatted to two decimals and an approval state whose text and background both depend on the
 * status code.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.lend.BankLoanEntity;
import com.tallanor.shoppingmall.app.util.AmountFormatter;

import java.util.List;

/**
 * ListView适配器
 */
class BankLoanAdapter extends ArrayAdapter<BankLoanEntity> {

	final BankLoanListView loanListView;

	public BankLoanAdapter(BankLoanListView loanListView,Context context, int textViewResourceId,
			List<BankLoanEntity> objects) {
		super(context, textViewResourceId, objects);
		this.loanListView =loanListView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		BankLoanViewHolder holder;
		// A row is inflated only when no recycled view is offered; otherwise its holder is read
		// back from the tag set in this branch.
		if (convertView == null) {
			view = View.inflate(loanListView.context, R.layout.bank_history_item, null);
			holder = new BankLoanViewHolder(this,view);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (BankLoanViewHolder) view.getTag();  
		}
		BankLoanEntity item = getItem(position);
		// The amount is concatenated to an empty string first, so the formatter receives the
		// value's string form.
		holder.amountView.setText("贷款金额：￥"+AmountFormatter.formatTwoDecimals(""+item.getLoanAmount()));
		//1已放款 -1未通过 0审批中
		switch (item.getApproveStatus()) {
		case 1:
			holder.stateView.setText("审批状态：已放款");
			view.setBackgroundResource(R.drawable.greenbtn);
			break;
		case -1:
			holder.stateView.setText("审批状态：未通过");
			view.setBackgroundResource(R.drawable.black);
			break;
		case 0:
			holder.stateView.setText("审批状态：审批中");
			view.setBackgroundResource(R.drawable.querenjiesuan);
			break;

		// Any other status code leaves the state text and background exactly as the recycled row
		// last had them.
		default:
			break;
		}
		return view;
	}
}
