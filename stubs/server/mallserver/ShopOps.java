// Stand-in mall server (see MallServer): the buying side — the category tree (seed "categories"),
// the base goods (seed "goods"), the sellers' offers of them (seed "onsale", shared with SellerOps;
// the shop of an offer is its publisher's member record), the home page's recommendations and
// banner (seed "ads"), favourites, shop comments (seed "comments") and the goods of a cart.
// Pictures in the seed are paths on this server ("files/x.png"): a placeholder image is kept for
// each of them, and the seeded rows and members get their URLs.
package mallserver;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

class ShopOps {

    static final String CATEGORIES = "MobileGoodsCategoryService";
    static final String PRODUCTS = "MobileProductService";
    static final String FAVORITES = "MobileFavoritesService";
    static final String COMMENTS = "MobileUserCommentService";
    /** The parent of the root categories. */
    static final String ROOT = "100";
    static final String TIME = "yyyy-MM-dd HH:mm:ss";
    /** Seed fields holding a picture path. */
    static final List<String> PICTURES = Arrays.asList("pic01", "pic02", "pic03", "pic04", "pic05", "thumb",
            "shoppic", "busilicecsethumb", "picurl", "logcompic");
    static final Color[] COLORS = {new Color(0xE57373), new Color(0x64B5F6), new Color(0x81C784),
            new Color(0xFFD54F), new Color(0xBA68C8), new Color(0x4DB6AC)};
    private static final byte[][] PNG = new byte[COLORS.length][];

    static void register(MallServer server) {
        server.soap(CATEGORIES, "getChildCategory", ShopOps::childCategories);
        server.soap(PRODUCTS, "getAdvsOfMainpage", ShopOps::ads);
        server.soap(PRODUCTS, "getGoodsListOfMainpage", ShopOps::mainpage);
        server.soap(PRODUCTS, "getBaseGoodsList", ShopOps::baseGoodsList);
        server.soap(PRODUCTS, "getBaseGoodsInfo", ShopOps::baseGoodsInfo);
        server.soap(PRODUCTS, "getGoodsInfo", ShopOps::goodsInfo);
        server.soap(PRODUCTS, "getGoodslist", ShopOps::offersOfGoods);
        server.soap(PRODUCTS, "getGoodsListOfcart", ShopOps::cartGoods);
        server.soap(PRODUCTS, "getGoodsListOfShelves", ShopOps::shelves);
        server.soap(FAVORITES, "collect", ShopOps::collect);
        server.soap(FAVORITES, "delFavById", ShopOps::deleteFavorite);
        server.soap(FAVORITES, "getFavoriteObject", ShopOps::favorites);
        server.soap(FAVORITES, "checkIsfavor", ShopOps::isFavorite);
        server.soap(COMMENTS, "queryUserComment", ShopOps::comments);
        server.soap(COMMENTS, "addUserComment", ShopOps::addComment);
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>(server.store.members.values());
        for (String section : Arrays.asList("categories", "goods", "onsale", "ads", "carriers")) {
            rows.addAll(server.store.seed(section));
        }
        for (Map<String, Object> row : rows) {
            for (String f : PICTURES) {
                String path = row.get(f) == null ? "" : String.valueOf(row.get(f));
                if (path.startsWith("files/")) {
                    server.store.images.putIfAbsent(path.substring(6), placeholder(path));
                    row.put(f, server.url() + "/" + path);
                }
            }
        }
    }

