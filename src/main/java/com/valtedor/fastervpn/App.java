/*
 * Starts the app's VPN client once per process: onCreate prepares the shared preference wrapper,
 * writes the backend host and carrier ID, and then configures UnifiedSDK from those stored values.
 * initHydraSdk builds the client info from the private preferences file, registers three
 * transports, creates the SDK instance and gives it the notification settings. setHostAndCarrier
 * must run before initHydraSdk, because initHydraSdk reads back exactly what it stored. getPrefs
 * names a preferences file separate from the default one that AppPreference wraps.
 */
package com.valtedor.fastervpn;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.HydraTransportConfig;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.TransportConfig;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.northghost.caketube.OpenVpnTransportConfig;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
    public static final String CHANNEL_ID = "vpn";
    private static final String HOST = "https://backend.northghost.com";
    private static final String CARRIER_ID = "YOUR_CARRIER_ID";

    UnifiedSDK unifiedSDK;

    @Override
    public void onCreate() {
        super.onCreate();
        // AppPreference keeps this SharedPreferences in a static field, so this call must come
        // before any screen reads or writes a preference, or those calls dereference null.
        AppPreference.initialize(PreferenceManager.getDefaultSharedPreferences(this));
        // Writes HOST and CARRIER_ID into the private prefs; apply() updates the in-memory copy at
        // once, so the reads in initHydraSdk already see these values.
        setHostAndCarrier(HOST, CARRIER_ID);
        initHydraSdk();
    }

    public void initHydraSdk() {
        // The channel is created before NotificationConfig refers to CHANNEL_ID, so the VPN
        // notification has a channel to post to on Android 8 and later.
        createNotificationChannel();
        SharedPreferences prefs = getPrefs();

        // The fallback defaults only apply if a key is absent; after setHostAndCarrier both keys
        // are always present.
        ClientInfo clientInfo = ClientInfo.newBuilder()
                .baseUrl(prefs.getString("com.northghost.afvclient.STORED_HOST_KEY", HOST))
                .carrierId(prefs.getString("com.northghost.afvclient.CARRIER_ID_KEY", CARRIER_ID))
                .build();

        // Transport order is Hydra, then OpenVPN over TCP, then OpenVPN over UDP; the list is
        // registered before getInstance creates the SDK.
        List<TransportConfig> transportConfigList = new ArrayList<>();
        transportConfigList.add(HydraTransportConfig.create());
        transportConfigList.add(OpenVpnTransportConfig.tcp());
        transportConfigList.add(OpenVpnTransportConfig.udp());
        UnifiedSDK.update(transportConfigList, CompletableCallback.EMPTY);

        // The returned instance is kept in a package-visible field so other code in the package
        // can reach the configured SDK.
        unifiedSDK = UnifiedSDK.getInstance(clientInfo, UnifiedSDKConfig.newBuilder()
                .idfaEnabled(false)
                .build());

        UnifiedSDK.update(NotificationConfig.newBuilder()
                .title(getResources().getString(R.string.app_name))
                .channelId(CHANNEL_ID)
                .build());

        UnifiedSDK.setLoggingLevel(Log.VERBOSE);
    }

    public void setHostAndCarrier(String host, String carrierId) {
        SharedPreferences prefs = getPrefs();
        // Each key gets its own editor and apply(), so the two writes reach disk asynchronously
        // but are readable in memory immediately.
        prefs.edit().putString("com.northghost.afvclient.STORED_HOST_KEY", host).apply();
        prefs.edit().putString("com.northghost.afvclient.CARRIER_ID_KEY", carrierId).apply();
    }

    public SharedPreferences getPrefs() {
        return getSharedPreferences("NORTHGHOST_SHAREDPREFS", Context.MODE_PRIVATE);
    }

    private void createNotificationChannel() {
        // Notification channels exist only from API 26 (O); on older versions nothing is created
        // and notifications need no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getResources().getString(R.string.app_name);
            String description = "VPN notification";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
