/*
 * Holds one user comment on a shop, with the member, the comment text and date, an anonymity flag,
 * a nickname and paging values, as plain properties. Each setter stores its argument unchanged and
 * each getter returns the stored field. Nothing is validated or defaulted, so any field left unset
 * reads back as null.
 */
package com.tallanor.shoppingmall.app.bean.shopping;

import java.io.Serializable;

/*
* 商圈用户评价
* */
public class MallUserComment implements Serializable {

    private String comment;//评论
    private String commenttime;//评论日期
    /**
     * The flag is kept as a String, so callers compare it with text such as "1" or "0", not with
     * numbers; any other text is stored as given.
     */
    private String isAnonymity;//是否匿名(1:匿名 0：不匿名)
    private String memberid;//用户id
    private String mobile;//手机号
    /**
     * These Integer wrappers stay null until set, and unboxing an unset pageindex or pagesize into
     * an int throws NullPointerException.
     */
    private Integer pageindex;//页码
    private Integer pagesize;//每页条数
    private String shopid;//店铺id

    private String nickname;//用户nickname

    public String getComment() {
        return comment;
    }

    public String getCommenttime() {
        return commenttime;
    }

    public String getIsAnonymity() {
        return isAnonymity;
    }

    public String getMemberid() {
        return memberid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public Integer getPageindex() {
        return pageindex;
    }

    public Integer getPagesize() {
        return pagesize;
    }

    public String getShopid() {
        return shopid;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommenttime(String commenttime) {
        this.commenttime = commenttime;
    }

    public void setIsAnonymity(String isAnonymity) {
        this.isAnonymity = isAnonymity;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPageindex(Integer pageindex) {
        this.pageindex = pageindex;
    }

    public void setPagesize(Integer pagesize) {
        this.pagesize = pagesize;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

}
