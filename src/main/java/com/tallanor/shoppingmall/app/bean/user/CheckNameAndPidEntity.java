/*
 * Holds a company status code, a gender code and a description, all as Strings. The codes keep the
 * values noted on the fields and are compared as text, not as numbers.
 */
package com.tallanor.shoppingmall.app.bean.user;

import java.io.Serializable;

public class CheckNameAndPidEntity implements Serializable {

    private String compStatus;//公司状态码  1:正常  0:异常
    private String desc;
    private String gender;//0 男 1 女

    public String getCompStatus() {
        return compStatus;
    }

    public String getDesc() {
        return desc;
    }

    public String getGender() {
        return gender;
    }

    public void setCompStatus(String compStatus) {
        this.compStatus = compStatus;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

}
