/*
 * Submits merchant info on a background thread using the entity passed to execute. It calls
 * UserApi.saveCompanyInfo when LegalData's user id is 0 and updateCompanyInfo otherwise. On the UI
 * thread it always dismisses the progress dialog and re-enables the save button. On code "0" it
 * marks the current user as bound to a merchant, copies the merchant type, navigates, deletes
 * view.dir and finishes the view.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.FileUtils;
import com.tallanor.shoppingmall.app.view.HomeView;
import com.tallanor.shoppingmall.app.view.lend.ApplyPreliminaryView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class SaveCompanyInfoTask extends AsyncTask<UserEntity, Void, ResponseEntity> {
	final SetCompanyImgView view;
	/**
	 * The merchant type is copied from this constructor argument, while the request sends
	 * params[0]; the two are separate references.
	 */
	private final UserEntity userEntity;

	SaveCompanyInfoTask(SetCompanyImgView setCompanyImgView,
			UserEntity userEntity) {
		view = setCompanyImgView;
	    this.userEntity = userEntity;
	}

	@Override
	protected ResponseEntity doInBackground(UserEntity... params) {
		
		if (LegalData.getUserId() == 0) {
			return UserApi.saveCompanyInfo(params[0]);
		} else {
				
			return UserApi.updateCompanyInfo(params[0]);
		}
	}

	@Override
	protected void onPostExecute(ResponseEntity responseEntity) {
		DialogUtil.dismissProgress();
		view.save.setEnabled(true);

		if ("0".equals(responseEntity.getCode())) {
			DialogUtil.showToast(view, "保存商户信息成功！");
			// Setting the id to 1 sends any later run of this task down the update branch.
			LegalData.setUserId(1);
			// 标记当前用户已绑定商户
			LegalData.getCurrentUser().setIsbindenter("1");
			LegalData.getCurrentUser().setMerchantsType(userEntity.getMerchantsType());
			
			// completeFlag picks the next screen: ApplyPreliminaryView when it is set, HomeView
			// otherwise.
			if(view.completeFlag){
				MiddleManager.getInstance().changeView(ApplyPreliminaryView.class);
			}else{
				MiddleManager.getInstance().changeView(HomeView.class);
			}
			FileUtils.deleteDir(view.dir);
			view.finish();

		} else {

			Toast.makeText(view.getApplicationContext(),
					responseEntity.getDesc(), Toast.LENGTH_SHORT).show();
		}

	}

}
