/*
 * Fetches product subcategories from the goods-category SOAP service. Each method serializes a
 * CategoryEntity to XML, logs it, and calls SoapClient.callSoap with an operation name and the
 * bean type for results. The two calls differ only in operation and result type: CategoryEntity
 * for the plain list, ChildCategoryEntity for the variant with pictures.
 */
package com.tallanor.shoppingmall.app.api;

import com.tallanor.shoppingmall.app.AppGlobals;
import android.util.Log;

import com.tallanor.shoppingmall.app.ssl.SoapClient;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.CategoryEntity;
import com.tallanor.shoppingmall.app.bean.shopping.ChildCategoryEntity;
import com.tallanor.shoppingmall.app.util.XmlUtil;

/**
 * 商品分类API服务类
 *
 */
public class CategoryService {

    static String namespace = "http://serviceImpl.mobile.webservice.mobile.com";

    /**
     * 获取商品子分类请求
     *
     * @param entity
     * @return
     */
    public static ResponseEntity getChildCategory(CategoryEntity entity) {
        String xml = XmlUtil.toXml(entity);
        // Writes the serialized request to the device log before sending.
        Log.i("xml", xml);
        ResponseEntity response = SoapClient.callSoap(namespace,
                AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/route/MobileGoodsCategoryService", "getChildCategory", xml,
                CategoryEntity.class);
        return response;
    }

    /**
     * 获取商品子分类带图片及子分类请求
     *
     * @param entity
     * @return
     */
    public static ResponseEntity getChildCategoryWithPic(CategoryEntity entity) {
        String xml = XmlUtil.toXml(entity);
        Log.i("xml", xml);
        // Same request bean as getChildCategory, but results are built as ChildCategoryEntity.
        ResponseEntity response = SoapClient.callSoap(namespace,
                AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/route/MobileGoodsCategoryService", "getChildCategoryWithPic", xml,
                ChildCategoryEntity.class);
        return response;
    }

}
