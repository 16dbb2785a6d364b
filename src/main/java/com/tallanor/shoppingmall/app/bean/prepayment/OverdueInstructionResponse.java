/*
 * Carries a breakdown of several amounts as doubles, plus a loan id, a start date held as a long,
 * an error message and a boolean flag. Every field is set and read through plain accessors.
 * Nothing here adds the parts into total or checks the flag against errMsg, so a caller must keep
 * them consistent itself. As with the other beans, Serializable without a serialVersionUID means
 * any field change alters the stream version.
 */
package com.tallanor.shoppingmall.app.bean.prepayment;

import java.io.Serializable;

/**
 * 
 * @ClassName: OverdueInstructionResponse
 * @Description:逾期指令
 *
 */
public class OverdueInstructionResponse implements Serializable{
	
	private String errMsg;//异常信息
    
    private double fee;//逾期管理费

    private boolean flag;//标志位
    
    private double interest;//罚息
    
    private String loanId;//借款编号
    
    private double penalty;//违约金
    
    private double principal;//本金
    
    /**
     * Primitive long, so an unset start date reads 0 rather than null; this class does not fix its
     * unit.
     */
    private long startDate;//还款计息起始日期
    
    private double total;//总计

	public String getErrMsg() {
		return errMsg;
	}

	public double getFee() {
		return fee;
	}

	public double getInterest() {
		return interest;
	}

	public String getLoanId() {
		return loanId;
	}

	public double getPenalty() {
		return penalty;
	}

	public double getPrincipal() {
		return principal;
	}

	public long getStartDate() {
		return startDate;
	}

	public double getTotal() {
		return total;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public void setFee(double fee) {
		this.fee = fee;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setInterest(double interest) {
		this.interest = interest;
	}

	public void setLoanId(String loanId) {
		this.loanId = loanId;
	}

	public void setPenalty(double penalty) {
		this.penalty = penalty;
	}

	public void setPrincipal(double principal) {
		this.principal = principal;
	}

	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}

	public void setTotal(double total) {
		this.total = total;
	}     
}
