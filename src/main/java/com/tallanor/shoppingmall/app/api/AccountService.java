/*
 * Wraps the wallet server calls in two styles. SOAP operations on the account web service turn a
 * bean into XML with XmlUtil and pass it to SoapClient.callSoap, together with the bean class the
 * result list should hold. JSON endpoints go through ApiClient: the request JSON is
 * Base64-encoded, and only when the response code is "0" is the reply Base64-decoded back into
 * JSON and parsed with Gson. Several methods read the logged-in user from UserSession, and
 * createRechargeOrder may first call queryAccount to cache the account as the session user name. A
 * static pair also saves and reads a fans count in private SharedPreferences.
 */
package com.tallanor.shoppingmall.app.api;

import com.tallanor.shoppingmall.app.AppGlobals;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.tallanor.shoppingmall.app.ssl.ApiClient;
import com.tallanor.shoppingmall.app.ssl.SoapClient;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.AccountEntity;
import com.tallanor.shoppingmall.app.bean.account.AccountPandectResponse;
import com.tallanor.shoppingmall.app.bean.account.DepositEntity;
import com.tallanor.shoppingmall.app.bean.account.QueryWLBAcctRequest;
import com.tallanor.shoppingmall.app.bean.account.QueryWLBAcctResponse;
import com.tallanor.shoppingmall.app.bean.account.RechargeEntity;
import com.tallanor.shoppingmall.app.bean.account.RechargeOfflineHistoryRequest;
import com.tallanor.shoppingmall.app.bean.account.RechargeOfflineHistoryResponse;
import com.tallanor.shoppingmall.app.bean.account.ResponseConsumerIncomeVo;
import com.tallanor.shoppingmall.app.bean.account.TransferEntity;
import com.tallanor.shoppingmall.app.bean.account.WLBProductRequest;
import com.tallanor.shoppingmall.app.bean.account.WLBProductResponse;
import com.tallanor.shoppingmall.app.bean.account.WhetherBoughtRequest;
import com.tallanor.shoppingmall.app.bean.account.WhetherBoughtResponse;
import com.tallanor.shoppingmall.app.bean.account.XpenseTrackerEntity;
import com.tallanor.shoppingmall.app.bean.order.OrderOfflineEntity;
import com.tallanor.shoppingmall.app.bean.order.OrderOfflineResultEntity;
import com.tallanor.shoppingmall.app.bean.order.OrderRechargeEntity;
import com.tallanor.shoppingmall.app.bean.order.OrderRechargeResponseEntity;
import com.tallanor.shoppingmall.app.bean.order.QueryAccountingDetailRequest;
import com.tallanor.shoppingmall.app.bean.order.QueryAccountingDetailResponse;
import com.tallanor.shoppingmall.app.bean.user.QueryCustIDResponse;
import com.tallanor.shoppingmall.app.config.UserSession;
import com.tallanor.shoppingmall.app.util.Base64Codec;
import com.tallanor.shoppingmall.app.util.JsonUtil;
import com.tallanor.shoppingmall.app.util.XmlUtil;
import com.google.gson.Gson;

/**
 * 钱包API服务类
 *
 */
public class AccountService {

    /**
     * SOAP namespace sent with every callSoap request in this class.
     */
    static String namespace = "http://serviceImpl.mobile.webservice.mobile.com";

    /**
     * 查询钱包中心总的信息
     *
     * @return
     */
    public static ResponseEntity getAccountPandect() {
        Gson gson = new Gson();
        // The body is the Base64 form of an empty JSON object, so this query carries no fields.
        ResponseEntity response = ApiClient.postForEntity(AppGlobals.server("https://203.0.113.10:443") + "/proxy/smps/pwd/queryAccountPandect", Base64Codec.encodeString("{}"));
        // Only code "0" triggers decoding and parsing. On any other code the caller gets the
        // ResponseEntity as ApiClient returned it, with no object set.
        if ("0".equals(response.getCode())) {
            // Replaces the encoded string in place, so the log line and the caller both read plain
            // JSON from getStr().
            response.setStr(Base64Codec.decodeString(response.getStr()));
            AccountPandectResponse responseStr = gson.fromJson(response.getStr(), AccountPandectResponse.class);
            Log.i("responseStr", response.getStr());
            // The parsed AccountPandectResponse travels back inside the generic ResponseEntity, so
            // callers cast getObject().
            response.setObject(responseStr);
        }
        return response;
    }

