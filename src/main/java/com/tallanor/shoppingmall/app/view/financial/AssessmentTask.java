/*
 * Queries the customer's risk-questionnaire outcome and fills the shared AssessmentResult view
 * with it. On the worker thread it wraps the FinanceService response in a Message. On the UI
 * thread, when both the response code and the inner status are "0", it copies score, type and type
 * key into the result's fields, sets LegalData.pageIndex from the key, and builds the HTML message
 * shown in tv_assessment_result. A non-"0" inner status changes nothing on screen, and a non-"0"
 * response code shows the server's description.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.os.Message;
import android.text.Html;

import com.tallanor.shoppingmall.app.api.FinanceService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.licai.QueryCustQuestionScoresResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

class AssessmentTask extends BaseView.MyHttpTask<Void> {
  final AssessmentResult result;

  AssessmentTask(AssessmentResult result, BaseView view) {
    super(view);
    this.result = result;
  }

  /**
   * The params are unused; the request takes no arguments.
   */
  protected Message requestAssessment(Void...params) {
    ResponseEntity responseEntity = FinanceService.queryCustQuestionScores();
    Message msg = new Message();
    msg.obj = responseEntity;
    return msg;
  }

  protected void handleAssessment(Message result) {
    ResponseEntity responseEntity = (ResponseEntity) result.obj;
    if ("0".equals(responseEntity.getCode())) {
      QueryCustQuestionScoresResponseEntity entity = (QueryCustQuestionScoresResponseEntity) responseEntity.getObject();
      if ("0".equals(entity.getStatus())) {
        // The score must be a plain decimal string, because Integer.valueOf throws
        // NumberFormatException for anything else, including surrounding spaces.
        if (entity.getQuestionScores() != null)
            this.result.totalPoints = Integer.valueOf(entity.getQuestionScores());
        if (entity.getAssessmentType() != null)
            this.result.type = entity.getAssessmentType();
        if (entity.getAssessmentTypeKey() != null){
            // The key is trimmed before it is parsed, so " 1 " is stored as "1" and pageIndex
            // becomes 1.
            this.result.AssessmentTypeKey = entity.getAssessmentTypeKey().trim();
            LegalData.pageIndex = Integer.valueOf(this.result.AssessmentTypeKey);
        }
       
        // This also covers a response that has no key while the result still holds one from an
        // earlier run; pageIndex is then set again from that kept key.
        if (this.result.AssessmentTypeKey != null)
            LegalData.pageIndex = Integer.valueOf(this.result.AssessmentTypeKey);
        // The text is HTML: the &nbsp run indents it and the type is shown in red through
        // Html.fromHtml.
        this.result.text = " &nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 您好，经汇财通平台测评您属于<font color='red' >" + this.result.type + "</font>客户。";
        // Only the exact key "1" gets the first recommendation sentence; any other key, including
        // null, gets the second one.
        if("1".equals(this.result.AssessmentTypeKey)){
        	this.result.text+="建议您购买本平台低风险理财产品“微利宝”和“月月盈”。";
        }else{
        	this.result.text+="您可以购买汇财通平台的任何理财产品。";
        }
        
        // Html.fromHtml turns the font tag into red styled text; a null type would appear as the
        // literal word "null".
        this.result.tv_assessment_result.setText(Html.fromHtml(this.result.text));
      }
    }
    else {
      DialogUtil.showToast(this.result.context, responseEntity.getDesc());
    }
  }
@Override
protected Message doInBackground(Void... params) {
	return requestAssessment(params);
}

  @Override
  protected void onPostExecute(Message result) {
    handleAssessment(result);
  }
}
