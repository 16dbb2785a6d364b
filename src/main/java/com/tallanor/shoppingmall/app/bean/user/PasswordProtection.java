/*
 * Holds one security question for a member: the question, its id and its answer, together with the
 * member id and mobile number. The accessors pass values through unchanged, so the answer is
 * stored in whatever form the caller supplies. This class does no encoding or hashing itself.
 */
package com.tallanor.shoppingmall.app.bean.user;

import java.io.Serializable;

/*
*   密保问题
* */
public class PasswordProtection implements Serializable {

    private String memberid;        //用户id
    private String mobile;          //手机号码
    private String pwdanswer;       //密码保护问题答案(密文)
    /**
     * The question id and question text are independent fields, so nothing here keeps them
     * consistent with each other.
     */
    private String pwdproid;        //密码保护问题id
    private String pwdquestion;     //密码保护问题

    public String getMemberid() {
        return memberid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPwdanswer() {
        return pwdanswer;
    }

    public String getPwdproid() {
        return pwdproid;
    }

    public String getPwdquestion() {
        return pwdquestion;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPwdanswer(String pwdanswer) {
        this.pwdanswer = pwdanswer;
    }

    public void setPwdproid(String pwdproid) {
        this.pwdproid = pwdproid;
    }

    public void setPwdquestion(String pwdquestion) {
        this.pwdquestion = pwdquestion;
    }
}
