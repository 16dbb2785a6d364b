// Stand-in mall server (see MallServer): the member operations — register (with its SMS code), log in,
// member details, login and pay passwords, security questions, the real-name check, shipping
// addresses and the fans count of the title bar.
package mallserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class UserOps {

    static final String MEMBERS = "MobileMemberWebService";
    static final String ACCOUNTS = "MobileAccountService";
    static final String ADDRESSES = "MobileDeliveryAddressWebService";
    /** Store section (no seed file fills it) of the SMS codes sent: rows {mobile, type, authcode}. */
    static final String SMS = "sms";

    private static final Random RANDOM = new Random();
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    static void register(MallServer server) {
        server.store.seed(SMS);
        server.soap(MEMBERS, "login", UserOps::login);
        server.soap(MEMBERS, "getUserDetailInfo", UserOps::detail);
        server.soap(ACCOUNTS, "checkPwd", UserOps::checkPayPassword);
        server.soap("MobileNoticeService", "sendSMS", UserOps::sendSms);
        server.soap(MEMBERS, "register", UserOps::registerMember);
        server.soap(MEMBERS, "findPwd", UserOps::findLoginPassword);
        server.soap(MEMBERS, "updatePwd", UserOps::updateLoginPassword);
        server.soap(MEMBERS, "updatepersonal", UserOps::updatePersonal);
        server.soap(MEMBERS, "savePasswordProtection", UserOps::saveQuestions);
        server.soap(MEMBERS, "getPwdQuesByMob", UserOps::questions);
        server.soap(MEMBERS, "checkPwdProt", UserOps::checkAnswer);
        server.soap(ACCOUNTS, "checkIdcode", UserOps::checkIdcode);
        server.soap(ACCOUNTS, "regisgerAccount", UserOps::setPayPassword);
        server.soap(ACCOUNTS, "changePwd", UserOps::changePayPassword);
        server.soap(ACCOUNTS, "findPwd", UserOps::resetPayPassword);
        server.soap(ADDRESSES, "getUserAddress", UserOps::addresses);
        server.soap(ADDRESSES, "getUserDefaultAddress", UserOps::defaultAddress);
        server.soap(ADDRESSES, "saveUserAddress", UserOps::saveAddress);
        server.soap(ADDRESSES, "updateUserAddress", UserOps::saveAddress);
        server.soap(ADDRESSES, "delUserAddress", UserOps::deleteAddress);
        server.json("smps/queryFansNumber", UserOps::fans);
    }

    /** The member as a UserEntity row, without its passwords. */
    static Map<String, Object> row(Map<String, Object> member) {
        Map<String, Object> row = new LinkedHashMap<String, Object>(member);
        row.remove("pwd");
        row.remove("payPwd");
        return row;
    }

    static List<Map<String, Object>> rows(Map<String, Object> member) {
        return Collections.singletonList(row(member));
    }

    static boolean empty(Object o) {
        return o == null || String.valueOf(o).trim().isEmpty();
    }

    static boolean validPhone(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    /** An 18-character resident ID number with a valid birth month and day and check character. */
    static boolean validIdcode(String s) {
        if (s == null || !s.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int month = Integer.parseInt(s.substring(10, 12));
        int day = Integer.parseInt(s.substring(12, 14));
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (s.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return month >= 1 && month <= 12 && day >= 1 && day <= 31
                && Character.toUpperCase(s.charAt(17)) == "10X98765432".charAt(sum % 11);
    }

    /** The member named by the stream's memberid, when it is the member of the session. */
    static Map<String, Object> own(Call call) {
        Map<String, Object> m = call.member();
        return m != null && String.valueOf(m.get("memberid")).equals(call.str("memberid")) ? m : null;
    }

    /** account (the phone number) and pwd; a match starts a session. */
    static Reply login(Call call) {
        Map<String, Object> m = call.store.memberByAccount(call.str("account"));
        if (m == null || !String.valueOf(m.get("pwd")).equals(call.str("pwd"))) {
            return Reply.fail("用户名或密码错误");
        }
        String memberid = String.valueOf(m.get("memberid"));
        return Reply.ok(rows(m)).session(call.store.openSession(memberid), memberid);
    }

    static Reply detail(Call call) {
        Map<String, Object> m = call.store.members.get(call.str("memberid"));
        return m == null ? Reply.fail("会员不存在") : Reply.ok(rows(m));
    }

    /** The member's pay password (payPwd of the stream, also sent as header pass_wd). */
    static Reply checkPayPassword(Call call) {
        Map<String, Object> m = call.store.members.get(call.str("memberid"));
        if (m == null || m.get("payPwd") == null || !m.get("payPwd").equals(call.str("payPwd"))) {
            return Reply.fail("交易密码错误");
        }
        return Reply.ok(null);
    }

    /**
     * mobile and type ("userReg" for a new member, "modifyPwd" for a member's password): makes a
     * six-digit code, keeps it as the mobile's latest code of that type and returns it.
     */
    static Reply sendSms(Call call) {
        String mobile = call.str("mobile");
        String type = call.str("type");
        if (!validPhone(mobile)) {
            return Reply.fail("手机号码格式不正确");
        }
        boolean known = call.store.memberByAccount(mobile) != null;
        if ("userReg".equals(type) && known) {
            return Reply.fail("该手机号已注册");
        }
        if ("modifyPwd".equals(type) && !known) {
            return Reply.fail("该手机号尚未注册");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        synchronized (call.store) {
            List<Map<String, Object>> sent = call.store.seed(SMS);
            sent.removeIf(r -> mobile.equals(r.get("mobile")) && String.valueOf(type).equals(r.get("type")));
            Map<String, Object> r = new LinkedHashMap<String, Object>();
            r.put("mobile", mobile);
            r.put("type", type);
            r.put("authcode", code);
            sent.add(r);
        }
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        row.put("authcode", code);
        return Reply.entity("0", "验证码已发送至" + mobile, Collections.singletonList(row));
    }

    /** mobile, pwd, verifycode (the code sent for "userReg"), introducer (a member's account or empty). */
    static Reply registerMember(Call call) {
        String mobile = call.str("mobile");
        String pwd = call.str("pwd");
        if (!validPhone(mobile)) {
            return Reply.fail("手机号码格式不正确");
        }
        if (empty(pwd) || pwd.length() < 6 || pwd.length() > 16) {
            return Reply.fail("密码长度为6-16位");
        }
        Map<String, Object> m;
        synchronized (call.store) {
            if (call.store.memberByAccount(mobile) != null) {
                return Reply.fail("该手机号已注册");
            }
            Map<String, Object> sms = null;
            for (Map<String, Object> r : call.store.seed(SMS)) {
                if (mobile.equals(r.get("mobile")) && "userReg".equals(r.get("type"))) {
                    sms = r;
                }
            }
            if (sms == null || !sms.get("authcode").equals(call.str("verifycode"))) {
                return Reply.fail("验证码错误");
            }
            String introducer = call.str("introducer");
            if (!empty(introducer) && call.store.memberByAccount(introducer.trim()) == null) {
                return Reply.fail("推荐人不存在");
            }
            call.store.seed(SMS).remove(sms);
            m = new LinkedHashMap<String, Object>();
            m.put("memberid", call.store.nextId());
            m.put("account", mobile);
            m.put("mobile", mobile);
            m.put("pwd", pwd);
            m.put("isbind", "0");
            m.put("isbindenter", "0");
            m.put("idcode", "");
            if (!empty(introducer)) {
                m.put("introducer", introducer.trim());
            }
            call.store.members.put((String) m.get("memberid"), m);
        }
        String memberid = (String) m.get("memberid");
        return Reply.ok(new ArrayList<Map<String, Object>>()).session(call.store.openSession(memberid), memberid);
    }

    /** account, idcode and the new pwd: the forgotten login password, for the member with that ID number. */
    static Reply findLoginPassword(Call call) {
        Map<String, Object> m = call.store.memberByAccount(call.str("account"));
        if (m == null) {
            return Reply.fail("该手机号尚未注册");
        }
        if (empty(m.get("idcode")) || !String.valueOf(m.get("idcode")).equalsIgnoreCase(String.valueOf(call.str("idcode")).trim())) {
            return Reply.fail("身份证号与账号不符");
        }
        if (empty(call.str("pwd"))) {
            return Reply.fail("请输入新密码");
        }
        m.put("pwd", call.str("pwd"));
        return Reply.ok(new ArrayList<Map<String, Object>>());
    }

    /** account, oldpwd, newpwd. */
    static Reply updateLoginPassword(Call call) {
        Map<String, Object> m = call.store.memberByAccount(call.str("account"));
        if (m == null || !String.valueOf(m.get("pwd")).equals(call.str("oldpwd"))) {
            return Reply.fail("原登录密码错误");
        }
        if (empty(call.str("newpwd"))) {
            return Reply.fail("请输入新的登录密码");
        }
        m.put("pwd", call.str("newpwd"));
        return Reply.ok(new ArrayList<Map<String, Object>>());
    }

    /** memberid, nickname, email of the session's member. */
    static Reply updatePersonal(Call call) {
        Map<String, Object> m = own(call);
        if (m == null) {
            return Reply.fail("会员不存在");
        }
        m.put("nickname", call.str("nickname"));
        m.put("email", call.str("email"));
        return Reply.ok(new ArrayList<Map<String, Object>>());
    }

    /** list of rows {memberid, mobile, pwdquestion, pwdanswer}: replaces the member's security questions. */
    static Reply saveQuestions(Call call) {
        Xml list = call.data == null ? null : call.data.child("list");
        if (list == null || list.children().isEmpty()) {
            return Reply.fail("请设置密保问题");
        }
        Map<String, Object> m = call.member();
        List<Map<String, Object>> questions = new ArrayList<Map<String, Object>>();
        for (Xml row : list.children()) {
            Map<String, String> f = row.fields();
            if (!String.valueOf(m.get("memberid")).equals(f.get("memberid"))) {
                return Reply.fail("会员不存在");
            }
            if (empty(f.get("pwdquestion")) || empty(f.get("pwdanswer"))) {
                return Reply.fail("请设置密保问题和答案");
            }
            Map<String, Object> q = new LinkedHashMap<String, Object>();
            q.put("pwdproid", call.store.nextId());
            q.put("memberid", f.get("memberid"));
            q.put("mobile", m.get("account"));
            q.put("pwdquestion", f.get("pwdquestion"));
            q.put("_answer", f.get("pwdanswer"));
            questions.add(q);
        }
        m.put("_questions", questions);
        return Reply.ok(new ArrayList<Map<String, Object>>());
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> questionsOf(Map<String, Object> m) {
        Object q = m == null ? null : m.get("_questions");
        return q == null ? Collections.<Map<String, Object>>emptyList() : (List<Map<String, Object>>) q;
    }

    /** mobile: the member's security questions (PasswordProtection rows, without the answers). */
    static Reply questions(Call call) {
        List<Map<String, Object>> q = questionsOf(call.store.memberByAccount(call.str("mobile")));
        return q.isEmpty() ? Reply.fail("您还没有设置密保问题") : Reply.ok(q);
    }

    /** mobile, pwdquestion, pwdanswer: code "0" when the answer matches; then the pay password may be reset. */
    static Reply checkAnswer(Call call) {
        Map<String, Object> m = call.store.memberByAccount(call.str("mobile"));
        for (Map<String, Object> q : questionsOf(m)) {
            if (q.get("pwdquestion").equals(call.str("pwdquestion")) && q.get("_answer").equals(call.str("pwdanswer"))) {
                m.put("_answerChecked", Boolean.TRUE);
                return Reply.ok(new ArrayList<Map<String, Object>>());
            }
        }
        return Reply.fail("密保答案错误");
    }

    /**
     * truename, idcode, memberid (the session's member): a CheckNameAndPidEntity row, compStatus "3"
     * when the name and a valid ID number are accepted (kept for the member, with the gender the
     * number gives), "-1" with a message when the number belongs to another member, "2" when the
     * name or number is not valid.
     */
    static Reply checkIdcode(Call call) {
        Map<String, Object> m = own(call);
        if (m == null) {
            return Reply.fail("会员不存在");
        }
        String name = call.str("truename") == null ? "" : call.str("truename").trim();
        String idcode = call.str("idcode") == null ? "" : call.str("idcode").trim().toUpperCase();
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,15}") || !validIdcode(idcode)) {
            result.put("compStatus", "2");
            result.put("desc", "姓名与身份证号不符");
            return Reply.ok(Collections.singletonList(result));
        }
        for (Map<String, Object> other : call.store.members.values()) {
            if (other != m && idcode.equalsIgnoreCase(String.valueOf(other.get("idcode")))) {
                result.put("compStatus", "-1");
                result.put("desc", "该身份证号已被其他会员实名认证");
                return Reply.ok(Collections.singletonList(result));
            }
        }
        String gender = (idcode.charAt(16) - '0') % 2 == 1 ? "0" : "1";
        m.put("truename", name);
        m.put("idcode", idcode);
        m.put("gender", gender);
        result.put("compStatus", "3");
        result.put("desc", "实名验证通过");
        result.put("gender", gender);
        String memberid = String.valueOf(m.get("memberid"));
        return Reply.ok(Collections.singletonList(result)).session(call.store.openSession(memberid), memberid);
    }

    /** memberid (the session's member), payPwd: the first pay password; the member gets a basic account (type 0). */
    static Reply setPayPassword(Call call) {
        Map<String, Object> m = own(call);
        if (m == null) {
            return Reply.fail("会员不存在");
        }
        if ("1".equals(m.get("isbind"))) {
            return Reply.fail("交易密码已设置");
        }
        if (empty(m.get("idcode"))) {
            return Reply.fail("请先进行实名制验证");
        }
        if (empty(call.str("payPwd"))) {
            return Reply.fail("请输入交易密码");
        }
        m.put("payPwd", call.str("payPwd"));
        m.put("isbind", "1");
        call.store.openAccount(String.valueOf(m.get("memberid")), "0");
        return Reply.ok(new ArrayList<Map<String, Object>>());
    }

    /** memberid, payPwd (the old one), newPayPwd. */
    static Reply changePayPassword(Call call) {
        Map<String, Object> m = call.store.members.get(call.str("memberid"));
        if (m == null || m.get("payPwd") == null || !m.get("payPwd").equals(call.str("payPwd"))) {
            return Reply.fail("原交易密码错误");
        }
        if (empty(call.str("newPayPwd"))) {
            return Reply.fail("请输入新的交易密码");
        }
        m.put("payPwd", call.str("newPayPwd"));
        return Reply.ok(new ArrayList<Map<String, Object>>());
    }

    /** memberid, idcode, payPwd: a new pay password, once the member has answered a security question. */
    static Reply resetPayPassword(Call call) {
        Map<String, Object> m = call.store.members.get(call.str("memberid"));
        if (m == null || empty(m.get("idcode"))
                || !String.valueOf(m.get("idcode")).equalsIgnoreCase(String.valueOf(call.str("idcode")))) {
            return Reply.fail("身份证号不符");
        }
        if (m.remove("_answerChecked") == null) {
            return Reply.fail("请先回答密保问题");
        }
        if (empty(call.str("payPwd"))) {
            return Reply.fail("请输入新的交易密码");
        }
        m.put("payPwd", call.str("payPwd"));
        return Reply.ok(new ArrayList<Map<String, Object>>());
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> addressesOf(Map<String, Object> m) {
        Object a = m.get("_addresses");
        if (a == null) {
            a = new ArrayList<Map<String, Object>>();
            m.put("_addresses", a);
        }
        return (List<Map<String, Object>>) a;
    }

    /** memberid, pageindex, pagesize: the member's addresses (UserAddressEntity rows), the default first. */
    static Reply addresses(Call call) {
        Map<String, Object> m = own(call);
        if (m == null) {
            return Reply.fail("会员不存在");
        }
        List<Map<String, Object>> all = new ArrayList<Map<String, Object>>(addressesOf(m));
        all.sort((a, b) -> Integer.compare((Integer) b.get("isdefault"), (Integer) a.get("isdefault")));
        int size = empty(call.str("pagesize")) ? 30 : Integer.parseInt(call.str("pagesize"));
        int index = empty(call.str("pageindex")) ? 1 : Integer.parseInt(call.str("pageindex"));
        int from = Math.min(all.size(), (index - 1) * size);
        return Reply.ok(new ArrayList<Map<String, Object>>(all.subList(from, Math.min(all.size(), from + size))));
    }

    /** memberid: the member's default address, or no row when there is none. */
    static Reply defaultAddress(Call call) {
        Map<String, Object> m = own(call);
        if (m == null) {
            return Reply.fail("会员不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> a : addressesOf(m)) {
            if (Integer.valueOf(1).equals(a.get("isdefault"))) {
                rows.add(a);
            }
        }
        return Reply.ok(rows);
    }

    static final String[] ADDRESS_FIELDS = {"recipient", "provinceid", "cityid", "areaid", "address", "mobile",
            "telephone", "postcode"};

    /**
     * An address of the member: a new one without addressid, else the edit of that address. The
     * member's first address and one saved with isdefault 1 become the only default.
     */
    static Reply saveAddress(Call call) {
        Map<String, Object> m = own(call);
        if (m == null) {
            return Reply.fail("会员不存在");
        }
        if (empty(call.str("recipient")) || empty(call.str("address")) || !validPhone(call.str("mobile"))) {
            return Reply.fail("请填写收货人、街道地址和正确的手机号码");
        }
        synchronized (m) {
            List<Map<String, Object>> list = addressesOf(m);
            Map<String, Object> a = null;
            String id = call.str("addressid");
            if (!empty(id)) {
                for (Map<String, Object> x : list) {
                    if (id.equals(x.get("addressid"))) {
                        a = x;
                    }
                }
                if (a == null) {
                    return Reply.fail("收货地址不存在");
                }
            } else {
                a = new LinkedHashMap<String, Object>();
                a.put("addressid", call.store.nextId());
                a.put("memberid", m.get("memberid"));
                a.put("isdefault", 0);
                list.add(a);
            }
            for (String f : ADDRESS_FIELDS) {
                a.put(f, call.str(f) == null ? "" : call.str(f));
            }
            boolean makeDefault = "1".equals(call.str("isdefault")) || list.size() == 1;
            if (makeDefault) {
                for (Map<String, Object> x : list) {
                    x.put("isdefault", 0);
                }
            }
            a.put("isdefault", makeDefault ? 1 : 0);
        }
        return Reply.ok(new ArrayList<Map<String, Object>>());
    }

    /** memberid, addressid. */
    static Reply deleteAddress(Call call) {
        Map<String, Object> m = own(call);
        if (m == null) {
            return Reply.fail("会员不存在");
        }
        synchronized (m) {
            if (!addressesOf(m).removeIf(a -> a.get("addressid").equals(call.str("addressid")))) {
                return Reply.fail("收货地址不存在");
            }
        }
        return Reply.ok(new ArrayList<Map<String, Object>>());
    }

    /**
     * The session member's fans (Base64 JSON): fansA the members who named the member as introducer,
     * fansB the members those named, representFee the endorsement fees the member's accounts received.
     */
    static Reply fans(Call call) {
        Map<String, Object> m = call.member();
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        if (m == null) {
            out.put("status", "800");
            out.put("errMsg", "请先登录");
            return Reply.b64Json(out);
        }
        List<String> first = new ArrayList<String>();
        for (Map<String, Object> x : call.store.members.values()) {
            if (m.get("account").equals(x.get("introducer"))) {
                first.add(String.valueOf(x.get("account")));
            }
        }
        int second = 0;
        for (Map<String, Object> x : call.store.members.values()) {
            if (x.get("introducer") != null && first.contains(x.get("introducer"))) {
                second++;
            }
        }
        BigDecimal fee = BigDecimal.ZERO;
        synchronized (call.store) {
            for (Map<String, Object> e : call.store.entries) {
                if (m.get("memberid").equals(e.get("memberid")) && "代言费".equals(e.get("summary"))) {
                    fee = fee.add((BigDecimal) e.get("amount"));
                }
            }
        }
        out.put("status", "0");
        out.put("custId", m.get("memberid"));
        out.put("fansA", String.valueOf(first.size()));
        out.put("fansB", String.valueOf(second));
        out.put("representFee", fee.setScale(2).toPlainString());
        out.put("errMsg", "");
        return Reply.b64Json(out);
    }
}
