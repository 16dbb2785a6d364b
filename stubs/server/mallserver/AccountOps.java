// Stand-in mall server (see MallServer): the account operations — each member's accounts by type
// (0 basic, 1 mall deposit, 3 Weilibao, 4 risk reserve) and their entries, the mall deposit
// transfers, the bound bank card, withdrawals, online top-up orders (left unpaid: only the payment
// plugin could pay them), offline top-up records, the statement, the asset and earnings overviews.
// Server-private member keys: _card (bound card), _orders (online orders), _offline (offline records).
package mallserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class AccountOps {

    static final String ACCOUNTS = UserOps.ACCOUNTS;
    /** Withdrawal fee in yuan, taken from the basic account with the amount. */
    static final BigDecimal WITHDRAW_FEE = new BigDecimal("2.00");
    /** The mall's merchant number at the payment platform, sent with each online top-up order. */
    static final String MER_NO = "898310048990001";
    static final List<String> BANKS = Arrays.asList("CCB", "CEB", "BCOM", "BOC", "CMB", "ICBC", "CITIC", "ABC", "SDB", "PSBC");

    static void register(MallServer server) {
        server.soap(ACCOUNTS, "queryAccount", AccountOps::queryAccount);
        server.soap(ACCOUNTS, "queryBzAccount", AccountOps::queryBzAccount);
        server.soap(ACCOUNTS, "querybzAccountDetail", AccountOps::bzDetail);
        server.soap(ACCOUNTS, "transfer", AccountOps::transfer);
        server.soap(ACCOUNTS, "queryInOutDetail", AccountOps::inOutDetail);
        server.json("smps/queryExternalAccount", call -> pwd(call, AccountOps::queryCard));
        server.json("smps/bindingExternalAccount", call -> pwd(call, AccountOps::bindCard));
        server.json("smps/withdraw", call -> pwd(call, AccountOps::withdraw));
        server.json("smps/createOrder1", call -> pwd(call, AccountOps::onlineOrder));
        server.json("smps/createOrderOffline", call -> pwd(call, AccountOps::offlineOrder));
        server.json("smps/queryRechargeOfflineHistory", call -> pwd(call, AccountOps::offlineHistory));
        server.json("smps/queryAccountingDetail", call -> pwd(call, AccountOps::statement));
        server.json("smps/queryAccountPandect", call -> pwd(call, AccountOps::pandect));
        server.json("report/ConsumerIncomeServlet", AccountOps::income);
    }

    /** memberid and acctType: the account's row (an AccountEntity), when the member has one. */
    static Reply queryAccount(Call call) {
        String memberid = call.str("memberid");
        String type = call.str("acctType");
        if (!call.store.hasAccount(memberid, type)) {
            return Reply.fail("账户不存在");
        }
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        row.put("account", call.store.members.get(memberid).get("account"));
        row.put("acctType", type);
        row.put("avlBalance", call.store.balance(memberid, type));
        row.put("frzBalance", "0.00");
        row.put("memberid", memberid);
        row.put("status", "0");
        return Reply.ok(Collections.singletonList(row));
    }

    // ---- mall deposit (account type 1) -----------------------------------------------------

    /** memberid: the deposit account's balance (a DepositEntity). */
    static Reply queryBzAccount(Call call) {
        String memberid = call.str("memberid");
        if (!call.store.hasAccount(memberid, "1")) {
            return Reply.fail("保证金账户不存在");
        }
        return Reply.ok(Collections.singletonList(map("memberid", memberid, "balance", call.store.balance(memberid, "1"))));
    }

    /** The deposit account's entries from startDate to endDate (yyyyMMdd), newest first, paged by startNumber/queryNumber. */
    static Reply bzDetail(Call call) {
        String memberid = call.str("memberid");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> e : entries(call.store, memberid, "1", call.str("startDate"), call.str("endDate"))) {
            BigDecimal amount = (BigDecimal) e.get("amount");
            rows.add(map("time", stamp(e), "amount", amount.abs(), "payMark", amount.signum() > 0 ? "1" : "0",
                    "balance", e.get("balance"), "serialNumber", e.get("id"), "svcName", "Transfer"));
        }
        return Reply.ok(page(rows, call.str("startNumber"), call.str("queryNumber")));
    }

    /** trsType "1": basic account to deposit; "0": deposit back to basic; txAmt in yuan. */
    static Reply transfer(Call call) {
        String memberid = call.str("memberid");
        String type = call.str("trsType");
        BigDecimal amount = amount(call.str("txAmt"));
        if (memberid == null || !memberid.equals(call.member().get("memberid"))) {
            return Reply.fail("会员不存在");
        } else if (!"1".equals(type) && !"0".equals(type)) {
            return Reply.fail("转账类型错误");
        } else if (amount == null) {
            return Reply.fail("转账金额错误");
        }
        String from = "1".equals(type) ? "0" : "1";
        String to = "1".equals(type) ? "1" : "0";
        String remark = call.str("remark") == null ? "保证金转账" : call.str("remark");
        synchronized (call.store) {
            if (!call.store.move(memberid, from, amount.negate(), remark)) {
                return Reply.fail("1".equals(type) ? "账户余额不足" : "保证金余额不足");
            }
            call.store.move(memberid, to, amount, remark);
        }
        return Reply.ok(Collections.singletonList(map("desc", "转账成功", "balance", call.store.balance(memberid, from))));
    }

    // ---- /smps/pwd JSON operations (Base64 JSON in and out, the member of the session) ----

    interface MemberOp {
        Map<String, Object> handle(Call call, Map<String, Object> member, JsonObject req) throws Exception;
    }

    /** Runs op for the session's member (none: the app's login-expired status) and sends its answer as Base64 JSON. */
    static Reply pwd(Call call, MemberOp op) throws Exception {
        Map<String, Object> m = call.member();
        return m == null ? Reply.status("100") : Reply.b64Json(op.handle(call, m, call.b64Json()));
    }

    static Map<String, Object> ok() {
        return map("status", "0", "errMsg", "成功");
    }

    static Map<String, Object> refuse(String status, String errMsg) {
        return map("status", status, "errMsg", errMsg);
    }

    /** {idType, idNumber}: status "1" with the card when one is bound, "0" when none. */
    static Map<String, Object> queryCard(Call call, Map<String, Object> m, JsonObject req) {
        if (!String.valueOf(m.get("idcode")).equals(str(req, "idNumber"))) {
            return refuse("2", "证件号码与登录用户不符");
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> card = (Map<String, Object>) m.get("_card");
        if (card == null) {
            return refuse("0", "未绑定银行卡");
        }
        return map("status", "1", "errMsg", "已绑定银行卡", "exSystemId", card.get("exSystemID"), "exAccount", card.get("exAccount"));
    }

    /** Binds one card in the member's own name to the member's id number. */
    static Map<String, Object> bindCard(Call call, Map<String, Object> m, JsonObject req) {
        String account = str(req, "exAccount");
        if (!String.valueOf(m.get("idcode")).equals(str(req, "idNumber"))) {
            return refuse("2", "证件号码与登录用户不符");
        } else if (m.get("_card") != null) {
            return refuse("1", "已绑定银行卡，不能重复绑定");
        } else if (!BANKS.contains(str(req, "exSystemID"))) {
            return refuse("1", "不支持该银行");
        } else if (account == null || !account.matches("\\d{12,19}")) {
            return refuse("1", "银行卡号格式不正确");
        } else if (!String.valueOf(m.get("truename")).equals(str(req, "exAcctName"))) {
            return refuse("1", "户名与实名不符");
        }
        m.put("_card", map("exSystemID", str(req, "exSystemID"), "exAccount", account, "exAcctName", str(req, "exAcctName")));
        return ok();
    }

    /** {account, amount, exAccount, exSystemID}: to the bound card; the basic account pays amount and fee. */
    static Map<String, Object> withdraw(Call call, Map<String, Object> m, JsonObject req) {
        String id = String.valueOf(m.get("memberid"));
        @SuppressWarnings("unchecked")
        Map<String, Object> card = (Map<String, Object>) m.get("_card");
        BigDecimal amount = amount(str(req, "amount"));
        if (!String.valueOf(m.get("account")).equals(str(req, "account"))) {
            return refuse("1", "账户不存在");
        } else if (card == null || !card.get("exAccount").equals(str(req, "exAccount"))
                || !card.get("exSystemID").equals(str(req, "exSystemID"))) {
            return refuse("1", "提现银行卡未绑定");
        } else if (amount == null || amount.compareTo(new BigDecimal("100")) < 0
                || amount.compareTo(new BigDecimal("200000")) > 0) {
            return refuse("1", "提现金额须在100元至20万元之间");
        }
        synchronized (call.store) {
            if (call.store.balance(id, "0").compareTo(amount.add(WITHDRAW_FEE)) < 0) {
                return refuse("1", "账户余额不足（含手续费" + WITHDRAW_FEE + "元）");
            }
            call.store.move(id, "0", amount.negate(), "提现");
            call.store.move(id, "0", WITHDRAW_FEE.negate(), "提现手续费");
        }
        Map<String, Object> out = ok();
        out.put("avlBalance", call.store.balance(id, "0").toPlainString());
        out.put("fee", WITHDRAW_FEE.toPlainString());
        return out;
    }

    /** An online top-up order (100 to 20000 yuan), kept unpaid: the balance changes only once it is paid. */
    static Map<String, Object> onlineOrder(Call call, Map<String, Object> m, JsonObject req) {
        BigDecimal amount = amount(str(req, "merOrderAmt"));
        if (!String.valueOf(m.get("account")).equals(str(req, "account"))) {
            return refuse("-1", "账户不存在");
        } else if (amount == null || amount.compareTo(new BigDecimal("100")) < 0
                || amount.compareTo(new BigDecimal("20000")) > 0) {
            return refuse("-1", "充值金额须在100元至2万元之间");
        }
        String orderId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + call.store.nextId();
        list(m, "_orders").add(map("merOrderId", orderId, "amount", amount, "paid", false));
        Map<String, Object> out = ok();
        out.put("merNo", MER_NO);
        out.put("merOrderId", orderId);
        return out;
    }

    /** {account, amount, accType}: a record waiting for the remittance; its code is the reference to quote. */
    static Map<String, Object> offlineOrder(Call call, Map<String, Object> m, JsonObject req) {
        BigDecimal amount = amount(str(req, "amount"));
        if (!String.valueOf(m.get("account")).equals(str(req, "account"))) {
            return refuse("1", "账户不存在");
        } else if (amount == null) {
            return refuse("1", "充值金额错误");
        }
        String code = String.format("%08d", Long.parseLong(call.store.nextId()));
        list(m, "_offline").add(map("amount", amount.toPlainString(), "code", code,
                "procDate", new SimpleDateFormat("yyyyMMdd").format(new Date()), "status", "0"));
        Map<String, Object> out = ok();
        out.put("code", code);
        return out;
    }

    /** The member's offline records from startDate to endDate (yyyyMMdd), newest first. */
    static Map<String, Object> offlineHistory(Call call, Map<String, Object> m, JsonObject req) {
        if (!String.valueOf(m.get("account")).equals(str(req, "account"))) {
            return refuse("1", "账户不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> r : list(m, "_offline")) {
            if (inRange((String) r.get("procDate"), str(req, "startDate"), str(req, "endDate"))) {
                rows.add(0, r);
            }
        }
        Map<String, Object> out = ok();
        out.put("lstRecords", page(rows, str(req, "startNumber"), str(req, "queryNumber")));
        return out;
    }

    /**
     * The member's withdrawals (direction "0") or money paid in (direction "1") on the basic account
     * from startDate to endDate (yyyyMMdd), rows startNumber on, as XpenseTrackerEntity rows.
     */
    static Reply inOutDetail(Call call) {
        String memberid = call.str("memberid");
        boolean in = "1".equals(call.str("direction"));
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> e : entries(call.store, memberid, "0", call.str("startDate"), call.str("endDate"))) {
            BigDecimal amount = (BigDecimal) e.get("amount");
            if (in ? amount.signum() > 0 : "提现".equals(e.get("summary"))) {
                rows.add(map("account", call.store.members.get(memberid).get("account"), "amount", amount.abs().toPlainString(),
                        "direction", in ? "1" : "0", "procTime", stamp(e), "serialNumber", e.get("id"), "status", "1"));
            }
        }
        return Reply.ok(page(rows, call.str("startNumber"), call.str("queryNumber")));
    }

    /** The basic account's entries from startDate to endDate (yyyyMMdd, inclusive), newest first. */
    static Map<String, Object> statement(Call call, Map<String, Object> m, JsonObject req) {
        if (!String.valueOf(m.get("account")).equals(str(req, "account"))) {
            return refuse("1", "账户不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> e : entries(call.store, String.valueOf(m.get("memberid")), "0",
                str(req, "startDate"), str(req, "endDate"))) {
            BigDecimal amount = (BigDecimal) e.get("amount");
            rows.add(map("amount", amount.abs().toPlainString(), "payMark", amount.signum() > 0 ? "1" : "0",
                    "time", stamp(e), "serialNumber", e.get("id"), "systemID", "SMPS", "accountTitle", "基本账户",
                    "svcName", e.get("summary"), "remark", e.get("summary")));
        }
        Map<String, Object> out = ok();
        out.put("totalNumber", String.valueOf(rows.size()));
        if (!rows.isEmpty()) {
            out.put("lstDetails", page(rows, str(req, "startNumber"), str(req, "queryNumber")));
        }
        return out;
    }

    /** The member's accounts (types 0, 1, 3, 4), the investments still running (FinanceOps) and what the loans still owe (LoanOps). */
    static Map<String, Object> pandect(Call call, Map<String, Object> m, JsonObject req) {
        String id = String.valueOf(m.get("memberid"));
        List<Map<String, Object>> accounts = new ArrayList<Map<String, Object>>();
        for (String type : new String[] {"0", "1", "3", "4"}) {
            if (call.store.hasAccount(id, type)) {
                accounts.add(map("account", m.get("account"), "acctType", type, "avlBalance",
                        call.store.balance(id, type).toPlainString(), "frzBalance", "0.00", "tstBalance", "0.00", "status", "0"));
            }
        }
        BigDecimal principal = BigDecimal.ZERO.setScale(2);
        BigDecimal interest = BigDecimal.ZERO.setScale(2);
        for (Map<String, Object> term : terms(call, m)) {
            if ("待收款".equals(term.get("status"))) {
                principal = principal.add((BigDecimal) term.get("plannedTermPrincipal"));
                interest = interest.add((BigDecimal) term.get("plannedTermInterest"));
            }
        }
        BigDecimal owed = BigDecimal.ZERO.setScale(2);
        BigDecimal owedInterest = BigDecimal.ZERO.setScale(2);
        for (Map<String, Object> loan : LoanOps.loans(m)) {
            for (Map<String, Object> i : loan.get("plan") == null ? new ArrayList<Map<String, Object>>() : LoanOps.plan(loan)) {
                if (i.get("_paid") == null) {
                    owed = owed.add((BigDecimal) i.get("scapi"));
                    owedInterest = owedInterest.add((BigDecimal) i.get("sinte"));
                }
            }
        }
        Map<String, Object> out = ok();
        out.put("lstAccountInfo", accounts);
        out.put("investAssets", map("currPrincipal", principal.toPlainString(), "currInterest", interest.toPlainString(),
                "idCardNo", m.get("idcode"), "code", "0", "msg", "成功"));
        out.put("debtInfo", map("principal", owed.toPlainString(), "interest", owedInterest.toPlainString()));
        return out;
    }

    /**
     * {"cust_id":""}: the income of the session's member — interest received on investments (理财)
     * and Weilibao profits — in total and by month, with the funds held at each month's end.
     */
    @SuppressWarnings("unchecked")
    static Reply income(Call call) {
        Map<String, Object> m = call.member();
        String id = String.valueOf(m.get("memberid"));
        Map<String, BigDecimal[]> months = new TreeMap<String, BigDecimal[]>(Collections.reverseOrder());
        months.put(new SimpleDateFormat("yyyyMM").format(new Date()), new BigDecimal[] {BigDecimal.ZERO, BigDecimal.ZERO});
        BigDecimal lc = BigDecimal.ZERO.setScale(2);
        BigDecimal wlb = BigDecimal.ZERO.setScale(2);
        for (Map<String, Object> term : terms(call, m)) {
            if ("已收款".equals(term.get("status"))) {
                BigDecimal i = (BigDecimal) term.get("plannedTermInterest");
                lc = lc.add(i);
                BigDecimal[] mo = month(months, new SimpleDateFormat("yyyyMM").format((Date) term.get("repayMentDate")));
                mo[0] = mo[0].add(i);
            }
        }
        Object profits = m.get("_wlbProfits");
        for (Map<String, Object> p : profits == null ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) profits) {
            BigDecimal a = (BigDecimal) p.get("amount");
            wlb = wlb.add(a);
            BigDecimal[] mo = month(months, String.valueOf(p.get("date")).substring(0, 6));
            mo[1] = mo[1].add(a);
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map.Entry<String, BigDecimal[]> e : months.entrySet()) {
            String end = e.getKey() + "31235959";
            list.add(map("report_month", e.getKey(), "cust_id", id, "id_card", m.get("idcode"),
                    "flow_fund", balanceAt(call.store, id, "0", end), "flow_month_income", "0.00",
                    "lc_fund", investedAt(call, m, end), "lc_month_income", e.getValue()[0].setScale(2).toPlainString(),
                    "wlb_fund", balanceAt(call.store, id, "3", end), "wlb_month_income", e.getValue()[1].setScale(2).toPlainString()));
        }
        Map<String, Object> result = map("cust_id", id, "id_card", m.get("idcode"), "lc_income_sum", lc.toPlainString(),
                "wlb_income_sum", wlb.toPlainString(), "report_date", new SimpleDateFormat("yyyyMMdd").format(new Date()),
                "month_income_list", list);
        return Reply.json(map("status", "success", "msg", "成功", "resultObj", result));
    }

    static BigDecimal[] month(Map<String, BigDecimal[]> months, String key) {
        BigDecimal[] v = months.get(key);
        if (v == null) {
            v = new BigDecimal[] {BigDecimal.ZERO, BigDecimal.ZERO};
            months.put(key, v);
        }
        return v;
    }

    /** The terms of all the member's investments (FinanceOps' schedule). */
    static List<Map<String, Object>> terms(Call call, Map<String, Object> m) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> inv : FinanceOps.investments(m)) {
            out.addAll(FinanceOps.schedule(FinanceOps.plan(call, String.valueOf(inv.get("preferredPlanId"))), inv));
        }
        return out;
    }

    /** Principal of the member's investments made by stamp (yyyyMMddHHmmss). */
    static String investedAt(Call call, Map<String, Object> m, String stamp) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Map<String, Object> inv : FinanceOps.investments(m)) {
            if (String.valueOf(inv.get("time")).replaceAll("\\D", "").compareTo(stamp) <= 0) {
                sum = sum.add(new BigDecimal(String.valueOf(inv.get("amount"))));
            }
        }
        return sum.toPlainString();
    }

    /** The account's balance after its last entry made by stamp (yyyyMMddHHmmss). */
    static String balanceAt(Store store, String memberid, String type, String stamp) {
        Object balance = "0.00";
        for (Map<String, Object> e : entries(store, memberid, type, null, null)) {
            if (stamp(e).compareTo(stamp) <= 0) {
                balance = e.get("balance");
                break;
            }
        }
        return String.valueOf(balance);
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** The account's entries, newest first, optionally from day to day (yyyyMMdd, inclusive). */
    static List<Map<String, Object>> entries(Store store, String memberid, String type, String from, String to) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        synchronized (store) {
            for (Map<String, Object> e : store.entries) {
                if (memberid != null && memberid.equals(e.get("memberid")) && type.equals(e.get("acctType"))
                        && (from == null || inRange(stamp(e).substring(0, 8), from, to))) {
                    out.add(0, e);
                }
            }
        }
        return out;
    }

    /** The entry's time as yyyyMMddHHmmss. */
    static String stamp(Map<String, Object> e) {
        return String.valueOf(e.get("time")).replaceAll("\\D", "");
    }

    static boolean inRange(String day, String from, String to) {
        return day != null && (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0);
    }

    /** Rows startNumber (1-based) on, at most queryNumber of them. */
    static List<Map<String, Object>> page(List<Map<String, Object>> rows, String start, String count) {
        int from = Math.max(0, parse(start, 1) - 1);
        int n = parse(count, rows.size());
        return new ArrayList<Map<String, Object>>(rows.subList(Math.min(from, rows.size()), Math.min(rows.size(), from + n)));
    }

    static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** A positive amount in yuan with at most two decimals, else null. */
    static BigDecimal amount(String text) {
        try {
            BigDecimal a = new BigDecimal(text.trim());
            return a.signum() > 0 && a.stripTrailingZeros().scale() <= 2 ? a.setScale(2, RoundingMode.UNNECESSARY) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> m, String key) {
        Object l = m.get(key);
        if (l == null) {
            l = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
            m.put(key, l);
        }
        return (List<Map<String, Object>>) l;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) {
            out.put((String) kv[i], kv[i + 1]);
        }
        return out;
    }
}
