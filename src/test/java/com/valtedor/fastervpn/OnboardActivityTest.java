/*
 * Launches without AGREE, so the app stays on onboarding. Checks the three-page pager, the terms
 * and privacy pages reached from the second and third pages, and that continuing stores AGREE,
 * opens the main screen and leaves no onboarding behind.
 */
package com.valtedor.fastervpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.valtedor.fastervpn.ui.activity.MainActivity;
import com.valtedor.fastervpn.ui.view.CustomDurationViewPager;

import org.junit.Test;

import java.util.Arrays;

public class OnboardActivityTest extends ScreenTest {

    /**
     * Host.swipe advances the paused main looper's clock 16 ms per frame until the scroll ends, so
     * the uptime difference is the scroll's duration in whole frames.
     */
    static long swipeMillis(Host host) {
        long start = SystemClock.uptimeMillis();
        host.swipe();
        return SystemClock.uptimeMillis() - start;
    }

    @Test
    public void threePagesAndTheFactorLengthensAPageScroll() {
        Host host = Host.launch();
        CustomDurationViewPager pager = host.top().findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // The first swipe runs with whatever factor the onboarding screen set; after the reset to
        // 1.0 the second is plain, and the 2.5 bound needs the first to take that much longer.
        long slow = swipeMillis(host);
        pager.setScrollDurationFactor(1.0);
        long plain = swipeMillis(host);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(slow + " ms against " + plain, slow >= 2.5 * plain);
    }

    static void assertOpensPage(Host host, String button, String title, String text) {
        host.tap(button);
        // The second and third texts on screen are the page's title and body; closing returns to
        // onboarding for the next button.
        assertEquals(title, host.texts().get(1));
        assertTrue(host.texts().get(2).startsWith(text));
        host.tap("btn_close");
    }

    @Test
    public void termsAndPrivacyOnBAndCOpenThePagesTheyName() {
        Host host = Host.launch();
        for (int page = 1; page <= 2; page++) {
            host.swipe();
            assertOpensPage(host, "btn_terms", "Terms of Service", "Use this app lawfully.");
            assertOpensPage(host, "btn_privacy", "Privacy Policy", "We keep no logs of the sites you visit.");
        }
    }

    @Test
    public void continueStoresAgreeOpensTheMainScreenAndClosesOnboarding() {
        Host host = Host.launch();
        host.swipe();
        host.swipe();
        host.tap("btn_continue");
        assertTrue(AppPreference.getBool(AppPreference.KEY.AGREE, false));
        assertTrue(host.top() instanceof MainActivity);
        // Onboarding was already closed, so finishing the main screen leaves the stack empty.
        host.top().finish();
        host.settle();
        assertEquals(null, host.top());
    }
}
