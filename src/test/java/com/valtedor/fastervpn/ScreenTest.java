/*
 * Base for the screen tests: runs each under Robolectric, resets the static subscription flag and
 * the stub.countries property before each, and offers a launch past onboarding.
 */
package com.valtedor.fastervpn;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    @Before
    public void resetStatics() {
        // App statics live on from one test to the next in the same sandbox.
        AppConfig.all_subscription = false;
        System.clearProperty("stub.countries");
    }

    static Host launchAgreed() {
        AppPreference.setBool(AppPreference.KEY.AGREE, true);
        return Host.launch();
    }
}
