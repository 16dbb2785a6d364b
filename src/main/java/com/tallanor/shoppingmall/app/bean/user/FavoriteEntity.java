/*
 * Describes one favorite entry, combining the favorite record's own fields, goods fields such as
 * title, stock, prices and picture, shop fields such as name, phone and picture, and paging values
 * in one flat object. Each accessor stores or returns its field unchanged. Unset fields therefore
 * stay null, and nothing ties related fields together, for example nothing requires minprice to
 * stay at or below maxprice.
 */
package com.tallanor.shoppingmall.app.bean.user;

import java.io.Serializable;

public class FavoriteEntity implements Serializable {

    private String address;
    private String businessarea;
    private String catid;
    private String companyName;
    /**
     * favid, favnote, favtime and favtype are all Strings, so the time is kept as text with no
     * date parsing and the type as an uninterpreted code.
     */
    private String favid;
    private String favnote;
    private String favtime;
    private String favtype;
    /**
     * flag is a Boolean wrapper with three states: true, false and null when never set. Writing if
     * (e.getFlag()) on an unset entry throws NullPointerException from unboxing.
     */
    private Boolean flag;
    private String logo;
    /**
     * maxprice and minprice are Strings, and compareTo orders them character by character, so "9"
     * sorts after "10". Parse them first to compare prices numerically.
     */
    private String maxprice;
    private String memberid;
    private String minprice;
    private String objectid;
    /**
     * The paging fields are Integer wrappers, null until set, as in the other beans of these
     * packages.
     */
    private Integer pageindex;
    private Integer pagesize;
    private String pic01;
    private String publishdate;
    /**
     * Renaming this field also means renaming getPublishierid and setPublishierid, since callers
     * reach it only through those names.
     */
    private String publishierid;
    private String shopid;
    private String shopname;
    private String shopphone;
    private String shoppic;
    private String stock;
    private String title;
    /**
     * totalsales and stock are text, while volume and weight are Double. Only the latter two can
     * be used in arithmetic directly, and a missing volume or weight is null, not 0.0.
     */
    private String totalsales;
    private Double volume;
    private Double weight;

    public String getAddress() {
        return address;
    }

    public String getBusinessarea() {
        return businessarea;
    }

    public String getCatid() {
        return catid;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getFavid() {
        return favid;
    }

    public String getFavnote() {
        return favnote;
    }

    public String getFavtime() {
        return favtime;
    }

    public String getFavtype() {
        return favtype;
    }

    public Boolean getFlag() {
        return flag;
    }

    public String getLogo() {
        return logo;
    }

    public String getMaxprice() {
        return maxprice;
    }

    public String getMemberid() {
        return memberid;
    }

    public String getMinprice() {
        return minprice;
    }

    public String getObjectid() {
        return objectid;
    }

    public Integer getPageindex() {
        return pageindex;
    }

    public Integer getPagesize() {
        return pagesize;
    }

    public String getPic01() {
        return pic01;
    }

    public String getPublishdate() {
        return publishdate;
    }

    public String getPublishierid() {
        return publishierid;
    }

    public String getShopid() {
        return shopid;
    }

    public String getShopname() {
        return shopname;
    }

    public String getShopphone() {
        return shopphone;
    }

    public String getShoppic() {
        return shoppic;
    }

    public String getStock() {
        return stock;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalsales() {
        return totalsales;
    }

    public Double getVolume() {
        return volume;
    }

    public Double getWeight() {
        return weight;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBusinessarea(String businessarea) {
        this.businessarea = businessarea;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setFavid(String favid) {
        this.favid = favid;
    }

    public void setFavnote(String favnote) {
        this.favnote = favnote;
    }

    public void setFavtime(String favtime) {
        this.favtime = favtime;
    }

    public void setFavtype(String favtype) {
        this.favtype = favtype;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMaxprice(String maxprice) {
        this.maxprice = maxprice;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public void setMinprice(String minprice) {
        this.minprice = minprice;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }

    public void setPageindex(Integer pageindex) {
        this.pageindex = pageindex;
    }

    public void setPagesize(Integer pagesize) {
        this.pagesize = pagesize;
    }

    public void setPic01(String pic01) {
        this.pic01 = pic01;
    }

    public void setPublishdate(String publishdate) {
        this.publishdate = publishdate;
    }

    public void setPublishierid(String publishierid) {
        this.publishierid = publishierid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public void setShopphone(String shopphone) {
        this.shopphone = shopphone;
    }

    public void setShoppic(String shoppic) {
        this.shoppic = shoppic;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalsales(String totalsales) {
        this.totalsales = totalsales;
    }

    public void setVolume(Double volume) {
        this.volume = volume;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }


}
