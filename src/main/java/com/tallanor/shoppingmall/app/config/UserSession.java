/*
 * Keeps the logged-in user's details, preference flags and a few UI values in static fields, so
 * every caller in the process reads and writes one shared copy. The setters store values one at a
 * time with no cross-checks, so the user entity, id, email, token, name and avatar can disagree
 * unless callers set them together. redirectToLoginIfNeeded treats a null user entity as logged
 * out and asks the view manager to show the login view. A static initializer builds three lookup
 * maps from display titles to Android resource ids, which screens fetch through the getters.
 */
package com.tallanor.shoppingmall.app.config;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.view.LoginView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static and there are no instance fields, so the data lives as long as the class
 * stays loaded in the process.
 */
public class UserSession {
    /**
     * Public and unset until some caller assigns it, so it starts as null, and unboxing it to int
     * before then throws a NullPointerException.
     */
    public static Integer pageIndex;

    /**
     * The token, user entity, id, email, name and avatar start as null and stay null until their
     * setters run; nothing here clears them all at once.
     */
    private static String userToken;
    private static UserEntity currentUser;
    private static Integer userId;
    private static String userEmail;
    /**
     * Starts false, as do the push, sound and vibrate flags below; this class never saves any of
     * them.
     */
    private static boolean autoLogin = false;
    private static String userName;
    /**
     * Public and writable directly, unlike the private flags, so any class may toggle it without
     * going through a setter.
     */
    public static boolean darkMode = false;
    private static String userAvatar;
    /**
     * Starts as an empty string rather than null, so readers can call string methods on it before
     * any search, as long as no one assigns null.
     */
    public static String searchKeyword = "";
    private static boolean pushEnabled = false;
    private static boolean soundEnabled = false;
    private static boolean vibrateEnabled = false;

    /**
     * This is the only field redirectToLoginIfNeeded inspects; passing null makes the next check
     * go to the login view even if the token and id are still set.
     */
    public static void setCurrentUser(UserEntity currentUser) {
        UserSession.currentUser = currentUser;
    }

    public static void setUserId(Integer userId) {
        UserSession.userId = userId;
    }

    public static void setUserEmail(String userEmail) {
        UserSession.userEmail = userEmail;
    }

    public static void setAutoLogin(boolean autoLogin) {
        UserSession.autoLogin = autoLogin;
    }

    public static void setUserToken(String userToken) {
        UserSession.userToken = userToken;
    }

    public static void setPushEnabled(boolean pushEnabled) {
        UserSession.pushEnabled = pushEnabled;
    }

    public static void setUserName(String userName) {
        UserSession.userName = userName;
    }

    public static void setSoundEnabled(boolean soundEnabled) {
        UserSession.soundEnabled = soundEnabled;
    }

    public static Integer getUserId() {
        return userId;
    }

    public static void setUserAvatar(String userAvatar) {
        UserSession.userAvatar = userAvatar;
    }

    public static void setVibrateEnabled(boolean vibrateEnabled) {
        UserSession.vibrateEnabled = vibrateEnabled;
    }

    public static String getUserEmail() {
        return userEmail;
    }

    public static String getUserToken() {
        return userToken;
    }

    public static String getUserName() {
        return userName;
    }

    public static UserEntity getCurrentUser() {
        return currentUser;
    }

    public static boolean isAutoLogin() {
        return autoLogin;
    }

    public static boolean isPushEnabled() {
        return pushEnabled;
    }

    public static boolean isSoundEnabled() {
        return soundEnabled;
    }

    /*
    If no user is logged in, switch to the login view
    and return true.
    */
    public static boolean redirectToLoginIfNeeded() {
        // Starts false, so a caller with a user set gets false and no view change.
        boolean redirect = false;
        // Only the entity is checked, so a session with just a token or id counts as logged out;
        // for example, after setUserToken alone this returns true.
        if (currentUser == null) {
            // The switch is requested here, before true is returned, so the caller does not
            // navigate itself; it only needs to stop its own work when it gets true.
            MiddleManager.getInstance().changeView(LoginView.class);
            redirect = true;
        }
        return redirect;
    }

