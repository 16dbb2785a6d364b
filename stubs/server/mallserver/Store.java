// Stand-in mall server (see MallServer): the state every part shares — members and their
// sessions, each member's accounts (balances by account type) with their accounting entries,
// uploaded images, ids, and the seed data read from stubs/server/seed*.json.
package mallserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Store {

    /**
     * Members by memberid (seed section "members" gives the first ones); each is a map whose keys
     * are UserEntity's field names (account, mobile, pwd, payPwd, isbind, idcode, truename, ...),
     * so a member can be sent as a UserEntity row; keys starting with "_" stay on the server.
     */
    public final Map<String, Map<String, Object>> members = new ConcurrentHashMap<String, Map<String, Object>>();
    /** token -> memberid. */
    public final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
    /** Balances by memberid + ":" + account type (0 basic, 1 deposit, 3, 4 ...). */
    private final Map<String, BigDecimal> balances = new ConcurrentHashMap<String, BigDecimal>();
    /** Accounting entries in the order they were made. */
    public final List<Map<String, Object>> entries = new ArrayList<Map<String, Object>>();
    /** Uploaded images by file name, served at /files/<name>. */
    public final Map<String, byte[]> images = new ConcurrentHashMap<String, byte[]>();
    /** Seed data by section name (e.g. "categories", "goods"); files naming one section add to it. */
    public final Map<String, List<Map<String, Object>>> seed = new LinkedHashMap<String, List<Map<String, Object>>>();
    private final AtomicLong ids = new AtomicLong(1000);

    Store() {
        File dir = new File(System.getProperty("mall.seed.dir", "stubs/server"));
        File[] files = dir.listFiles((d, name) -> name.startsWith("seed") && name.endsWith(".json"));
        if (files == null) {
            return;
        }
        for (File f : files) {
            try {
                Map<String, List<Map<String, Object>>> part = new Gson().fromJson(
                        new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8),
                        new TypeToken<Map<String, List<Map<String, Object>>>>() {
                        }.getType());
                for (Map.Entry<String, List<Map<String, Object>>> e : part.entrySet()) {
                    for (Map<String, Object> row : e.getValue()) {
                        seed(e.getKey()).add(plain(row));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        for (Map<String, Object> m : seed("members")) {
            members.put(String.valueOf(m.get("memberid")), new LinkedHashMap<String, Object>(m));
        }
    }

    /** Gson reads numbers as doubles; whole ones become "12", others "12.5". */
    private static Map<String, Object> plain(Map<String, Object> row) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> e : row.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Double) {
                v = new BigDecimal(v.toString()).stripTrailingZeros().toPlainString();
            }
            out.put(e.getKey(), v);
        }
        return out;
    }

    public List<Map<String, Object>> seed(String section) {
        List<Map<String, Object>> rows = seed.get(section);
        if (rows == null) {
            rows = new ArrayList<Map<String, Object>>();
            seed.put(section, rows);
        }
        return rows;
    }

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public Map<String, Object> memberByAccount(String account) {
        for (Map<String, Object> m : members.values()) {
            if (account != null && account.equals(m.get("account"))) {
                return m;
            }
        }
        return null;
    }

    /** A new session for the member; returns its token. */
    public String openSession(String memberid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, memberid);
        return token;
    }

    public boolean hasAccount(String memberid, String type) {
        return balances.containsKey(memberid + ":" + type);
    }

    public void openAccount(String memberid, String type) {
        balances.putIfAbsent(memberid + ":" + type, BigDecimal.ZERO.setScale(2));
    }

    public BigDecimal balance(String memberid, String type) {
        BigDecimal b = balances.get(memberid + ":" + type);
        return b == null ? BigDecimal.ZERO.setScale(2) : b;
    }

    /**
     * Adds amount (negative to take) to the account and records the entry; returns false and
     * changes nothing when the account would go below zero.
     */
    public synchronized boolean move(String memberid, String type, BigDecimal amount, String summary) {
        BigDecimal now = balance(memberid, type).add(amount);
        if (now.signum() < 0) {
            return false;
        }
        balances.put(memberid + ":" + type, now.setScale(2, java.math.RoundingMode.HALF_UP));
        Map<String, Object> e = new LinkedHashMap<String, Object>();
        e.put("id", nextId());
        e.put("memberid", memberid);
        e.put("acctType", type);
        e.put("amount", amount.setScale(2, java.math.RoundingMode.HALF_UP));
        e.put("balance", now.setScale(2, java.math.RoundingMode.HALF_UP));
        e.put("summary", summary);
        e.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        entries.add(e);
        return true;
    }
}
