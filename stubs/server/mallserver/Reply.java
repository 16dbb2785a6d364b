// Stand-in mall server (see MallServer): what an operation answers, in the formats the app reads.
package mallserver;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Reply {

    private static final Gson GSON = new Gson();

    /** The check_status header; null sends none. */
    public String checkStatus = "000";
    public final Map<String, String> headers = new LinkedHashMap<String, String>();
    public byte[] body;
    public String contentType = "text/plain;charset=utf-8";
    public int httpStatus = 200;
    /** SOAP: the text of the reply's single <return> element. */
    String soapReturn;

    /** SOAP entity reply: <stream><code/><desc/><list><row>..</row></list></stream>, Base64 in <return>. */
    public static Reply entity(String code, String desc, List<? extends Map<String, ?>> rows) {
        Reply r = new Reply();
        r.soapReturn = b64(stream(code, desc, rows));
        return r;
    }

    /** Success with these rows (XStream maps each key to the row bean's field of that name). */
    public static Reply ok(List<? extends Map<String, ?>> rows) {
        return entity("0", "成功", rows);
    }

    /** A refused operation: a code other than "0" and the message the app shows. */
    public static Reply fail(String desc) {
        return entity("1", desc, null);
    }

    /** SOAP reply whose <return> holds this text as it is. */
    public static Reply soapRaw(String text) {
        Reply r = new Reply();
        r.soapReturn = text;
        return r;
    }

    static Reply soap(Call call, String streamXml) {
        Reply r = new Reply();
        r.soapReturn = b64(streamXml);
        return r.wrapSoap(call);
    }

    /** A JSON body (text or an object Gson writes). */
    public static Reply json(Object o) {
        Reply r = new Reply();
        r.contentType = "application/json;charset=utf-8";
        r.body = (o instanceof String ? (String) o : GSON.toJson(o)).getBytes(StandardCharsets.UTF_8);
        return r;
    }

    /** Base64 of a JSON body, as the /smps/pwd and /wlb endpoints answer. */
    public static Reply b64Json(Object o) {
        Reply r = new Reply();
        r.body = b64(o instanceof String ? (String) o : GSON.toJson(o)).getBytes(StandardCharsets.UTF_8);
        return r;
    }

    public static Reply status(String checkStatus) {
        Reply r = new Reply();
        r.checkStatus = checkStatus;
        r.body = new byte[0];
        return r;
    }

    static Reply notFound() {
        Reply r = status(null);
        r.httpStatus = 404;
        return r;
    }

    public Reply check(String status) {
        checkStatus = status;
        return this;
    }

    /** Starts a session: the token and user_id headers the app keeps after login. */
    public Reply session(String token, String userId) {
        headers.put("token", token);
        headers.put("user_id", userId);
        return this;
    }

    Reply wrapSoap(Call call) {
        String ns = "http://serviceImpl.mobile.webservice.mobile.com";
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<ns2:" + call.method + "Response xmlns:ns2=\"" + ns + "\"><return>" + Xml.escape(soapReturn)
                + "</return></ns2:" + call.method + "Response></soap:Body></soap:Envelope>";
        body = xml.getBytes(StandardCharsets.UTF_8);
        contentType = "text/xml;charset=utf-8";
        soapReturn = null;
        return this;
    }

    public static String stream(String code, String desc, List<? extends Map<String, ?>> rows) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><stream>");
        Xml.write(sb, "code", code);
        Xml.write(sb, "desc", desc);
        if (rows != null) {
            sb.append("<list>");
            for (Map<String, ?> row : rows) {
                Xml.write(sb, "row", row);
            }
            sb.append("</list>");
        }
        return sb.append("</stream>").toString();
    }

    public static String b64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
