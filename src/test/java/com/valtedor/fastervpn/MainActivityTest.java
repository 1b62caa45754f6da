/*
 * Drives MainActivity through Host and checks what each action leads to: the onboarding gate, the
 * transport picked by the IPSec setting, the server list when no region is stored, a region change
 * while connected, the VPN_START auto-connect and a notification that follows its setting.
 */
package com.valtedor.fastervpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;

import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.sdk.VPN;
import com.valtedor.fastervpn.ui.activity.MainActivity;
import com.valtedor.fastervpn.ui.activity.OnboardActivity;
import com.valtedor.fastervpn.ui.activity.ServerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends ScreenTest {

    @Test
    public void launcherShowsOnboardingUntilAgreed() {
        assertTrue(Host.launch().top() instanceof OnboardActivity);
        // Setting AGREE in the same test makes the next launch skip onboarding.
        assertTrue(launchAgreed().top() instanceof MainActivity);
    }

    @Test
    public void connectGoesOverTheTransportThatTheSettingPicksAndDisconnects() {
        AppPreference.setStr(AppPreference.KEY.REGION, "de");
        Host host = launchAgreed();
        VPN vpn = UnifiedSDK.getInstance().getVPN();
        // The stored "de" is shown under its display name.
        assertTrue(host.texts().contains("Germany"));
        host.tap("btn_connect");
        // With IPSec off, connect picks OpenVPN TCP, reported as openvpn_tcp.
        assertEquals("openvpn_tcp", vpn.getTransport());
        assertEquals("de", vpn.getCountry());
        assertTrue(host.texts().contains("Connected"));
        host.tap("btn_connect");
        assertFalse(vpn.isConnected());
        assertTrue(host.texts().contains("Disconnected"));
        // Set straight in the preferences: connect reads it at each tap, so no screen needs
        // reopening.
        AppPreference.setBool(AppPreference.KEY.CONNECTION_IP_SEC, true);
        host.tap("btn_connect");
        assertEquals("hydra", vpn.getTransport());
    }

    @Test
    public void connectWithNoRegionOpensTheServerList() {
        Host host = launchAgreed();
        host.tap("btn_connect");
        assertTrue(host.top() instanceof ServerActivity);
        assertFalse(UnifiedSDK.getInstance().getVPN().isConnected());
    }

    @Test
    public void regionHandedOverWhileConnectedMovesTheConnection() {
        AppPreference.setStr(AppPreference.KEY.REGION, "de");
        Host host = launchAgreed();
        host.tap("btn_connect");
        host.tap("btn_region");
        // Japan is on the Free tab, so picking it hands the region back to the main screen instead
        // of opening Premium.
        host.tap("Free");
        host.tap("Japan");
        assertEquals("jp", UnifiedSDK.getInstance().getVPN().getCountry());
        assertTrue(host.texts().contains("Japan"));
    }

    @Test
    public void vpnStartConnectsAsTheScreenOpens() {
        AppPreference.setStr(AppPreference.KEY.REGION, "de");
        // With VPN_START set and a region stored, onCreate connects by itself.
        AppPreference.setBool(AppPreference.KEY.VPN_START, true);
        launchAgreed();
        assertTrue(UnifiedSDK.getInstance().getVPN().isConnected());
    }

    @Test
    public void notificationFollowsTheSetting() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        AppPreference.setStr(AppPreference.KEY.REGION, "de");
        Host host = launchAgreed();
        host.tap("btn_connect");
        // The notification setting defaults to off, so connecting posts nothing.
        assertEquals(0, shadowOf(manager).size());
        host.tap("btn_connect");
        // Turned on while disconnected: the next connect posts on channel vpn, and the disconnect
        // after it cancels that notification.
        AppPreference.setBool(AppPreference.KEY.NOTIFICATION, true);
        host.tap("btn_connect");
        assertEquals("vpn", shadowOf(manager).getAllNotifications().get(0).getChannelId());
        host.tap("btn_connect");
        assertEquals(0, shadowOf(manager).size());
    }
}
