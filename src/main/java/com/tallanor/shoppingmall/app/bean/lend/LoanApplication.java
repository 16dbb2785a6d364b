/*
 * Carries a loan applicant's form data as a mutable, serializable holder with no behaviour beyond
 * plain accessors. Every value, including dates, amounts, the pay day and the loan period, is kept
 * as a String, so any parsing, range check or format rule has to happen in the code that fills or
 * reads it. Callers build an instance with the default no-argument constructor, set fields one by
 * one and read them back. Nothing enforces an order of calls or that any field is set, so unset
 * fields read as null.
 */
package com.tallanor.shoppingmall.app.bean.lend;

import java.io.Serializable;

/**
 * @category 贷款申请
 */
public class LoanApplication implements Serializable {

    /**
     * Deserializing a stream written under a different value throws InvalidClassException, so
     * change this only on purpose when the serialized layout changes incompatibly.
     */
    private static final long serialVersionUID = -5032663893574075491L;
    /**
     * Plain String key with no format check; the same name appears in LoanApplicationResponse and
     * RepaymentPlanRequest, also as text, so any match between them is up to the callers.
     */
    private String  		loanid;					//订单号
    private String			custName;				//姓名
    private String			sex;					//性别
    /**
     * Stored as given; no date format is enforced, so a reader must parse it and handle values it
     * cannot parse.
     */
    private String			birtDate;				//出生日期
    /**
     * Any text is accepted; the class does not limit it to a yes/no pair of values.
     */
    private String			ispayment;				//是否已缴纳、或被缴纳住房公积金
    private String			workTel;				//单位电话
    private String			unitproName;			//省市
    private String			unitPost;				//邮编
    private String			workName;				//所在部门
    private String			workLeader;				//部门负责人姓名
    private String			workSign;				//职业标识
    /**
     * Another date-like value kept as an unparsed String, like birtDate.
     */
    private String			workDate;
    /**
     * Kept as text even though it names a day of the month; nothing checks a range such as 1 to
     * 31.
     */
    private String			payDay;					//每月发薪日
    private String			wagesType;				//发薪方式
    private String			currPost;				//邮编
    private String			currAddr;				//详细地址
    private String			spousePaperId;			//配偶证件号码
    /**
     * Independent of paperkind and spousePaperId; setting one never fills the others.
     */
    private String			paperId;
    /**
     * Amount in text form; non-numeric input is stored without complaint.
     */
    private String			payamt;					//年缴金额
    private String			educFlag;				//选课状态
    private String			education;				//受教育程度
    private String			credItCardQuota;		//信用卡额度
    private String			conditionOfChildren;	//子女情况
    private String			livetogether; 			//与谁同住
    private String			remark;					//备注
    private String			userNumber; 			//支付宝账号
    /**
     * Also text; a value such as "5000" must be converted by the reader before any arithmetic.
     */
    private String			loanLimit;				//贷款额度
    /**
     * Kept as text like the loanPeriod fields of LoanPeriodRow and RepaymentCalculationRequest, so
     * values can be copied between them without conversion.
     */
    private String			loanPeriod;				//贷款期數（月)


