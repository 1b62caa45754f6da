package com.valtedor.fastervpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.valtedor.fastervpn.ui.activity.MainActivity;

import org.junit.Test;

public class SettingsActivityTest extends ScreenTest {

    /** The boxes open, ip, start and notification, then the stored IPSec, start and notification. */
    static String state(Host host) {
        StringBuilder state = new StringBuilder();
        for (int box : new int[]{R.id.check_open, R.id.check_ip, R.id.check_start, R.id.check_notification}) {
            state.append(((CheckBox) host.top().findViewById(box)).isChecked() ? 1 : 0);
        }
        for (String key : new String[]{AppPreference.KEY.CONNECTION_IP_SEC, AppPreference.KEY.VPN_START, AppPreference.KEY.NOTIFICATION}) {
            state.append(AppPreference.getBool(key, false) ? 1 : 0);
        }
        return state.toString();
    }

    @Test
    public void rowsAndBoxesKeepEachChoice() {
        Host host = launchAgreed();
        host.tap("btn_settings");
        assertEquals("1000000", state(host));
        host.tap("layout_ip");
        assertEquals("0100100", state(host));
        host.tap("check_open");
        assertEquals("1000000", state(host));
        host.tap("check_open");
        assertEquals("1000000", state(host));
        host.tap("check_ip");
        assertEquals("0100100", state(host));
        host.tap("layout_open");
        assertEquals("1000000", state(host));
        host.tap("layout_start");
        assertEquals("1010010", state(host));
        host.tap("check_start");
        assertEquals("1000000", state(host));
        host.tap("check_notification");
        assertEquals("1001001", state(host));
        host.tap("layout_notification");
        assertEquals("1000000", state(host));
        host.tap("btn_close");
        assertTrue(host.top() instanceof MainActivity);
    }
}
