// Replacement for the ksoap2 library (no registry serves it): a named SOAP element with ordered
// properties; toString() gives name{key=value; key2=value2; }.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * Properties are reached by index only; ksoap2's SoapObject also finds them by name, as with
 * getProperty(String).
 */
public class SoapObject {

    private final String namespace;
    private final String name;
    private final List<String> keys = new ArrayList<String>();
    private final List<Object> values = new ArrayList<Object>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String key, Object value) {
        keys.add(key);
        values.add(value);
        return this;
    }

    public int getPropertyCount() {
        return keys.size();
    }

    public String getPropertyName(int index) {
        return keys.get(index);
    }

    public Object getProperty(int index) {
        return values.get(index);
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('{');
        for (int i = 0; i < keys.size(); i++) {
            sb.append(keys.get(i)).append('=').append(values.get(i)).append("; ");
        }
        return sb.append('}').toString();
    }
}
