/*
 * Requests logistics tracking through one SOAP call with SoapClient, mapping the reply to
 * OrderLogistics.
 */
package com.tallanor.shoppingmall.app.api;

import com.tallanor.shoppingmall.app.AppGlobals;
import com.tallanor.shoppingmall.app.ssl.SoapClient;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.order.OrderLogistics;

public class LogisticsService {
    static String namespace = "http://serviceImpl.mobile.webservice.mobile.com";

    /**
     * 物流追踪
     */
    public static ResponseEntity queryLogisticsInfo() {
        // The fixed empty stream document carries no order or user field, so the query has no
        // parameters of its own.
        String body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><stream></stream>";
        return SoapClient.callSoap(namespace, AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/route/MobileLogisticsInfoService",
                "queryLogisticsInfo", body, OrderLogistics.class);
    }
}
