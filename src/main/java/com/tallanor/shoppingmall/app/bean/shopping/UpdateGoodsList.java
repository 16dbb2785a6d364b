/*
 * Wraps a list of UpdateGoodsEntity items so several goods updates travel as one object; the list
 * reference is stored without copying.
 */
package com.tallanor.shoppingmall.app.bean.shopping;

import java.io.Serializable;
import java.util.List;

public class UpdateGoodsList implements Serializable {

    private List<UpdateGoodsEntity> list;

    public List<UpdateGoodsEntity> getList() {
        return list;
    }

    public void setList(List<UpdateGoodsEntity> list) {
        this.list = list;
    }

}
