/*
 * Wraps the finance endpoints. Each static method posts one request through ApiClient to a proxy
 * path on AppGlobals.server. When the reply code is "0", it swaps the raw ResponseEntity for one
 * that ApiClient has parsed into a bean or, through a TypeToken subclass, into a list. Any other
 * code returns the entity untouched, so the code tells callers which form the body holds. Most
 * bodies are concatenated form strings, but the two risk-score calls send Base64Codec-encoded JSON
 * and decode the reply. No state is kept, but two methods read the signed-in user from LegalData.
 */
package com.tallanor.shoppingmall.app.api;

import com.tallanor.shoppingmall.app.AppGlobals;
import com.tallanor.shoppingmall.app.ssl.ApiClient;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.licai.CommonResponseEntity;
import com.tallanor.shoppingmall.app.bean.licai.InvestmentAgreement;
import com.tallanor.shoppingmall.app.bean.licai.PreferredPlan;
import com.tallanor.shoppingmall.app.bean.licai.PreferredPlanInvestEntity;
import com.tallanor.shoppingmall.app.bean.licai.QueryCustQuestionScoresResponseEntity;
import com.tallanor.shoppingmall.app.bean.licai.UpdateCustQuestionScoresRequestEntity;
import com.tallanor.shoppingmall.app.bean.prepayment.GetBorrowHtmlRequest;
import com.tallanor.shoppingmall.app.bean.prepayment.GetBorrowHtmlResponse;
import com.tallanor.shoppingmall.app.bean.prepayment.GetBorrowerRequest;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.Base64Codec;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FinanceService {

    /**
     * 优选计划列表
     */
    public static ResponseEntity getPreferredPlans() {
        ResponseEntity result = ApiClient.postForEntity(AppGlobals.server("https://203.0.113.10:443") + "/proxy/p2p/route/getPreferredPlans.action", "");

        String str = result.getStr();
        // Parsing needs code "0" and a non-blank body: a body of "  " trims to length 0, so the
        // raw entity is returned. getCode() must not be null here, unlike the "0".equals checks
        // below.
        if (result.getCode().equals("0") && str != null && str.trim().length() > 0) {
            // The TypeToken subclass keeps the List<PreferredPlan> element type that erasure would
            // drop, so Gson can build typed elements.
            Type type = new PreferredPlanListType().getType();
            return ApiClient.parseJsonList(result, type);
        }
        return result;
    }

    /**
     * 购买优选计划
     */
    public static ResponseEntity addPreferredPlanInvest(PreferredPlanInvestEntity paramet, String payPwd, String realName) {
        // This call alone goes through postLogin, which receives realName and payPwd apart from
        // the body; the body is whatever paramet.toString() yields.
        ResponseEntity result = ApiClient.postLogin(AppGlobals.server("https://203.0.113.10:443") + "/proxy/p2p/token_pwd/addAppPreferredPlanInvest.action", paramet.toString(), realName, payPwd);
        String str = result.getStr();
        if (result.getCode().equals("0") && str != null && str.trim().length() > 0) {
            return ApiClient.parseJson(result, PreferredPlanInvestEntity.class);
        }
        return result;
    }

    /**
     * 更新风险测评评分
     */
    public static ResponseEntity updateCustQuestionScores(UpdateCustQuestionScoresRequestEntity entity) {
        // The bean becomes JSON with Gson, and the whole JSON string is then encoded with
        // Base64Codec, so the posted body is the encoded text.
        Gson gson = new Gson();
        String s = gson.toJson(entity);
        s = Base64Codec.encodeString(s);
        ResponseEntity a = ApiClient.postForEntity(AppGlobals.server("https://203.0.113.10:443") + "/proxy/smps/pwd/updateCustQuestionScores", s);
        if ("0".equals(a.getCode())) {
            // The reply is decoded and stored back with setStr before parseJson, so parsing sees
            // the decoded text; on any code other than "0" the body stays encoded.
            s = Base64Codec.decodeString(a.getStr());
            a.setStr(s);
            a = ApiClient.parseJson(a, CommonResponseEntity.class);
        }
        return a;
    }

    /**
     * 债权协议
     */

    public static ResponseEntity getBorrowServiceHtml(GetBorrowHtmlRequest entity) {
        // Values are joined as given, so a null loanNo is sent as the text "null", e.g.
        // loanNo=null&idCardNo=X&loanInvestorId=Y.
        ResponseEntity responseEntity = ApiClient.postForEntity(AppGlobals.server("https://203.0.113.10:443") + "/proxy/p2p/token/getBorrowServiceHtml.action",
                "loanNo=" + entity.getLoanNo() + "&idCardNo=" + entity.getIdCardNo()
                        + "&loanInvestorId=" + entity.getLoanInvestorId());
        if ("0".equals(responseEntity.getCode())) {
            responseEntity = ApiClient.parseJson(responseEntity, GetBorrowHtmlResponse.class);
        }
        return responseEntity;
    }

    public static ResponseEntity getBorrowerServiceList(GetBorrowerRequest request) {

        // Uses the same form as getBorrowServiceHtml without loanInvestorId; the reply is read as
        // a List<GetBorrowerResponse> through BorrowerListType.
        ResponseEntity responseEntity = ApiClient.postForEntity(AppGlobals.server("https://203.0.113.10:443") + "/proxy/p2p/token/getBorrowerServiceList.action",
                "loanNo=" + request.getLoanNo() + "&idCardNo=" + request.getIdCardNo());
        if ("0".equals(responseEntity.getCode())) {
            Type type = new BorrowerListType().getType();
            return ApiClient.parseJsonList(responseEntity, type);
        }
        return responseEntity;
    }

    public static ResponseEntity getInvestRecord(String idcardNo) {
        List<PreferredPlan> rows = new ArrayList<PreferredPlan>();

        // Only the caller's id card number is sent; records are parsed as PreferredPlan rows
        // through InvestRecordListType.
        ResponseEntity responseEntity = ApiClient.postForEntity(AppGlobals.server("https://203.0.113.10:443") + "/proxy/p2p/token/getInvestRecord.action",
                "idCardNo=" + idcardNo);
        if ("0".equals(responseEntity.getCode())) {
            Type type = new InvestRecordListType().getType();
            responseEntity = ApiClient.parseJsonList(responseEntity, type);
        }
        return responseEntity;
    }

    /**
     * 查询还款计划
     */
    public static ResponseEntity getRePaymentPlan(String planId, String planInvertorId) {
        // The id card number comes from LegalData.getCurrentUser(); if that returns null, a
        // NullPointerException is thrown before any request.
        ResponseEntity responseEntity = ApiClient.postForEntity(AppGlobals.server("https://203.0.113.10:443") + "/proxy/p2p/token/getRePaymentPlan.action",
                "idCardNo=" + LegalData.getCurrentUser().getIdcode() + "&preferredPlanId=" + planId + "&preferredPlaninvertorId=" + planInvertorId);
        if ("0".equals(responseEntity.getCode())) {
            Type type = new RepayMentListType().getType();
            responseEntity = ApiClient.parseJsonList(responseEntity, type);
        }
        return responseEntity;
    }

    /**
     * 返回投资协议 html
     */
    public static ResponseEntity getInvestServiceHtml(String investamout, String paypwd, String id) {
        // The argument order differs from the form: id fills preferredPlanId, investamout fills
        // investAmount and paypwd fills payPwd. The id card number and real name come from the
        // current user, which must be non-null.
        ResponseEntity responseEntity = ApiClient.postForEntity(AppGlobals.server("https://203.0.113.10:443") + "/proxy/p2p/token/getInvestServiceHtml.action",
                "idCardNo=" + LegalData.getCurrentUser().getIdcode() + "&realName=" + LegalData.getCurrentUser().getTruename() + "&preferredPlanId=" + id + "&investAmount=" + investamout + "&payPwd=" + paypwd);
        if ("0".equals(responseEntity.getCode())) {
            responseEntity = ApiClient.parseJson(responseEntity, InvestmentAgreement.class);
        }
        return responseEntity;
    }

    /**
     * 往期优选计划列表
     */
    public static ResponseEntity getOldPreferredPlans() {
        ResponseEntity result = ApiClient.postForEntity(AppGlobals.server("https://203.0.113.10:443") + "/proxy/p2p/route/getOldPreferredPlans.action", "");
        String str = result.getStr();
        // Applies the same blank-body guard as getPreferredPlans, with OldPreferredPlanListType as
        // the list type.
        if (result.getCode().equals("0") && str != null && str.trim().length() > 0) {
            Type type = new OldPreferredPlanListType().getType();
            return ApiClient.parseJsonList(result, type);
        }
        return result;
    }

    /**
     * 风险测评评分查询
     */
    public static ResponseEntity queryCustQuestionScores() {

        // An encoded empty JSON object keeps this request in the same encoded format as
        // updateCustQuestionScores.
        ResponseEntity a = ApiClient.postForEntity(AppGlobals.server("https://203.0.113.10:443") + "/proxy/smps/pwd/queryCustQuestionScores",
                Base64Codec.encodeString("{}"));
        if ("0".equals(a.getCode())) {
            String b = Base64Codec.decodeString(a.getStr());
            a.setStr(b);
            a = ApiClient.parseJson(a, QueryCustQuestionScoresResponseEntity.class);
        }
        return a;
    }
}
