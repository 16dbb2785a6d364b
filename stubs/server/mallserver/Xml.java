// Stand-in mall server (see MallServer): a parsed XML element, and the writer of XStream-style
// elements (a map's keys as child elements, a list as repeated items).
package mallserver;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Xml {

    public final String name;
    public final String text;
    private final List<Xml> children = new ArrayList<Xml>();

    private Xml(Element e) {
        name = e.getLocalName() != null ? e.getLocalName() : e.getTagName();
        text = e.getTextContent();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                children.add(new Xml((Element) n));
            }
        }
    }

    public static Xml parse(String xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return new Xml(f.newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.trim().getBytes(StandardCharsets.UTF_8))).getDocumentElement());
    }

    public List<Xml> children() {
        return children;
    }

    public Xml child(String name) {
        for (Xml c : children) {
            if (c.name.equals(name)) {
                return c;
            }
        }
        return null;
    }

    /** The text of the named child, or null when there is none. */
    public String text(String name) {
        Xml c = child(name);
        return c == null ? null : c.text;
    }

    /** The children's texts by name (for a flat stream or row). */
    public Map<String, String> fields() {
        Map<String, String> out = new LinkedHashMap<String, String>();
        for (Xml c : children) {
            out.put(c.name, c.text);
        }
        return out;
    }

    /**
     * Writes value under the element name: null is left out; a map writes its entries as child
     * elements (a "@class" entry names the element of a list item; entries whose key starts with "_"
     * are the server's own and are not sent); a list writes each item.
     */
    @SuppressWarnings("unchecked")
    static void write(StringBuilder sb, String name, Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof Map) {
            Map<String, ?> map = (Map<String, ?>) value;
            sb.append('<').append(name).append('>');
            for (Map.Entry<String, ?> e : map.entrySet()) {
                if (!e.getKey().startsWith("@") && !e.getKey().startsWith("_")) {
                    write(sb, e.getKey(), e.getValue());
                }
            }
            sb.append("</").append(name).append('>');
        } else if (value instanceof List) {
            sb.append('<').append(name).append('>');
            for (Object item : (List<?>) value) {
                String itemName = item instanceof Map && ((Map<String, ?>) item).get("@class") != null
                        ? String.valueOf(((Map<String, ?>) item).get("@class")) : "string";
                write(sb, itemName, item);
            }
            sb.append("</").append(name).append('>');
        } else {
            String text = value instanceof java.math.BigDecimal ? ((java.math.BigDecimal) value).toPlainString()
                    : String.valueOf(value);
            sb.append('<').append(name).append('>').append(escape(text))
                    .append("</").append(name).append('>');
        }
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
