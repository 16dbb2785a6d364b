/*
 * Wraps the mall's SOAP operations for goods, shops, services, comments, accounts and endorsement.
 * Each static method turns its input into an XML string with XmlUtil, or uses a fixed empty stream
 * document. It then passes that string to SoapClient together with the shared namespace, an
 * endpoint path on AppGlobals.server, an operation name and a result class, and returns whatever
 * SoapClient builds. Three SoapClient entry points are used: callSoap, callSoapEntity with a
 * trailing null, and callSoapForProduct for the main-page goods. The class holds no state beyond
 * namespace, and only queryRepresentStatus reads the signed-in user from LegalData.
 */
package com.tallanor.shoppingmall.app.api;

import com.tallanor.shoppingmall.app.AppGlobals;
import android.util.Log;

import com.tallanor.shoppingmall.app.ssl.SoapClient;
import com.tallanor.shoppingmall.app.bean.PublishGoodsEntity;
import com.tallanor.shoppingmall.app.bean.PublishGoodsRequest;
import com.tallanor.shoppingmall.app.bean.PublishGoodsResponse;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.community.CommunityShopListRequest;
import com.tallanor.shoppingmall.app.bean.community.CommunityShopListResponse;
import com.tallanor.shoppingmall.app.bean.community.GetShopByIdRequest;
import com.tallanor.shoppingmall.app.bean.community.GetShopByIdResponse;
import com.tallanor.shoppingmall.app.bean.community.ShopServiceRequest;
import com.tallanor.shoppingmall.app.bean.community.ShopServiceResponse;
import com.tallanor.shoppingmall.app.bean.shopping.AddAccountRequest;
import com.tallanor.shoppingmall.app.bean.shopping.AddAccountResponse;
import com.tallanor.shoppingmall.app.bean.shopping.AdvertisementEntity;
import com.tallanor.shoppingmall.app.bean.shopping.DaiYanEntity;
import com.tallanor.shoppingmall.app.bean.shopping.DaiYanStatusEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GetGoodsListEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GooodInMainPageResponse;
import com.tallanor.shoppingmall.app.bean.shopping.MallUserComment;
import com.tallanor.shoppingmall.app.bean.shopping.OnsellRequestEntity;
import com.tallanor.shoppingmall.app.bean.shopping.UpdateGoodsEntity;
import com.tallanor.shoppingmall.app.bean.shopping.UpdateGoodsList;
import com.tallanor.shoppingmall.app.bean.shopping.UpdateGoodsResponse;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.XmlUtil;

public class ShopService {
    /**
     * Sent as the SOAP namespace with every call here; LogisticsService keeps its own copy of the
     * same string, so the two must change together.
     */
    static String namespace = "http://serviceImpl.mobile.webservice.mobile.com";

    public static ResponseEntity getAdvsOfMainpage() {
        // An empty stream document is the whole request, because the advert list takes no input
        // from the caller.
        String body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><stream></stream>";
        Log.i("xml", body.toString());
        // callSoapEntity is given null as its final argument here and in every other
        // callSoapEntity call in this class.
        return SoapClient.callSoapEntity(namespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/route/MobileProductService",
                "getAdvsOfMainpage", body, AdvertisementEntity.class, null);
    }


    /**
     * @return 商品发布
     */
    public static ResponseEntity publishGoods(PublishGoodsRequest paramet) {
        // toXmlWithAlias also receives PublishGoodsEntity.class, a class other than the request's
        // own; updateGoods pairs UpdateGoodsList with UpdateGoodsEntity the same way.
        String xml = XmlUtil.toXmlWithAlias(paramet, PublishGoodsEntity.class);
        Log.i("xml", xml);
        // Publishing uses the token path of MobileProductService, while most product calls below
        // use the route path; getGoodsListOfShelves is the only other product call on token.
        return SoapClient.callSoap(namespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileProductService",
                "publishGoods", xml, PublishGoodsResponse.class);
    }

    /***
     * 获取周围已开通店铺信息
     */
    public static ResponseEntity getShopListAround(CommunityShopListRequest paramet) {
        String params = XmlUtil.toXml(paramet);
        return SoapClient.callSoapEntity(namespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/route/MobileShopService",
                "getShopListAround", params, CommunityShopListResponse.class, null);
    }

