// Stand-in mall server (see MallServer): one request as an operation sees it.
package mallserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public class Call {

    public final MallServer server;
    public final Store store;
    public final String path;
    public final String zone;
    /** Request headers, names in lower case. */
    public final Map<String, String> headers;
    public final String body;
    /** SOAP: the method's name, its element, and the decoded oldchar stream (null otherwise). */
    public String method;
    public Xml soapArgs;
    public Xml data;

    Call(MallServer server, String path, String zone, Map<String, String> headers, String body) {
        this.server = server;
        this.store = server.store;
        this.path = path;
        this.zone = zone;
        this.headers = headers;
        this.body = body;
    }

    /** The member whose session (token and user_id headers) is valid, else null. */
    public Map<String, Object> member() {
        String token = headers.get("token");
        String userId = headers.get("user_id");
        if (token == null || userId == null || !userId.equals(store.sessions.get(token))) {
            return null;
        }
        return store.members.get(userId);
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** A field of the SOAP request stream, or null. */
    public String str(String name) {
        return data == null ? null : data.text(name);
    }

    /** The body as JSON. */
    public JsonObject json() {
        JsonElement e = JsonParser.parseString(body.isEmpty() ? "{}" : body);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The body as Base64 of JSON. */
    public JsonObject b64Json() {
        String text = new String(Base64.getDecoder().decode(body.trim()), StandardCharsets.UTF_8);
        JsonElement e = JsonParser.parseString(text.isEmpty() ? "{}" : text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The body as form fields (a=1&b=2). */
    public Map<String, String> form() {
        Map<String, String> out = new LinkedHashMap<String, String>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                out.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }
}
