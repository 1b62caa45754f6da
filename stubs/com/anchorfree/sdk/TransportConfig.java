// Stand-in for the partner VPN SDK, which no registry serves (see README): no backend, no tunnel.
package com.anchorfree.sdk;

public class TransportConfig {
    private final String name;

    protected TransportConfig(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
