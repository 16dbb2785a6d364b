// Stand-in mall server (see MallServer): the investment operations — the risk test score and the
// type derived from it, the P2P plans (seed section "plans"), investing in a plan and the income
// schedule computed from amount, rate, term and the plan's type, and Weilibao (the holding is
// account type "3"; daily profits at the rate of seed section "wlb").
package mallserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class FinanceOps {

    static final String TIME = "yyyy-MM-dd HH:mm:ss";
    static final String DAY = "yyyyMMdd";

    static void register(MallServer server) {
        server.json("smps/updateCustQuestionScores", FinanceOps::updateScores);
        server.json("smps/queryCustQuestionScores", FinanceOps::queryScores);
        server.json("p2p/getPreferredPlans.action", call -> plans(call, true));
        server.json("p2p/getOldPreferredPlans.action", call -> plans(call, false));
        server.json("p2p/addAppPreferredPlanInvest.action", FinanceOps::invest);
        server.json("p2p/getInvestRecord.action", FinanceOps::investRecord);
        server.json("p2p/getRePaymentPlan.action", FinanceOps::repaymentPlan);
        server.json("p2p/getInvestServiceHtml.action", FinanceOps::agreement);
        server.json("wlb/queryWLBAcct", FinanceOps::wlbAccount);
        server.json("wlb/whetherBought", FinanceOps::whetherBought);
        server.json("wlb/buyWLB", call -> wlbMove(call, true));
        server.json("wlb/sellWLB", call -> wlbMove(call, false));
    }

    // ---- risk test ------------------------------------------------------------------------

    /** The type a score gives, and its key: both conservative types are key 1. */
    static String[] riskType(int score) {
        if (score <= 35) {
            return new String[] {"保守型", "1"};
        } else if (score <= 50) {
            return new String[] {"稳健偏保守型", "1"};
        } else if (score <= 65) {
            return new String[] {"稳健型", "2"};
        } else if (score <= 80) {
            return new String[] {"稳健偏进取型", "3"};
        }
        return new String[] {"进取型", "4"};
    }

    /** {questionScores}: ten answers give 18 to 100; the member keeps the score. */
    static Reply updateScores(Call call) {
        Map<String, Object> m = call.member();
        if (m == null) {
            return Reply.status("100");
        }
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        int score;
        try {
            score = Integer.parseInt(call.b64Json().get("questionScores").getAsString().trim());
        } catch (RuntimeException e) {
            score = -1;
        }
        if (score < 18 || score > 100) {
            out.put("status", "1");
            out.put("errMsg", "测评得分无效");
            return Reply.b64Json(out);
        }
        m.put("_questionScores", score);
        out.put("status", "0");
        out.put("errMsg", "保存成功");
        return Reply.b64Json(out);
    }

    /** The member's score, type and key; key "0" before the first test. */
    static Reply queryScores(Call call) {
        Map<String, Object> m = call.member();
        if (m == null) {
            return Reply.status("100");
        }
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("status", "0");
        out.put("errMsg", "");
        Object score = m.get("_questionScores");
        if (score == null) {
            out.put("questionScores", "0");
            out.put("assessmentType", "未测评");
            out.put("assessmentTypeKey", "0");
        } else {
            String[] type = riskType((Integer) score);
            out.put("questionScores", String.valueOf(score));
            out.put("assessmentType", type[0]);
            out.put("assessmentTypeKey", type[1]);
        }
        return Reply.b64Json(out);
    }

    // ---- plans and investments ------------------------------------------------------------

    /** The P2P body: k=v&... as sent, without URL-encoding (split on & and the first =). */
    static Map<String, String> form(Call call) {
        Map<String, String> out = new LinkedHashMap<String, String>();
        for (String pair : call.body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                out.put(pair.substring(0, i), pair.substring(i + 1));
            }
        }
        return out;
    }

    static Map<String, Object> plan(Call call, String id) {
        for (Map<String, Object> p : call.store.seed("plans")) {
            if (String.valueOf(p.get("preferredPlanId")).equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** Current plans (status 1, open for bidding) or past ones (any other status). */
    static Reply plans(Call call, boolean current) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> p : call.store.seed("plans")) {
            if ("1".equals(String.valueOf(p.get("status"))) == current) {
                out.add(planRow(p));
            }
        }
        return Reply.json(out);
    }

    /** A plan as a PreferredPlan: amounts as whole-number text, times as json-lib dates. */
    static Map<String, Object> planRow(Map<String, Object> p) {
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> e : p.entrySet()) {
            Object v = e.getValue();
            row.put(e.getKey(), e.getKey().endsWith("Time") ? jsonDate(parse(TIME, String.valueOf(v))) : v);
        }
        return row;
    }

    /** Invests in an open plan: the balance pays, the plan's raised amount grows. */
    static synchronized Reply invest(Call call) {
        Map<String, Object> m = call.member();
        Map<String, String> f = form(call);
        Map<String, Object> p = plan(call, f.get("preferredPlanId"));
        String refused = null;
        BigDecimal amount = amount(f.get("investAmount"));
        if (m.get("payPwd") == null || !m.get("payPwd").equals(call.header("pass_wd"))) {
            refused = "交易密码错误";
        } else if (!String.valueOf(m.get("idcode")).equals(f.get("idCardNo"))) {
            refused = "身份证号码不符";
        } else if (p == null || !"1".equals(String.valueOf(p.get("status")))) {
            refused = "该理财计划已结束";
        } else if (amount == null || amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 0) {
            refused = "投资金额错误";
        } else if (amount.compareTo(new BigDecimal(String.valueOf(p.get("minInvestAmount")))) < 0) {
            refused = "投资金额不得小于起投金额";
        } else if (amount.compareTo(remaining(p)) > 0) {
            refused = "投资金额超过可投金额";
        } else if (!call.store.move(String.valueOf(m.get("memberid")), "0", amount.negate(),
                "投资" + p.get("title"))) {
            refused = "余额不足";
        }
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("result", refused == null);
        if (refused != null) {
            out.put("msg", refused);
            return Reply.json(out);
        }
        BigDecimal raised = new BigDecimal(String.valueOf(p.get("biddingAmount"))).add(amount);
        p.put("biddingAmount", raised.toPlainString());
        p.put("recordNum", String.valueOf(Integer.parseInt(String.valueOf(p.get("recordNum"))) + 1));
        String now = new SimpleDateFormat(TIME).format(new Date());
        if (remaining(p).signum() == 0) {
            p.put("status", "2");
            p.put("fullTime", now);
        }
        Map<String, Object> inv = new LinkedHashMap<String, Object>();
        inv.put("id", call.store.nextId());
        inv.put("preferredPlanId", p.get("preferredPlanId"));
        inv.put("amount", amount.toPlainString());
        inv.put("time", now);
        investments(m).add(inv);
        out.put("msg", "投标成功");
        return Reply.json(out);
    }

    static BigDecimal remaining(Map<String, Object> p) {
        return new BigDecimal(String.valueOf(p.get("amount")))
                .subtract(new BigDecimal(String.valueOf(p.get("biddingAmount"))));
    }

    /** The member's investments: {id, preferredPlanId, amount, time}; interest runs from time. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> investments(Map<String, Object> m) {
        Object list = m.get("_investments");
        if (list == null) {
            list = new ArrayList<Map<String, Object>>();
            m.put("_investments", list);
        }
        return (List<Map<String, Object>>) list;
    }

    /** The member's investments as PreferredPlan rows; status 2 once the last term is paid. */
    static Reply investRecord(Call call) {
        Map<String, Object> m = call.member();
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        if (!String.valueOf(m.get("idcode")).equals(form(call).get("idCardNo"))) {
            return Reply.json(out);
        }
        for (Map<String, Object> inv : investments(m)) {
            Map<String, Object> p = plan(call, String.valueOf(inv.get("preferredPlanId")));
            List<Map<String, Object>> terms = schedule(p, inv);
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("preferredPlanId", p.get("preferredPlanId"));
            row.put("preferredPlaninvertorId", inv.get("id"));
            row.put("title", p.get("title"));
            row.put("phase", p.get("phase"));
            row.put("termCount", p.get("termCount"));
            row.put("annualInterestRate", p.get("annualInterestRate"));
            row.put("type", p.get("type"));
            row.put("investAmount", inv.get("amount"));
            row.put("status", "已收款".equals(terms.get(terms.size() - 1).get("status")) ? 2 : 1);
            out.add(row);
        }
        return Reply.json(out);
    }

    /** The income schedule of one of the member's investments, as RepayMent rows. */
    static Reply repaymentPlan(Call call) {
        Map<String, Object> m = call.member();
        Map<String, String> f = form(call);
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> inv : investments(m)) {
            if (String.valueOf(inv.get("id")).equals(f.get("preferredPlaninvertorId"))
                    && String.valueOf(inv.get("preferredPlanId")).equals(f.get("preferredPlanId"))
                    && String.valueOf(m.get("idcode")).equals(f.get("idCardNo"))) {
                for (Map<String, Object> term : schedule(plan(call, f.get("preferredPlanId")), inv)) {
                    term.put("repayMentDate", jsonDate((Date) term.get("repayMentDate")));
                    term.put("preferredPlaninvertorId", inv.get("id"));
                    out.add(term);
                }
            }
        }
        return Reply.json(out);
    }

    /**
     * One term a month from the investment's time. Type 1: the month's interest each term and the
     * principal with the last; type 3: equal instalments of principal and interest (the last term
     * takes what principal is left).
     */
    static List<Map<String, Object>> schedule(Map<String, Object> p, Map<String, Object> inv) {
        BigDecimal principal = new BigDecimal(String.valueOf(inv.get("amount")));
        int n = Integer.parseInt(String.valueOf(p.get("termCount")));
        BigDecimal i = new BigDecimal(String.valueOf(p.get("annualInterestRate")))
                .divide(new BigDecimal("1200"), MathContext.DECIMAL64);
        BigDecimal instalment = null;
        if ("3".equals(String.valueOf(p.get("type")))) {
            BigDecimal k = BigDecimal.ONE.add(i).pow(n, MathContext.DECIMAL64);
            instalment = principal.multiply(i).multiply(k)
                    .divide(k.subtract(BigDecimal.ONE), 2, RoundingMode.HALF_UP);
        }
        Date start = parse(TIME, String.valueOf(inv.get("time")));
        Date now = new Date();
        BigDecimal left = principal;
        List<Map<String, Object>> terms = new ArrayList<Map<String, Object>>();
        for (int t = 1; t <= n; t++) {
            BigDecimal interest = left.multiply(i).setScale(2, RoundingMode.HALF_UP);
            BigDecimal part = instalment == null ? (t == n ? left : BigDecimal.ZERO.setScale(2))
                    : (t == n ? left : instalment.subtract(interest));
            left = left.subtract(part);
            Calendar day = Calendar.getInstance();
            day.setTime(start);
            day.add(Calendar.MONTH, t);
            Map<String, Object> term = new LinkedHashMap<String, Object>();
            term.put("repayMentDate", day.getTime());
            term.put("plannedTermPrincipal", part);
            term.put("plannedTermInterest", interest);
            term.put("overDueInterest", BigDecimal.ZERO.setScale(2));
            term.put("status", day.getTime().after(now) ? "待收款" : "已收款");
            terms.add(term);
        }
        return terms;
    }

    /** The investment agreement for the amount typed, once the pay password is right. */
    static Reply agreement(Call call) {
        Map<String, Object> m = call.member();
        Map<String, String> f = form(call);
        Map<String, Object> p = plan(call, f.get("preferredPlanId"));
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        BigDecimal amount = amount(f.get("investAmount"));
        boolean ok = p != null && amount != null && m.get("payPwd") != null
                && m.get("payPwd").equals(f.get("payPwd"))
                && String.valueOf(m.get("idcode")).equals(f.get("idCardNo"));
        out.put("flag", ok);
        if (ok) {
            out.put("htmlStr", "<html><body><h3>" + p.get("title") + " 投资协议</h3><p>出借人：" + f.get("realName")
                    + "（身份证号 " + f.get("idCardNo") + "）</p><p>出借金额：" + amount.toPlainString()
                    + "元，年化利率 " + p.get("annualInterestRate") + "%，期限 " + p.get("termCount") + "个月，收益方式："
                    + ("3".equals(String.valueOf(p.get("type"))) ? "等额本息" : "按月付息到期还本")
                    + "。</p></body></html>");
        }
        return Reply.json(out);
    }

    // ---- Weilibao -------------------------------------------------------------------------

    /** The member of the session when the request names its id number; else null. */
    static Map<String, Object> holder(Call call, JsonObject req) {
        Map<String, Object> m = call.member();
        return m != null && req.has("idNumber") && req.get("idNumber").getAsString().equals(m.get("idcode")) ? m : null;
    }

    /** The published daily figures: 万份收益 at the seeded annual rate, newest first, seven days. */
    static List<Map<String, Object>> publications(Call call) {
        BigDecimal rate = new BigDecimal(String.valueOf(call.store.seed("wlb").get(0).get("annualRate")));
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        Calendar day = Calendar.getInstance();
        for (int d = 0; d < 7; d++) {
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("profitMillion", profitMillion(rate).toPlainString());
            row.put("profitRate", rate.setScale(4).toPlainString());
            row.put("publicDate", new SimpleDateFormat(DAY).format(day.getTime()));
            row.put("publicTime", "09:00:00");
            out.add(row);
            day.add(Calendar.DATE, -1);
        }
        return out;
    }

    static BigDecimal profitMillion(BigDecimal annualRate) {
        return annualRate.multiply(new BigDecimal("100")).divide(new BigDecimal("365"), 4, RoundingMode.HALF_UP);
    }

    /** Credits each day's profit since the last accrual to the holding (account type 3). */
    @SuppressWarnings("unchecked")
    static synchronized List<Map<String, Object>> accrue(Call call, Map<String, Object> m) {
        String id = String.valueOf(m.get("memberid"));
        List<Map<String, Object>> profits = (List<Map<String, Object>>) m.get("_wlbProfits");
        if (profits == null) {
            profits = new ArrayList<Map<String, Object>>();
            m.put("_wlbProfits", profits);
        }
        String today = new SimpleDateFormat(DAY).format(new Date());
        Calendar day = Calendar.getInstance();
        day.setTime(parse(DAY, String.valueOf(m.getOrDefault("_wlbSince", today))));
        BigDecimal perMillion = profitMillion(new BigDecimal(String.valueOf(call.store.seed("wlb").get(0).get("annualRate"))));
        while (new SimpleDateFormat(DAY).format(day.getTime()).compareTo(today) < 0) {
            day.add(Calendar.DATE, 1);
            BigDecimal profit = call.store.balance(id, "3").multiply(perMillion)
                    .divide(new BigDecimal("10000"), 2, RoundingMode.DOWN);
            if (profit.signum() > 0) {
                call.store.move(id, "3", profit, "微利宝收益");
            }
            Map<String, Object> p = new LinkedHashMap<String, Object>();
            p.put("date", new SimpleDateFormat(DAY).format(day.getTime()));
            p.put("amount", profit);
            profits.add(p);
        }
        m.put("_wlbSince", today);
        return profits;
    }

    /** Sum of the profits of the last days (0: all). */
    static BigDecimal profitSince(List<Map<String, Object>> profits, int days) {
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DATE, -days);
        String first = new SimpleDateFormat(DAY).format(from.getTime());
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Map<String, Object> p : profits) {
            if (days == 0 || String.valueOf(p.get("date")).compareTo(first) > 0) {
                sum = sum.add((BigDecimal) p.get("amount"));
            }
        }
        return sum;
    }

    static Reply wlbAccount(Call call) {
        Map<String, Object> m = holder(call, call.b64Json());
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        if (m == null) {
            out.put("status", "1");
            out.put("errMsg", "证件号码与登录用户不符");
            return Reply.b64Json(out);
        }
        List<Map<String, Object>> profits = accrue(call, m);
        out.put("status", "0");
        out.put("errMsg", "");
        out.put("balance", call.store.balance(String.valueOf(m.get("memberid")), "3").toPlainString());
        out.put("buyAmt", "0.00");
        out.put("profit", profits.isEmpty() ? "0.00" : String.valueOf(profits.get(profits.size() - 1).get("amount")));
        out.put("profit7", profitSince(profits, 7).toPlainString());
        out.put("profit30", profitSince(profits, 30).toPlainString());
        out.put("totalProfit", profitSince(profits, 0).toPlainString());
        out.put("lstProfits", publications(call));
        return Reply.b64Json(out);
    }

    static Reply whetherBought(Call call) {
        Map<String, Object> m = holder(call, call.b64Json());
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("status", m == null ? "2" : m.containsKey("_wlbBought") ? "1" : "0");
        out.put("errMsg", m == null ? "证件号码与登录用户不符" : "");
        return Reply.b64Json(out);
    }

    /** Buy (basic account to Weilibao) or sell (back), with the pay password in pass_wd. */
    static synchronized Reply wlbMove(Call call, boolean buy) {
        Map<String, Object> m = holder(call, call.b64Json());
        BigDecimal amount = amount(call.b64Json().has("amount") ? call.b64Json().get("amount").getAsString() : null);
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        String refused = null;
        if (m == null) {
            refused = "证件号码与登录用户不符";
        } else if (m.get("payPwd") == null || !m.get("payPwd").equals(call.header("pass_wd"))) {
            refused = "交易密码错误";
        } else if (amount == null || amount.signum() <= 0 || amount.scale() > 2) {
            refused = buy ? "申购金额错误" : "赎回金额错误";
        }
        if (refused == null) {
            accrue(call, m);
            String id = String.valueOf(m.get("memberid"));
            call.store.openAccount(id, "3");
            if (!call.store.move(id, buy ? "0" : "3", amount.negate(), buy ? "转入微利宝" : "微利宝转出")) {
                refused = buy ? "余额不足" : "微利宝余额不足";
            } else {
                call.store.move(id, buy ? "3" : "0", amount, buy ? "转入微利宝" : "微利宝转出");
                m.put("_wlbBought", "1");
                out.put("balance", call.store.balance(id, "3").toPlainString());
            }
        }
        out.put("status", refused == null ? "0" : "1");
        out.put("errMsg", refused == null ? "成功" : refused);
        return Reply.b64Json(out);
    }

    // ---- helpers --------------------------------------------------------------------------

    static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim().replace(",", ""));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static Date parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    /** A date as json-lib writes a java.util.Date. */
    @SuppressWarnings("deprecation")
    static Map<String, Object> jsonDate(Date d) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("time", d.getTime());
        out.put("year", d.getYear());
        out.put("month", d.getMonth());
        out.put("date", d.getDate());
        out.put("day", d.getDay());
        out.put("hours", d.getHours());
        out.put("minutes", d.getMinutes());
        out.put("seconds", d.getSeconds());
        out.put("timezoneOffset", d.getTimezoneOffset());
        return out;
    }
}
