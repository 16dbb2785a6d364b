// Stand-in mall server (see MallServer): the lending operations — pre-credit line, loan periods and
// the repayment trial, loan applications with their documents and state, the agreements, the deposit
// and the confirmation, repayment plans with the monthly debit, prepayment, overdue statements, the
// investors' contracts and the bank-loan applications. A member's line, loans and bank applications
// are kept on the member (keys "_precredit", "_loans", "_bankLoans", never sent).
//
// Loan states (BorrowingState.state): 6 none, 5 applied (under review), 3 approved, 4 confirmed
// (fundraising), 0 repaying, 1 paid off, 2 rejected. Review approves an application once one document
// of each of the four kinds is attached; funding (investors) is fund(...), outside the app.
package mallserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LoanOps {

    static final String CREDIT = "credit/LIController/";
    static final String EARLY = "credit/EarlyRepaymentController/";
    static final String BANK = "bnyflm/bank/loan/";
    static final List<String> DOCUMENTS = Arrays.asList("N1", "M1", "L8", "O1");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    static void register(MallServer server) {
        server.json(CREDIT + "getLoanPeriod", c -> Reply.json(Collections.singletonMap("rows", c.store.seed("loanPeriods"))));
        server.json(CREDIT + "getRepaymentCalculation", LoanOps::trial);
        server.json(CREDIT + "getSaleOfLletter", LoanOps::preCredit);
        server.json(CREDIT + "getSaleOfLletterOfCredit", LoanOps::applyPreCredit);
        server.json(CREDIT + "getBorrowingState", LoanOps::borrowingState);
        server.json(CREDIT + "getLoanApplication", LoanOps::apply);
        server.json(CREDIT + "getImageUpload", LoanOps::attachDocument);
        server.json(CREDIT + "agreement", LoanOps::agreement);
        server.json(CREDIT + "getDepositProportion", LoanOps::depositProportion);
        server.json(CREDIT + "getAmountRecognised", LoanOps::confirm);
        server.json(CREDIT + "getRepaymentPlan", LoanOps::plan);
        server.json(CREDIT + "getHistoricalRecords", LoanOps::history);
        server.json(EARLY + "acceptAppERInstruction", c -> prepayment(c, false));
        server.json(EARLY + "acceptAppERExec", c -> prepayment(c, true));
        server.json(EARLY + "acceptAppOverdueInstruction", LoanOps::overdue);
        server.json("p2p/getBorrowerServiceList.action", LoanOps::contracts);
        server.json("p2p/getBorrowServiceHtml.action", LoanOps::contractHtml);
        server.json(BANK + "lastOne", c -> bankLoans(c, 1));
        server.json(BANK + "list", c -> bankLoans(c, -1));
        server.json(BANK + "commit", LoanOps::bankCommit);
    }

    // ---- pre-credit -------------------------------------------------------------------------

    /** paperId: the member's line (flag 1), none yet (0), or refused before and may apply again (2). */
    static Reply preCredit(Call c) {
        Map<String, Object> m = byIdcode(c, str(c.json(), "paperId"));
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        if (m != null && m.get("_precredit") != null) {
            r.put("flag", "1");
            r.put("percerdit", m.get("_precredit"));
        } else {
            r.put("flag", m != null && m.get("_precreditRefused") != null ? "2" : "0");
        }
        return Reply.json(r);
    }

    /**
     * Scores a LetterOfCredit: the first refusal rule (seed creditRefusals, in flag order) that the
     * applicant's codes match answers its flag; else the line is creditBase plus the amount each
     * creditScores field gives the chosen code, in whole thousands up to creditMax.
     */
    static Reply applyPreCredit(Call c) {
        JsonObject in = c.json();
        Map<String, Object> m = c.member();
        if (m == null || !String.valueOf(m.get("idcode")).equals(str(in, "paperId"))) {
            return Reply.json(Collections.singletonMap("flag", "1"));
        }
        for (Map<String, Object> rule : c.store.seed("creditRefusals")) {
            String code = str(in, (String) rule.get("field"));
            if (code != null && Arrays.asList(((String) rule.get("codes")).split(",")).contains(code)) {
                m.put("_precreditRefused", rule.get("flag"));
                return Reply.json(Collections.singletonMap("flag", rule.get("flag")));
            }
        }
        Map<String, Object> settings = settings(c.store);
        BigDecimal line = money(settings.get("creditBase"));
        for (Map<String, Object> score : c.store.seed("creditScores")) {
            String[] amounts = ((String) score.get("amounts")).split(",");
            int code = intOf(str(in, (String) score.get("field")));
            if (code >= 1 && code <= amounts.length) {
                line = line.add(new BigDecimal(amounts[code - 1]));
            }
        }
        line = line.max(BigDecimal.ZERO).min(money(settings.get("creditMax")))
                .divide(new BigDecimal(1000), 0, RoundingMode.DOWN).multiply(new BigDecimal(1000));
        m.put("_precredit", line.toPlainString());
        m.remove("_precreditRefused");
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("flag", "0");
        r.put("percerdit", line.toPlainString());
        return Reply.json(r);
    }

    // ---- trial and schedules ----------------------------------------------------------------

    /** percerdit (amount) and loanPeriod: the schedule of that period's product; [] for a bad amount. */
    static Reply trial(Call c) {
        JsonObject in = c.json();
        Map<String, Object> product = product(c.store, str(in, "loanPeriod"));
        BigDecimal amount = amount(str(in, "percerdit"));
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        if (product != null && amount != null) {
            Map<String, Object> settings = settings(c.store);
            for (Map<String, Object> i : schedule(amount, intOf(product.get("loanPeriod")),
                    money(product.get("initialRate")), (String) product.get("methodrepayment"))) {
                Map<String, Object> row = new LinkedHashMap<String, Object>();
                row.put("month", i.get("month"));
                row.put("alsoOnTheAmount", i.get("totalamt"));
                row.put("onPrincipal", i.get("scapi"));
                row.put("monthlyInterest", i.get("sinte"));
                row.put("principalBalance", i.get("_balance"));
                row.put("monthlyServiceFee", percent(amount, settings.get("managementFeeRate")));
                row.put("transactionServiceCharge", percent(amount, settings.get("transactionCostsRate")));
                row.put("mutualFundProportion", percent(amount, settings.get("mutualFundRate")));
                row.put("managementExpense", percent(amount, settings.get("financingCostsRate")));
                rows.add(row);
            }
        }
        return Reply.json(Collections.singletonMap("shisuan", rows));
    }

    /**
     * Instalments of amount over n months at the monthly rate (percent): method "1" pays interest
     * monthly and the principal at the end, any other method equal instalments whose last one takes
     * the remaining principal, so the instalments add up to principal plus interest.
     */
    static List<Map<String, Object>> schedule(BigDecimal amount, int n, BigDecimal ratePercent, String method) {
        BigDecimal r = ratePercent.divide(new BigDecimal(100), 10, RoundingMode.HALF_UP);
        BigDecimal instalment = null;
        if (!"1".equals(method)) {
            BigDecimal f = r.add(BigDecimal.ONE).pow(n);
            instalment = r.signum() == 0 ? amount.divide(new BigDecimal(n), 2, RoundingMode.HALF_UP)
                    : amount.multiply(r).multiply(f).divide(f.subtract(BigDecimal.ONE), 2, RoundingMode.HALF_UP);
        }
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        BigDecimal balance = amount;
        for (int k = 1; k <= n; k++) {
            BigDecimal interest = balance.multiply(r).setScale(2, RoundingMode.HALF_UP);
            BigDecimal principal = k == n ? balance : instalment == null ? BigDecimal.ZERO.setScale(2)
                    : instalment.subtract(interest);
            balance = balance.subtract(principal);
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("month", String.valueOf(k));
            row.put("scapi", principal.setScale(2));
            row.put("sinte", interest);
            row.put("totalamt", principal.add(interest).setScale(2));
            row.put("_balance", balance.setScale(2));
            rows.add(row);
        }
        return rows;
    }

    // ---- applications and their state -------------------------------------------------------

    /**
     * A LoanApplication of the session's member: refused (flag 0) without a pre-credit line, with an
     * open loan, for another idcode, for a period that is no product, or for an amount that is not a
     * whole multiple of 1000 or is above the line; else the loan is kept in state 5 (flag 1, loanid).
     */
    static Reply apply(Call c) {
        JsonObject in = c.json();
        Map<String, Object> m = c.member();
        Map<String, Object> current = current(c.store, m);
        Map<String, Object> product = product(c.store, str(in, "loanPeriod"));
        BigDecimal amount = amount(str(in, "loanLimit"));
        if (m.get("_precredit") == null || product == null || amount == null
                || amount.compareTo(money(m.get("_precredit"))) > 0
                || !String.valueOf(m.get("idcode")).equals(str(in, "paperId"))
                || current != null && Arrays.asList("5", "3", "4", "0").contains(current.get("state"))) {
            return Reply.json(Collections.singletonMap("flag", "0"));
        }
        Map<String, Object> loan = new LinkedHashMap<String, Object>();
        loan.put("loanid", "JK" + c.store.nextId());
        loan.put("memberid", m.get("memberid"));
        loan.put("state", "5");
        loan.put("amount", amount);
        loan.put("period", intOf(product.get("loanPeriod")));
        loan.put("rate", money(product.get("initialRate")));
        loan.put("method", product.get("methodrepayment"));
        loan.put("applyDate", LocalDate.now().format(DAY));
        Map<String, String> form = new LinkedHashMap<String, String>();
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            form.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
        }
        loan.put("application", form);
        loan.put("documents", new LinkedHashMap<String, List<String>>());
        loans(m).add(loan);
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("flag", "1");
        r.put("loanid", loan.get("loanid"));
        return Reply.json(r);
    }

    /**
     * loanid, imageType (N1, M1, L8, O1) and photoPath (an uploaded file): attaches the document;
     * with one of each kind an application under review is approved for its amount (state 3).
     */
    @SuppressWarnings("unchecked")
    static Reply attachDocument(Call c) {
        JsonObject in = c.json();
        Map<String, Object> loan = loan(c.store, str(in, "loanid"));
        String type = str(in, "imageType");
        String path = str(in, "photoPath");
        String file = path == null ? null : path.substring(path.lastIndexOf('/') + 1);
        if (loan == null || !DOCUMENTS.contains(type) || file == null || !c.store.images.containsKey(file)
                || !Arrays.asList("5", "3").contains(loan.get("state"))) {
            return Reply.json(Collections.singletonMap("flag", "0"));
        }
        Map<String, List<String>> docs = (Map<String, List<String>>) loan.get("documents");
        docs.computeIfAbsent(type, k -> new ArrayList<String>()).add(file);
        if ("5".equals(loan.get("state")) && docs.keySet().containsAll(DOCUMENTS)) {
            loan.put("state", "3");
            loan.put("borrowing", loan.get("amount"));
        }
        return Reply.json(Collections.singletonMap("flag", "1"));
    }

    /** paperId: the member's current loan as BorrowingState; state 6 when there is none. */
    static Reply borrowingState(Call c) {
        Map<String, Object> loan = current(c.store, byIdcode(c, str(c.json(), "paperId")));
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        if (loan == null) {
            r.put("state", "6");
            return Reply.json(r);
        }
        String state = (String) loan.get("state");
        r.put("state", state);
        r.put("loanid", loan.get("loanid"));
        if (!"5".equals(state) && !"2".equals(state)) {
            r.put("borrowing", plain(loan.get(loan.get("confirmed") != null ? "confirmed" : "borrowing")));
        }
        r.put("interate", plain(loan.get("rate")));
        r.put("procyc_val", String.valueOf(loan.get("period")));
        r.put("repayment_val", "1".equals(loan.get("method")) ? "按月付息到期还本" : "等额本息");
        if (loan.get("plan") != null) {
            BigDecimal unpaid = BigDecimal.ZERO;
            for (Map<String, Object> i : plan(loan)) {
                if (i.get("_paid") == null) {
                    unpaid = unpaid.add((BigDecimal) i.get("totalamt"));
                }
            }
            r.put("bal", unpaid.setScale(2).toPlainString());
            r.put("acflag", overdueInstalments(loan).isEmpty() ? "0" : "1");
            r.put("begindate", loan.get("begindate"));
            r.put("enddate", loan.get("enddate"));
            for (String fee : Arrays.asList("transactionCosts", "managementFee", "mutualFund", "financingCosts")) {
                r.put(fee, plain(loan.get(fee)));
            }
        }
        return Reply.json(r);
    }

    /** loanId: the deposit the confirmation holds back, in percent of the amount. */
    static Reply depositProportion(Call c) {
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("flag", String.valueOf(loan(c.store, str(c.json(), "loanId")) != null));
        r.put("proportion", settings(c.store).get("depositProportion"));
        return Reply.json(r);
    }

    /** flag 03: the financing-service agreement (custName, paperid); 02: the information-service one. */
    static Reply agreement(Call c) {
        JsonObject in = c.json();
        Map<String, Object> m = c.member();
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        String html = null;
        if ("03".equals(str(in, "flag"))) {
            html = "<html><body><h3>融资服务协议</h3><p>甲方（借款人）：" + str(in, "custName") + "，身份证号："
                    + str(in, "paperid") + "。</p><p>乙方为甲方提供借款信息发布、信用评估和融资撮合服务，"
                    + "甲方如实提供资料并按约定支付服务费用。</p></body></html>";
        } else if ("02".equals(str(in, "flag"))) {
            Map<String, Object> loan = loan(c.store, str(in, "loanid"));
            BigDecimal amount = amount(str(in, "affirmAmount"));
            if (loan != null && amount != null && m != null) {
                html = "<html><body><h3>信息中介服务协议</h3><p>借款编号：" + loan.get("loanid") + "，借款人："
                        + m.get("truename") + "，确认借款金额：" + amount.toPlainString() + "元，期限："
                        + loan.get("period") + "个月，月利率：" + plain(loan.get("rate")) + "%，保证金："
                        + percent(amount, settings(c.store).get("depositProportion")).toPlainString()
                        + "元。</p></body></html>";
            }
        }
        r.put("flag", String.valueOf(html != null));
        r.put("code", html);
        return Reply.json(r);
    }

    /**
     * amountRecognised, loanid, loanType: an approved loan is confirmed for a whole multiple of 1000
     * up to the approved amount; the deposit moves from the basic account (0) to the deposit account
     * (1), and the loan waits for its investors (state 4). Flag 0 when refused or the balance is short.
     */
    static Reply confirm(Call c) {
        JsonObject in = c.json();
        Map<String, Object> loan = mine(c, loan(c.store, str(in, "loanid")));
        BigDecimal amount = amount(str(in, "amountRecognised"));
        boolean ok = loan != null && amount != null && confirm(c.store, loan, amount, str(in, "loanType"));
        return Reply.json(Collections.singletonMap("flag", ok ? "1" : "0"));
    }

    static synchronized boolean confirm(Store store, Map<String, Object> loan, BigDecimal amount, String loanType) {
        if (!"3".equals(loan.get("state")) || amount.compareTo((BigDecimal) loan.get("borrowing")) > 0) {
            return false;
        }
        String memberid = (String) loan.get("memberid");
        BigDecimal deposit = percent(amount, settings(store).get("depositProportion"));
        if (!store.move(memberid, "0", deposit.negate(), "借款保证金 " + loan.get("loanid"))) {
            return false;
        }
        store.openAccount(memberid, "1");
        store.move(memberid, "1", deposit, "借款保证金 " + loan.get("loanid"));
        loan.put("confirmed", amount);
        loan.put("deposit", deposit);
        loan.put("loanType", loanType);
        loan.put("state", "4");
        return true;
    }

    /**
     * The back office, outside the app: an application of the member for amount (a whole multiple
     * of 1000) over period months, reviewed and approved (state 3); returns its loanid.
     */
    public static String approvedLoan(MallServer server, String memberid, String amount, String period) {
        Map<String, Object> m = server.store.members.get(memberid);
        Map<String, Object> product = product(server.store, period);
        Map<String, Object> loan = new LinkedHashMap<String, Object>();
        loan.put("loanid", "JK" + server.store.nextId());
        loan.put("memberid", memberid);
        loan.put("state", "3");
        loan.put("amount", amount(amount));
        loan.put("borrowing", amount(amount));
        loan.put("period", intOf(period));
        loan.put("rate", money(product.get("initialRate")));
        loan.put("method", product.get("methodrepayment"));
        loan.put("applyDate", LocalDate.now().format(DAY));
        loan.put("documents", new LinkedHashMap<String, List<String>>());
        m.putIfAbsent("_precredit", amount(amount).setScale(0).toPlainString());
        loans(m).add(loan);
        return (String) loan.get("loanid");
    }

    /** approvedLoan, confirmed for its amount (the deposit taken from the balance) and funded on begin. */
    public static String fundedLoan(MallServer server, String memberid, String amount, String period, LocalDate begin) {
        String loanid = approvedLoan(server, memberid, amount, period);
        Map<String, Object> loan = loan(server.store, loanid);
        if (!confirm(server.store, loan, (BigDecimal) loan.get("borrowing"), "0") || !fund(server, loanid, begin)) {
            throw new IllegalStateException("balance short of the deposit");
        }
        return loanid;
    }

    /**
     * The investors (seed "investors", by share) fund a confirmed loan: one contract each, the amount
     * less the one-off fees is paid into the basic account, and the plan starts on begin (state 0).
     * This is the p2p side, outside the app; returns false when the loan is not waiting for funds.
     */
    public static synchronized boolean fund(MallServer server, String loanid, LocalDate begin) {
        Store store = server.store;
        Map<String, Object> loan = loan(store, loanid);
        if (loan == null || !"4".equals(loan.get("state"))) {
            return false;
        }
        BigDecimal amount = (BigDecimal) loan.get("confirmed");
        int n = (Integer) loan.get("period");
        Map<String, Object> settings = settings(store);
        loan.put("transactionCosts", percent(amount, settings.get("transactionCostsRate")));
        loan.put("mutualFund", percent(amount, settings.get("mutualFundRate")));
        loan.put("financingCosts", percent(amount, settings.get("financingCostsRate")));
        BigDecimal monthlyFee = percent(amount, settings.get("managementFeeRate"));
        loan.put("managementFee", monthlyFee.multiply(new BigDecimal(n)));
        List<Map<String, Object>> plan = schedule(amount, n, (BigDecimal) loan.get("rate"), (String) loan.get("method"));
        for (Map<String, Object> i : plan) {
            i.put("sdate", begin.plusMonths(Integer.parseInt((String) i.get("month"))).format(DAY));
            i.put("monthglfw", monthlyFee);
            i.put("preretutotalamt", BigDecimal.ZERO.setScale(2));
        }
        loan.put("plan", plan);
        loan.put("begindate", begin.format(DAY));
        loan.put("enddate", begin.plusMonths(n).format(DAY));
        List<Map<String, Object>> contracts = new ArrayList<Map<String, Object>>();
        int k = 0;
        for (Map<String, Object> investor : store.seed("investors")) {
            Map<String, Object> contract = new LinkedHashMap<String, Object>();
            contract.put("contractNo", loanid + "-" + (++k));
            contract.put("userName", investor.get("userName"));
            contract.put("loanNo", loanid);
            contract.put("loanInvestorId", store.nextId());
            contract.put("amount", percent(amount, investor.get("share")).toPlainString());
            contract.put("title", "借款协议");
            contract.put("releaseTime", Collections.singletonMap("time",
                    begin.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
            contracts.add(contract);
        }
        loan.put("contracts", contracts);
        String memberid = (String) loan.get("memberid");
        store.openAccount(memberid, "0");
        store.move(memberid, "0", amount.subtract((BigDecimal) loan.get("transactionCosts"))
                .subtract((BigDecimal) loan.get("mutualFund")).subtract((BigDecimal) loan.get("financingCosts")),
                "借款放款 " + loanid);
        loan.put("state", "0");
        return true;
    }

    // ---- repaying ---------------------------------------------------------------------------

    /** loanid: the plan of a funded loan (bill, always a list). */
    static Reply plan(Call c) {
        Map<String, Object> loan = loan(c.store, str(c.json(), "loanid"));
        List<Map<String, Object>> bill = new ArrayList<Map<String, Object>>();
        if (loan != null && loan.get("plan") != null) {
            for (Map<String, Object> i : plan(loan)) {
                Map<String, Object> row = new LinkedHashMap<String, Object>(i);
                row.put("sumamt", penalty(c.store, i));
                bill.add(row);
            }
        }
        return Reply.json(Collections.singletonMap("bill", plainAll(bill)));
    }

    /** paperId: the member's funded loans; one row with an empty loanid when there is none. */
    static Reply history(Call c) {
        Map<String, Object> m = byIdcode(c, str(c.json(), "paperId"));
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> loan : m == null ? new ArrayList<Map<String, Object>>() : loans(m)) {
            if (loan.get("plan") == null) {
                continue;
            }
            BigDecimal should = BigDecimal.ZERO;
            BigDecimal paid = BigDecimal.ZERO;
            BigDecimal principal = BigDecimal.ZERO;
            for (Map<String, Object> i : plan(loan)) {
                should = should.add((BigDecimal) i.get("totalamt"));
                paid = paid.add((BigDecimal) i.get("preretutotalamt"));
                if (i.get("_paid") == null) {
                    principal = principal.add((BigDecimal) i.get("scapi"));
                }
            }
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("loanid", loan.get("loanid"));
            row.put("borrowing", plain(loan.get("confirmed")));
            row.put("lendingTime", loan.get("begindate"));
            row.put("endOfTime", loan.get("enddate"));
            row.put("repaymentPeriod", loan.get("period") + "个月");
            row.put("shouldTheAmount", should.setScale(2).toPlainString());
            row.put("actualRepayment", paid.setScale(2).toPlainString());
            row.put("remainingPrincipal", principal.setScale(2).toPlainString());
            rows.add(row);
        }
        if (rows.isEmpty()) {
            rows.add(Collections.<String, Object>singletonMap("loanid", ""));
        }
        return Reply.json(Collections.singletonMap("lishi", rows));
    }

    /**
     * loanId: the prepayment quote of a repaying loan that is not overdue — the remaining principal,
     * the current period's interest and a penalty on the principal; exec pays it from the basic
     * account, settles the plan, returns the deposit and closes the loan (state 1).
     */
    static Reply prepayment(Call c, boolean exec) {
        Map<String, Object> loan = mine(c, loan(c.store, str(c.json(), "loanId")));
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        if (loan == null || !"0".equals(loan.get("state"))) {
            return fail(r, "当前借款不在还款中，不能提前还款");
        }
        if (!overdueInstalments(loan).isEmpty()) {
            return fail(r, "借款已逾期，请先归还逾期款项");
        }
        BigDecimal principal = BigDecimal.ZERO;
        BigDecimal interest = null;
        int term = 0;
        for (Map<String, Object> i : plan(loan)) {
            if (i.get("_paid") == null) {
                principal = principal.add((BigDecimal) i.get("scapi"));
                if (interest == null) {
                    interest = (BigDecimal) i.get("sinte");
                    term = Integer.parseInt((String) i.get("month"));
                }
            }
        }
        BigDecimal penalty = percent(principal, settings(c.store).get("prepayPenaltyRate"));
        BigDecimal total = principal.add(interest).add(penalty);
        r.put("flag", true);
        r.put("loanId", loan.get("loanid"));
        r.put("principal", principal);
        r.put("interest", interest);
        r.put("penalty", penalty);
        r.put("total", total);
        r.put("sterm", term);
        if (exec) {
            String memberid = (String) loan.get("memberid");
            synchronized (c.store) {
                if (!c.store.move(memberid, "0", total.negate(), "提前还款 " + loan.get("loanid"))) {
                    return fail(new LinkedHashMap<String, Object>(), "账户余额不足，请充值后再提前还款");
                }
                BigDecimal deposit = (BigDecimal) loan.get("deposit");
                if (deposit != null && c.store.move(memberid, "1", deposit.negate(), "退还借款保证金 " + loan.get("loanid"))) {
                    c.store.move(memberid, "0", deposit, "退还借款保证金 " + loan.get("loanid"));
                }
            }
            for (Map<String, Object> i : plan(loan)) {
                if (i.get("_paid") == null) {
                    boolean current = Integer.parseInt((String) i.get("month")) == term;
                    i.put("preretutotalamt", ((BigDecimal) i.get("scapi")).add(current ? interest : BigDecimal.ZERO));
                    i.put("_paid", LocalDate.now().format(DAY));
                }
            }
            loan.put("prepaid", total);
            loan.put("state", "1");
        }
        return Reply.json(plainAll(Collections.singletonList(r)).get(0));
    }

    /**
     * loanId: what the overdue instalments owe — their amounts and monthly fees, an overdue fee on
     * them and the penalty interest per day overdue — and the first overdue due date.
     */
    static Reply overdue(Call c) {
        Map<String, Object> loan = loan(c.store, str(c.json(), "loanId"));
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        List<Map<String, Object>> late = loan == null ? new ArrayList<Map<String, Object>>() : overdueInstalments(loan);
        if (late.isEmpty()) {
            return fail(r, "当前借款没有逾期");
        }
        BigDecimal owed = BigDecimal.ZERO;
        BigDecimal principal = BigDecimal.ZERO;
        BigDecimal penalty = BigDecimal.ZERO;
        for (Map<String, Object> i : late) {
            owed = owed.add((BigDecimal) i.get("totalamt")).add((BigDecimal) i.get("monthglfw"));
            principal = principal.add((BigDecimal) i.get("scapi"));
            penalty = penalty.add(penalty(c.store, i));
        }
        BigDecimal fee = percent(owed, settings(c.store).get("overdueFeeRate"));
        r.put("flag", true);
        r.put("loanId", loan.get("loanid"));
        r.put("principal", principal);
        r.put("fee", fee);
        r.put("penalty", penalty);
        r.put("total", owed.add(fee).add(penalty));
        r.put("startDate", LocalDate.parse((String) late.get(0).get("sdate"), DAY)
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        return Reply.json(plainAll(Collections.singletonList(r)).get(0));
    }

    /** The penalty interest of an unpaid instalment past its due date: a daily rate on what it owes. */
    static BigDecimal penalty(Store store, Map<String, Object> instalment) {
        long days = ChronoUnit.DAYS.between(LocalDate.parse((String) instalment.get("sdate"), DAY), LocalDate.now());
        if (instalment.get("_paid") != null || days <= 0) {
            return BigDecimal.ZERO.setScale(2);
        }
        return percent(((BigDecimal) instalment.get("totalamt")).add((BigDecimal) instalment.get("monthglfw")),
                settings(store).get("overduePenaltyRate")).multiply(new BigDecimal(days)).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Debits each instalment that has fallen due (with its monthly fee and any penalty) from the
     * basic account, in order, as far as the balance goes; the last one paid closes the loan.
     */
    static void settle(Store store, Map<String, Object> loan) {
        if (!"0".equals(loan.get("state"))) {
            return;
        }
        String memberid = (String) loan.get("memberid");
        for (Map<String, Object> i : plan(loan)) {
            if (i.get("_paid") != null) {
                continue;
            }
            if (LocalDate.parse((String) i.get("sdate"), DAY).isAfter(LocalDate.now())) {
                return;
            }
            BigDecimal due = ((BigDecimal) i.get("totalamt")).add((BigDecimal) i.get("monthglfw")).add(penalty(store, i));
            if (!store.move(memberid, "0", due.negate(), "借款还款 " + loan.get("loanid") + " 第" + i.get("month") + "期")) {
                return;
            }
            i.put("preretutotalamt", i.get("totalamt"));
            i.put("_paid", LocalDate.now().format(DAY));
        }
        loan.put("state", "1");
    }

    static List<Map<String, Object>> overdueInstalments(Map<String, Object> loan) {
        List<Map<String, Object>> late = new ArrayList<Map<String, Object>>();
        if ("0".equals(loan.get("state"))) {
            for (Map<String, Object> i : plan(loan)) {
                if (i.get("_paid") == null && LocalDate.parse((String) i.get("sdate"), DAY).isBefore(LocalDate.now())) {
                    late.add(i);
                }
            }
        }
        return late;
    }

    // ---- investors' contracts (p2p) ---------------------------------------------------------

    /** loanNo, idCardNo: the loan's contracts, one per investor (a JSON array). */
    static Reply contracts(Call c) {
        Map<String, String> in = c.form();
        Map<String, Object> loan = loan(c.store, in.get("loanNo"));
        Object contracts = loan != null && owns(c, loan, in.get("idCardNo")) ? loan.get("contracts") : null;
        return Reply.json(contracts == null ? new ArrayList<Object>() : contracts);
    }

    /** loanNo, idCardNo, loanInvestorId: that contract's text. */
    @SuppressWarnings("unchecked")
    static Reply contractHtml(Call c) {
        Map<String, String> in = c.form();
        Map<String, Object> loan = loan(c.store, in.get("loanNo"));
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("flag", "false");
        if (loan != null && loan.get("contracts") != null && owns(c, loan, in.get("idCardNo"))) {
            for (Map<String, Object> k : (List<Map<String, Object>>) loan.get("contracts")) {
                if (k.get("loanInvestorId").equals(in.get("loanInvestorId"))) {
                    Map<String, Object> borrower = c.store.members.get(loan.get("memberid"));
                    r.put("flag", "true");
                    r.put("htmlStr", "<html><body><h3>借款协议</h3><p>合同编号：" + k.get("contractNo") + "</p><p>出借人："
                            + k.get("userName") + "，借款人：" + borrower.get("truename") + "（" + borrower.get("idcode")
                            + "），出借金额：" + k.get("amount") + "元，借款期限：" + loan.get("period") + "个月，月利率："
                            + plain(loan.get("rate")) + "%，起止日期：" + loan.get("begindate") + "至" + loan.get("enddate")
                            + "。</p></body></html>");
                }
            }
        }
        return Reply.json(r);
    }

    // ---- bank loans (bnyflm) ----------------------------------------------------------------

    /** cardNumber: the latest application (count 1, model may be null) or up to count of them. */
    static Reply bankLoans(Call c, int count) {
        JsonObject in = c.json();
        Map<String, Object> m = byIdcode(c, str(in, "cardNumber"));
        List<Map<String, Object>> all = new ArrayList<Map<String, Object>>(m == null
                ? new ArrayList<Map<String, Object>>() : bankLoans(m));
        Collections.reverse(all);
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("resultFlag", m != null);
        if (count == 1) {
            result.put("model", all.isEmpty() ? null : all.get(0));
        } else {
            int limit = in.has("count") ? in.get("count").getAsInt() : 50;
            result.put("model", all.subList(0, Math.min(limit, all.size())));
        }
        return Reply.json(Collections.singletonMap("result", result));
    }

    /**
     * A BankLoanCommit: 100000–3000000 in steps of 10000, a city the banks serve, every choice made,
     * and no application pending or refused within six months; kept as pending (approveStatus 0) with
     * the bank that lends that amount.
     */
    static Reply bankCommit(Call c) {
        JsonObject in = c.json();
        Map<String, Object> m = c.member();
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("resultFlag", false);
        BigDecimal amount = in.has("loanAmount") ? in.get("loanAmount").getAsBigDecimal() : null;
        String city = null;
        for (Map<String, Object> row : c.store.seed("bankCities")) {
            String code = str(in, "cityCode");
            if (code != null && code.startsWith((String) row.get("cityCode"))) {
                city = (String) row.get("cityName");
            }
        }
        Map<String, Object> last = m == null || bankLoans(m).isEmpty() ? null : bankLoans(m).get(bankLoans(m).size() - 1);
        String refusal = null;
        if (m == null || !String.valueOf(m.get("idcode")).equals(str(in, "cardNumber"))) {
            refusal = "身份证号与登录会员不符";
        } else if (amount == null || amount.compareTo(new BigDecimal(100000)) < 0 || amount.compareTo(new BigDecimal(3000000)) > 0
                || amount.remainder(new BigDecimal(10000)).signum() != 0) {
            refusal = "申请金额只能在100,000 -- 3,000,000之间且为10000的整数倍";
        } else if (city == null) {
            refusal = "该城市暂未开通银行贷款";
        } else if (isEmpty(str(in, "companyName")) || isEmpty(str(in, "industryCode")) || isEmpty(str(in, "operationDate"))
                || intOf(str(in, "education")) < 1 || intOf(str(in, "marriage")) < 1 || intOf(str(in, "children")) < 1
                || intOf(str(in, "house")) < 1) {
            refusal = "申请资料不完整";
        } else if (last != null && ((Integer) last.get("approveStatus") == 0 || (Integer) last.get("approveStatus") == -1
                && LocalDate.now().minusMonths(6).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                < (Long) last.get("createTime"))) {
            refusal = "您有一笔银行贷款正在审批中或未满六个月，暂不能再次申请";
        }
        if (refusal != null) {
            result.put("resultMsg", refusal);
            return Reply.json(Collections.singletonMap("result", result));
        }
        String bank = null;
        for (Map<String, Object> row : c.store.seed("banks")) {
            if (bank == null && amount.compareTo(money(row.get("maxAmount"))) <= 0) {
                bank = (String) row.get("supplierName");
            }
        }
        Map<String, Object> loan = new LinkedHashMap<String, Object>();
        loan.put("loanId", "YH" + c.store.nextId());
        loan.put("loanAmount", amount.doubleValue());
        loan.put("createTime", System.currentTimeMillis());
        loan.put("cityName", city);
        loan.put("supplierName", bank);
        loan.put("approveStatus", 0);
        Map<String, String> form = new LinkedHashMap<String, String>();
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            form.put(e.getKey(), e.getValue().getAsString());
        }
        loan.put("_application", form);
        bankLoans(m).add(loan);
        result.put("resultFlag", true);
        result.put("resultMsg", "提交成功");
        result.put("model", loan.get("loanId"));
        return Reply.json(Collections.singletonMap("result", result));
    }

    // ---- state ------------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> loans(Map<String, Object> member) {
        return (List<Map<String, Object>>) member.computeIfAbsent("_loans", k -> new ArrayList<Map<String, Object>>());
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> bankLoans(Map<String, Object> member) {
        return (List<Map<String, Object>>) member.computeIfAbsent("_bankLoans", k -> new ArrayList<Map<String, Object>>());
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> plan(Map<String, Object> loan) {
        return (List<Map<String, Object>>) loan.get("plan");
    }

    /** The member's latest loan, with its due instalments settled; null when none. */
    public static Map<String, Object> current(Store store, Map<String, Object> member) {
        if (member == null || loans(member).isEmpty()) {
            return null;
        }
        Map<String, Object> loan = loans(member).get(loans(member).size() - 1);
        settle(store, loan);
        return loan;
    }

    /** A loan by its id, of whichever member, with its due instalments settled. */
    public static Map<String, Object> loan(Store store, String loanid) {
        for (Map<String, Object> m : store.members.values()) {
            if (m.get("_loans") != null) {
                for (Map<String, Object> loan : loans(m)) {
                    if (loan.get("loanid").equals(loanid)) {
                        settle(store, loan);
                        return loan;
                    }
                }
            }
        }
        return null;
    }

    /** The member with this idcode, else the session's member. */
    static Map<String, Object> byIdcode(Call c, String idcode) {
        for (Map<String, Object> m : c.store.members.values()) {
            if (idcode != null && idcode.equals(m.get("idcode"))) {
                return m;
            }
        }
        return c.member();
    }

    /** The loan when it is the session member's own, else null (these routes move that member's money). */
    static Map<String, Object> mine(Call c, Map<String, Object> loan) {
        Map<String, Object> m = c.member();
        return loan != null && m != null && loan.get("memberid").equals(m.get("memberid")) ? loan : null;
    }

    static boolean owns(Call c, Map<String, Object> loan, String idcode) {
        Map<String, Object> m = c.store.members.get(loan.get("memberid"));
        return m != null && String.valueOf(m.get("idcode")).equals(idcode);
    }

    static Map<String, Object> product(Store store, String period) {
        for (Map<String, Object> row : store.seed("loanPeriods")) {
            if (row.get("loanPeriod").equals(period)) {
                return row;
            }
        }
        return null;
    }

    static Map<String, Object> settings(Store store) {
        return store.seed("loanSettings").get(0);
    }

    // ---- values -----------------------------------------------------------------------------

    /** A positive whole multiple of 1000 written as a number (e.g. "30000", "30000.00"), else null. */
    static BigDecimal amount(String text) {
        try {
            BigDecimal a = new BigDecimal(text.trim());
            return a.signum() > 0 && a.remainder(new BigDecimal(1000)).signum() == 0 ? a.setScale(2) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static BigDecimal money(Object v) {
        return v instanceof BigDecimal ? (BigDecimal) v : new BigDecimal(String.valueOf(v));
    }

    /** rate percent of amount, to the cent. */
    static BigDecimal percent(BigDecimal amount, Object rate) {
        return amount.multiply(money(rate)).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
    }

    static String plain(Object v) {
        return v instanceof BigDecimal ? ((BigDecimal) v).toPlainString() : v == null ? null : String.valueOf(v);
    }

    /** Copies of the rows with amounts as plain text and without the server's own keys. */
    static List<Map<String, Object>> plainAll(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> copy = new LinkedHashMap<String, Object>();
            for (Map.Entry<String, Object> e : row.entrySet()) {
                if (!e.getKey().startsWith("_")) {
                    copy.put(e.getKey(), e.getValue() instanceof BigDecimal ? plain(e.getValue()) : e.getValue());
                }
            }
            out.add(copy);
        }
        return out;
    }

    static Reply fail(Map<String, Object> r, String message) {
        r.put("flag", false);
        r.put("errMsg", message);
        return Reply.json(r);
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static int intOf(Object v) {
        try {
            return Integer.parseInt(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
