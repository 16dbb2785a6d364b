/*
 * Request holder carrying a single questionnaire result string, set through the constructor or the
 * setter.
 */
package com.tallanor.shoppingmall.app.bean.licai;

public class UpdateCustQuestionScoresRequestEntity {
	
	
	/**
	 * 问卷评估填写结果
	 */
	private String questionScores;
	
	
	/**
	 * The no-argument form leaves questionScores null until setQuestionScores is called.
	 */
	public UpdateCustQuestionScoresRequestEntity() {
		
	}
	
	public UpdateCustQuestionScoresRequestEntity(String questionScores) {
		this.questionScores = questionScores;
	}
	
	public String getQuestionScores() {
		return questionScores;
	}

	public void setQuestionScores(String questionScores) {
		this.questionScores = questionScores;
	}

}
