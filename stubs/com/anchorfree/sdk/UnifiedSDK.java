// Stand-in for the partner VPN SDK, which no registry serves (see README): no backend, no tunnel.
package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;

import java.util.ArrayList;
import java.util.List;

/** Keeps what the app hands it and gives out its backend and its VPN. */
public class UnifiedSDK {
    static List<TransportConfig> transports = new ArrayList<>();
    static NotificationConfig notificationConfig;
    static int loggingLevel;
    private static UnifiedSDK instance;

    private final ClientInfo clientInfo;
    private final UnifiedSDKConfig config;
    private final Backend backend = new Backend();
    private final VPN vpn = new VPN();

    private UnifiedSDK(ClientInfo clientInfo, UnifiedSDKConfig config) {
        this.clientInfo = clientInfo;
        this.config = config;
    }

    public static UnifiedSDK getInstance(ClientInfo clientInfo, UnifiedSDKConfig config) {
        instance = new UnifiedSDK(clientInfo, config);
        return instance;
    }

    public static UnifiedSDK getInstance() {
        return instance;
    }

    public static void update(List<TransportConfig> transportConfigs, CompletableCallback callback) {
        transports = new ArrayList<>(transportConfigs);
        callback.complete();
    }

    public static void update(NotificationConfig config) {
        notificationConfig = config;
    }

    public static void setLoggingLevel(int level) {
        loggingLevel = level;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public Backend getBackend() {
        return backend;
    }

    public VPN getVPN() {
        return vpn;
    }
}
