// Stand-in mall server (see MallServer): orders (seed section "orders", made at run time). An order
// is one buyer's purchase from one seller's offers, paid at settlement from the buyer's basic
// account ("0"). Status: 0 paid and waiting for shipping, 2 shipped (with the carrier of seed
// section "carriers" and the waybill), 3 received (the seller is paid), 4 cancelled (the buyer gets
// the money back). Each order map holds OrderEntity's fields and its lines under "_lines"
// (OrderDetailEntity's fields).
package mallserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OrderOps {

    static final String ORDERS = "MobileUserOrderService";
    static final String LOGISTICS = "MobileLogisticsInfoService";

    static void register(MallServer server) {
        server.soap(ORDERS, "settlement", OrderOps::settlement);
        server.soap(ORDERS, "getUserOrderList", call -> list(call, "buyerid", "memberid"));
        server.soap(ORDERS, "getSalerOrderList", call -> list(call, "salerid", "salerid"));
        server.soap(ORDERS, "getOrderDetail", OrderOps::lines);
        server.soap(ORDERS, "getOrderBaseInfo", OrderOps::baseInfo);
        server.soap(ORDERS, "cancelOrder", OrderOps::cancel);
        server.soap(ORDERS, "updateOrder", OrderOps::receive);
        server.soap(ORDERS, "updateOrderWuliu", OrderOps::ship);
        server.soap(LOGISTICS, "queryLogisticsInfo", OrderOps::carriers);
    }

    static String memberid(Call call) {
        Map<String, Object> m = call.member();
        return m == null ? null : String.valueOf(m.get("memberid"));
    }

    /** The order when the session's member bought or sold it, else null. */
    static Map<String, Object> order(Call call) {
        Map<String, Object> o = ShopOps.find(call.store, "orders", "orderid", call.str("orderid"));
        String me = memberid(call);
        return o != null && (ShopOps.same(o.get("buyerid"), me) || ShopOps.same(o.get("salerid"), me)) ? o : null;
    }

    /** The order as an OrderEntity row (its lines stay out). */
    static Map<String, Object> row(Map<String, Object> o) {
        return new LinkedHashMap<String, Object>(o);
    }

    /**
     * One order of the seller's offers goodsid ("id;id"), goodsnum and the cart's prices: the
     * prices must still be the offers' and the stock must last; the total (payprice) is taken from
     * the buyer's basic account.
     */
    static Reply settlement(Call call) {
        String buyer = memberid(call);
        if (!ShopOps.same(buyer, call.str("buyerid"))) {
            return Reply.fail("只能为本人下单");
        }
        if (ShopOps.empty(call.str("recipient")) || ShopOps.empty(call.str("address")) || ShopOps.empty(call.str("phone"))) {
            return Reply.fail("请选择收货地址！");
        }
        String[] ids = String.valueOf(call.str("goodsid")).split(";");
        String[] nums = String.valueOf(call.str("goodsnum")).split(";");
        String[] prices = String.valueOf(call.str("goodsprice")).split(";");
        if (ShopOps.empty(call.str("goodsid")) || ids.length != nums.length || ids.length != prices.length) {
            return Reply.fail("订单商品有误");
        }
        synchronized (call.store.seed) {
            BigDecimal total = BigDecimal.ZERO;
            List<Map<String, Object>> offers = new ArrayList<Map<String, Object>>();
            for (int i = 0; i < ids.length; i++) {
                Map<String, Object> offer = ShopOps.find(call.store, "onsale", "goodsid", ids[i].trim());
                int n = ShopOps.number(nums[i], 0);
                if (offer == null) {
                    return Reply.fail("商品已下架");
                }
                if (!ShopOps.same(offer.get("publisherid"), call.str("salerid"))) {
                    return Reply.fail("订单商品不属于该卖家");
                }
                if (ShopOps.same(offer.get("publisherid"), buyer)) {
                    return Reply.fail("不能购买本人店铺的商品");
                }
                if (n < 1) {
                    return Reply.fail("购买数量有误");
                }
                if (ShopOps.number(String.valueOf(offer.get("stock")), 0) < n) {
                    return Reply.fail(offer.get("title") + " 库存不足");
                }
                if (ShopOps.money(offer.get("mallprice")).compareTo(ShopOps.money(prices[i])) != 0) {
                    return Reply.fail(offer.get("title") + " 价格已变动，请重新加入购物车");
                }
                offers.add(offer);
                total = total.add(ShopOps.money(offer.get("mallprice")).multiply(new BigDecimal(n)));
            }
            BigDecimal pay;
            try {
                pay = ShopOps.money(call.str("payprice"));
            } catch (RuntimeException e) {
                return Reply.fail("支付金额有误");
            }
            if (pay.compareTo(total) != 0) {
                return Reply.fail("支付金额与商品总价不符");
            }
            if (!call.store.hasAccount(buyer, "0")) {
                return Reply.fail("账户不存在，请先开通账户");
            }
            String orderid = call.store.nextId();
            if (!call.store.move(buyer, "0", total.negate(), "购物支付（订单" + orderid + "）")) {
                return Reply.fail("余额不足，请充值！");
            }
            Map<String, Object> seller = call.store.members.get(call.str("salerid"));
            List<Map<String, Object>> lines = new ArrayList<Map<String, Object>>();
            for (int i = 0; i < ids.length; i++) {
                Map<String, Object> offer = offers.get(i);
                int n = ShopOps.number(nums[i], 0);
                offer.put("stock", String.valueOf(ShopOps.number(String.valueOf(offer.get("stock")), 0) - n));
                offer.put("totalsales", String.valueOf(ShopOps.number(String.valueOf(offer.get("totalsales")), 0) + n));
                Map<String, Object> base = ShopOps.find(call.store, "goods", "goodsbaseid", offer.get("goodsbaseid"));
                lines.add(ShopOps.row("orderid", orderid, "goodsid", offer.get("goodsid"), "goodsname", offer.get("title"),
                        "goodsnum", String.valueOf(n), "goodsprice", ShopOps.money(offer.get("mallprice")),
                        "payprice", ShopOps.money(offer.get("mallprice")),
                        "goodspic", offer.get("pic01") != null ? offer.get("pic01") : base == null ? null : base.get("pic01")));
            }
            String now = ShopOps.now();
            Map<String, Object> o = ShopOps.row("orderid", orderid, "buyerid", buyer, "memberid", buyer,
                    "salerid", call.str("salerid"), "shopid", offers.get(0).get("shopid"),
                    "shopname", offers.get(0).get("shopname") != null ? offers.get(0).get("shopname")
                            : seller == null ? null : seller.get("companyName"),
                    "orderstatus", 0, "payprice", total, "fee", ShopOps.number(call.str("fee"), 0), "orderdate", now,
                    "paydate", now, "remark", call.str("remark"), "address", call.str("address"), "phone", call.str("phone"),
                    "recipient", call.str("recipient"), "postcode", call.str("postcode"),
                    "invoicetype", call.str("invoicetype"), "invoicename", call.str("invoicename"), "_lines", lines);
            call.store.seed("orders").add(o);
            return Reply.ok(Collections.singletonList(row(o)));
        }
    }

    /** One page of the orders the session's member bought (by memberid) or sold (by salerid), newest first. */
    static Reply list(Call call, String role, String field) {
        String me = memberid(call);
        if (!ShopOps.same(me, call.str(field))) {
            return Reply.fail("只能查看本人的订单");
        }
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        synchronized (call.store.seed) {
            for (Map<String, Object> o : call.store.seed("orders")) {
                if (ShopOps.same(o.get(role), me)) {
                    rows.add(0, row(o));
                }
            }
        }
        return Reply.ok(ShopOps.page(rows, call));
    }

    /** The goods lines of an order as OrderDetailEntity rows. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> lineRows(Call call, Map<String, Object> o) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> l : (List<Map<String, Object>>) o.get("_lines")) {
            Map<String, Object> r = row(l);
            r.put("goodspic", ShopOps.url(call, l.get("goodspic")));
            rows.add(r);
        }
        return rows;
    }

    static Reply lines(Call call) {
        synchronized (call.store.seed) {
            Map<String, Object> o = order(call);
            return o == null ? Reply.fail("订单不存在") : Reply.ok(lineRows(call, o));
        }
    }

    /** The order with its lines (goodsList), for the details and the shipping page. */
    static Reply baseInfo(Call call) {
        synchronized (call.store.seed) {
            Map<String, Object> o = order(call);
            if (o == null) {
                return Reply.fail("订单不存在");
            }
            List<Map<String, Object>> lines = lineRows(call, o);
            for (Map<String, Object> l : lines) {
                l.put("@class", "com.tallanor.shoppingmall.app.bean.order.OrderDetailEntity");
            }
            Map<String, Object> r = row(o);
            r.put("goodsList", lines);
            return Reply.ok(Collections.singletonList(r));
        }
    }

    static void restock(Call call, Map<String, Object> o, List<Map<String, Object>> lines) {
        for (Map<String, Object> l : lines) {
            Map<String, Object> offer = ShopOps.find(call.store, "onsale", "goodsid", l.get("goodsid"));
            int n = ShopOps.number(String.valueOf(l.get("goodsnum")), 0);
            if (offer != null) {
                offer.put("stock", String.valueOf(ShopOps.number(String.valueOf(offer.get("stock")), 0) + n));
                offer.put("totalsales", String.valueOf(Math.max(0, ShopOps.number(String.valueOf(offer.get("totalsales")), 0) - n)));
            }
        }
    }

    /** Buyer or seller cancels an order not yet shipped: the buyer gets the money back. */
    @SuppressWarnings("unchecked")
    static Reply cancel(Call call) {
        synchronized (call.store.seed) {
            Map<String, Object> o = order(call);
            if (o == null) {
                return Reply.fail("订单不存在");
            }
            if (!ShopOps.same(o.get("orderstatus"), 0)) {
                return Reply.fail("只有等待卖家发货的订单可以取消");
            }
            call.store.move(String.valueOf(o.get("buyerid")), "0", (BigDecimal) o.get("payprice"),
                    "订单取消退款（订单" + o.get("orderid") + "）");
            restock(call, o, (List<Map<String, Object>>) o.get("_lines"));
            o.put("orderstatus", 4);
            return Reply.ok(null);
        }
    }

    /** The buyer confirms receipt of a shipped order (status 3): the seller is paid. */
    static Reply receive(Call call) {
        synchronized (call.store.seed) {
            Map<String, Object> o = order(call);
            if (o == null || !ShopOps.same(o.get("buyerid"), memberid(call)) || !ShopOps.same(call.str("buyerid"), memberid(call))) {
                return Reply.fail("订单不存在");
            }
            if (!"3".equals(call.str("status"))) {
                return Reply.fail("不能修改为该订单状态");
            }
            if (!ShopOps.same(o.get("orderstatus"), 2)) {
                return Reply.fail("卖家发货后才能确认收货");
            }
            String seller = String.valueOf(o.get("salerid"));
            call.store.openAccount(seller, "0");
            call.store.move(seller, "0", (BigDecimal) o.get("payprice"), "销售收款（订单" + o.get("orderid") + "）");
            o.put("orderstatus", 3);
            return Reply.ok(null);
        }
    }

    /** The seller ships an order waiting for it: carrier, waybill number and its photo; status 2. */
    static Reply ship(Call call) {
        synchronized (call.store.seed) {
            Map<String, Object> o = order(call);
            if (o == null || !ShopOps.same(o.get("salerid"), memberid(call)) || !ShopOps.same(call.str("salerid"), memberid(call))) {
                return Reply.fail("只能为本人店铺的订单发货");
            }
            if (!ShopOps.same(o.get("orderstatus"), 0)) {
                return Reply.fail("该订单不是待发货状态");
            }
            Map<String, Object> carrier = ShopOps.find(call.store, "carriers", "logcomid", call.str("logcomid"));
            if (carrier == null) {
                return Reply.fail("请选择物流公司");
            }
            if (ShopOps.empty(call.str("logcomorderid"))) {
                return Reply.fail("运单号不能为空！");
            }
            if (ShopOps.empty(call.str("logcompic"))) {
                return Reply.fail("请上传运单照片");
            }
            o.put("logcomid", carrier.get("logcomid"));
            o.put("logcomname", carrier.get("logcomname"));
            o.put("logcomorderid", call.str("logcomorderid").trim());
            o.put("logcompic", call.str("logcompic"));
            o.put("orderstatus", 2);
            return Reply.ok(null);
        }
    }

    static Reply carriers(Call call) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> c : call.store.seed("carriers")) {
            rows.add(ShopOps.row("logcomid", c.get("logcomid"), "logcomname", c.get("logcomname"),
                    "logcompic", ShopOps.url(call, c.get("logcompic"))));
        }
        return Reply.ok(rows);
    }
}
