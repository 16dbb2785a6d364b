/*
 * Holds a mall price and a stock value for one goods record, along with its publisher id, through
 * plain accessors.
 */
package com.tallanor.shoppingmall.app.bean.shopping;

import java.io.Serializable;

public class UpdateGoodsEntity implements Serializable {

    private String goodsid;          //商品基础资料表id
    /**
     * Price and stock are Strings, so this class neither parses nor range-checks them; a value
     * such as "12.50" or "abc" is stored exactly as given.
     */
    private String mallprice;       //商城价
    private String publisherid;     //发布人id
    private String stock;           //库存

    public String getGoodsid() {
        return goodsid;
    }

    public String getMallprice() {
        return mallprice;
    }

    public String getPublisherid() {
        return publisherid;
    }

    public String getStock() {
        return stock;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public void setMallprice(String mallprice) {
        this.mallprice = mallprice;
    }

    public void setPublisherid(String publisherid) {
        this.publisherid = publisherid;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }


}
