// Replacement for the ksoap2 library (no registry serves it): SoapClient registers it on its
// envelopes; every property the app sends is already text, so there is nothing for it to marshal.
package org.ksoap2.serialization;

public class MarshalBase64 {

    public void register(SoapSerializationEnvelope envelope) {
    }
}