    /** A small solid PNG, its colour picked by the path. */
    static synchronized byte[] placeholder(String path) {
        int i = Math.floorMod(path.hashCode(), COLORS.length);
        if (PNG[i] == null) {
            BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < 16; y++) {
                    image.setRGB(x, y, COLORS[i].getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            PNG[i] = out.toByteArray();
        }
        return PNG[i];
    }

    // ---- helpers shared with OrderOps

    static boolean empty(Object s) {
        return s == null || String.valueOf(s).trim().isEmpty();
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                row.put((String) kv[i], kv[i + 1]);
            }
        }
        return row;
    }

    /** A picture path of this server as the URL the app loads. */
    static String url(Call call, Object path) {
        if (empty(path)) {
            return null;
        }
        String p = String.valueOf(path);
        return p.startsWith("http") ? p : call.server.url() + "/" + p;
    }

    static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** The page the request's pageindex and pagesize name (page 1 of 10 without them). */
    static <T> List<T> page(List<T> all, Call call) {
        int size = Math.max(1, number(call.str("pagesize"), 10));
        int from = Math.max(0, (number(call.str("pageindex"), 1) - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static Map<String, Object> find(Store store, String section, String key, Object value) {
        for (Map<String, Object> r : store.seed(section)) {
            if (same(r.get(key), value)) {
                return r;
            }
        }
        return null;
    }

    /** The member whose shop this is. */
    static Map<String, Object> shopOwner(Store store, Object shopid) {
        for (Map<String, Object> m : store.members.values()) {
            if (same(m.get("shopid"), shopid)) {
                return m;
            }
        }
        return null;
    }

    /** The member of the request's memberid when that is the session's member, else null. */
    static Map<String, Object> self(Call call) {
        Map<String, Object> m = call.member();
        return m != null && same(m.get("memberid"), call.str("memberid")) ? m : null;
    }

    static BigDecimal money(Object s) {
        return new BigDecimal(String.valueOf(s).trim()).setScale(2, RoundingMode.HALF_UP);
    }

    // ---- categories, goods and offers

    /** The children of parentid, each with haschild "1" when it has children itself. */
    static Reply childCategories(Call call) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> c : call.store.seed("categories")) {
            if (same(c.get("parentid"), call.str("parentid"))) {
                boolean parent = find(call.store, "categories", "parentid", c.get("catid")) != null;
                rows.add(row("catid", c.get("catid"), "catname", c.get("catname"), "parentid", c.get("parentid"),
                        "haschild", parent ? "1" : "0"));
            }
        }
        return Reply.ok(page(rows, call));
    }

    static Reply ads(Call call) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> a : call.store.seed("ads")) {
            rows.add(row("picurl", url(call, a.get("picurl")), "title", a.get("title"),
                    "destinationurl", a.get("destinationurl")));
        }
        return Reply.ok(rows);
    }

    static List<Map<String, Object>> offers(Store store, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> o : store.seed("onsale")) {
            if (same(o.get(key), value)) {
                out.add(o);
            }
        }
        return out;
    }

    /**
     * The recommendations: per category (in seed order), its base goods that some shop sells, best
     * sellers first; the answer is Base64 of JSON in the SOAP return.
     */
    static Reply mainpage(Call call) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        synchronized (call.store.seed) {
            for (Map<String, Object> c : call.store.seed("categories")) {
                List<Map<String, Object>> goods = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> g : call.store.seed("goods")) {
                    if (same(g.get("catid"), c.get("catid")) && !offers(call.store, "goodsbaseid", g.get("goodsbaseid")).isEmpty()) {
                        goods.add(row("_sales", sales(call.store, g), "goodsbaseid", g.get("goodsbaseid"),
                                "pic01", url(call, g.get("pic01")), "catid", g.get("catid")));
                    }
                }
                goods.sort((a, b) -> (Integer) b.get("_sales") - (Integer) a.get("_sales"));
                goods.forEach(g -> g.remove("_sales"));
                if (!goods.isEmpty()) {
                    list.add(row("catid", c.get("catid"), "catname", c.get("catname"), "basegoods", goods));
                }
            }
        }
        Map<String, Object> body = row("code", "0", "desc", "", "list", list);
        return Reply.soapRaw(Reply.b64(new Gson().toJson(body)));
    }

    static int sales(Store store, Map<String, Object> g) {
        int n = 0;
        for (Map<String, Object> o : offers(store, "goodsbaseid", g.get("goodsbaseid"))) {
            n += number(String.valueOf(o.get("totalsales")), 0);
        }
        return n;
    }

    /** A base goods as a GoodsEntity row, with the price range of its offers. */
    static Map<String, Object> baseRow(Call call, Map<String, Object> g, boolean full) {
        BigDecimal min = null;
        BigDecimal max = null;
        for (Map<String, Object> o : offers(call.store, "goodsbaseid", g.get("goodsbaseid"))) {
            BigDecimal p = money(o.get("mallprice"));
            min = min == null || p.compareTo(min) < 0 ? p : min;
            max = max == null || p.compareTo(max) > 0 ? p : max;
        }
        Map<String, Object> r = row("goodsbaseid", g.get("goodsbaseid"), "catid", g.get("catid"), "title", g.get("title"),
                "pic01", url(call, g.get("pic01")), "minprice", min, "maxprice", max,
                "totalsales", String.valueOf(sales(call.store, g)));
        if (full) {
            for (String f : Arrays.asList("pic02", "pic03", "pic04", "pic05")) {
                r.put(f, url(call, g.get(f)));
            }
            r.put("propvalue", g.get("propvalue"));
            r.put("aftersaleservice", g.get("aftersaleservice"));
        }
        return r;
    }

    /** Whether the category is catid or lies beneath it. */
    static boolean within(Store store, Object category, String catid) {
        for (Object c = category; c != null && !ROOT.equals(String.valueOf(c)); ) {
            if (same(c, catid)) {
                return true;
            }
            Map<String, Object> cat = find(store, "categories", "catid", c);
            c = cat == null ? null : cat.get("parentid");
        }
        return false;
    }

    /** One page of the base goods of a category or beneath it (catid), or whose title holds the keyword (title). */
    static Reply baseGoodsList(Call call) {
        String catid = call.str("catid");
        String keyword = empty(call.str("title")) ? null : call.str("title").trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        synchronized (call.store.seed) {
            for (Map<String, Object> g : call.store.seed("goods")) {
                if ((empty(catid) || within(call.store, g.get("catid"), catid))
                        && (keyword == null || String.valueOf(g.get("title")).toLowerCase(Locale.ROOT).contains(keyword))) {
                    rows.add(baseRow(call, g, false));
                }
            }
        }
        return Reply.ok(page(rows, call));
    }

    /** The base goods with its properties, pictures and after-sale text; none when it is gone. */
    static Reply baseGoodsInfo(Call call) {
        synchronized (call.store.seed) {
            Map<String, Object> g = find(call.store, "goods", "goodsbaseid", call.str("goodsbaseid"));
            return Reply.ok(g == null ? new ArrayList<Map<String, Object>>() : Collections.singletonList(baseRow(call, g, true)));
        }
    }

    /** The goods as its cheapest offer; refused when no shop sells it. */
    static Reply goodsInfo(Call call) {
        synchronized (call.store.seed) {
            List<Map<String, Object>> all = offers(call.store, "goodsbaseid", call.str("goodsbaseid"));
            all.sort((a, b) -> money(a.get("mallprice")).compareTo(money(b.get("mallprice"))));
            return all.isEmpty() ? Reply.fail("商品不存在") : Reply.ok(Collections.singletonList(offerRow(call, all.get(0))));
        }
    }

    /** An offer as a GoodsEntity row, with its shop (the publisher's member record). */
    static Map<String, Object> offerRow(Call call, Map<String, Object> o) {
        Map<String, Object> g = find(call.store, "goods", "goodsbaseid", o.get("goodsbaseid"));
        Map<String, Object> m = call.store.members.get(String.valueOf(o.get("publisherid")));
        Map<String, Object> r = row("goodsid", o.get("goodsid"), "goodsbaseid", o.get("goodsbaseid"),
                "catid", o.get("catid"), "title", o.get("title") != null ? o.get("title") : g == null ? null : g.get("title"),
                "pic01", url(call, o.get("pic01") != null ? o.get("pic01") : g == null ? null : g.get("pic01")),
                "mallprice", money(o.get("mallprice")).toPlainString(), "stock", String.valueOf(o.get("stock")),
                "totalsales", o.get("totalsales"), "publisherid", o.get("publisherid"), "shopid", o.get("shopid"),
                "shopname", o.get("shopname") != null ? o.get("shopname") : m == null ? null : m.get("companyName"));
        if (m != null) {
            r.put("shoppic", url(call, m.get("shoppic")));
            r.put("logo", url(call, m.get("shoppic")));
            r.put("businessarea", m.get("mainBusiness"));
            r.put("address", m.get("businessAddress"));
            r.put("shopphone", m.get("linkphone"));
            r.put("shopgrade", m.get("shopgrade"));
        }
        return r;
    }

    /** The offers of a base goods: one per shop selling it, cheapest first. */
    static Reply offersOfGoods(Call call) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        synchronized (call.store.seed) {
            List<Map<String, Object>> all = offers(call.store, "goodsbaseid", call.str("goodsbaseid"));
            all.sort((a, b) -> money(a.get("mallprice")).compareTo(money(b.get("mallprice"))));
            for (Map<String, Object> o : all) {
                rows.add(offerRow(call, o));
            }
        }
        return Reply.ok(page(rows, call));
    }

    /** The offers of the comma-joined goodsids (a cart); ids no longer on sale are left out. */
    static Reply cartGoods(Call call) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        synchronized (call.store.seed) {
            for (String id : String.valueOf(call.str("goodsid")).split(",")) {
                Map<String, Object> o = find(call.store, "onsale", "goodsid", id.trim());
                if (o != null) {
                    rows.add(offerRow(call, o));
                }
            }
        }
        return Reply.ok(rows);
    }

    /** One page of a seller's offers on sale. */
    static Reply shelves(Call call) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        synchronized (call.store.seed) {
            for (Map<String, Object> o : offers(call.store, "publisherid", call.str("publisherid"))) {
                rows.add(offerRow(call, o));
            }
        }
        return Reply.ok(page(rows, call));
    }

    // ---- favourites: {favid, memberid, favtype ("1" goods, "2" shop), objectid, favtime}

    /** The favourite's object: the base goods (favtype 1) or the shop's owner (favtype 2). */
    static Map<String, Object> favoriteObject(Store store, Object favtype, Object objectid) {
        if ("1".equals(favtype)) {
            return find(store, "goods", "goodsbaseid", objectid);
        }
        return "2".equals(favtype) ? shopOwner(store, objectid) : null;
    }

    static Map<String, Object> favoriteOf(Store store, Object memberid, Object favtype, Object objectid) {
        for (Map<String, Object> f : store.seed("favorites")) {
            if (same(f.get("memberid"), memberid) && same(f.get("favtype"), favtype) && same(f.get("objectid"), objectid)) {
                return f;
            }
        }
        return null;
    }

    static Reply collect(Call call) {
        if (self(call) == null) {
            return Reply.fail("只能收藏到本人的收藏夹");
        }
        synchronized (call.store.seed) {
            if (favoriteObject(call.store, call.str("favtype"), call.str("objectid")) == null) {
                return Reply.fail("收藏的商品或店铺不存在");
            }
            if (favoriteOf(call.store, call.str("memberid"), call.str("favtype"), call.str("objectid")) != null) {
                return Reply.fail("您已经收藏过了");
            }
            call.store.seed("favorites").add(row("favid", call.store.nextId(), "memberid", call.str("memberid"),
                    "favtype", call.str("favtype"), "objectid", call.str("objectid"), "favtime", now()));
        }
        return Reply.ok(null);
    }

    static Reply deleteFavorite(Call call) {
        if (self(call) == null) {
            return Reply.fail("只能删除本人的收藏");
        }
        synchronized (call.store.seed) {
            Map<String, Object> f = find(call.store, "favorites", "favid", call.str("favid"));
            if (f == null || !same(f.get("memberid"), call.str("memberid"))) {
                return Reply.fail("收藏不存在");
            }
            call.store.seed("favorites").remove(f);
        }
        return Reply.ok(null);
    }

    /** One page of the member's favourites of one kind, newest first, with what each one is. */
    static Reply favorites(Call call) {
        if (self(call) == null) {
            return Reply.fail("只能查看本人的收藏");
        }
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        synchronized (call.store.seed) {
            for (Map<String, Object> f : call.store.seed("favorites")) {
                Map<String, Object> o = favoriteObject(call.store, f.get("favtype"), f.get("objectid"));
                if (!same(f.get("memberid"), call.str("memberid")) || !same(f.get("favtype"), call.str("favtype")) || o == null) {
                    continue;
                }
                Map<String, Object> r = row("favid", f.get("favid"), "memberid", f.get("memberid"), "favtype", f.get("favtype"),
                        "objectid", f.get("objectid"), "favtime", f.get("favtime"));
                if ("1".equals(f.get("favtype"))) {
                    Map<String, Object> g = baseRow(call, o, false);
                    for (String k : Arrays.asList("title", "pic01", "minprice", "maxprice", "totalsales", "catid")) {
                        r.put(k, g.get(k));
                    }
                } else {
                    r.putAll(row("shopid", o.get("shopid"), "shopname", o.get("companyName"), "shoppic", url(call, o.get("shoppic")),
                            "logo", url(call, o.get("shoppic")), "businessarea", o.get("mainBusiness"),
                            "shopphone", o.get("linkphone"), "address", o.get("businessAddress"), "publishierid", o.get("memberid")));
                }
                rows.add(0, r);
            }
        }
        return Reply.ok(page(rows, call));
    }

    /** Always one row: flag, and the favid when the object is a favourite of the member. */
    static Reply isFavorite(Call call) {
        if (self(call) == null) {
            return Reply.fail("只能查看本人的收藏");
        }
        synchronized (call.store.seed) {
            Map<String, Object> f = favoriteOf(call.store, call.str("memberid"), call.str("favtype"), call.str("objectid"));
            return Reply.ok(Collections.singletonList(row("flag", f != null, "favid", f == null ? null : f.get("favid"),
                    "objectid", call.str("objectid"), "favtype", call.str("favtype"))));
        }
    }

    // ---- comments on a shop: {shopid, memberid, mobile, nickname, isAnonymity, comment, commenttime}

    static Reply comments(Call call) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        synchronized (call.store.seed) {
            for (Map<String, Object> c : call.store.seed("comments")) {
                if (same(c.get("shopid"), call.str("shopid"))) {
                    rows.add(0, row("shopid", c.get("shopid"), "comment", c.get("comment"), "commenttime", c.get("commenttime"),
                            "mobile", c.get("mobile"), "nickname", "1".equals(c.get("isAnonymity")) ? null : c.get("nickname"),
                            "isAnonymity", c.get("isAnonymity")));
                }
            }
        }
        return Reply.ok(page(rows, call));
    }

    /** The session member's comment on a shop; the member's own phone number is kept with it. */
    static Reply addComment(Call call) {
        Map<String, Object> m = self(call);
        if (m == null) {
            return Reply.fail("请先登录");
        }
        if (empty(call.str("comment"))) {
            return Reply.fail("评论内容不能为空");
        }
        synchronized (call.store.seed) {
            if (shopOwner(call.store, call.str("shopid")) == null) {
                return Reply.fail("店铺不存在");
            }
            call.store.seed("comments").add(row("shopid", call.str("shopid"), "memberid", m.get("memberid"),
                    "mobile", m.get("account"), "nickname", call.str("nickname"),
                    "isAnonymity", "1".equals(call.str("isAnonymity")) ? "1" : "0", "comment", call.str("comment"),
                    "commenttime", now()));
        }
        return Reply.ok(null);
    }
}