    /**
     * 查询社区店提供的服务信息
     */
    public static ResponseEntity queryServices(ShopServiceRequest entity) {
        String paramet = XmlUtil.toXml(entity);
        return SoapClient.callSoapEntity(namespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/route/MobileShopService",
                "queryServices", paramet, ShopServiceResponse.class, null);
    }

    /**
     * @return 新增一条服务信息
     */
    public static ResponseEntity addService(ShopServiceResponse entity) {
        // queryServices, addService and deleteService share the route path of MobileShopService,
        // and all three map replies to ShopServiceResponse. Add and delete send that same
        // ShopServiceResponse bean as the request.
        String paramet = XmlUtil.toXml(entity);
        return SoapClient.callSoapEntity(namespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/route/MobileShopService",
                "addService", paramet, ShopServiceResponse.class, null);
    }

    public static ResponseEntity addAccount(AddAccountRequest paramet) {
        String params = XmlUtil.toXml(paramet);
        Log.i("xml", params.toString());
        // The account is added through the token path of MobileAccountService, the only call to
        // that service in this class.
        return SoapClient.callSoap(namespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileAccountService",
                "addAccount", params, AddAccountResponse.class);
    }

    /**
     * @return 代言
     */
    public static ResponseEntity applyRepresent(DaiYanEntity paramet) {
        String params = XmlUtil.toXml(paramet);
        // null is passed for the result class as well, so SoapClient is given no type to map a
        // reply body into.
        return SoapClient.callSoapEntity(namespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileShopService",
                "applyRepresent", params, null, null);
    }

    public static ResponseEntity getGoodsList(GetGoodsListEntity paramet) {
        String params = XmlUtil.toXml(paramet);
        // Operation names are sent exactly as written and differ in case from the method names,
        // e.g. getGoodslist here, and getGoodsListOfcart and getshopByid below. Renaming these
        // strings changes which operation is called.
        return SoapClient.callSoap(namespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/route/MobileProductService",
                "getGoodslist", params, GoodsEntity.class);
    }

    /**
     * 获取商品信息
     */
    public static ResponseEntity getGoodsInfo(GoodsEntity paramet) {
        String params = XmlUtil.toXml(paramet);
        // GoodsEntity is both the request bean and the result class, as in getBaseGoodsInfo.
        return SoapClient.callSoap(namespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/route/MobileProductService",
                "getGoodsInfo", params, GoodsEntity.class);
    }

    /**
     * 查询用户评论
     */
    public static ResponseEntity queryUserComment(MallUserComment paramet) {
        String params = XmlUtil.toXml(paramet);
        Log.i("xml", params.toString());
        // queryUserComment and addUserComment both send and map MallUserComment on the route path
        // of MobileUserCommentService.
        return SoapClient.callSoapEntity(namespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/route/MobileUserCommentService",
                "queryUserComment", params, MallUserComment.class, null);
    }

    /**
     * 货架商品列表
     */
    public static ResponseEntity getGoodsListOfShelves(OnsellRequestEntity paramet) {
        String xml = XmlUtil.toXml(paramet);
        Log.i("xml", xml);
        // Shelf goods are read on the token path, unlike the other goods lists, which use route.
        return SoapClient.callSoap(namespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileProductService",
                "getGoodsListOfShelves", xml, GoodsEntity.class);

    }

    /**
     * 修改商品
     */
    public static ResponseEntity updateGoods(UpdateGoodsList entity) {
        String xml = XmlUtil.toXmlWithAlias(entity, UpdateGoodsEntity.class);
        Log.i("xml", xml.toString());
        return SoapClient.callSoap(namespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/route/MobileProductService",
                "updateGoods", xml, UpdateGoodsResponse.class);
    }

    /**
     * 已发布商品
     */
    public static ResponseEntity getGoodsListOfPub(String memberId) {
        // buildGoodsIdXml builds the request straight from the member id string.
        // getGoodsListOfCart and offTheShelf use the same helper, so all three send the same
        // element shape.
        String param = XmlUtil.buildGoodsIdXml(memberId);

        Log.i("xml", param);
        return SoapClient.callSoap(namespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/route/MobileProductService",
                "getGoodsListOfPub", param, GoodsEntity.class);

    }

