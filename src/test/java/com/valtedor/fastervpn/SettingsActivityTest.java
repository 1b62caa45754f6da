/*
 * Opens settings from the main screen and, after each tap on a row or its check box, checks both
 * the boxes and the stored preferences through one seven-digit state string, then closes back to
 * the main screen.
 */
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
        // At the start the open connection is chosen and everything else is off.
        assertEquals("1000000", state(host));
        // Each tap, then the state that it leaves.
        String[][] steps = {
                {"layout_ip", "0100100"}, {"check_open", "1000000"}, {"check_open", "1000000"},
                {"check_ip", "0100100"}, {"layout_open", "1000000"},
                {"layout_start", "1010010"}, {"check_start", "1000000"},
                {"check_notification", "1001001"}, {"layout_notification", "1000000"}
        };
        // Open and IPSec behave as a pair with exactly one checked, and a tap on the checked one
        // changes nothing, while start and notification flip on each tap of row or box; e.g.
        // layout_ip gives 0100100: the IPSec box is on and its preference stored.
        for (String[] step : steps) {
            host.tap(step[0]);
            assertEquals(step[0], step[1], state(host));
        }
        host.tap("btn_close");
        assertTrue(host.top() instanceof MainActivity);
    }
}
