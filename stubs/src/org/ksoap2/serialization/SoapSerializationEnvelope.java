// Replacement for the ksoap2 library (no registry serves it): an envelope that writes its
// SoapObject as SOAP 1.1 XML and reads a reply body back into a SoapObject.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** true: the method's properties are written in its namespace, as .NET services expect. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }
}
