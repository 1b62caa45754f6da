// Stand-in for the partner VPN SDK's VPN service (see README): it keeps the state of a
// connection and opens no tunnel and no network.
package com.anchorfree.sdk;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

public class VPN {
    private String country;
    private String transport;

    /** Connects to the country over a transport that UnifiedSDK.update registered. */
    public void start(String country, String transport, CompletableCallback callback) {
        for (TransportConfig config : UnifiedSDK.transports) {
            if (config.getName().equals(transport)) {
                this.country = country;
                this.transport = transport;
                callback.complete();
                return;
            }
        }
        callback.error(new VpnException("Transport not registered: " + transport));
    }

    public void stop(CompletableCallback callback) {
        country = null;
        transport = null;
        callback.complete();
    }

    public boolean isConnected() {
        return transport != null;
    }

    public String getCountry() {
        return country;
    }

    public String getTransport() {
        return transport;
    }
}
