package com.tallanor.shoppingmall.app.bean;

import java.io.Serializable;

/**
 * 出信服务时的一些信息
 * 
 */
@SuppressWarnings("serial")
public class InformationServiceOfLletter implements Serializable 
{
	/**
	 * 客户名称
	 */
	private String custName ;
	/**
	 * 证件号码
	 */
	private  String paperId ;
	/**
	 * 性别
	 */
	private  String sex ;
	/**
	 * 贷款ＩＤ
	 */
	private  String loanid ;	
}
