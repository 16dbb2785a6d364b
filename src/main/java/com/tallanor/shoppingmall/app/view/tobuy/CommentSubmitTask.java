/*
 * Posts the text in ShopcommentView's input box as a non-anonymous comment by the logged-in user.
 * On success it empties the box and starts a fresh CommentListTask so the new comment is listed.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.MallUserComment;
import com.tallanor.shoppingmall.app.config.LegalData;

class CommentSubmitTask extends AsyncTask<String, Void, Object> {
	CommentSubmitTask(ShopcommentView shopcommentView) {
		super();
		this.owner = shopcommentView;
	}

	final ShopcommentView owner;

	protected ResponseEntity submitComment(String... params) {
		MallUserComment muc = new MallUserComment();
		muc.setShopid(owner.memberid);
		muc.setMemberid(LegalData.getCurrentUser().getMemberid());
		// The account is sent as the mobile field, which CommentAdapter later shows masked.
		muc.setMobile(LegalData.getCurrentUser().getAccount());
		muc.setComment(owner.et_comment.getText().toString());
		muc.setIsAnonymity("0");
		muc.setNickname(LegalData.getCurrentUser().getTruename());
		return ShopService.addUserComment(muc);
	}

	protected void showSubmitResult(ResponseEntity result) {
		if ("0".equals(result.getCode())) {
			// The box is emptied only on success; on failure the typed text stays so the user can
			// try again.
			owner.et_comment.setText("");
			owner.queryUserComment();
		} else {
			Toast.makeText(owner.context,"评价列表接口调用失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected Object doInBackground(String... params) {
		return this.submitComment(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		this.showSubmitResult((ResponseEntity) result);
	}
}
