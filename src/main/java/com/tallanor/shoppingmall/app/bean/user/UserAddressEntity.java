/*
 * Describes a member's delivery address: recipient, phone numbers, postcode, street text,
 * province, city and area ids, and a default-address flag. It extends MessageItem and adds these
 * fields with accessors that store and return values unchanged.
 */
package com.tallanor.shoppingmall.app.bean.user;

import com.tallanor.shoppingmall.app.bean.MessageItem;

import java.io.Serializable;

/*
* 地址
* */
public class UserAddressEntity extends MessageItem implements Serializable {

    private String address;
    private String addressid;       //地址iD(提交修改地址时提交addressid)
    /**
     * Province, city and area are separate id Strings, with no check that the area lies within the
     * city or the city within the province.
     */
    private String areaid;          //区id
    private String cityid;          //市id
    /**
     * isdefault is an Integer wrapper, so an unset flag is null rather than 0. isdefault == 1
     * unboxes it and throws NullPointerException when it is null, while
     * Integer.valueOf(1).equals(isdefault) simply returns false.
     */
    private Integer isdefault;      //是否为默认收货地址(1：是    0：不是)
    private String memberid;        //用户id
    /**
     * mobile and telephone are separate fields with no format checks, so either one may be empty
     * or null.
     */
    private String mobile;
    private String postcode;
    private String provinceid;      //省id
    private String recipient;       //收件人
    private String telephone;

    public String getAddress() {
        return address;
    }

    public String getAddressid() {
        return addressid;
    }

    public String getAreaid() {
        return areaid;
    }

    public String getCityid() {
        return cityid;
    }

    public Integer getIsdefault() {
        return isdefault;
    }

    public String getMemberid() {
        return memberid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public void setIsdefault(Integer isdefault) {
        this.isdefault = isdefault;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

}
