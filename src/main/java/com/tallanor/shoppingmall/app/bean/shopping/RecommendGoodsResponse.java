/*
 * Groups a category id and name with the RecommendGoods items in it. setBasegoods keeps the
 * caller's list reference itself, so later changes to that list show through getBasegoods.
 */
package com.tallanor.shoppingmall.app.bean.shopping;

import java.util.List;

public class RecommendGoodsResponse {

    private List<RecommendGoods> basegoods;
    private String catid;
    private String catname;

    public List<RecommendGoods> getBasegoods() {
        return basegoods;
    }

    public String getCatid() {
        return catid;
    }

    public String getCatname() {
        return catname;
    }

    public void setBasegoods(List<RecommendGoods> basegoods) {
        this.basegoods = basegoods;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

}
