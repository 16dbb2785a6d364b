/*
 * Fetches a user's details in the background. A blocking progress dialog stays on screen while the
 * request runs. onPreExecute opens the dialog and stores it on the user info view. handleResult
 * dismisses it, then either fills the view or shows the server's description. The loaded user goes
 * into a static field of ShowUserInfoView, so every instance of that view shares it.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;

class ShowUserInfoTask extends AsyncTask<String, Integer, ResponseEntity> {

	final ShowUserInfoView view;

	/**
	 * @param showUserInfoView
	 */
	ShowUserInfoTask(ShowUserInfoView showUserInfoView) {
		super();
		view = showUserInfoView;
	}

	protected ResponseEntity loadUserInfo(String... params) {
		// params[0] is the user identifier. Calling execute with no argument leaves nothing to
		// pass.
		return UserApi.getUserDetailInfo(params[0]);
	}

	protected void handleResult(ResponseEntity result) {
		// Dismissal comes first so that every outcome closes the dialog that onPreExecute opened.
		// It relies on onPreExecute having run on the same view.
		view.progressDialog.dismiss();
		if ("0".equals(result.getCode())) {
			// The static field outlives this view instance, and later screens that read
			// ShowUserInfoView.user see this result.
			ShowUserInfoView.user = (UserEntity) result.getList().get(0);
			view.initialize(ShowUserInfoView.user);
		} else {
			Toast.makeText(view.context, result.getDesc(), Toast.LENGTH_SHORT)
					.show();
		}

		super.onPostExecute(result);
	}
	
    /**
     * Only forwards to the base progress handler, so published progress values produce no visible
     * change.
     */
    protected void reportProgress(Integer... progress) {
        super.onProgressUpdate(progress);
    }

	@Override
	protected ResponseEntity doInBackground(String... params) {
		return loadUserInfo(params);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		handleResult(result);
	}

	@Override
	protected void onPreExecute() {
		// Indeterminate dialog with the titles "please wait" and "fetching data", stored on the
		// view for handleResult to close.
		view.progressDialog = ProgressDialog.show(view.context, "请稍等...",
				"获取数据中...", true);
	}
	
    @Override
    protected void onProgressUpdate(Integer... progress) {
    	reportProgress(progress);
    }
}
