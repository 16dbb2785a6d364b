// Stand-in mall server (see MallServer): the seller operations — a member's company (merchant)
// info and its shop, uploaded images, the base goods a seller may list, listing with the deposit
// it needs, the seller's goods on sale, a community shop's services and the shops near a position,
// and the endorsement application.
package mallserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SellerOps {

    static final String SHOPS = "MobileShopService";
    static final String PRODUCTS = "MobileProductService";
    static final String CATEGORIES = "MobileGoodsCategoryService";

    /** The company info a member keeps (UserEntity field names); saving replaces all of them. */
    static final List<String> COMPANY = Arrays.asList("companyName", "busilicecseid", "merchantsType",
            "businessScope", "placeCommunity", "LBSLat", "LBSLon", "registerProvinceid", "registerCityid",
            "registerAreaid", "registerAddress", "businessProvinceid", "businessCityid", "businessAreaid",
            "businessAddress", "linkphone", "finaFiled", "taxNumThumb", "taxRegNum", "mainBusiness", "tradeType",
            "shoppic", "idfontpic", "idbackpic", "personidpic", "personshoppic", "busilicecsethumb");
    /** What the complete form (loans) requires: with all of them the company info is complete (2). */
    static final List<String> COMPLETE = Arrays.asList("companyName", "busilicecseid", "registerAddress",
            "businessAddress", "linkphone", "finaFiled", "taxRegNum", "taxNumThumb", "mainBusiness", "tradeType");
    static final List<String> REPRESENT = Arrays.asList("communityName", "mailingAddress", "postalcode", "linkman",
            "phone", "shopName", "businessCategory", "storeBusinessAreaOf", "numberOfStoreClerk",
            "storeTheAverageDailyTraffic", "storeGatePictures", "storeInsidePictures1", "storeInsidePictures2",
            "storeInsidePictures3");
    /** The deposit a seller keeps: this share of the value (price x stock) of the goods on sale. */
    static final BigDecimal DEPOSIT_RATE = new BigDecimal("0.10");
    static final double EARTH_RADIUS = 6371000;
    /** Shops farther than this (metres) are not near. */
    static final double NEAR = 3000;

    static void register(MallServer server) {
        server.soap(UserOps.MEMBERS, "checkCompanyInfoById", SellerOps::checkCompany);
        server.soap(UserOps.MEMBERS, "findCompanyInfoById", SellerOps::findCompany);
        server.soap(UserOps.MEMBERS, "saveCompanyInfo", call -> saveCompany(call, false));
        server.soap(UserOps.MEMBERS, "updateCompanyInfo", call -> saveCompany(call, true));
        server.soap("FileService", "uploadImg", SellerOps::uploadImg);
        server.soap(SHOPS, "getshopByid", SellerOps::shopById);
        server.soap(SHOPS, "getShopListAround", SellerOps::shopsAround);
        server.soap(SHOPS, "queryServices", SellerOps::services);
        server.soap(SHOPS, "addService", SellerOps::addService);
        server.soap(SHOPS, "deleteService", SellerOps::deleteService);
        server.soap(SHOPS, "queryRepresentStatus", SellerOps::representStatus);
        server.soap(SHOPS, "applyRepresent", SellerOps::applyRepresent);
        server.soap(CATEGORIES, "getChildCategoryWithPic", SellerOps::categoriesWithPic);
        server.soap(PRODUCTS, "selectBaseGoodsList", SellerOps::baseGoodsPage);
        server.soap(PRODUCTS, "getGoodsListOfPub", SellerOps::pendingGoods);
        server.soap(PRODUCTS, "publishGoods", SellerOps::publish);
        server.soap(PRODUCTS, "updateGoods", SellerOps::updateGoods);
        server.soap(PRODUCTS, "offTheShelf", SellerOps::offTheShelf);
        server.soap(UserOps.ACCOUNTS, "addAccount", SellerOps::addAccount);
    }

    static boolean empty(Object s) {
        return ShopOps.empty(s);
    }

    static Map<String, Object> row(Object... kv) {
        return ShopOps.row(kv);
    }

    static List<Map<String, Object>> none() {
        return new ArrayList<Map<String, Object>>();
    }

    /** The member named by the stream's memberid, else the session's member. */
    static Map<String, Object> member(Call call) {
        String id = call.str("memberid");
        return id == null ? call.member() : call.store.members.get(id);
    }

    /** 0: no company info, 1: some, 2: all the complete form asks for. */
    static int flagtype(Map<String, Object> m) {
        if (empty(m.get("companyName"))) {
            return 0;
        }
        for (String f : COMPLETE) {
            if (empty(m.get(f))) {
                return 1;
            }
        }
        return 2;
    }

    static Reply checkCompany(Call call) {
        Map<String, Object> m = member(call);
        if (m == null) {
            return Reply.fail("会员不存在");
        }
        return Reply.ok(Collections.singletonList(row("flagtype", flagtype(m))));
    }

    /** The member's company info as a UserEntity row; none when the member has no company. */
    static Reply findCompany(Call call) {
        Map<String, Object> m = member(call);
        if (m == null) {
            return Reply.fail("会员不存在");
        }
        if (empty(m.get("companyName"))) {
            return Reply.ok(none());
        }
        Map<String, Object> r = row("memberid", m.get("memberid"), "companypkid", m.get("companypkid"),
                "shopid", m.get("shopid"), "shopgrade", m.get("shopgrade"));
        for (String f : COMPANY) {
            r.put(f, f.endsWith("pic") || f.endsWith("thumb") ? ShopOps.url(call, m.get(f)) : m.get(f));
        }
        return Reply.ok(Collections.singletonList(r));
    }

    /**
     * Saves (first time) or updates the session member's company info from the form's fields. A
     * first save opens the member's shop, approved at grade 1.
     */
    static Reply saveCompany(Call call, boolean update) {
        Map<String, Object> m = call.member();
        if (m == null || !String.valueOf(m.get("memberid")).equals(call.str("memberid"))) {
            return Reply.fail("只能保存本人的商户信息");
        }
        if (update == empty(m.get("companyName"))) {
            return Reply.fail(update ? "商户信息不存在，请先注册商户信息" : "商户信息已存在");
        }
        if (empty(call.str("companyName"))) {
            return Reply.fail("商户名称不能为空！");
        }
        if (empty(call.str("businessAddress"))) {
            return Reply.fail("营业街道地址不能为空！");
        }
        if ("1".equals(call.str("merchantsType"))) {
            if (empty(call.str("placeCommunity"))) {
                return Reply.fail("所属社区不能为空！");
            }
            try {
                Double.parseDouble(call.str("LBSLat"));
                Double.parseDouble(call.str("LBSLon"));
            } catch (RuntimeException e) {
                return Reply.fail("请为营业街道地址绑定坐标点！");
            }
        }
        synchronized (m) {
            for (String f : COMPANY) {
                String v = call.str(f);
                if (empty(v)) {
                    m.remove(f);
                } else {
                    m.put(f, v);
                }
            }
            if (!update) {
                String id = call.store.nextId();
                m.put("companypkid", id);
                m.put("shopid", id);
                m.put("shopgrade", "1");
                m.put("isbindenter", "1");
            }
        }
        return Reply.ok(none());
    }

    /** The image (Base64 in data) is kept and served at /files/<fileName>. */
    static Reply uploadImg(Call call) {
        String type = call.soapArgs.text("imgType");
        String error = null;
        byte[] bytes = null;
        try {
            bytes = Base64.getMimeDecoder().decode(call.soapArgs.text("data"));
        } catch (RuntimeException e) {
            error = "图片数据有误";
        }
        if (error == null && (bytes.length < 8 || (bytes[1] != 'P' && bytes[0] != (byte) 0xFF))) {
            error = "不是图片";
        }
        String name = error != null ? "" : "img" + call.store.nextId() + "." + (empty(type) ? "png" : type);
        if (error == null) {
            call.store.images.put(name, bytes);
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><data>");
        Xml.write(sb, "code", error == null ? "0" : "1");
        Xml.write(sb, "filePath", error == null ? "files/" : "");
        Xml.write(sb, "fileName", name);
        Xml.write(sb, "errMsg", error == null ? "" : error);
        return Reply.soapRaw(sb.append("</data>").toString());
    }

    /** The member's shop: status 1 once the company info opened it, 0 when there is none. */
    static Reply shopById(Call call) {
        Map<String, Object> m = call.store.members.get(call.str("memberid"));
        boolean open = m != null && !empty(m.get("shopid"));
        Map<String, Object> r = row("status", open ? 1 : 0);
        if (open) {
            r.put("shopid", m.get("shopid"));
            r.put("shopgrade", m.get("shopgrade"));
            r.put("isbuyforyouborrowing", "0");
            r.put("isthereabankloan", "0");
        }
        return Reply.ok(Collections.singletonList(r));
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
    }

    /** Community shops within NEAR of the position, nearest first, one page of them. */
    static Reply shopsAround(Call call) {
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(call.str("LBSLat"));
            lon = Double.parseDouble(call.str("LBSLon"));
        } catch (RuntimeException e) {
            return Reply.fail("定位失败，请稍后再试。");
        }
        List<Map<String, Object>> near = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> m : call.store.members.values()) {
            if (!"1".equals(m.get("merchantsType")) || empty(m.get("shopid"))) {
                continue;
            }
            double d;
            try {
                d = distance(lat, lon, Double.parseDouble(String.valueOf(m.get("LBSLat"))),
                        Double.parseDouble(String.valueOf(m.get("LBSLon"))));
            } catch (RuntimeException e) {
                continue;
            }
            if (d <= NEAR) {
                near.add(row("_d", d, "memberid", m.get("memberid"), "companypkid", m.get("companypkid"),
                        "companyname", m.get("companyName"), "businessscope", m.get("businessScope"),
                        "distance", String.valueOf(Math.round(d)), "shoppic", ShopOps.url(call, m.get("shoppic"))));
            }
        }
        near.sort((a, b) -> Double.compare((Double) a.get("_d"), (Double) b.get("_d")));
        return Reply.ok(ShopOps.page(near, call));
    }

    static Map<String, Object> companyOf(Store store, String companyid) {
        for (Map<String, Object> m : store.members.values()) {
            if (companyid != null && companyid.equals(m.get("companypkid"))) {
                return m;
            }
        }
        return null;
    }

    static Reply services(Call call) {
        List<Map<String, Object>> rows = none();
        synchronized (call.store.seed) {
            for (Map<String, Object> s : call.store.seed("services")) {
                if (String.valueOf(s.get("companyid")).equals(call.str("companyid"))) {
                    rows.add(s);
                }
            }
        }
        return Reply.ok(rows);
    }

    /** A service of the session member's own community shop, with its price. */
    static Reply addService(Call call) {
        Map<String, Object> owner = companyOf(call.store, call.str("companyid"));
        Map<String, Object> m = call.member();
        if (owner == null || m != owner) {
            return Reply.fail("只能为本人的店铺添加服务");
        }
        if (!"1".equals(owner.get("merchantsType"))) {
            return Reply.fail("社区商户才能添加服务");
        }
        if (empty(call.str("productname"))) {
            return Reply.fail("名称不能为空！");
        }
        BigDecimal price;
        try {
            price = new BigDecimal(call.str("productprice").trim());
        } catch (RuntimeException e) {
            return Reply.fail("价格填写错误！");
        }
        if (price.signum() <= 0) {
            return Reply.fail("价格填写错误！");
        }
        Map<String, Object> s = row("id", call.store.nextId(), "companyid", call.str("companyid"),
                "productname", call.str("productname").trim(), "productprice", price.toPlainString());
        synchronized (call.store.seed) {
            call.store.seed("services").add(s);
        }
        return Reply.ok(Collections.singletonList(s));
    }

    static Reply deleteService(Call call) {
        Map<String, Object> owner = companyOf(call.store, call.str("companyid"));
        if (owner == null || call.member() != owner) {
            return Reply.fail("只能删除本人店铺的服务");
        }
        synchronized (call.store.seed) {
            for (Iterator<Map<String, Object>> it = call.store.seed("services").iterator(); it.hasNext(); ) {
                Map<String, Object> s = it.next();
                if (String.valueOf(s.get("id")).equals(call.str("id"))
                        && String.valueOf(s.get("companyid")).equals(call.str("companyid"))) {
                    it.remove();
                    return Reply.ok(none());
                }
            }
        }
        return Reply.fail("服务不存在");
    }

    @SuppressWarnings("unchecked")
    static Reply representStatus(Call call) {
        Map<String, Object> m = member(call);
        if (m == null) {
            return Reply.fail("会员不存在");
        }
        Map<String, Object> a = (Map<String, Object>) m.get("_represent");
        return Reply.ok(a == null ? none() : Collections.singletonList(row("status", a.get("status"))));
    }

    /** An endorsement application of the session member, in review (0) until it is decided. */
    @SuppressWarnings("unchecked")
    static Reply applyRepresent(Call call) {
        Map<String, Object> m = call.member();
        if (m == null || !String.valueOf(m.get("memberid")).equals(call.str("memberid"))) {
            return Reply.fail("只能为本人申请代言");
        }
        Map<String, Object> old = (Map<String, Object>) m.get("_represent");
        if (old != null && !Integer.valueOf(2).equals(old.get("status"))) {
            return Reply.fail("您已提交过代言申请");
        }
        Map<String, Object> a = row("status", 0);
        for (String f : REPRESENT) {
            if (empty(call.str(f))) {
                return Reply.fail("所有信息都不能为空！");
            }
            a.put(f, call.str(f));
        }
        m.put("_represent", a);
        return Reply.ok(none());
    }

    /** The children of a category with their pictures (thumb, a URL the server answers). */
    static Reply categoriesWithPic(Call call) {
        List<Map<String, Object>> rows = none();
        for (Map<String, Object> c : call.store.seed("categories")) {
            if (String.valueOf(c.get("parentid")).equals(call.str("parentid"))) {
                rows.add(row("catid", c.get("catid"), "catname", c.get("catname"), "parentid", c.get("parentid"),
                        "thumb", ShopOps.url(call, c.get("thumb"))));
            }
        }
        return Reply.ok(ShopOps.page(rows, call));
    }

    /** One page of the base goods of a category, the goods a seller may list. */
    static Reply baseGoodsPage(Call call) {
        List<Map<String, Object>> rows = none();
        synchronized (call.store.seed) {
            for (Map<String, Object> g : call.store.seed("goods")) {
                if (empty(call.str("catid")) || ShopOps.same(g.get("catid"), call.str("catid"))) {
                    rows.add(ShopOps.baseRow(call, g, false));
                }
            }
        }
        return Reply.ok(ShopOps.page(rows, call));
    }

    /** The base goods of the comma-joined ids (the seller's pending list). */
    static Reply pendingGoods(Call call) {
        List<Map<String, Object>> rows = none();
        synchronized (call.store.seed) {
            for (String id : String.valueOf(call.str("goodsid")).split(",")) {
                Map<String, Object> g = ShopOps.find(call.store, "goods", "goodsbaseid", id.trim());
                if (g != null) {
                    rows.add(ShopOps.baseRow(call, g, false));
                }
            }
        }
        return Reply.ok(rows);
    }

    static BigDecimal value(Object price, Object stock) {
        return new BigDecimal(String.valueOf(price)).multiply(new BigDecimal(String.valueOf(stock)));
    }

    /**
     * What the seller's deposit account lacks for goods worth extra on top of those on sale:
     * DEPOSIT_RATE of the whole value, less the deposit held; zero or less when it suffices.
     */
    static BigDecimal depositShort(Store store, String memberid, BigDecimal extra) {
        BigDecimal total = extra;
        for (Map<String, Object> o : ShopOps.offers(store, "publisherid", memberid)) {
            total = total.add(value(o.get("mallprice"), o.get("stock")));
        }
        return total.multiply(DEPOSIT_RATE).setScale(2, RoundingMode.HALF_UP).subtract(store.balance(memberid, "1"));
    }

    static Reply answer(String type, BigDecimal bond, String desc, String goodsid) {
        return Reply.ok(Collections.singletonList(row("type", type, "bond", bond == null ? null : bond.toPlainString(),
                "desc", desc, "goodsid", goodsid, "currentPage", "1")));
    }

    /** A price (0.01..100000, in fen) and a whole stock (1..10000) of a goods row, or why not. */
    static String checkPriceStock(Map<String, String> r, boolean added) {
        try {
            BigDecimal price = new BigDecimal(r.get("mallprice").trim());
            int stock = Integer.parseInt(r.get("stock").trim());
            if (price.signum() <= 0 || price.compareTo(new BigDecimal(100000)) > 0 || price.stripTrailingZeros().scale() > 2) {
                return "价格填写错误";
            }
            if (stock < (added ? 0 : 1) || stock > 10000) {
                return "库存填写错误";
            }
            return null;
        } catch (RuntimeException e) {
            return "请填写上架商品价格和库存";
        }
    }

    static List<Map<String, String>> rows(Call call) {
        List<Map<String, String>> out = new ArrayList<Map<String, String>>();
        Xml list = call.data == null ? null : call.data.child("list");
        if (list != null) {
            for (Xml r : list.children()) {
                out.add(r.fields());
            }
        }
        return out;
    }

    /**
     * Lists base goods at the seller's price and stock: "2" without a deposit account, "1" with
     * the deposit still owed (bond), else the offers are made (their goodsids, comma-joined).
     */
    static Reply publish(Call call) {
        Map<String, Object> m = call.member();
        List<Map<String, String>> goods = rows(call);
        String memberid = String.valueOf(m.get("memberid"));
        if (empty(m.get("shopid"))) {
            return Reply.fail("店铺审核未通过，不能上架商品");
        }
        if (goods.isEmpty()) {
            return Reply.fail("没有要上架的商品");
        }
        BigDecimal extra = BigDecimal.ZERO;
        for (Map<String, String> r : goods) {
            String bad = checkPriceStock(r, false);
            if (bad == null && !memberid.equals(r.get("publisherid"))) {
                bad = "只能上架本人店铺的商品";
            }
            if (bad == null && ShopOps.find(call.store, "goods", "goodsbaseid", r.get("goodsbaseid")) == null) {
                bad = "商品不存在";
            }
            for (Map<String, Object> o : ShopOps.offers(call.store, "publisherid", memberid)) {
                if (bad == null && ShopOps.same(o.get("goodsbaseid"), r.get("goodsbaseid"))) {
                    bad = "商品已在您的店铺上架，请在在售商品中入库";
                }
            }
            if (bad != null) {
                return Reply.fail(bad);
            }
            extra = extra.add(value(r.get("mallprice").trim(), r.get("stock").trim()));
        }
        synchronized (call.store.seed) {
            if (!call.store.hasAccount(memberid, "1")) {
                return answer("2", null, "请先开通保证金账户", null);
            }
            BigDecimal owed = depositShort(call.store, memberid, extra);
            if (owed.signum() > 0) {
                return answer("1", owed, "保证金不足", null);
            }
            List<String> ids = new ArrayList<String>();
            for (Map<String, String> r : goods) {
                Map<String, Object> base = ShopOps.find(call.store, "goods", "goodsbaseid", r.get("goodsbaseid"));
                String id = call.store.nextId();
                ids.add(id);
                call.store.seed("onsale").add(row("goodsid", id, "goodsbaseid", r.get("goodsbaseid"),
                        "publisherid", memberid, "shopid", m.get("shopid"), "shopname", m.get("companyName"),
                        "title", base.get("title"), "pic01", base.get("pic01"), "catid", base.get("catid"),
                        "mallprice", new BigDecimal(r.get("mallprice").trim()).setScale(2).toPlainString(),
                        "stock", r.get("stock").trim(), "totalsales", "0"));
            }
            return answer("0", null, "上架成功", String.join(",", ids));
        }
    }

    /** Adds stock to a goods on sale and sets its price; "1" with the bond when the deposit lacks. */
    static Reply updateGoods(Call call) {
        List<Map<String, String>> goods = rows(call);
        synchronized (call.store.seed) {
            BigDecimal extra = BigDecimal.ZERO;
            String memberid = null;
            for (Map<String, String> r : goods) {
                Map<String, Object> o = ShopOps.find(call.store, "onsale", "goodsid", r.get("goodsid"));
                String bad = o == null ? "商品已下架" : checkPriceStock(r, true);
                if (bad == null && !String.valueOf(o.get("publisherid")).equals(r.get("publisherid"))) {
                    bad = "只能修改本人店铺的商品";
                }
                if (bad != null) {
                    return Reply.fail(bad);
                }
                memberid = r.get("publisherid");
                int stock = Integer.parseInt(String.valueOf(o.get("stock"))) + Integer.parseInt(r.get("stock").trim());
                extra = extra.add(value(r.get("mallprice").trim(), stock)).subtract(value(o.get("mallprice"), o.get("stock")));
            }
            if (memberid == null) {
                return Reply.fail("没有要修改的商品");
            }
            BigDecimal owed = depositShort(call.store, memberid, extra);
            if (owed.signum() > 0) {
                return answer("1", owed, "保证金不足", null);
            }
            for (Map<String, String> r : goods) {
                Map<String, Object> o = ShopOps.find(call.store, "onsale", "goodsid", r.get("goodsid"));
                o.put("stock", String.valueOf(Integer.parseInt(String.valueOf(o.get("stock")))
                        + Integer.parseInt(r.get("stock").trim())));
                o.put("mallprice", new BigDecimal(r.get("mallprice").trim()).setScale(2).toPlainString());
            }
            return answer("0", null, "入库成功", goods.get(0).get("goodsid"));
        }
    }

    /** Takes a goods off sale. */
    static Reply offTheShelf(Call call) {
        synchronized (call.store.seed) {
            Map<String, Object> o = ShopOps.find(call.store, "onsale", "goodsid", call.str("goodsid"));
            Map<String, Object> m = call.member();
            if (o == null) {
                return Reply.fail("商品已下架");
            }
            if (m != null && !String.valueOf(m.get("memberid")).equals(String.valueOf(o.get("publisherid")))) {
                return Reply.fail("只能下架本人店铺的商品");
            }
            call.store.seed("onsale").remove(o);
        }
        return Reply.ok(none());
    }

    /** Opens the session member's deposit account (type 1). */
    static Reply addAccount(Call call) {
        Map<String, Object> m = call.member();
        if (!String.valueOf(m.get("memberid")).equals(call.str("memberid"))) {
            return Reply.fail("只能为本人开户");
        }
        if (call.store.hasAccount(call.str("memberid"), "1")) {
            return Reply.fail("保证金账户已存在");
        }
        call.store.openAccount(call.str("memberid"), "1");
        return Reply.ok(none());
    }
}