    /**
     * 删除服务信息
     */
    public static ResponseEntity deleteService(ShopServiceResponse entity) {
        String paramet = XmlUtil.toXml(entity);
        return SoapClient.callSoapEntity(namespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/route/MobileShopService",
                "deleteService", paramet, ShopServiceResponse.class, null);
    }

    /**
     * 获取基础商品列表
     */
    public static ResponseEntity getBaseGoodsList(GetGoodsListEntity paramet) {
        String params = XmlUtil.toXml(paramet);
        // getBaseGoodsList and selectBaseGoodsList take the same GetGoodsListEntity and map to
        // GoodsEntity, but they name different operations.
        return SoapClient.callSoap(namespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/route/MobileProductService",
                "getBaseGoodsList", params, GoodsEntity.class);
    }

    /**
     * 获取基础商品信息
     */
    public static ResponseEntity getBaseGoodsInfo(GoodsEntity paramet) {
        String params = XmlUtil.toXml(paramet);
        return SoapClient.callSoap(namespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/route/MobileProductService",
                "getBaseGoodsInfo", params, GoodsEntity.class);
    }

    /**
     * 添加用户评论
     */
    public static ResponseEntity addUserComment(MallUserComment paramet) {
        String params = XmlUtil.toXml(paramet);
        Log.i("xml", params.toString());
        return SoapClient.callSoapEntity(namespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/route/MobileUserCommentService",
                "addUserComment", params, MallUserComment.class, null);
    }

    /**
     * 购物车
     */
    public static ResponseEntity getGoodsListOfCart(String memberId) {
        String xml = XmlUtil.buildGoodsIdXml(memberId);
        Log.i("xml", xml.toString());
        return SoapClient.callSoap(namespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/route/MobileProductService",
                "getGoodsListOfcart", xml, GoodsEntity.class);
    }

    /**
     * 主页推荐商品
     */
    public static GooodInMainPageResponse getGoodsListOfMainpage() {
        // As with the main-page adverts, the request is a fixed empty stream document.
        String body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><stream></stream>";
        Log.i("xml", body.toString());
        // Returns GooodInMainPageResponse directly through callSoapForProduct rather than a
        // ResponseEntity, so callers receive no response code.
        return SoapClient.callSoapForProduct(namespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/route/MobileProductService",
                "getGoodsListOfMainpage", body, GooodInMainPageResponse.class, null);
    }

    /**
     * 查询代言状态
     */
    public static ResponseEntity queryRepresentStatus() {
        // Only memberid is set on a fresh UserEntity, taken from the signed-in user. If
        // LegalData.getCurrentUser() returns null, getMemberid() throws a NullPointerException
        // before any call.
        UserEntity entity = new UserEntity();
        entity.setMemberid(LegalData.getCurrentUser().getMemberid());
        String paramet = XmlUtil.toXml(entity);
        // Status is requested on the token path and mapped to DaiYanStatusEntity.
        return SoapClient.callSoapEntity(namespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileShopService",
                "queryRepresentStatus", paramet, DaiYanStatusEntity.class, null);
    }

    /**
     * 查询基础商品列表
     */
    public static ResponseEntity selectBaseGoodsList(GetGoodsListEntity entity) {
        String params = XmlUtil.toXml(entity);
        return SoapClient.callSoap(namespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/route/MobileProductService",
                "selectBaseGoodsList", params, GoodsEntity.class);
    }

    /**
     * 从货架上删除
     */
    public static ResponseEntity offTheShelf(String memberId) {
        String xml = XmlUtil.buildGoodsIdXml(memberId);
        Log.i("xml", xml.toString());
        // The reply is mapped to GoodsEntity and posted on the route path, whereas
        // getGoodsListOfShelves uses token.
        return SoapClient.callSoap(namespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/route/MobileProductService",
                "offTheShelf", xml, GoodsEntity.class);
    }

    /**
     * 查询已开通掌柜店铺信息
     */
    public static ResponseEntity getShopById(String youId) {
        // The caller's id is placed in the memberid of a GetShopByIdRequest, and that bean, not
        // the raw string, is serialized with toXml.
        GetShopByIdRequest entity = new GetShopByIdRequest();
        entity.setMemberid(youId);
        String params = XmlUtil.toXml(entity);
        return SoapClient.callSoapEntity(namespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/route/MobileShopService",
                "getshopByid", params, GetShopByIdResponse.class, null);
    }
}
