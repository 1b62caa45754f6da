// Stand-in for the partner VPN SDK, which no registry serves (see README): no backend, no tunnel.
package com.anchorfree.sdk;

public class HydraTransportConfig extends TransportConfig {
    public static final String TRANSPORT_ID = "hydra";

    private HydraTransportConfig() {
        super(TRANSPORT_ID);
    }

    public static HydraTransportConfig create() {
        return new HydraTransportConfig();
    }
}
