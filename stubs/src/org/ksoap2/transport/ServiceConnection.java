// Replacement for the ksoap2 library (no registry serves it): the headers of the last reply.
package org.ksoap2.transport;

import java.util.List;

import org.ksoap2.HeaderProperty;

public class ServiceConnection {

    private final List<HeaderProperty> responseProperties;

    ServiceConnection(List<HeaderProperty> responseProperties) {
        this.responseProperties = responseProperties;
    }

    public List<HeaderProperty> getResponseProperties() {
        return responseProperties;
    }
}