    public static boolean isVibrateEnabled() {
        return vibrateEnabled;
    }

    public static String getUserAvatar() {
        return userAvatar;
    }

    // 标题到对应资源 id 的映射
    private static Map<String, Integer[]> caseCategories = new HashMap<>();
    /**
     * Assigned in the static block below; static initializers run in textual order, so the
     * caseCategories map created above already exists when that block fills it.
     */
    private static Map<String, Integer> policyCategories;
    /**
     * Values are single R.string ids, while the other two maps hold R.array ids.
     */
    private static Map<String, Integer> questionCategories;

    /**
     * Returns the live map, not a copy, so a put or remove by any caller changes what every later
     * caller sees.
     */
    public static Map<String, Integer> getPolicyCategories() {
        return policyCategories;
    }

    public static Map<String, Integer> getQuestionCategories() {
        return questionCategories;
    }

    /**
     * Each value is a two-slot array: slot 0 holds the ..._case array id and slot 1 the matching
     * ..._question array id. For example, get(title)[1] gives the question list id, and a title
     * that is not in the map yields null, so indexing it throws.
     */
    public static Map<String, Integer[]> getCaseCategories() {
        return caseCategories;
    }

    static {
        //案情分类
        caseCategories.put("合同纠纷", new Integer[]{R.array.contract_disputes_case, R.array.contract_disputes_question});
        // Keys are the exact display titles, so a lookup with any other spelling, spacing or
        // punctuation returns null.
        caseCategories.put("债权债务", new Integer[]{R.array.credit_anddebt_case, R.array.credit_anddebt_question});
        caseCategories.put("劳动纠纷", new Integer[]{R.array.labor_dispute_case, R.array.labor_dispute_question});
        caseCategories.put("损害赔偿", new Integer[]{R.array.sunhai_peichang_case, R.array.sunhai_peichang_question});
        caseCategories.put("商事纠纷", new Integer[]{R.array.business_dispute_case, R.array.business_dispute_question});
        caseCategories.put("婚姻家庭", new Integer[]{R.array.marriage_family_case, R.array.marriage_family_question});
        caseCategories.put("房产纠纷", new Integer[]{R.array.houseProperty_dispute_case, R.array.houseProperty_dispute_question});
        caseCategories.put("医疗纠纷", new Integer[]{R.array.medical_dispute_case, R.array.medical_dispute_question});
        caseCategories.put("交通事故", new Integer[]{R.array.traffic_accident_case, R.array.traffic_accident_question});
        //税法知识类别
        policyCategories = new HashMap<>();
        // HashMap keeps no insertion order, so code that lists these keys gets them in hash order,
        // not in the order written here.
        policyCategories.put("政策解读", R.array.policy_interpretation);
        policyCategories.put("税法条例", R.array.The_tax_law_regulations);
        policyCategories.put("纳税知识", R.array.tax_knowledge);
        policyCategories.put("税法小故事", R.array.tax_history);
        //法律咨询类别
        questionCategories = new HashMap<>();
        // Case stories, question-and-answer pages and tax articles all share this one map, so a
        // new title must not repeat an existing key, because a repeated put silently replaces the
        // earlier resource id.
        questionCategories.put("不是自己的货品卖完了怎么办？", R.string.sellnotself);
        questionCategories.put("买卖纠纷案件", R.string.selldispute);
        questionCategories.put("商家构成违约应该赔偿多少", R.string.contractdispute3);
        questionCategories.put("出具欠条、借条、收条的注意事项", R.string.contractdispute4);
        questionCategories.put("货品的毁损灭失的风险一般由谁承担？", R.string.contractdispute5);
        questionCategories.put("买卖合同的欺诈防范", R.string.contractdispute6);
        questionCategories.put("签订合同书的一些注意事项", R.string.contractdispute7);
        questionCategories.put("违约金的形式及处罚和免责", R.string.contractdispute8);
        questionCategories.put("财务保全是否具有优先效力？", R.string.creditAndDebtcase1);
        questionCategories.put("房产公司债务转让后谁对业主负责", R.string.creditAndDebtcase2);
        questionCategories.put("证据不足是否能要还款？", R.string.creditAndDebtcase3);
        questionCategories.put("公司转让原来的债务谁来还", R.string.creditAndDebtQuestion1);
        questionCategories.put("借款合同中利率应该如何约定？", R.string.creditAndDebtQuestion2);
        questionCategories.put("借条和欠条的有效期", R.string.creditAndDebtQuestion3);
        questionCategories.put("如何有效的催款以及注意的问题", R.string.creditAndDebtQuestion4);
        questionCategories.put("债权债务一问一答", R.string.creditAndDebtQuestion5);
        questionCategories.put("高薪挖墙脚致损须赔偿", R.string.laborDisputeCase1);
        questionCategories.put("实习生图省事楼上跳落受伤 法院认定为工伤", R.string.laborDisputeCase2);
        questionCategories.put("退回怀孕派遣工 用工单位赔60万", R.string.laborDisputeCase3);
        questionCategories.put("可以解除劳务派遣合同的十种情况", R.string.laborDisputeQuestion1);
        questionCategories.put("劳动者的假期有哪些？", R.string.laborDisputeQuestion2);
        questionCategories.put("企业在什么时候需要支付经济补偿金？", R.string.laborDisputeQuestion3);
        questionCategories.put("劳动纠纷一问一答", R.string.laborDisputeQuestion4);
        questionCategories.put("用滞销产品折抵员工奖金合法吗？", R.string.laborDisputeQuestion5);
        questionCategories.put("借车人醉驾出事故车主也被判赔偿", R.string.sunhaipeichangCase1);
        questionCategories.put("楼上漏水殃及楼下 新老业主全担责", R.string.sunhaipeichangCase2);
        questionCategories.put("美女遭哈士奇扑倒 索赔狗主人十万元", R.string.sunhaipeichangCase3);
        questionCategories.put("恶意占有后果与侵权保护措施", R.string.sunhaipeichangQuestion1);
        questionCategories.put("请求国家赔偿的程序步骤有哪些", R.string.sunhaipeichangQuestion2);
        questionCategories.put("人身损害赔偿中关于雇主责任的规定", R.string.sunhaipeichangQuestion3);
        questionCategories.put("新消法首次明确规定精神损害赔偿权", R.string.sunhaipeichangQuestion4);
        questionCategories.put("损害赔偿一问一答", R.string.sunhaipeichangQuestion5);
        questionCategories.put("夫妻间的股权转让协议的效力认定", R.string.businessDisputeCase1);
        questionCategories.put("公司增资扩股，股东能否优先购买", R.string.businessDisputeCase2);
        questionCategories.put("企业被吊销执照后主张债权案", R.string.businessDisputeCase3);
        questionCategories.put("公司借债，股东应承担偿还责任吗", R.string.businessDisputeQuestion1);
        questionCategories.put("公司注销后，债务怎么处理", R.string.businessDisputeQuestion2);
        questionCategories.put("股权转让虽解除 一方违约仍担责", R.string.businessDisputeQuestion3);
        questionCategories.put("合伙开公司的流程", R.string.businessDisputeQuestion4);
        questionCategories.put("商事纠纷一问一答", R.string.businessDisputeQuestion5);
        questionCategories.put("夫妻共同财产 单方无权处置", R.string.marriagefamilyCase1);
        questionCategories.put("妻子继承丈夫遗产时应偿其借款", R.string.marriagefamilyCase2);
        questionCategories.put("夫妻共同财产的范围规定及认定注意事项", R.string.marriagefamilyQuestion1);
        questionCategories.put("监护人的类型及不得作为监护人的范围", R.string.marriagefamilyQuestion2);
        questionCategories.put("离婚的法定条件与感情破裂的认定", R.string.marriagefamilyQuestion3);
        questionCategories.put("如何确定子女的抚养权", R.string.marriagefamilyQuestion4);
        questionCategories.put("未婚先孕子女的抚养及继承权", R.string.marriagefamilyQuestion5);
        questionCategories.put("婚姻家庭一问一答", R.string.marriagefamilyQuestion6);
        questionCategories.put("男子400万买楼中楼 收房时发现已被堵", R.string.housePropertyDisputeCase1);
        questionCategories.put("凭几十年前的房产证能否要回房屋？", R.string.housePropertyDisputeCase2);
        questionCategories.put("在店外加盖房屋，店主能否要求拆除？", R.string.housePropertyDisputeCase3);
        questionCategories.put("房主在房屋租赁合同期内卖房怎么办？", R.string.housePropertyDisputeQuestion1);
        questionCategories.put("借名买房合同是否有效 借名买房的风险", R.string.housePropertyDisputeQuestion2);
        questionCategories.put("签订房产合同后不想买了应怎么办？", R.string.housePropertyDisputeQuestion3);
        questionCategories.put("无法办理或长期得不到房产证的18种情况及原因", R.string.housePropertyDisputeQuestion4);
        questionCategories.put("房产纠纷一问一答", R.string.housePropertyDisputeQuestion5);
        questionCategories.put("患者转病房途中身亡 医生轻率抉择判赔偿", R.string.medicalDisputeCase1);
        questionCategories.put("医生为女子用过期药品 被判赔偿1.5万元", R.string.medicalDisputeCase2);
        questionCategories.put("医疗纠纷一问一答", R.string.medicalDisputeQuestion1);
        questionCategories.put("医患之间的哪些行为会造成医疗纠纷", R.string.medicalDisputeQuestion2);
        questionCategories.put("医疗过错致残等级及赔偿标准", R.string.medicalDisputeQuestion3);
        questionCategories.put("医疗事故处理流程及解决的方式", R.string.medicalDisputeQuestion4);
        questionCategories.put("医疗责任的承担方法及如何进行量刑", R.string.medicalDisputeQuestion5);
        questionCategories.put("乘客中途下车遭车祸责任谁担", R.string.trafficAccidentCase1);
        questionCategories.put("交通事故中无意识联络也负连带责任", R.string.trafficAccidentCase2);
        questionCategories.put("肇事司机逃逸，车主承担垫付责任", R.string.trafficAccidentCase3);
        questionCategories.put("车物损失价格鉴定注意事项", R.string.trafficAccidentQuestion1);
        questionCategories.put("道路交通事故中精神损害抚慰金赔偿适用范围", R.string.trafficAccidentQuestion2);
        questionCategories.put("交通事故有诉讼时效吗 交通事故法院诉讼程序", R.string.trafficAccidentQuestion3);
        questionCategories.put("交通事故一问一答", R.string.trafficAccidentQuestion4);
        questionCategories.put("有关车辆在事故中的贬值损失该不该赔偿？", R.string.trafficAccidentQuestion5);
        // From here on the keys are tax titles; they map to single-article R.string ids just like
        // the legal questions above.
        questionCategories.put("国家新版小微企业所得税优惠政策落地 看政策解读", R.string.policyInterpretation);
        questionCategories.put("什么是消费税", R.string.taxLaw1);
        questionCategories.put("什么是营业税", R.string.taxLaw2);
        questionCategories.put("什么是增值税", R.string.taxLaw3);
        questionCategories.put("企业不能碰的偷税方法", R.string.taxKnowledge1);
        questionCategories.put("税收小知识", R.string.taxKnowledge2);
        questionCategories.put("税收优惠", R.string.taxKnowledge3);
        questionCategories.put("税务发票小知识", R.string.taxKnowledge4);
        questionCategories.put("小知识----不符合规定的发票", R.string.taxKnowledge5);
        questionCategories.put("发票风波", R.string.taxHistory1);
        questionCategories.put("税法进农家", R.string.taxHistory2);
        questionCategories.put("税收小故事--再小的优惠也为您落实", R.string.taxHistory3);
    }
}
