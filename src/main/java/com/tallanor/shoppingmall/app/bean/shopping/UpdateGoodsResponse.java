/*
 * Holds five String values named for a goods id, a type, a bond, a current page and a description,
 * each with plain accessors. Unlike most beans here, it does not implement Serializable.
 */
package com.tallanor.shoppingmall.app.bean.shopping;

public class UpdateGoodsResponse {

    private String bond;
    /**
     * currentPage is text, not an Integer like the paging fields elsewhere in these beans, so it
     * must be parsed before any arithmetic.
     */
    private String currentPage;
    private String desc;
    private String goodsid;
    private String type;

    public String getBond() {
        return bond;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public String getDesc() {
        return desc;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public String getType() {
        return type;
    }

    public void setBond(String bond) {
        this.bond = bond;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public void setType(String type) {
        this.type = type;
    }

}
