// Stand-in for the partner VPN SDK, which no registry serves (see README): no backend, no tunnel.
package com.northghost.caketube;

import com.anchorfree.sdk.TransportConfig;

public class OpenVpnTransportConfig extends TransportConfig {
    public static final String TCP = "openvpn_tcp";
    public static final String UDP = "openvpn_udp";

    private OpenVpnTransportConfig(String name) {
        super(name);
    }

    public static OpenVpnTransportConfig tcp() {
        return new OpenVpnTransportConfig(TCP);
    }

    public static OpenVpnTransportConfig udp() {
        return new OpenVpnTransportConfig(UDP);
    }
}