	/**
	 * Returns the stored reference, or null if the matching setter was never called; every
	 * instance getter in this class works the same way.
	 */
	public String getLoanid() {
		return loanid;
	}
	/**
	 * Stores the argument unchanged, null and empty strings included; no setter in this class
	 * trims, validates or rejects its input, and a later call overwrites the earlier value.
	 */
	public void setLoanid(String loanid) {
		this.loanid = loanid;
	}
	public String getCustName() {
		return custName;
	}
	public void setCustName(String custName) {
		this.custName = custName;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getBirtDate() {
		return birtDate;
	}
	public void setBirtDate(String birtDate) {
		this.birtDate = birtDate;
	}
	public String getIspayment() {
		return ispayment;
	}
	public void setIspayment(String ispayment) {
		this.ispayment = ispayment;
	}
	public String getWorkTel() {
		return workTel;
	}
	public void setWorkTel(String workTel) {
		this.workTel = workTel;
	}
	public String getUnitproName() {
		return unitproName;
	}
	public void setUnitproName(String unitproName) {
		this.unitproName = unitproName;
	}
	public String getUnitPost() {
		return unitPost;
	}
	public void setUnitPost(String unitPost) {
		this.unitPost = unitPost;
	}
	public String getWorkName() {
		return workName;
	}
	public void setWorkName(String workName) {
		this.workName = workName;
	}
	public String getWorkLeader() {
		return workLeader;
	}
	public void setWorkLeader(String workLeader) {
		this.workLeader = workLeader;
	}
	public String getWorkSign() {
		return workSign;
	}
	public void setWorkSign(String workSign) {
		this.workSign = workSign;
	}
	public String getWorkDate() {
		return workDate;
	}
	public void setWorkDate(String workDate) {
		this.workDate = workDate;
	}
	public String getPayDay() {
		return payDay;
	}
	public void setPayDay(String payDay) {
		this.payDay = payDay;
	}
	public String getWagesType() {
		return wagesType;
	}
	public void setWagesType(String wagesType) {
		this.wagesType = wagesType;
	}
	public String getCurrPost() {
		return currPost;
	}
	public void setCurrPost(String currPost) {
		this.currPost = currPost;
	}
	/**
	 * Backed by currAddr, a different field from curraddr though the names differ only in letter
	 * case; each pair of accessors touches its own field.
	 */
	public String getCurrAddr() {
		return currAddr;
	}
	public void setCurrAddr(String currAddr) {
		this.currAddr = currAddr;
	}
	public String getSpousePaperId() {
		return spousePaperId;
	}
	public void setSpousePaperId(String spousePaperId) {
		this.spousePaperId = spousePaperId;
	}
	public String getPaperId() {
		return paperId;
	}
	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}
	public String getPayamt() {
		return payamt;
	}
	public void setPayamt(String payamt) {
		this.payamt = payamt;
	}
	public String getEducFlag() {
		return educFlag;
	}
	public void setEducFlag(String educFlag) {
		this.educFlag = educFlag;
	}
	public String getEducation() {
		return education;
	}
	public void setEducation(String education) {
		this.education = education;
	}
	public String getCredItCardQuota() {
		return credItCardQuota;
	}
	public void setCredItCardQuota(String credItCardQuota) {
		this.credItCardQuota = credItCardQuota;
	}
	public String getConditionOfChildren() {
		return conditionOfChildren;
	}
	public void setConditionOfChildren(String conditionOfChildren) {
		this.conditionOfChildren = conditionOfChildren;
	}
	public String getLivetogether() {
		return livetogether;
	}
	public void setLivetogether(String livetogether) {
		this.livetogether = livetogether;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getUserNumber() {
		return userNumber;
	}
	public void setUserNumber(String userNumber) {
		this.userNumber = userNumber;
	}
	public String getLoanLimit() {
		return loanLimit;
	}
	public void setLoanLimit(String loanLimit) {
		this.loanLimit = loanLimit;
	}
	public String getLoanPeriod() {
		return loanPeriod;
	}
	public void setLoanPeriod(String loanPeriod) {
		this.loanPeriod = loanPeriod;
	}
	/**
	 * Static, so it reads the class constant and no instance state; it returns the same value
	 * whichever object it is called through.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * Reads a field declared further down; Java lets methods use instance fields wherever they
	 * appear in the class body, so the declaration order has no effect.
	 */
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	/**
	 * Backed by curraddr, not currAddr; setting one leaves the other as it was.
	 */
	public String getCurraddr() {
		return curraddr;
	}
	public void setCurraddr(String curraddr) {
		this.curraddr = curraddr;
	}
	public String getCurrproName() {
		return currproName;
	}
	public void setCurrproName(String currproName) {
		this.currproName = currproName;
	}
	public String getRegaddr() {
		return regaddr;
	}
	public void setRegaddr(String regaddr) {
		this.regaddr = regaddr;
	}
	public String getRegproName() {
		return regproName;
	}
	public void setRegproName(String regproName) {
		this.regproName = regproName;
	}
	public String getCompnay() {
		return compnay;
	}
	public void setCompnay(String compnay) {
		this.compnay = compnay;
	}
	public String getUnitaddr() {
		return unitaddr;
	}
	public void setUnitaddr(String unitaddr) {
		this.unitaddr = unitaddr;
	}
	public String getJob() {
		return job;
	}
	public void setJob(String job) {
		this.job = job;
	}
	/**
	 * Held as text, so a value such as "8000" must be parsed before comparing it with rentamt or
	 * verincome; none of the three is derived from another.
	 */
	public String getMonthwage() {
		return monthwage;
	}
	public void setMonthwage(String monthwage) {
		this.monthwage = monthwage;
	}
	public String getRentamt() {
		return rentamt;
	}
	public void setRentamt(String rentamt) {
		this.rentamt = rentamt;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getPapertype() {
		return papertype;
	}
	public void setPapertype(String papertype) {
		this.papertype = papertype;
	}
	public String getPaperkind() {
		return paperkind;
	}
	public void setPaperkind(String paperkind) {
		this.paperkind = paperkind;
	}
	public String getPapereffDate() {
		return papereffDate;
	}
	public void setPapereffDate(String papereffDate) {
		this.papereffDate = papereffDate;
	}
	public String getMaritalStatus() {
		return maritalStatus;
	}
	public void setMaritalStatus(String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}
	/**
	 * Accessors for mobilel, addressl, compnayl, jobl, contactNamel and relaflag_vall set a
	 * separate group of values; none of them falls back to the applicant's own mobile, address,
	 * company or job when left null.
	 */
	public String getMobilel() {
		return mobilel;
	}
	public void setMobilel(String mobilel) {
		this.mobilel = mobilel;
	}
	public String getRelaflag_val() {
		return relaflag_val;
	}
	public void setRelaflag_val(String relaflag_val) {
		this.relaflag_val = relaflag_val;
	}
	public String getAddressl() {
		return addressl;
	}
	public void setAddressl(String addressl) {
		this.addressl = addressl;
	}
	public String getCompnayl() {
		return compnayl;
	}
	public void setCompnayl(String compnayl) {
		this.compnayl = compnayl;
	}
	public String getJobl() {
		return jobl;
	}
	public void setJobl(String jobl) {
		this.jobl = jobl;
	}
	public String getMaxRetuamt() {
		return maxRetuamt;
	}
	public void setMaxRetuamt(String maxRetuamt) {
		this.maxRetuamt = maxRetuamt;
	}
	public String getTimeToCome() {
		return timeToCome;
	}
	public void setTimeToCome(String timeToCome) {
		this.timeToCome = timeToCome;
	}

	public String getI_loanusage_item() {
		return i_loanusage_item;
	}

	public void setI_loanusage_item(String i_loanusage_item) {
		this.i_loanusage_item = i_loanusage_item;
	}

	public String getHomeEtel() {
		return homeEtel;
	}

	public void setHomeEtel(String homeEtel) {
		this.homeEtel = homeEtel;
	}

	public String getWorkRoom() {
		return workRoom;
	}

	public void setWorkRoom(String workRoom) {
		this.workRoom = workRoom;
	}

	/**
	 * Separate from monthwage; the class never copies one into the other.
	 */
	public String getVerincome() {
		return verincome;
	}

	public void setVerincome(String verincome) {
		this.verincome = verincome;
	}

	/**
	 * The k-suffixed group (addressk, compnayk, jobk, mobilelk, relaflag_valk, contactNamek) is
	 * likewise independent of both the main fields and the l-suffixed group.
	 */
	public String getAddressk() {
		return addressk;
	}

	public void setAddressk(String addressk) {
		this.addressk = addressk;
	}

	public String getCompnayk() {
		return compnayk;
	}

	public void setCompnayk(String compnayk) {
		this.compnayk = compnayk;
	}

	public String getJobk() {
		return jobk;
	}

	public void setJobk(String jobk) {
		this.jobk = jobk;
	}

	public String getMobilelk() {
		return mobilelk;
	}

	public void setMobilelk(String mobilelk) {
		this.mobilelk = mobilelk;
	}

	public String getRelaflag_valk() {
		return relaflag_valk;
	}

	public void setRelaflag_valk(String relaflag_valk) {
		this.relaflag_valk = relaflag_valk;
	}

	/**
	 * contactName, contactNamek and contactNamel are three distinct fields; each setter changes
	 * only its own.
	 */
	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactNamek() {
		return contactNamek;
	}

	public void setContactNamek(String contactNamek) {
		this.contactNamek = contactNamek;
	}

	public String getContactNamel() {
		return contactNamel;
	}

	public void setContactNamel(String contactNamel) {
		this.contactNamel = contactNamel;
	}

	public String getRelaflag_vall() {
		return relaflag_vall;
	}

	public void setRelaflag_vall(String relaflag_vall) {
		this.relaflag_vall = relaflag_vall;
	}

	/**
	 * 住址
	 */
	private String address;
	/**
	 * 当前地址
	 */
	private String curraddr;
	/**
	 * 当前地址 所在省
	 */
	private String currproName;
	/**
	 * 户籍所在地
	 */
	private String regaddr;
	/**
	 * 户籍所在地所在省
	 */
	private String regproName;
	/**
	 * 单位名称
	 */
	private String compnay;
	/**
	 * 单位地址
	 */
	private String unitaddr;
	/**
	 * 职务
	 */
	private String job;
	/**
	 * 月收入 单位: 元
	 */
	private String monthwage;
	/**
	 * 租房金额
	 */
	private String rentamt;
	/**
	 * 手机号码
	 */
	private String mobile;
	/**
	 * 证件类型
	 */
	private String papertype;
	/**
	 * 证件号码
	 */
	private String paperkind;
	/**
	 * 证件有效期
	 */
	private String papereffDate;
	/**
	 * 婚姻状况
	 */
	private String maritalStatus;
	/**
	 * 次卡手机
	 */
	private String mobilel;
	/**
	 * 次卡与主卡关系
	 */
	private String relaflag_val;
	/**
	 * 次卡地址
	 */
	private String addressl;
	/**
	 * 次卡单位
	 */
	private String compnayl;
	/**
	 * 次卡职业
	 */
	private String jobl;
	/**
	 * 单次最大可承受贷款
	 */
	private String maxRetuamt;
	/**
	 * 预计来几人次
	 */
	private String timeToCome;

	/**
	 * 贷款用途
	 */
	private String  i_loanusage_item;
	/**
	 * 住宅电话
	 */
	private String homeEtel;
	/**
	 * 单位电话
	 */
	private String workRoom;
	/**
	 * 月工资收入
	 */
	private String verincome;

	/**
	 * 主卡联系人地址
	 */
	private String addressk;
	/**
	 * 主卡联系人单位
	 */
	private String compnayk;
	/**
	 * 主卡联系人职业
	 */
	private String jobk;

	/**
	 * 主卡联系人手机
	 */
	private String mobilelk;
	/**
	 * 主卡联系人与主卡关系
	 */
	private String relaflag_valk;
	/**
	 * 主卡联系人姓名
	 */
	private String contactName;

	/**
	 * 次卡联系人姓名
	 */
	private String contactNamek;

	/**
	 * 次卡联系人姓名
	 */
	private String contactNamel;

	/**
	 * 次卡联系人 与次卡关系
	 */
	private String relaflag_vall;


}
