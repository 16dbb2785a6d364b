package com.tallanor.shoppingmall.app.bean.user;

/**
 * The getPwdQuesByMob request: the member's mobile (account) whose security questions are wanted.
 */
public class GetPwdQuestionRequest {

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