    /**
     * 查询钱包余额
     *
     * @param entity
     * @return
     */
    public static ResponseEntity queryAccount(AccountEntity entity) {
        // The variable holds XML, not JSON: XmlUtil turns the bean into the SOAP request body.
        String jsonStringResponse = XmlUtil.toXml(entity);
        // The last argument names the bean type SoapClient builds for results. createRechargeOrder
        // relies on getList() then holding AccountEntity items.
        ResponseEntity response = SoapClient.callSoap(namespace,
                AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileAccountService", "queryAccount", jsonStringResponse, AccountEntity.class);
        return response;
    }

    /**
     * 查询保证金账号
     *
     * @param entity
     * @return
     */
    public static ResponseEntity queryBzAccount(DepositEntity entity) {
        String jsonStringResponse = XmlUtil.toXml(entity);
        // Same service path as queryAccount with a different operation name; results are built as
        // DepositEntity.
        ResponseEntity response = SoapClient.callSoap(namespace,
                AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileAccountService", "queryBzAccount",
                jsonStringResponse, DepositEntity.class);
        return response;
    }

    /**
     * 充值
     *
     * @param entity
     * @return
     */
    public static ResponseEntity recharge(RechargeEntity entity) {
        String requestStr = XmlUtil.toXml(entity);
        // No response code is checked here, so callers inspect getCode() on the returned entity
        // themselves.
        ResponseEntity response = SoapClient.callSoap(namespace,
                AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileAccountService", "recharge",
                requestStr, RechargeEntity.class);
        return response;
    }

    /**
     * 转账
     *
     * @param entity
     * @return
     */
    public static ResponseEntity transfer(TransferEntity entity) {
        String jsonStringResponse = XmlUtil.toXml(entity);
        ResponseEntity response = SoapClient.callSoap(namespace,
                AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileAccountService", "transfer",
                jsonStringResponse, TransferEntity.class);
        return response;
    }

    /**
     * 查询收入支出
     *
     * @param entity
     * @return
     */
    public static ResponseEntity queryInOutDetail(XpenseTrackerEntity entity) {
        // Overwrites any memberid the caller set with the session user's, so this always queries
        // the logged-in member; UserSession.getCurrentUser() must not be null.
        entity.setMemberid(UserSession.getCurrentUser().getMemberid());
        String jsonStringResponse = XmlUtil.toXml(entity);
        ResponseEntity response = SoapClient.callSoap(namespace,
                AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileAccountService", "queryInOutDetail",
                jsonStringResponse, XpenseTrackerEntity.class);
        return response;
    }

    /**
     * 查询用户WLB账户信息
     *
     * @param entity
     * @return
     */
    public static QueryWLBAcctResponse queryWlbAcct(QueryWLBAcctRequest entity) {
        Gson gson = new Gson();
        ResponseEntity response = ApiClient.postForEntity(AppGlobals.server("https://203.0.113.10:443") + "/proxy/wlb/token/queryWLBAcct", Base64Codec.encodeString(gson.toJson(entity)));
        // Unlike getAccountPandect, this returns the parsed bean rather than the ResponseEntity,
        // so any code other than "0" reaches the caller as null.
        QueryWLBAcctResponse queryWLBAcctResponse = null;
        if ("0".equals(response.getCode())) {
            response.setStr(Base64Codec.decodeString(response.getStr()));
            queryWLBAcctResponse = gson.fromJson(response.getStr(), QueryWLBAcctResponse.class);
            Log.i("responseStr", response.getStr());
        }
        return queryWLBAcctResponse;
    }

    /**
     * 查询线下充值历史记录信息
     *
     * @param entity
     * @return
     */
    public static RechargeOfflineHistoryResponse queryRechargeOfflineHistory(RechargeOfflineHistoryRequest entity) {
        Gson gson = new Gson();
        ResponseEntity response = ApiClient.postForEntity(AppGlobals.server("https://203.0.113.10:443") + "/proxy/smps/pwd/queryRechargeOfflineHistory", Base64Codec.encodeString(gson.toJson(entity)));
        // Stays null unless the code is "0".
        RechargeOfflineHistoryResponse queryWLBAcctResponse = null;
        if ("0".equals(response.getCode())) {
            response.setStr(Base64Codec.decodeString(response.getStr()));
            queryWLBAcctResponse = gson.fromJson(response.getStr(), RechargeOfflineHistoryResponse.class);
            Log.i("responseStr", response.getStr());
        }
        return queryWLBAcctResponse;
    }

    /**
     * 购买WLB产品
     *
     * @param entity
     * @param phone
     * @param psw
     * @return
     */
    public static WLBProductResponse buyWlb(WLBProductRequest entity, String phone, String psw) {
        Gson gson = new Gson();
        // Uses ApiClient.postLogin instead of postForEntity, handing over the phone and password
        // together with the encoded request.
        ResponseEntity response = ApiClient.postLogin(AppGlobals.server("https://203.0.113.10:443") + "/proxy/wlb/pwd/buyWLB",
                Base64Codec.encodeString(gson.toJson(entity)), phone, psw);
        WLBProductResponse resturnData = null;
        if ("0".equals(response.getCode())) {
            response.setStr(Base64Codec.decodeString(response.getStr()));
            resturnData = gson.fromJson(response.getStr(), WLBProductResponse.class);
            Log.i("responseStr", response.getStr());
        }
        return resturnData;
    }

    /**
     * 是否购买过当前商品
     *
     * @param entity
     * @return
     */
    public static WhetherBoughtResponse queryWhetherBought(
            WhetherBoughtRequest entity) {
        Gson gson = new Gson();
        ResponseEntity response = ApiClient.postForEntity(
                AppGlobals.server("https://203.0.113.10:443") + "/proxy/wlb/token/whetherBought",
                Base64Codec.encodeString(gson.toJson(entity)));
        // Null unless the code is "0"; the parsed bean is returned directly.
        WhetherBoughtResponse resturnData = null;
        if ("0".equals(response.getCode())) {
            response.setStr(Base64Codec.decodeString(response.getStr()));
            resturnData = gson.fromJson(response.getStr(),
                    WhetherBoughtResponse.class);
            Log.i("responseStr", response.getStr());
        }
        return resturnData;
    }


    /**
     * 创建充值订单
     * @param price
     * @return
     */
    public static com.tallanor.shoppingmall.app.bean.order.OrderRechargeResponseEntity createRechargeOrder(
            String price) {
        OrderRechargeEntity entity = new OrderRechargeEntity();
        OrderRechargeResponseEntity responseEntity = null;
        // A null or blank session user name (for example "  ", which trims to length 0) triggers a
        // lookup. queryAccount with acctType "0" is called and the first account found is stored
        // in UserSession, so later calls skip the lookup.
        if (UserSession.getUserName() == null || UserSession.getUserName().trim().length() < 1) {
            AccountEntity queryAccount = new AccountEntity();
            queryAccount.setMemberid(UserSession.getCurrentUser().getMemberid());
            queryAccount.setAcctType("0");
            ResponseEntity queryRe = queryAccount(queryAccount);
            // On code "0" the list must hold at least one AccountEntity; its account becomes the
            // session user name.
            if (queryRe.getCode() != null && queryRe.getCode().equals("0")) {
                String fromAccount = ((AccountEntity) queryRe.getList().get(0)).getAccount();
                UserSession.setUserName(fromAccount);
            } else {
                // A failed lookup ends here with a locally built response, status "-1" and a
                // connection-error message, without contacting the order endpoint.
                responseEntity = new OrderRechargeResponseEntity();
                responseEntity.setErrMsg("服务器连接出错，请稍后再试！");
                responseEntity.setStatus("-1");
                return responseEntity;
            }

        }
        // At this point the session user name is set, either cached earlier or just fetched.
        entity.setAccount(UserSession.getUserName());
        entity.setCustPhone(UserSession.getCurrentUser().getAccount());
        // The amount goes out twice, as merOrderAmt and as price, and the order count is fixed at
        // one.
        entity.setMerOrderAmt(price);
        entity.setMerOrderCount("1");
        // The remaining merchant and remark fields are fixed literal strings sent with every
        // recharge order.
        entity.setMerOrderName("Recharge");
        entity.setMerOrderUrl("www.baidu.com");
        entity.setMerRemak("merRemark");
        entity.setMerShortName("shortName");
        entity.setPrice(price);
        entity.setRemark("remark");
        // user_id is filled from the session email, not from the member id.
        entity.setUser_id(UserSession.getUserEmail());

        Gson gson = new Gson();
        String contents = gson.toJson(entity);
        Log.i("contents", contents);
        ResponseEntity response = ApiClient.postForEntity(AppGlobals.server("https://203.0.113.10:443") + "/proxy/smps/pwd/createOrder1", Base64Codec.encodeString(contents));
        // Three outcomes are possible. Code "0" parses the server's order response. Code "-100"
        // yields a local response with status "-1" and errMsg "-100". Any other code returns null.
        if ("0".equals(response.getCode())) {
            response.setStr(Base64Codec.decodeString(response.getStr()));
            responseEntity = gson.fromJson(response.getStr(), OrderRechargeResponseEntity.class);
            Log.i("response.getStr()", response.getStr());
        } else if ("-100".equals(response.getCode())) {

            responseEntity = new OrderRechargeResponseEntity();

            responseEntity.setErrMsg(response.getCode());
            responseEntity.setStatus("-1");
        }
        return responseEntity;
    }

    /**
     * 根据给定的开始时间与结束时间查询用户账户交易情况。
     *
     * @param beforeDate
     * @param afterDate
     * @return
     */
    public static QueryAccountingDetailResponse queryAccountingDetail(
            String beforeDate, String afterDate) {
        QueryAccountingDetailRequest queryAccountingDetail = new QueryAccountingDetailRequest();
        // The account comes from the session user name, which this method does not fetch itself;
        // createRechargeOrder is the method here that fills it when empty.
        queryAccountingDetail.setAccount(UserSession.getUserName());
        queryAccountingDetail.setStartDate(beforeDate);
        queryAccountingDetail.setEndDate(afterDate);
        // Paging is fixed: it starts at record 1 and asks for at most 50, and callers cannot
        // change the page through this method.
        queryAccountingDetail.setStartNumber("1");
        queryAccountingDetail.setQueryNumber("50");
        Gson gson = new Gson();
        ResponseEntity response = ApiClient.postForEntity(
                AppGlobals.server("https://203.0.113.10:443") + "/proxy/smps/pwd/queryAccountingDetail",
                Base64Codec.encodeString(gson.toJson(queryAccountingDetail)));
        // Null unless the code is "0"; unlike the sibling methods, the decoded reply is not
        // logged.
        QueryAccountingDetailResponse queryAccountingDetailResponse = null;
        if ("0".equals(response.getCode())) {
            response.setStr(Base64Codec.decodeString(response.getStr()));
            queryAccountingDetailResponse = gson
                    .fromJson(response.getStr(), QueryAccountingDetailResponse.class);
        }
        return queryAccountingDetailResponse;
    }

    /**
     * 保存用户的粉丝数量到本地
     *
     * @param context
     * @param fansNumber
     */
    public static void setFansNumber(Context context, int fansNumber) {
        try {
            // Key "fansNumber" in the private preferences file "fans" is the same pair
            // getFansNumber reads. commit() writes synchronously. Any exception is only printed,
            // so a failed save is silent to the caller.
            SharedPreferences sp = context.getSharedPreferences("fans", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("fansNumber", fansNumber);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getFansNumber(Context context) {
        SharedPreferences sp = context.getSharedPreferences("fans", Context.MODE_PRIVATE);
        // Returns -1 when nothing was ever saved, so -1 marks a missing value rather than a count.
        int storeFansNumber = sp.getInt("fansNumber", -1);
        return storeFansNumber;
    }

    /**
     * 获取当前用户的粉丝数量。
     *
     * @return QueryCustIDResponse存储fansNumber
     */
    public static ResponseEntity queryFansNumber() {
        Gson gson = new Gson();

        ResponseEntity response = ApiClient.postForEntity(AppGlobals.server("https://203.0.113.10:443") + "/proxy/smps/pwd/queryFansNumber",
                Base64Codec.encodeString("{}"));

        // 服务端返回空的SOAP信封时不解析
        String wrongStr = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body></soapenv:Body></soapenv:Envelope>";
        // When the reply equals that empty envelope, the response is returned unchanged with no
        // object set.
        if(!wrongStr.equals(response.getStr()) && response != null){
            if ("0".equals(response.getCode())) {
                Log.i("response", response.getStr());
                String decodedStr = Base64Codec
                        .decodeString(response.getStr());
                // 设置为解码后的字符串
                response.setStr(decodedStr);
                Log.i("response.getStr()", response.getStr());
                // Callers read the fans count from this QueryCustIDResponse, cast from
                // getObject().
                QueryCustIDResponse custIDResponse = gson.fromJson(response
                        .getStr(),QueryCustIDResponse.class);
                Log.i("responseStr", response.getStr());
                // 设置成返回对象custID
                response.setObject(custIDResponse);
            }
        }
        return response;
 }


    /**
     * 保证金账户流水明细查询
     *
     * @param entity
     * @return
     */
    public static ResponseEntity queryBzAccountDetail(DepositEntity entity) {
        String jsonStringResponse = XmlUtil.toXml(entity);
        // Shares DepositEntity with queryBzAccount for request and results; only the operation
        // name "querybzAccountDetail" differs.
        ResponseEntity response = SoapClient.callSoap(namespace,
                AppGlobals.server("https://203.0.113.10:443") + "/proxy/smms/token/MobileAccountService", "querybzAccountDetail",
                jsonStringResponse, DepositEntity.class);
        return response;
    }

    /**
     * 出售WLB产品
     *
     * @param entity
     * @param phone
     * @param psw
     * @return
     */
    public static WLBProductResponse sellWlb(WLBProductRequest entity, String phone, String psw) {
        Gson gson = new Gson();
        // Mirrors buyWlb against the sellWLB endpoint, also passing phone and password to
        // postLogin; null unless the code is "0".
        ResponseEntity response = ApiClient.postLogin(AppGlobals.server("https://203.0.113.10:443") + "/proxy/wlb/pwd/sellWLB",
                Base64Codec.encodeString(gson.toJson(entity)), phone, psw);
        WLBProductResponse resturnData = null;
        if ("0".equals(response.getCode())) {
            response.setStr(Base64Codec.decodeString(response.getStr()));
            resturnData = gson.fromJson(response.getStr(), WLBProductResponse.class);
            Log.i("responseStr", response.getStr());
        }
        return resturnData;
    }


    /**
     * 创建线下充值订单
     *
     * @param amount
     * @return
     */
    public static OrderOfflineResultEntity createOfflineOrder(String amount) {
        OrderOfflineEntity entity = new OrderOfflineEntity();
        OrderOfflineResultEntity responseEntity = null;


        // Unlike createRechargeOrder, no account lookup happens when the session user name is
        // empty, so that name must already be set.
        entity.setAccount(UserSession.getUserName());
        entity.setAmount(amount);


        Gson gson = new Gson();

        ResponseEntity response = ApiClient.postForEntity(AppGlobals.server("https://203.0.113.10:443") + "/proxy/smps/pwd/createOrderOffline", Base64Codec.encodeString(gson.toJson(entity)));
        // Null unless the code is "0".
        if ("0".equals(response.getCode())) {
            response.setStr(Base64Codec.decodeString(response.getStr()));
            responseEntity = gson.fromJson(response.getStr(), OrderOfflineResultEntity.class);

        }
        return responseEntity;
    }

    /**
     * 查询消费者收入
     *
     * @return
     */
    public static ResponseEntity queryConsumerIncome() {
        // Sends a fixed JSON body with an empty cust_id, not Base64-encoded, and reads the reply
        // as plain JSON, unlike the other ApiClient calls in this class.
        ResponseEntity responseEntity = ApiClient.postForEntity(AppGlobals.server("https://203.0.113.10:443") + "/proxy/report/token/ConsumerIncomeServlet", "{\"cust_id\":\"\"}");
        if ("0".equals(responseEntity.getCode())) {
            // Code "0" alone is not enough: the JSON status must also be "success" before
            // resultObj is parsed. Otherwise the code is changed to "-1" and desc carries the
            // server's msg, so callers need only check getCode().
            if ("success".equals(JsonUtil.getJsonString(responseEntity.getStr(), "status")))
                responseEntity.setObject((ResponseConsumerIncomeVo) JsonUtil.fromJson(JsonUtil.getJsonString(responseEntity.getStr(), "resultObj"), ResponseConsumerIncomeVo.class));
            else {
                responseEntity.setCode("-1");
                responseEntity.setDesc(JsonUtil.getJsonString(responseEntity.getStr(), "msg"));
            }
            Log.i("responseStr", responseEntity.getStr());
        }
        return responseEntity;
    }
}
