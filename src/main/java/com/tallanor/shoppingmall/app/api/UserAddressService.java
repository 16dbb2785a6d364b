/*
 * Reads and edits delivery addresses through the address SOAP service. Each call serializes a bean
 * to XML and passes it to SoapClient.callSoap with an operation name. Queries request
 * UserAddressEntity results, while save, update and delete pass null as the result class. Only
 * getUserDefaultAddress builds its request from the session; the others send whatever the caller
 * filled in.
 */
package com.tallanor.shoppingmall.app.api;

import com.tallanor.shoppingmall.app.AppGlobals;
import com.tallanor.shoppingmall.app.ssl.SoapClient;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserAddressEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.config.UserSession;
import com.tallanor.shoppingmall.app.util.XmlUtil;

/**
 * 收货地址API服务类
 *
 */
public class UserAddressService {

    static String namespace = "http://serviceImpl.mobile.webservice.mobile.com";

    /**
     * 获取默认地址
     *
     * @return
     */
    public static ResponseEntity getUserDefaultAddress() {
        // The request is a UserEntity holding only the current member id; a logged-in user must be
        // present in UserSession.
        UserEntity user = new UserEntity();
        user.setMemberid(UserSession.getCurrentUser().getMemberid());
        String xml = XmlUtil.toXml(user);
        ResponseEntity response = SoapClient.callSoap(namespace,
                AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileDeliveryAddressWebService", "getUserDefaultAddress", xml,
                UserAddressEntity.class);
        return response;
    }

    /**
     * 保存地址
     *
     * @param entity
     * @return
     */
    public static ResponseEntity saveUserAddress(UserAddressEntity entity) {
        String xml = XmlUtil.toXml(entity);
        // No result class is given, so no address beans are built from the reply.
        ResponseEntity response = SoapClient.callSoap(namespace,
                AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileDeliveryAddressWebService", "saveUserAddress", xml, null);
        return response;
    }

    /**
     * 获取用户地址
     *
     * @param entity
     * @return
     */
    public static ResponseEntity getUserAddress(UserEntity entity) {
        ResponseEntity response = new ResponseEntity();
        // The caller supplies the UserEntity, so the member id sent is whatever it set, not taken
        // from the session.
        String xml = XmlUtil.toXml(entity);
        response = SoapClient.callSoap(namespace,
                AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileDeliveryAddressWebService", "getUserAddress", xml,
                UserAddressEntity.class);
        return response;
    }

    /**
     * 更新用户地址
     *
     * @param entity
     * @return
     */
    public static ResponseEntity updateUserAddress(UserAddressEntity entity) {
        String xml = XmlUtil.toXml(entity);
        ResponseEntity response = SoapClient.callSoap(namespace,
                AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileDeliveryAddressWebService", "updateUserAddress", xml,
                null);
        return response;
    }

    /**
     * 删除地址
     *
     * @param entity
     * @return
     */
    public static ResponseEntity deleteUserAddress(UserAddressEntity entity) {
        String xml = XmlUtil.toXml(entity);
        // Operation name is "delUserAddress". No result class is requested, so callers work from
        // the response code and message.
        ResponseEntity response = SoapClient.callSoap(namespace,
                AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileDeliveryAddressWebService", "delUserAddress", xml, null);
        return response;
    }


}
