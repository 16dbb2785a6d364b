/*
 * Holds one user record as a mutable set of fields. Every value except the two Integer paging
 * fields is a String, and each field has one getter and one setter that read or write it directly.
 * No method validates, trims, parses or cross-checks a value, and no field depends on another, so
 * calls can come in any order and the object is only as consistent as the code that fills it.
 * Being Serializable, a filled instance can be written out and read back as one unit through Java
 * object serialization.
 */
package com.tallanor.shoppingmall.app.bean.user;

import java.io.Serializable;

/**
 * Every field is null after the implicit no-argument constructor, and nothing substitutes a
 * default, so readers must handle null for any property that was never set. No serialVersionUID is
 * declared, so the runtime derives one from the class structure; adding, removing or renaming a
 * field changes it, and streams written before the change then fail to deserialize with
 * InvalidClassException.
 */
public class UserEntity implements Serializable {

	/**
	 * Values are kept exactly as supplied: each String may be null, empty or any text, and any
	 * format rule for it is left to the callers.
	 */
	private String account;
	private String address;
	private String busilicecseid;
	private String busilicecsethumb;

	/**
	 * The business group and the register group each hold their own address plus province, city
	 * and area id; no code copies one group into the other or checks that the ids fit together, so
	 * both groups must be set separately.
	 */
	private String businessAddress;
	private String businessAreaid;
	private String businessCityid;
	private String businessProvinceid;
	private String businessScope;
	private String companyName;

	private String companypkid;
	private String education;

	private String email;

	private String finaFiled;
	private String flag;
	private String gender;
	private String hobby;
	private String idbackpic;

	private String idcode;
	private String idfontpic;

	private String idpic;

	private String idtype;
	private String introducer;

	private String isbind;
	private String isbindenter;
	private String isbuyforyouborrowing;
	private String isthereabankloan;
	/**
	 * These two fields begin with capitals, unlike the rest, so their accessors are getLBSLat and
	 * setLBSLat. Under the JavaBeans decapitalize rule, a name whose first two letters are
	 * capitals stays unchanged, so the property name is LBSLat, not lBSLat; this matters to
	 * anything that binds properties by name.
	 */
	private String LBSLat;
	private String LBSLon;
	private String linkphone;
	private String logintimes;
	private String mainBusiness;
	private String memberid;
	private String membertype;
	private String merchantsType;

	private String mobile;
	private String nickname;

	private String othermobile;
	/**
	 * The paging pair are Integer rather than int, so unset means null instead of zero. Code that
	 * unboxes them to int without a null check throws NullPointerException, and a set value is not
	 * range-checked, so zero or negative numbers pass through unchanged.
	 */
	private Integer pageindex;
	private Integer pagesize;
	private String payPwd;

	private String personidpic;
	private String personshoppic;

	private String phone;

	private String placeCommunity;
	private String postcode;
	private String pwd;

	private String registerAddress;
	private String registerAreaid;
	private String registerCityid;
	private String registerProvinceid;
	private String shopgrade;

	private String shopid;
	private String shoppic;
	private String status;
	private String taxNumThumb;
	private String taxRegNum;

	private String tradeType;

