/*
 * Loads the first page of comments for ShopcommentView's shop on a worker thread, then on the main
 * thread puts them into the owner's list and refreshes its adapter. The owner must have set
 * memberid and created its adapter before execute is called.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.MallUserComment;
import com.tallanor.shoppingmall.app.config.LegalConstants;

import java.util.ArrayList;
import java.util.List;

class CommentListTask extends AsyncTask<String, Void, Object> {
	CommentListTask(ShopcommentView shopcommentView) {
		super();
		this.owner = shopcommentView;
	}

	final ShopcommentView owner;

	/**
	 * Runs off the main thread. Only the first page is fetched, with its page size taken from
	 * LegalConstants.commentPageSize.
	 */
	protected ResponseEntity loadComments(String... params) {
		MallUserComment muc = new MallUserComment();
		muc.setShopid(owner.memberid);
		muc.setPageindex(1);
		muc.setPagesize(LegalConstants.commentPageSize);
		return ShopService.queryUserComment(muc);
	}

	protected void showComments(ResponseEntity result) {
		// Only a code of "0" counts as success; any other code, null included, shows a failure
		// toast.
		if ("0".equals(result.getCode())) {
			List<MallUserComment> mallUserCommentList = result.getList();
			if (mallUserCommentList != null && mallUserCommentList.size() > 0) {
				// The owner's list reference is replaced, not refilled; an empty or null result
				// leaves the old entries in place and only shows a toast.
				owner.list = (ArrayList<MallUserComment>) mallUserCommentList;
				owner.adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(owner.context,"还没有人做出评价", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(owner.context,"评价列表接口调用失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected Object doInBackground(String... params) {
		return this.loadComments(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		this.showComments((ResponseEntity) result);
	}
}
