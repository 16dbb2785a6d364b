/*
 * Response holder for a customer's risk-questionnaire result. It holds the questionnaire score,
 * the assessment type and its key, and the same status/errMsg pair as the general response, all as
 * plain strings with pass-through accessors.
 */
package com.tallanor.shoppingmall.app.bean.licai;

/**
 * 查询客户风险问卷分数返回实体类
 * @ClassName: QueryCustQuestionScoresResponseEntity 
 */
public class QueryCustQuestionScoresResponseEntity {
	
	/**
	 * 问卷分数
	 */
	private String questionScores;
	
	/**
	 * 成功状态
	 */
	private String status;
	
	/**
	 * 失败时的错误信息
	 */
	private String errMsg;
	
	/**
	 * 风险评估类型
	 */
	private String assessmentType;
	
	/**
	 * 风险评估类型ID
	 */
	private String assessmentTypeKey;
	
	/**
	 * All five fields start as null and stay null until their setter runs; no getter supplies a
	 * default.
	 */
	public String getQuestionScores() {
		return questionScores;
	}

	public String getStatus() {
		return status;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public String getAssessmentType() {
		return assessmentType;
	}
	
	public String getAssessmentTypeKey() {
		return assessmentTypeKey;
	}

	
	public void setQuestionScores(String questionScores) {
		this.questionScores = questionScores;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public void setAssessmentType(String assessmentType) {
		this.assessmentType = assessmentType;
	}

	public void setAssessmentTypeKey(String assessmentTypeKey) {
		this.assessmentTypeKey = assessmentTypeKey;
	}
	
}
