/*
 * Opens the server list from the main screen and checks its two tabs. VIP lists every country from
 * the Backend stub, each locked without a subscription, while Free lists only the first six,
 * unlocked. A free row hands its country to the main screen, a locked one opens Premium, and a
 * backend failure leaves the list empty.
 */
package com.valtedor.fastervpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.valtedor.fastervpn.ui.activity.MainActivity;
import com.valtedor.fastervpn.ui.activity.PremiumActivity;
import com.valtedor.fastervpn.ui.activity.ServerActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class ServerActivityTest extends ScreenTest {

    static Host openServerList() {
        Host host = launchAgreed();
        host.tap("btn_region");
        return host;
    }

    /**
     * Counts lock icons only over the rows the ListView has built, that is, those laid out on
     * screen.
     */
    static int shownLocks(Host host) {
        ListView list = host.top().findViewById(R.id.list_server);
        int locks = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.img_lock).getVisibility() == View.VISIBLE) locks++;
        }
        return locks;
    }

    @Test
    public void vipListsAllLockedAndFreeOnlyTheFreeOnesUnlocked() {
        Host host = openServerList();
        List<String> all = Arrays.asList("Norway", "Germany", "Russia", "Hong Kong SAR China", "Japan",
                "Singapore", "United States", "United Kingdom", "France");
        // The first three texts are the screen's Close, VIP and Free labels; the rest are the
        // country rows.
        assertEquals(all, host.texts().subList(3, host.texts().size()));
        assertEquals(9, shownLocks(host));
        host.tap("Free");
        assertEquals(all.subList(0, 6), host.texts().subList(3, host.texts().size()));
        assertEquals(0, shownLocks(host));
    }

    @Test
    public void freeRowHandsItsCountryToTheMainScreenAndCloses() {
        Host host = openServerList();
        host.tap("Free");
        host.tap("Norway");
        assertTrue(host.top() instanceof MainActivity);
        assertTrue(host.texts().contains("Norway"));
        // The stored region is the lowercase code, not the shown name.
        assertEquals("no", AppPreference.getStr(AppPreference.KEY.REGION, ""));
    }

    @Test
    public void lockedRowOpensPremium() {
        Host host = openServerList();
        host.tap("France");
        assertTrue(host.top() instanceof PremiumActivity);
    }

    @Test
    public void backendFailureLeavesTheListEmpty() {
        // A file that cannot be read makes the Backend stub answer with a failure.
        System.setProperty("stub.countries", "no-such-file.txt");
        Host host = openServerList();
        assertTrue(host.top() instanceof ServerActivity);
        assertEquals(Arrays.asList("Close", "VIP", "Free"), host.texts());
    }
}
