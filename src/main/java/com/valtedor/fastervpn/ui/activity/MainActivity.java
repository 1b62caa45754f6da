/*
 * Gates the launcher on the stored AGREE flag, then drives UnifiedSDK's VPN object. Clicks and
 * incoming regions lead to connect or disconnect, and both report to the one stateCallback. That
 * callback re-reads preferences and VPN state through initialize, then posts or cancels the
 * notification, so the screen changes only after the SDK answers. Preferences are read at each use
 * rather than cached, so a change made on another screen applies on the next call.
 */
package com.valtedor.fastervpn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.anchorfree.partner.api.data.Country;
import com.anchorfree.sdk.HydraTransportConfig;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.sdk.VPN;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.northghost.caketube.OpenVpnTransportConfig;
import com.valtedor.fastervpn.App;
import com.valtedor.fastervpn.AppConfig;
import com.valtedor.fastervpn.AppPreference;
import com.valtedor.fastervpn.R;

import java.util.Locale;

/**
 * The launcher. Until AGREE is set it hands over to onboarding; then it shows the chosen region
 * and the VPN state, connects and disconnects, and opens the other screens.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate only after the AGREE check passes, so it is never pointed at an activity
     * that only forwarded to onboarding.
     */
    public static MainActivity instance;
    private static final int NOTIFICATION_ID = 1;
    TextView txt_state, btn_connect, btn_region;
    View btn_premium;
    VPN vpn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without AGREE the activity hands over to onboarding and finishes before setContentView,
        // so no view or VPN below is touched; with the false default, a first start always lands
        // on onboarding.
        if (!AppPreference.getBool(AppPreference.KEY.AGREE, false)) {
            startActivity(new Intent(MainActivity.this, OnboardActivity.class));
            finish();
            return;
        }
        instance = this;
        setContentView(R.layout.activity_main);
        txt_state = findViewById(R.id.txt_state);
        btn_connect = findViewById(R.id.btn_connect);
        btn_region = findViewById(R.id.btn_region);
        btn_premium = findViewById(R.id.btn_premium);
        findViewById(R.id.btn_connect).setOnClickListener(this);
        findViewById(R.id.btn_region).setOnClickListener(this);
        findViewById(R.id.btn_settings).setOnClickListener(this);
        findViewById(R.id.btn_faq).setOnClickListener(this);
        findViewById(R.id.btn_premium).setOnClickListener(this);
        vpn = UnifiedSDK.getInstance().getVPN();

        // initialize runs first so the screen shows the current state even if the auto-connect
        // fails; the isConnected check keeps VPN_START from restarting a tunnel that is already
        // up.
        initialize();
        if (AppPreference.getBool(AppPreference.KEY.VPN_START, false) && !vpn.isConnected()) {
            connect();
        }
    }

    public void initialize() {
        String region = AppPreference.getStr(AppPreference.KEY.REGION, "");
        // A stored "de" shows as new Locale("", "de").getDisplayCountry(), e.g. Germany; with no
        // stored region the button keeps its layout text.
        if (!region.isEmpty()) btn_region.setText(new Locale("", region).getDisplayCountry());
        txt_state.setText(vpn.isConnected() ? R.string.connected : R.string.disconnected);
        btn_connect.setText(vpn.isConnected() ? R.string.disconnect : R.string.connect);
        btn_premium.setVisibility(AppConfig.all_subscription ? View.GONE : View.VISIBLE);
    }

    /**
     * The code is stored first because connect reads REGION back; while connected, the VPN is
     * started on the new region and the callback refreshes the screen, otherwise only the screen
     * is refreshed.
     */
    public void onRegionSelected(Country country) {
        AppPreference.setStr(AppPreference.KEY.REGION, country.getCountry());
        if (vpn.isConnected()) connect();
        else initialize();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_connect:
                if (vpn.isConnected()) disconnect();
                else connect();
                break;
            case R.id.btn_region:
                startActivity(new Intent(MainActivity.this, ServerActivity.class));
                break;
            case R.id.btn_settings:
                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                break;
            case R.id.btn_faq:
                startActivity(new Intent(MainActivity.this, FaqActivity.class));
                break;
            case R.id.btn_premium:
                PremiumActivity.isMain = true;
                startActivity(new Intent(MainActivity.this, PremiumActivity.class));
                break;
        }
    }

    private void connect() {
        String region = AppPreference.getStr(AppPreference.KEY.REGION, "");
        // With no region chosen yet, the server list opens instead and nothing is started.
        if (region.isEmpty()) {
            startActivity(new Intent(MainActivity.this, ServerActivity.class));
            return;
        }
        // The IPSec setting picks the Hydra transport; otherwise OpenVPN over TCP is used.
        String transport = AppPreference.getBool(AppPreference.KEY.CONNECTION_IP_SEC, false)
                ? HydraTransportConfig.TRANSPORT_ID : OpenVpnTransportConfig.TCP;
        vpn.start(region, transport, stateCallback);
    }

    private void disconnect() {
        vpn.stop(stateCallback);
    }

    /**
     * Shared by start and stop: after a stop, complete() finds the VPN down, so showNotification
     * cancels instead of posting; on error the screen is still re-read to match whatever state the
     * SDK was left in.
     */
    private final CompletableCallback stateCallback = new CompletableCallback() {
        @Override
        public void complete() {
            initialize();
            showNotification();
        }

        @Override
        public void error(VpnException e) {
            initialize();
            Toast.makeText(MainActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    };

    private void showNotification() {
        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        // The one fixed NOTIFICATION_ID means each connect replaces the notification and any
        // disconnect removes it; the text uses the region label that initialize has just set.
        if (vpn.isConnected() && AppPreference.getBool(AppPreference.KEY.NOTIFICATION, false)) {
            manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, App.CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.ic_lock_lock)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.connected) + ": " + btn_region.getText())
                    .build());
        } else {
            manager.cancel(NOTIFICATION_ID);
        }
    }
}
