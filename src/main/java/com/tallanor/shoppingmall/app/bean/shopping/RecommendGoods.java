/*
 * Describes one recommended goods item by its category id, goods base id and first picture. All
 * three are Strings passed through the accessors unchanged.
 */
package com.tallanor.shoppingmall.app.bean.shopping;

import java.io.Serializable;

public class RecommendGoods implements Serializable {

    private String catid;
    private String goodsbaseid;
    private String pic01;

    public String getCatid() {
        return catid;
    }

    public String getGoodsbaseid() {
        return goodsbaseid;
    }

    public String getPic01() {
        return pic01;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public void setGoodsbaseid(String goodsbaseid) {
        this.goodsbaseid = goodsbaseid;
    }

    public void setPic01(String pic01) {
        this.pic01 = pic01;
    }

}