	private String truename;
	private String verifycode;
	/**
	 * Getters return the stored reference itself; because String is immutable, a caller cannot
	 * alter the field through the returned value, only through the matching setter.
	 */
	public String getAccount() {
		return account;
	}
	public String getAddress() {
		return address;
	}
	public String getBusilicecseid() {
		return busilicecseid;
	}
	public String getBusilicecsethumb() {
		return busilicecsethumb;
	}
	public String getBusinessAddress() {
		return businessAddress;
	}
	public String getBusinessAreaid() {
		return businessAreaid;
	}
	public String getBusinessCityid() {
		return businessCityid;
	}
	public String getBusinessProvinceid() {
		return businessProvinceid;
	}
	public String getBusinessScope() {
		return businessScope;
	}
	public String getCompanyName() {
		return companyName;
	}
	public String getCompanypkid() {
		return companypkid;
	}
	public String getEducation() {
		return education;
	}
	public String getEmail() {
		return email;
	}
	public String getFinaFiled() {
		return finaFiled;
	}
	public String getFlag() {
		return flag;
	}
	public String getGender() {
		return gender;
	}
	public String getHobby() {
		return hobby;
	}
	public String getIdbackpic() {
		return idbackpic;
	}
	public String getIdcode() {
		return idcode;
	}
	public String getIdfontpic() {
		return idfontpic;
	}
	public String getIdpic() {
		return idpic;
	}
	public String getIdtype() {
		return idtype;
	}
	public String getIntroducer() {
		return introducer;
	}
	public String getIsbind() {
		return isbind;
	}
	public String getIsbindenter() {
		return isbindenter;
	}
	public String getIsbuyforyouborrowing() {
		return isbuyforyouborrowing;
	}
	public String getIsthereabankloan() {
		return isthereabankloan;
	}
	public String getLBSLat() {
		return LBSLat;
	}
	public String getLBSLon() {
		return LBSLon;
	}
	public String getLinkphone() {
		return linkphone;
	}
	public String getLogintimes() {
		return logintimes;
	}
	public String getMainBusiness() {
		return mainBusiness;
	}
	public String getMemberid() {
		return memberid;
	}
	public String getMembertype() {
		return membertype;
	}
	public String getMerchantsType() {
		return merchantsType;
	}
	public String getMobile() {
		return mobile;
	}
	public String getNickname() {
		return nickname;
	}
	public String getOthermobile() {
		return othermobile;
	}
	public Integer getPageindex() {
		return pageindex;
	}
	public Integer getPagesize() {
		return pagesize;
	}
	public String getPayPwd() {
		return payPwd;
	}
	public String getPersonidpic() {
		return personidpic;
	}
	public String getPersonshoppic() {
		return personshoppic;
	}
	public String getPhone() {
		return phone;
	}
	public String getPlaceCommunity() {
		return placeCommunity;
	}
	public String getPostcode() {
		return postcode;
	}
	public String getPwd() {
		return pwd;
	}
	public String getRegisterAddress() {
		return registerAddress;
	}
	public String getRegisterAreaid() {
		return registerAreaid;
	}
	public String getRegisterCityid() {
		return registerCityid;
	}
	public String getRegisterProvinceid() {
		return registerProvinceid;
	}
	public String getShopgrade() {
		return shopgrade;
	}
	public String getShopid() {
		return shopid;
	}
	public String getShoppic() {
		return shoppic;
	}
	public String getStatus() {
		return status;
	}
	public String getTaxNumThumb() {
		return taxNumThumb;
	}
	public String getTaxRegNum() {
		return taxRegNum;
	}
	public String getTradeType() {
		return tradeType;
	}
	public String getTruename() {
		return truename;
	}
	public String getVerifycode() {
		return verifycode;
	}
	/**
	 * Setters overwrite the field unconditionally, so passing null clears an earlier value and a
	 * second call simply replaces the first; there is no change tracking or notification.
	 */
	public void setAccount(String account) {
		this.account = account;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setBusilicecseid(String busilicecseid) {
		this.busilicecseid = busilicecseid;
	}
	public void setBusilicecsethumb(String busilicecsethumb) {
		this.busilicecsethumb = busilicecsethumb;
	}
	public void setBusinessAddress(String businessAddress) {
		this.businessAddress = businessAddress;
	}
	public void setBusinessAreaid(String businessAreaid) {
		this.businessAreaid = businessAreaid;
	}
	public void setBusinessCityid(String businessCityid) {
		this.businessCityid = businessCityid;
	}
	public void setBusinessProvinceid(String businessProvinceid) {
		this.businessProvinceid = businessProvinceid;
	}
	public void setBusinessScope(String businessScope) {
		this.businessScope = businessScope;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public void setCompanypkid(String companypkid) {
		this.companypkid = companypkid;
	}
	public void setEducation(String education) {
		this.education = education;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setFinaFiled(String finaFiled) {
		this.finaFiled = finaFiled;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setHobby(String hobby) {
		this.hobby = hobby;
	}
	public void setIdbackpic(String idbackpic) {
		this.idbackpic = idbackpic;
	}
	public void setIdcode(String idcode) {
		this.idcode = idcode;
	}
	public void setIdfontpic(String idfontpic) {
		this.idfontpic = idfontpic;
	}
	public void setIdpic(String idpic) {
		this.idpic = idpic;
	}
	public void setIdtype(String idtype) {
		this.idtype = idtype;
	}
	public void setIntroducer(String introducer) {
		this.introducer = introducer;
	}
	public void setIsbind(String isbind) {
		this.isbind = isbind;
	}
	public void setIsbindenter(String isbindenter) {
		this.isbindenter = isbindenter;
	}
	public void setIsbuyforyouborrowing(String isbuyforyouborrowing) {
		this.isbuyforyouborrowing = isbuyforyouborrowing;
	}
	public void setIsthereabankloan(String isthereabankloan) {
		this.isthereabankloan = isthereabankloan;
	}
	/**
	 * The parameter lBSLat differs in case from the field LBSLat, so the bare assignment still
	 * writes the field. Renaming the parameter to LBSLat would make it shadow the field and turn
	 * this line into a self-assignment that leaves the field unchanged.
	 */
	public void setLBSLat(String lBSLat) {
		LBSLat = lBSLat;
	}
	public void setLBSLon(String lBSLon) {
		LBSLon = lBSLon;
	}
	public void setLinkphone(String linkphone) {
		this.linkphone = linkphone;
	}
	public void setLogintimes(String logintimes) {
		this.logintimes = logintimes;
	}
	public void setMainBusiness(String mainBusiness) {
		this.mainBusiness = mainBusiness;
	}
	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}
	public void setMembertype(String membertype) {
		this.membertype = membertype;
	}
	public void setMerchantsType(String merchantsType) {
		this.merchantsType = merchantsType;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setOthermobile(String othermobile) {
		this.othermobile = othermobile;
	}
	/**
	 * Stored on its own with no link to setPageindex, so a caller can set a size without an index,
	 * or the reverse, and the bean does not object.
	 */
	public void setPageindex(Integer pageindex) {
		this.pageindex = pageindex;
	}
	public void setPagesize(Integer pagesize) {
		this.pagesize = pagesize;
	}
	public void setPayPwd(String payPwd) {
		this.payPwd = payPwd;
	}
	public void setPersonidpic(String personidpic) {
		this.personidpic = personidpic;
	}
	public void setPersonshoppic(String personshoppic) {
		this.personshoppic = personshoppic;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPlaceCommunity(String placeCommunity) {
		this.placeCommunity = placeCommunity;
	}
	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}
	/**
	 * Stores the text as passed, with no hashing or other transformation, so whatever form the
	 * caller chose is what getPwd and serialization later see.
	 */
	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
	public void setRegisterAddress(String registerAddress) {
		this.registerAddress = registerAddress;
	}
	public void setRegisterAreaid(String registerAreaid) {
		this.registerAreaid = registerAreaid;
	}
	public void setRegisterCityid(String registerCityid) {
		this.registerCityid = registerCityid;
	}
	public void setRegisterProvinceid(String registerProvinceid) {
		this.registerProvinceid = registerProvinceid;
	}
	public void setShopgrade(String shopgrade) {
		this.shopgrade = shopgrade;
	}
	public void setShopid(String shopid) {
		this.shopid = shopid;
	}
	public void setShoppic(String shoppic) {
		this.shoppic = shoppic;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTaxNumThumb(String taxNumThumb) {
		this.taxNumThumb = taxNumThumb;
	}
	public void setTaxRegNum(String taxRegNum) {
		this.taxRegNum = taxRegNum;
	}
	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}
	public void setTruename(String truename) {
		this.truename = truename;
	}
	public void setVerifycode(String verifycode) {
		this.verifycode = verifycode;
	}
	
	
	
	
	
}
