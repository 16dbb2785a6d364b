/*
 * Manages the user's favorites through the favorites SOAP service. Every method turns a
 * FavoriteEntity into XML with XmlUtil and calls SoapClient.callSoap with an operation name. Add
 * and delete pass null as the result class, so no result beans are requested. The two queries ask
 * for FavoriteEntity results.
 */
package com.tallanor.shoppingmall.app.api;

import com.tallanor.shoppingmall.app.AppGlobals;
import com.tallanor.shoppingmall.app.ssl.SoapClient;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.FavoriteEntity;
import com.tallanor.shoppingmall.app.config.UserSession;
import com.tallanor.shoppingmall.app.util.XmlUtil;

/**
 * 收藏API服务类
 *
 */
public class FavoriteService {

    static String namespace = "http://serviceImpl.mobile.webservice.mobile.com";

    /**
     * 添加收藏
     *
     * @param entity
     * @return
     */
    public static ResponseEntity addFavorite(FavoriteEntity entity) {
        String xml = XmlUtil.toXml(entity);
        // The caller fills the entity, member id included; unlike deleteFavorite, nothing is taken
        // from the session here.
        ResponseEntity response = SoapClient.callSoap(namespace,
                AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileFavoritesService", "collect", xml, null);
        return response;
    }

    /**
     * 删除收藏
     *
     * @param favId
     * @return
     */
    public static ResponseEntity deleteFavorite(String favId) {
        // Builds the request from just the favorite id and the session member id;
        // UserSession.getCurrentUser() must not be null.
        FavoriteEntity entity = new FavoriteEntity();
        entity.setFavid(favId);
        entity.setMemberid(UserSession.getCurrentUser().getMemberid());
        String xml = XmlUtil.toXml(entity);
        ResponseEntity response = SoapClient.callSoap(namespace,
                AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileFavoritesService", "delFavById", xml, null);
        return response;
    }

    /**
     * 查询收藏
     *
     * @param entity
     * @return
     */
    public static ResponseEntity getFavorite(FavoriteEntity entity) {
        String xml = XmlUtil.toXml(entity);
        ResponseEntity response = SoapClient.callSoap(namespace,
                AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileFavoritesService", "getFavoriteObject", xml,
                FavoriteEntity.class);
        return response;
    }

    /**
     * 查询收藏对象状态
     *
     * @param entity
     * @return
     */
    public static ResponseEntity checkIsFavorite(FavoriteEntity entity) {
        String xml = XmlUtil.toXml(entity);
        // Operation "checkIsfavor" on the same service; the result list is built as
        // FavoriteEntity.
        ResponseEntity response = SoapClient.callSoap(namespace,
                AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileFavoritesService", "checkIsfavor", xml,
                FavoriteEntity.class);
        return response;
    }

}
