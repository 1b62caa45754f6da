/*
 * Covers PremiumActivity's plan choice and purchase handling: which plan layout carries the
 * selected background, that subscribing grants nothing while the store answers unpaid, and what a
 * purchase does when Premium was opened from the server list or from onboarding. A purchase is
 * simulated by calling onProductPurchased directly with the monthly id and then settling.
 */
package com.valtedor.fastervpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.valtedor.fastervpn.ui.activity.MainActivity;
import com.valtedor.fastervpn.ui.activity.PremiumActivity;
import com.valtedor.fastervpn.ui.activity.ServerActivity;

import org.junit.Test;

public class PremiumActivityTest extends ScreenTest {

    static boolean selected(Host host, int plan) {
        View layout = host.top().findViewById(plan);
        // A plan counts as selected when its background was made from the bg_rectangel_selected
        // drawable resource.
        return shadowOf(layout.getBackground()).getCreatedFromResId() == R.drawable.bg_rectangel_selected;
    }

    @Test
    public void monthlyIsSelectedFirstAndATapSelectsAnother() {
        Host host = launchAgreed();
        host.tap("btn_premium");
        assertTrue(selected(host, R.id.layout_monthly));
        host.tap("layout_half");
        assertTrue(selected(host, R.id.layout_half));
        assertFalse(selected(host, R.id.layout_monthly));
        assertFalse(selected(host, R.id.layout_yearly));
    }

    @Test
    public void subscribeGrantsNothingWhileTheStoreAnswersUnpaid() {
        Host host = launchAgreed();
        host.tap("btn_premium");
        host.tap("btn_subscribe");
        assertFalse(AppConfig.all_subscription);
        assertTrue(host.top() instanceof PremiumActivity);
        host.tap("btn_close");
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void purchaseFromTheMainScreenRefreshesItAndTheServerList() {
        // From the server list, the locked France row opens Premium.
        Host host = ServerActivityTest.openServerList();
        host.tap("France");
        ((PremiumActivity) host.top()).onProductPurchased(AppConfig.all_month_id, null);
        host.settle();
        assertTrue(AppConfig.all_subscription);
        assertTrue(host.top() instanceof ServerActivity);
        // Premium has closed, leaving the server list on top with no lock showing.
        assertEquals(0, ServerActivityTest.shownLocks(host));
        host.tap("btn_close");
        // Back on the main screen, the Premium entry is gone.
        assertFalse(host.texts().contains("Premium"));
    }

    @Test
    public void purchaseFromOnboardingOpensTheMainScreen() {
        Host host = Host.launch();
        host.swipe();
        host.tap("btn_subscribe");
        ((PremiumActivity) host.top()).onProductPurchased(AppConfig.all_month_id, null);
        host.settle();
        // Buying from onboarding also records AGREE, so later launches skip onboarding.
        assertTrue(AppPreference.getBool(AppPreference.KEY.AGREE, false));
        assertTrue(host.top() instanceof MainActivity);
        host.top().finish();
        host.settle();
        assertEquals(null, host.top());
    }
}
