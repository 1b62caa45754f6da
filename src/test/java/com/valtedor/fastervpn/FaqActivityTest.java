/*
 * Opens the FAQ from the main screen and checks that one tap on a question shows its answer and
 * the next tap hides it, that the marker text just before the question switches between - and +,
 * and that btn_close returns to the main screen.
 */
package com.valtedor.fastervpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valtedor.fastervpn.ui.activity.MainActivity;

import org.junit.Test;

public class FaqActivityTest extends ScreenTest {

    @Test
    public void aTapShowsTheAnswerAndAnotherHidesIt() {
        Host host = launchAgreed();
        host.tap("btn_faq");
        String answer = host.top().getString(R.string.question3_answer);
        // Count with every answer collapsed.
        assertEquals(21, host.texts().size());
        host.tap("How do I connect?");
        assertTrue(host.texts().contains(answer));
        assertEquals("-", host.texts().get(host.texts().indexOf("How do I connect?") - 1));
        host.tap("How do I connect?");
        assertFalse(host.texts().contains(answer));
        assertEquals("+", host.texts().get(host.texts().indexOf("How do I connect?") - 1));
        host.tap("btn_close");
        assertTrue(host.top() instanceof MainActivity);
    }
}
