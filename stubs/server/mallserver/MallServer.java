// Stand-in for the mall's server, which can't be had: a small working replacement on the JDK's
// HTTP server. It answers the app's SOAP services (Base64 XML streams) and JSON endpoints under
// /proxy/..., keeps its state in memory (Store) and does each operation's work in the *Ops classes.
// Start it alone with: java ... mallserver.MallServer [port]
package mallserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MallServer {

    /** An operation: what the server does for one SOAP method or JSON endpoint. */
    public interface Op {
        Reply handle(Call call) throws Exception;
    }

    public final Store store;
    private final HttpServer http;
    private final Map<String, Op> soapOps = new HashMap<String, Op>();
    private final Map<String, Op> jsonOps = new HashMap<String, Op>();

    private MallServer(int port) throws IOException {
        store = new Store();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        UserOps.register(this);
        ShopOps.register(this);
        OrderOps.register(this);
        SellerOps.register(this);
        AccountOps.register(this);
        FinanceOps.register(this);
        LoanOps.register(this);
        http.start();
    }

    /** Starts a server with fresh state on the port (0: any free port). */
    public static MallServer start(int port) throws IOException {
        return new MallServer(port);
    }

    public static void main(String[] args) throws IOException {
        MallServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("mall server at " + server.url());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** A SOAP method of a service, e.g. soap("MobileMemberWebService", "login", op). */
    public void soap(String service, String method, Op op) {
        soapOps.put(service + "#" + method, op);
    }

    /**
     * A JSON endpoint by its path without /proxy/ and without the zone segment, e.g.
     * json("smps/queryAccountPandect", op) for /proxy/smps/pwd/queryAccountPandect.
     */
    public void json(String key, Op op) {
        jsonOps.put(key, op);
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status("500");
        }
        if (reply.checkStatus != null) {
            ex.getResponseHeaders().add("check_status", reply.checkStatus);
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        byte[] body = reply.body == null ? new byte[0] : reply.body;
        ex.getResponseHeaders().add("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.httpStatus, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(body);
            os.close();
        }
        ex.close();
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        byte[] raw = readAll(ex.getRequestBody());
        if (path.startsWith("/files/")) {
            byte[] image = store.images.get(path.substring("/files/".length()));
            Reply r = new Reply();
            r.checkStatus = null;
            r.contentType = "image/png";
            r.httpStatus = image == null ? 404 : 200;
            r.body = image;
            return r;
        }
        if (path.endsWith("/getLatestVersion")) {
            List<Map<String, Object>> versions = store.seed("versions");
            Map<String, Object> latest = versions.get(versions.size() - 1);
            return Reply.json(Map.of("status", "0", "version", latest.get("version"), "url", url() + "/" + latest.get("file")));
        }
        if (!path.startsWith("/proxy/")) {
            return Reply.notFound();
        }
        String[] parts = path.substring("/proxy/".length()).split("/");
        String zone = parts.length > 1 ? parts[1] : "";
        Call call = new Call(this, path, zone, headers(ex), new String(raw, StandardCharsets.UTF_8));
        boolean soap = ex.getRequestHeaders().getFirst("SOAPAction") != null;
        Op op;
        if (soap) {
            Xml envelope = Xml.parse(call.body);
            Xml rpc = envelope.child("Body").children().get(0);
            call.method = rpc.name;
            String service = parts[parts.length - 1];
            op = soapOps.get(service + "#" + call.method);
            call.soapArgs = rpc;
            Xml oldchar = rpc.child("oldchar");
            if (oldchar != null) {
                String xml = new String(Base64.getDecoder().decode(oldchar.text.trim()), StandardCharsets.UTF_8);
                call.data = Xml.parse(xml);
            }
        } else {
            StringBuilder key = new StringBuilder(parts[0]);
            for (int i = 2; i < parts.length; i++) {
                key.append('/').append(parts[i]);
            }
            op = jsonOps.get(key.toString());
        }
        if (op == null) {
            System.err.println("mall server: no operation for " + path + (soap ? " " + call.method : ""));
            return Reply.notFound();
        }
        if ((zone.equals("token") || zone.equals("token_pwd")) && call.member() == null) {
            return soap ? Reply.soap(call, Reply.stream("-100", "登录超时，请重新登录", null)).check("100")
                    : Reply.status("100");
        }
        Reply reply = op.handle(call);
        return soap && reply.soapReturn != null ? reply.wrapSoap(call) : reply;
    }

    private static Map<String, String> headers(HttpExchange ex) {
        Map<String, String> out = new HashMap<String, String>();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            out.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
