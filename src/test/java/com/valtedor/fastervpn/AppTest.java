/*
 * Checks what the App does while Robolectric creates it, before any test code runs: the backend
 * host and carrier id are stored in the app's preferences under the SDK's keys, UnifiedSDK's
 * client info carries those same two values, and a notification channel "vpn" is registered.
 * Extending ScreenTest supplies the Robolectric runner and the reset of statics.
 */
package com.valtedor.fastervpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.NotificationManager;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.UnifiedSDK;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppTest extends ScreenTest {

    @Test
    public void startStoresHostAndCarrierAndSetsUpTheSdk() {
        App app = (App) RuntimeEnvironment.getApplication();
        String host = app.getPrefs().getString("com.northghost.afvclient.STORED_HOST_KEY", null);
        String carrier = app.getPrefs().getString("com.northghost.afvclient.CARRIER_ID_KEY", null);
        assertEquals("https://backend.northghost.com", host);
        assertEquals("YOUR_CARRIER_ID", carrier);
        ClientInfo info = UnifiedSDK.getInstance().getClientInfo();
        assertEquals(host, info.getBaseUrl());
        assertEquals(carrier, info.getCarrierId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("vpn"));
    }
}
