/*
 * Wraps each loan, early-repayment and bank-loan endpoint in a static method. Each method turns a
 * request into JSON, posts it with ApiClient.postJsonWithSession to a fixed path appended to the
 * AppGlobals.server base, logs the reply and maps it back to a bean. The methods share no state:
 * each builds its own Gson and returns null for an empty reply. Most replies are parsed directly
 * into the response type, either by class literal or through the package's TypeToken subclasses.
 * The three bank methods instead hand only the reply's "result" member to Gson. getSaleOfLetter,
 * getBankLastOne and getBankLoanList read LegalData.getCurrentUser() to fill the request before
 * posting.
 */
package com.tallanor.shoppingmall.app.api;

import com.tallanor.shoppingmall.app.AppGlobals;
import android.util.Log;

import com.tallanor.shoppingmall.app.bean.lend.AmountRecognised;
import com.tallanor.shoppingmall.app.bean.lend.BankCommitResponse;
import com.tallanor.shoppingmall.app.bean.lend.BankLastOneResponse;
import com.tallanor.shoppingmall.app.bean.lend.BankLoanCommit;
import com.tallanor.shoppingmall.app.bean.lend.BankLoanListResponse;
import com.tallanor.shoppingmall.app.bean.lend.BorrowingState;
import com.tallanor.shoppingmall.app.bean.lend.DepositProportion;
import com.tallanor.shoppingmall.app.bean.lend.DepositProportionResponse;
import com.tallanor.shoppingmall.app.bean.lend.HistoricalRecords;
import com.tallanor.shoppingmall.app.bean.lend.HistoricalRecordsResponseList;
import com.tallanor.shoppingmall.app.bean.lend.ImageUploadEntity;
import com.tallanor.shoppingmall.app.bean.lend.LetterOfCredit;
import com.tallanor.shoppingmall.app.bean.lend.LetterOfCreditResponse;
import com.tallanor.shoppingmall.app.bean.lend.LoanAgreementRequest;
import com.tallanor.shoppingmall.app.bean.lend.LoanAgreementResponse;
import com.tallanor.shoppingmall.app.bean.lend.LoanApplication;
import com.tallanor.shoppingmall.app.bean.lend.LoanApplicationResponse;
import com.tallanor.shoppingmall.app.bean.lend.LoanPeriod;
import com.tallanor.shoppingmall.app.bean.lend.RepaymentCalculationRequest;
import com.tallanor.shoppingmall.app.bean.lend.RepaymentCalculationResponse;
import com.tallanor.shoppingmall.app.bean.lend.RepaymentPlanRequest;
import com.tallanor.shoppingmall.app.bean.lend.RepaymentPlanResponse;
import com.tallanor.shoppingmall.app.bean.lend.SaleOfLetter;
import com.tallanor.shoppingmall.app.bean.lend.SaleofLetterRequest;
import com.tallanor.shoppingmall.app.bean.prepayment.AcceptAppERInstructionRequest;
import com.tallanor.shoppingmall.app.bean.prepayment.AcceptAppERInstructionResponse;
import com.tallanor.shoppingmall.app.bean.prepayment.OverdueInstructionRequest;
import com.tallanor.shoppingmall.app.bean.prepayment.OverdueInstructionResponse;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.ssl.ApiClient;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class LoanService {
	/**
	 * Posts the serialized AmountRecognised and parses the reply into the same bean type through
	 * AmountRecognisedToken, so the request and the response share one class.
	 */
	public static AmountRecognised getAmountRecognised(AmountRecognised amountRecognised){
    	Gson gson=new Gson();
    	AmountRecognised amountRecognisedResopnse  = null;
    	String content=gson.toJson(amountRecognised);
    	String resultstr = ApiClient.postJsonWithSession(AppGlobals.server("https://203.0.113.10:443") + "/proxy/credit/route/LIController/getAmountRecognised", content);
    	Log.i("result", resultstr);
    	// equalsIgnoreCase("") matches only the empty string, so this is a plain emptiness test; a
    	// reply made only of spaces still goes to Gson.
    	if (resultstr != null && !resultstr.equalsIgnoreCase("")) {
    		amountRecognisedResopnse = gson.fromJson(resultstr, new AmountRecognisedToken().getType());
    	}else{
    		amountRecognisedResopnse=null;
    	}
    	return amountRecognisedResopnse;
    }
	
	/**
	 * Request and response are different types here; the target Type comes from
	 * DepositProportionType's getType, used the same way as the Token classes.
	 */
	public static DepositProportionResponse getDepositProportion(DepositProportion depositProportion){
		Gson gson=new Gson();
		DepositProportionResponse depositProportionResponse = null;
		String content=gson.toJson(depositProportion);
		String resultstr = ApiClient.postJsonWithSession(AppGlobals.server("https://203.0.113.10:443") + "/proxy/credit/route/LIController/getDepositProportion", content);
		Log.i("result", resultstr);
		if (resultstr != null && !resultstr.equalsIgnoreCase("")) {
			depositProportionResponse = gson.fromJson(resultstr, new DepositProportionType().getType());
		}else{
			depositProportionResponse=null;
		}
		return depositProportionResponse;
	}
	
	public static SaleOfLetter getSaleOfLetter(SaleofLetterRequest saleofLetterRequest) {
		Gson gson =new Gson();
		SaleOfLetter saleOfLetter = null;
		// Overwrites paperId on the caller's request with the current user's idcode before
		// serializing, so any paperId the caller set is replaced and the caller's object stays
		// changed after return.
		saleofLetterRequest.setPaperId(LegalData.getCurrentUser().getIdcode());
		String content = gson.toJson(saleofLetterRequest);
		String resultstr = ApiClient.postJsonWithSession(AppGlobals.server("https://203.0.113.10:443") + "/proxy/credit/token/LIController/getSaleOfLletter", content);
		Log.i("result", resultstr);
		if (resultstr != null && !resultstr.equalsIgnoreCase("")) {
			// Parsed with the class literal rather than a TypeToken; for a non-generic bean both
			// lead Gson to the same target class.
			saleOfLetter=gson.fromJson(resultstr, SaleOfLetter.class);
		}else{
			saleOfLetter=null;
		}
		return saleOfLetter;
	}
	
	
	/**
	 * Same post-and-parse pattern as the calls above, with LetterOfCreditToken supplying the
	 * LetterOfCreditResponse target type.
	 */
	public static LetterOfCreditResponse getLetterOfCredit(LetterOfCredit letterOfCredit) {
		Gson gson =new Gson();
		String content = gson.toJson(letterOfCredit);
		String resultstr = ApiClient.postJsonWithSession(AppGlobals.server("https://203.0.113.10:443") + "/proxy/credit/token/LIController/getSaleOfLletterOfCredit", content);
		Log.i("result", resultstr);
		LetterOfCreditResponse letterOfCreditResponse=null;
		if (resultstr != null && !resultstr.equalsIgnoreCase("")) {
			letterOfCreditResponse=gson.fromJson(resultstr, new LetterOfCreditToken().getType());
		}else{
			letterOfCreditResponse=null;
		}
		return letterOfCreditResponse;
	}
	
	/**
	 * Sends the agreement request and parses a non-empty reply by class literal into
	 * LoanAgreementResponse, otherwise returns null.
	 */
	public static LoanAgreementResponse getLoanAgreement(LoanAgreementRequest loanAgreementRequest) {
		LoanAgreementResponse loanAgreementResponse = null;
		Gson gson =new Gson();
		String content = gson.toJson(loanAgreementRequest);
		String resultstr = ApiClient.postJsonWithSession(AppGlobals.server("https://203.0.113.10:443") + "/proxy/credit/token/LIController/agreement", content);
		Log.i("result", resultstr);

		if (resultstr != null && !resultstr.equalsIgnoreCase("")) {
			loanAgreementResponse = gson.fromJson(resultstr, LoanAgreementResponse.class);
		}else{
			loanAgreementResponse=null;
		}
		return loanAgreementResponse;
	}
	
	/**
	 * This is the only call whose path uses the token_pwd segment instead of route or token; the
	 * reply is read through LoanApplicationToken.
	 */
	public static LoanApplicationResponse getLoanApplication(LoanApplication loanApplication) {
		Gson gson=new Gson();
		String content = gson.toJson(loanApplication);
		String resultstr = ApiClient.postJsonWithSession(AppGlobals.server("https://203.0.113.10:443") + "/proxy/credit/token_pwd/LIController/getLoanApplication", content);
		Log.i("result", resultstr);
		LoanApplicationResponse loanApplicationResponse = null;
		if (resultstr != null && !resultstr.equalsIgnoreCase("")) {
			loanApplicationResponse =  gson.fromJson(resultstr, new LoanApplicationToken().getType());	
		}else{
			loanApplicationResponse = null;
		}
		return loanApplicationResponse;
	}
	
	/**
	 * Returns the BorrowingState that Gson parses from a non-empty reply, or null when the reply
	 * is empty, whichever branch of the check below runs.
	 */
	public static BorrowingState getBorrowingState(BorrowingState borrowingState) {
		Gson gson=new Gson();
		BorrowingState bState=new BorrowingState();
		String content = gson.toJson(borrowingState);
		
		String resultstr = ApiClient.postJsonWithSession(AppGlobals.server("https://203.0.113.10:443") + "/proxy/credit/token/LIController/getBorrowingState", content);
		
		bState.setBorrowing("1100000.00");
		bState.setState("审核通过");
		bState.setLoanid("001");
		Log.i("result", resultstr);
		if (resultstr != null && !resultstr.equalsIgnoreCase("")) {
			bState = gson.fromJson(resultstr, BorrowingState.class);	
		}else{
			bState = null;
		}
		return bState;
	}
	
	public static LoanPeriod getLoanPeriod() {
		Gson gson=new Gson();
		// There are no request fields, so the body is the literal empty JSON object; the reply is
		// parsed through LoanPeriodToken.
		String content = "{}";
		String resultstr = ApiClient.postJsonWithSession(AppGlobals.server("https://203.0.113.10:443") + "/proxy/credit/route/LIController/getLoanPeriod", content);
		Log.i("result", resultstr);
		LoanPeriod loanPeriod = null;
		if (resultstr != null && !resultstr.equalsIgnoreCase("")) {
			loanPeriod = gson.fromJson(resultstr, new LoanPeriodToken().getType());
			
		}else{
			loanPeriod =null;
		}
		return loanPeriod ;
	}
	
	/**
	 * Serializes the calculation request and reads the reply through RepaymentCalculationToken;
	 * unlike the other calls, it logs under the tag resultstr rather than result.
	 */
	public static RepaymentCalculationResponse getRepaymentCalculation(RepaymentCalculationRequest repaymentCalculation) {
		Gson gson=new Gson();
		String content = gson.toJson(repaymentCalculation);
		String resultstr = ApiClient.postJsonWithSession(AppGlobals.server("https://203.0.113.10:443") + "/proxy/credit/route/LIController/getRepaymentCalculation", content);
		Log.i("resultstr", resultstr);
		RepaymentCalculationResponse resultItem =null;
		if (resultstr != null && !resultstr.equalsIgnoreCase("")) {
			resultItem = gson.fromJson(resultstr, new RepaymentCalculationToken().getType());
		}else{
			resultItem = null;
		}
		
		return resultItem;
	}
	
	public static RepaymentPlanResponse getRepaymentPlan(RepaymentPlanRequest repaymentPlanRequests) {
		Gson gson =new Gson();
		String content = gson.toJson(repaymentPlanRequests);
		String resultstr = ApiClient.postJsonWithSession(AppGlobals.server("https://203.0.113.10:443") + "/proxy/credit/token/LIController/getRepaymentPlan", content);
		Log.i("result", resultstr);
		RepaymentPlanResponse repaymentPlanResponse =null;
		// No else branch is needed: repaymentPlanResponse starts as null and stays null for an
		// empty reply.
		if (resultstr != null && !resultstr.equalsIgnoreCase("")) {
			// The target Type is taken from RepaymentPlanType's getType, in the same way as the
			// Token classes.
			repaymentPlanResponse = gson.fromJson(resultstr, new RepaymentPlanType().getType());
		}
		return repaymentPlanResponse;
	}
	
	/**
	 * Returns the whole list wrapper parsed through HistoricalRecordsToken, or null for an empty
	 * reply; the raw reply is both printed to standard output and logged.
	 */
	public static HistoricalRecordsResponseList getHistoricalRecords(HistoricalRecords historicalRecords){
		Gson gson=new Gson();
    	String content=gson.toJson(historicalRecords);
    	String resultstr = ApiClient.postJsonWithSession(AppGlobals.server("https://203.0.113.10:443") + "/proxy/credit/token/LIController/getHistoricalRecords", content);
    	System.out.println("result:"+resultstr);
    	Log.i("result", resultstr);
    	HistoricalRecordsResponseList list=null;
    	if (resultstr != null && !resultstr.equalsIgnoreCase("")) {
    		System.out.println("1111111111111");
    		list = gson.fromJson(resultstr, new HistoricalRecordsToken().getType());
    		
    	}
    	return list;
	}
	
	public static ImageUploadEntity uploadImage(String loanId,String imagePath,String imageType){
		Gson gson=new Gson();
    	// Builds the request here from the three strings: loanId, imageType and the caller's path
    	// string are copied into a fresh ImageUploadEntity, and the JSON carries that path string
    	// as photoPath.
    	ImageUploadEntity entity=new ImageUploadEntity();
    	entity.setLoanid(loanId);
    	entity.setImageType(imageType);
    	entity.setPhotoPath(imagePath);
    	String content=gson.toJson(entity);
    	String result = ApiClient.postJsonWithSession(AppGlobals.server("https://203.0.113.10:443") + "/proxy/credit/route/LIController/getImageUpload", content);
    	ImageUploadEntity responseEntity= null;
    	if(result != null && !result.equalsIgnoreCase("")){
    		// The reply is parsed back into the same ImageUploadEntity class that was used for the
    		// request.
    		responseEntity=gson.fromJson(result, ImageUploadEntity.class);
    	}

    	// Prints after parsing, so the line pairs the local path with the raw reply even when
    	// responseEntity is null.
    	System.out.println(imagePath+"---result: "+result);
    	return responseEntity;
	}
	
	/**
	 * Posts to acceptAppERInstruction under EarlyRepaymentController; acceptAppERExec below takes
	 * the same request type and returns the same response type.
	 */
	public static AcceptAppERInstructionResponse acceptAppERInstruction(AcceptAppERInstructionRequest acceptAppERInstructionRequest){
		AcceptAppERInstructionResponse acceptAppERInstructionResponse=null;
		Gson gson=new Gson();
		String content=gson.toJson(acceptAppERInstructionRequest);
		String result =ApiClient.postJsonWithSession(AppGlobals.server("https://203.0.113.10:443") + "/proxy/credit/route/EarlyRepaymentController/acceptAppERInstruction", content);
		Log.i("result",result);
		if (result != null && !result.equalsIgnoreCase("")) {
    		acceptAppERInstructionResponse = gson.fromJson(result, AcceptAppERInstructionResponse.class);
    	}else{
    		acceptAppERInstructionResponse=null;
    	}
		
		return acceptAppERInstructionResponse;
		
	}
	//提前还贷-执行提前还贷
	public static AcceptAppERInstructionResponse acceptAppERExec(AcceptAppERInstructionRequest acceptAppERInstructionRequest){
		// Identical to acceptAppERInstruction except for the endpoint path, so it returns
		// AcceptAppERInstructionResponse and follows the same null rule for empty replies.
		AcceptAppERInstructionResponse acceptAppERInstructionResponse=null;
		Gson gson=new Gson();
		String content=gson.toJson(acceptAppERInstructionRequest);
		String result =ApiClient.postJsonWithSession(AppGlobals.server("https://203.0.113.10:443") + "/proxy/credit/route/EarlyRepaymentController/acceptAppERExec", content);
		Log.i("result",result);
		if (result != null && !result.equalsIgnoreCase("")) {
    		acceptAppERInstructionResponse = gson.fromJson(result, AcceptAppERInstructionResponse.class);
    	}else{
    		acceptAppERInstructionResponse=null;
    	}		
		return acceptAppERInstructionResponse;		
	}
	
	/**
	 * Posts an OverdueInstructionRequest to the acceptAppOverdueInstruction path of
	 * EarlyRepaymentController and parses a non-empty reply by class literal.
	 */
	public static OverdueInstructionResponse acceptOverdueInstruction(OverdueInstructionRequest overdueInstructionRequest) {
		OverdueInstructionResponse overdueInstructionResponse=null;
		Gson gson = new Gson();
		String content = gson.toJson(overdueInstructionRequest);
		String result = ApiClient.postJsonWithSession(AppGlobals.server("https://203.0.113.10:443") + "/proxy/credit/route/EarlyRepaymentController/acceptAppOverdueInstruction" ,content);
		Log.i("result",result);
		
		if(result != null && !result.equalsIgnoreCase("")){
			overdueInstructionResponse = gson.fromJson(result,OverdueInstructionResponse.class);
		}else{
			overdueInstructionResponse = null;
		}
		return overdueInstructionResponse;
		
	}
	
	/**
	 * Throws JSONException when a non-empty reply cannot be read as a JSON object.
	 */
	public static BankLastOneResponse getBankLastOne() throws JSONException
	{

		// 设置post的文本

		String content = String.format("{\"cardNumber\":\"%s\"}",
				LegalData.getCurrentUser().getIdcode());
		// The body is built by hand from the current user's idcode as cardNumber; for example, an
		// idcode X gives {"cardNumber":"X"}.
		String result = ApiClient.postJsonWithSession(
				AppGlobals.server("https://203.0.113.10:443") + "/proxy/bnyflm/token/bank/loan/lastOne", content);

		Log.i("result", result);
		Gson gson = new Gson();

		if (result != null && !result.equalsIgnoreCase("")) {

			JSONObject root = new JSONObject(result);

			// The bank endpoints wrap their payload, so only the "result" member reaches Gson.
			// optString gives an empty string when that member is missing, and Gson returns null
			// for empty input, so such a reply yields null; an object-valued member comes back as
			// its JSON text.
			String resultString = root.optString("result");

			BankLastOneResponse entity = gson.fromJson(resultString, BankLastOneResponse.class);
			
			return entity;

		}
		return null;

	}
	
	/**
	 * Throws JSONException under the same rule as getBankLastOne.
	 */
	public static BankLoanListResponse getBankLoanList() throws JSONException
	{

		// 设置post的文本

		String content = String.format("{\"cardNumber\":\"%s\",\"loanId\":\"0\",\"count\":50}",
				LegalData.getCurrentUser().getIdcode());
		// The body is built by hand with cardNumber from the current user's idcode, loanId fixed
		// at "0" and count fixed at 50. For example, idcode X gives
		// {"cardNumber":"X","loanId":"0","count":50}.
		String result = ApiClient.postJsonWithSession(
				AppGlobals.server("https://203.0.113.10:443") + "/proxy/bnyflm/token/bank/loan/list", content);

		Log.i("result", result);
		Gson gson = new Gson();

		if (result != null && !result.equalsIgnoreCase("")) {

			JSONObject root = new JSONObject(result);

			// Unwrapped the same way as getBankLastOne: the text of the "result" member is parsed
			// into BankLoanListResponse.
			String resultString = root.optString("result");

			BankLoanListResponse entity = gson.fromJson(resultString, BankLoanListResponse.class);
			
			return entity;

		}
		return null;

	}
	
	/**
	 * Unlike the other two bank calls, the body is the Gson form of the caller's BankLoanCommit
	 * rather than a hand-built string; the reply is still unwrapped from its "result" member.
	 */
	public static BankCommitResponse commitBankLoan(BankLoanCommit bankLoanCommit) throws JSONException {

		Gson gson = new Gson();
		String content = gson.toJson(bankLoanCommit);
		String result = ApiClient.postJsonWithSession(
				AppGlobals.server("https://203.0.113.10:443") + "/proxy/bnyflm/token/bank/loan/commit", content);

		Log.i("result", result);

		if (result != null && !result.equalsIgnoreCase("")) {

			JSONObject root = new JSONObject(result);

			String resultString = root.optString("result");

			BankCommitResponse entity = gson.fromJson(resultString, BankCommitResponse.class);

			return entity;

		}
		return null;
	}
	
}
