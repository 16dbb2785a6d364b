/*
 * Saves the questionnaire score to the server and then opens the assessment result screen. The
 * worker thread wraps risk.totalPoints in an update request and returns the response inside a
 * Message. On the UI thread, a "0" code with a "0" status opens AssessmentResult with risk.flag in
 * the bundle. A "0" code with any other status shows a save-error toast, and any other code shows
 * the server's description.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.os.Bundle;
import android.os.Message;

import com.tallanor.shoppingmall.app.api.FinanceService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.licai.CommonResponseEntity;
import com.tallanor.shoppingmall.app.bean.licai.UpdateCustQuestionScoresRequestEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class SubmitRiskTask extends BaseView.MyHttpTask<Void> {
  final FinancialRisk risk;

  SubmitRiskTask(FinancialRisk risk, BaseView view) {
    super(view);
    this.risk = risk;
  }

  protected Message requestSubmitRisk(Void...params) {
    // The points are sent as text; for example, 42 becomes "42".
    UpdateCustQuestionScoresRequestEntity entity = new UpdateCustQuestionScoresRequestEntity(
        String.valueOf(risk.totalPoints));

    ResponseEntity responseEntity = FinanceService.updateCustQuestionScores(entity);
    Message msg = new Message();
    msg.obj = responseEntity;
    return msg;
  }

  protected void handleSubmitResult(Message result) {
    ResponseEntity responseEntity = (ResponseEntity) result.obj;
    if ("0".equals(responseEntity.getCode())) {
      CommonResponseEntity entity = (CommonResponseEntity) responseEntity.getObject();
      if ("0".equals(entity.getStatus())) {
        Bundle b = new Bundle();
        // The flag is passed under the key "flag", and the third changeView argument is true.
        b.putInt("flag", risk.flag);
        MiddleManager.getInstance().changeView(
            AssessmentResult.class, b, true);
      }
      else {
        DialogUtil.showToast(risk.context, "保存到服务器出错，请稍后再试！");
      }
    }
    else {
      DialogUtil.showToast(risk.context, responseEntity.getDesc());
    }
  }

  @Override
  protected Message doInBackground(Void... params) {
    return requestSubmitRisk(params);
  }

  @Override
  protected void onPostExecute(Message result) {
    handleSubmitResult(result);
  }
}
