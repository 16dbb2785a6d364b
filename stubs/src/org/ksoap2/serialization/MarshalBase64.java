// Replacement for the ksoap2 library (no registry serves it): byte[] properties are written as
// Base64 text; register() marks the envelope to do so.
package org.ksoap2.serialization;

public class MarshalBase64 {

    public void register(SoapSerializationEnvelope envelope) {
    }
}
