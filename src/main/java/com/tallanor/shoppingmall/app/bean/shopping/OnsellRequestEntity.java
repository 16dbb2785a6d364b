/*
 * Carries a page index, a page size and a publisher id, each stored and returned exactly as given
 * with no checks.
 */
package com.tallanor.shoppingmall.app.bean.shopping;

import java.io.Serializable;

public class OnsellRequestEntity implements Serializable {

    /**
     * Both paging fields are Integer wrappers, so they are null until set, and unboxing them unset
     * throws NullPointerException.
     */
    private Integer pageindex;
    private Integer pagesize;
    private String publisherid;

    public Integer getPageindex() {
        return pageindex;
    }

    public Integer getPagesize() {
        return pagesize;
    }

    public String getPublisherid() {
        return publisherid;
    }

    public void setPageindex(Integer pageindex) {
        this.pageindex = pageindex;
    }

    public void setPagesize(Integer pagesize) {
        this.pagesize = pagesize;
    }

    public void setPublisherid(String publisherid) {
        this.publisherid = publisherid;
    }

}
