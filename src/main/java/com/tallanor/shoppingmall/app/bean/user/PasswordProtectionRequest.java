/*
 * Wraps a list of PasswordProtection entries so several security questions travel as one object;
 * the list is stored by reference.
 */
package com.tallanor.shoppingmall.app.bean.user;

import java.io.Serializable;
import java.util.List;

public class PasswordProtectionRequest implements Serializable {

    private List<PasswordProtection> list;

    public List<PasswordProtection> getList() {
        return list;
    }

    public void setList(List<PasswordProtection> list) {
        this.list = list;
    }

}
