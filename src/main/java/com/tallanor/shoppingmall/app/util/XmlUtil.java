/*
 * XStream conversions between XML and bean objects. The reading methods build an XStream with
 * default security that allows only types under the bean package and the classes named in the
 * call. They cut off everything up to the first '>' and then unmarshal. The writing methods alias
 * the root element as "stream" and prepend a UTF-8 XML declaration.
 */
package com.tallanor.shoppingmall.app.util;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.thoughtworks.xstream.XStream;

public class XmlUtil {

	private static XStream createReadingXStream() {
		XStream xstream = new XStream();
		XStream.setupDefaultSecurity(xstream);
		// The "**" wildcard also admits classes in subpackages of the bean package.
		xstream.allowTypesByWildcard(new String[] { "com.tallanor.shoppingmall.app.bean.**" });
		return xstream;
	}

	public static Object fromXmlResponse(String xml, Class clazz) {
		XStream xstream = createReadingXStream();
		// The root element <stream> maps to ResponseEntity; when clazz is given, <row> elements
		// map to it as well.
		xstream.alias("stream", ResponseEntity.class);
		xstream.allowTypes(new Class[] { ResponseEntity.class });
		if (clazz != null) {
			xstream.alias("row", clazz);
			xstream.allowTypes(new Class[] { clazz });
		}
		// Expects input that begins with an XML declaration: for "<?xml
		// version=\"1.0\"?><stream>…" the first '>' ends the declaration, leaving "<stream>…".
		// Without a declaration, the opening root tag would be cut instead, and with no '>' at
		// all, indexOf gives -1 and the whole string is kept.
		xml = xml.substring(xml.indexOf(">") + 1);
		ResponseEntity entity = (ResponseEntity) xstream.fromXML(xml);
		return entity;
	}

	public static Object fromXmlAlias(String xml, String alias, Class clazz) {
		XStream xstream = createReadingXStream();
		xstream.alias(alias, clazz);
		xstream.allowTypes(new Class[] { clazz });
		xml = xml.substring(xml.indexOf(">") + 1);
		return xstream.fromXML(xml);
	}

	public static String toXml(Object o) {
		// Writing uses a plain XStream, since the type allow-list applies only to reading.
		XStream xstream = new XStream();
		xstream.alias("stream", o.getClass());
		StringBuffer result = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		result.append(xstream.toXML(o));
		return result.toString();
	}

	public static String toXmlWithAlias(Object o, Class clazz) {
		XStream xstream = new XStream();
		xstream.alias("stream", o.getClass());
		xstream.alias("row", clazz);
		StringBuffer result = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		result.append(xstream.toXML(o));
		return result.toString();
	}

	public static String buildGoodsIdXml(String goodsId) {
		StringBuffer str = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		str.append("<stream><goodsid>");
		str.append(goodsId);
		str.append("</goodsid></stream>");
		// For goodsId "42" the result is the declaration followed by
		// <stream><goodsid>42</goodsid></stream>.
		return str.toString();
	}

}
