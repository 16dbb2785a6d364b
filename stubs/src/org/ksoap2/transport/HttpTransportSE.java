// Replacement for the ksoap2 library (no registry serves it): posts the envelope as SOAP 1.1 over
// HttpURLConnection with the given headers, parses the reply body into a SoapObject in
// envelope.bodyIn and keeps the reply headers, their names in lower case as HTTP names them
// case-insensitively.
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xmlpull.v1.XmlPullParserException;

public class HttpTransportSE {

    private final String url;
    private final int timeout;
    public boolean debug;
    public String requestDump;
    public String responseDump;
    private ServiceConnection connection;

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public ServiceConnection getConnection() {
        return connection;
    }

    /**
     * Unlike ksoap2, whose call with headers returns the reply headers as a list, this returns
     * nothing; the headers are kept in getConnection()'s ServiceConnection instead.
     */
    public void call(String soapAction, SoapEnvelope envelope, List<HeaderProperty> headers)
            throws IOException, XmlPullParserException {
        byte[] request = write(envelope).getBytes("UTF-8");
        if (debug) {
            requestDump = new String(request, "UTF-8");
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(timeout);
        conn.setReadTimeout(timeout);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("SOAPAction", soapAction);
        conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
        if (headers != null) {
            for (HeaderProperty h : headers) {
                if (h.getValue() != null) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
            }
        }
        OutputStream os = conn.getOutputStream();
        os.write(request);
        os.close();
        List<HeaderProperty> reply = new ArrayList<HeaderProperty>();
        for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
            String key = e.getKey() == null ? null : e.getKey().toLowerCase(Locale.ROOT);
            for (String v : e.getValue()) {
                reply.add(new HeaderProperty(key, v));
            }
        }
        connection = new ServiceConnection(reply);
        // An error status, 500 included, is read and parsed like any reply, so a fault arrives as
        // a plain SoapObject in bodyIn, where ksoap2 would put a SoapFault.
        InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            in.close();
        }
        if (debug) {
            responseDump = body.toString("UTF-8");
        }
        envelope.bodyIn = read(body.toByteArray());
    }

    private static String write(SoapEnvelope envelope) {
        SoapObject rpc = (SoapObject) envelope.bodyOut;
        boolean dotNet = envelope instanceof SoapSerializationEnvelope && ((SoapSerializationEnvelope) envelope).dotNet;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<v:Envelope xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"")
                .append(" xmlns:d=\"http://www.w3.org/2001/XMLSchema\"")
                .append(" xmlns:c=\"http://schemas.xmlsoap.org/soap/encoding/\"")
                .append(" xmlns:v=\"http://schemas.xmlsoap.org/soap/envelope/\"><v:Header />")
                .append("<v:Body>");
        String tag = dotNet ? rpc.getName() : "n0:" + rpc.getName();
        sb.append('<').append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"")
                .append(escape(rpc.getNamespace())).append("\">");
        for (int i = 0; i < rpc.getPropertyCount(); i++) {
            String key = rpc.getPropertyName(i);
            // Each value is written as d:string text through String.valueOf, so a nested
            // SoapObject becomes its toString text; ksoap2 picks the type from the value's class
            // and writes nested objects as elements.
            sb.append('<').append(key).append(" i:type=\"d:string\">")
                    .append(escape(String.valueOf(rpc.getProperty(i)))).append("</").append(key).append('>');
        }
        sb.append("</").append(tag).append("></v:Body></v:Envelope>");
        return sb.toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Object read(byte[] xml) throws XmlPullParserException {
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Document doc = f.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(xml));
            Element body = firstChild(firstChildNamed(doc.getDocumentElement(), "Body"));
            return body == null ? null : toSoapObject(body);
        } catch (Exception e) {
            throw new XmlPullParserException(e.toString());
        }
    }

    private static Object toSoapObject(Element e) {
        if (firstChild(e) == null) {
            // A leaf element gives its text as a String, where ksoap2 gives a SoapPrimitive.
            return e.getTextContent();
        }
        SoapObject o = new SoapObject(e.getNamespaceURI(), e.getLocalName());
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                o.addProperty(n.getLocalName(), toSoapObject((Element) n));
            }
        }
        return o;
    }

    private static Element firstChildNamed(Element e, String localName) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && localName.equals(n.getLocalName())) {
                return (Element) n;
            }
        }
        return null;
    }

    private static Element firstChild(Element e) {
        if (e == null) {
            return null;
        }
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }
}
