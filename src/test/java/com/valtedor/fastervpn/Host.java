/*
 * Keeps a stack of Robolectric ActivityControllers in place of Android's back stack. launch and
 * open build the first activity. settle then repeats one pass (run the main looper, build the next
 * activity the app asked for, destroy every finishing one) until a pass changes nothing. tap,
 * swipe and texts work on the visible view tree of the activity on top, and tap and swipe end in
 * settle, so a test always sees the screen an action leads to.
 */
package com.valtedor.fastervpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

/**
 * Plays Android's part for the start and the tests: starts the activities that the app asks for,
 * closes those that finish, and taps views on the screen on top.
 */
public class Host {
    /**
     * The head is the newest activity: push adds there and peek reads it.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /** Starts the app from its manifest's launcher intent. */
    public static Host launch() {
        Context app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public static Host open(Class<? extends Activity> activity) {
        return open(new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    private static Host open(Intent intent) {
        Host host = new Host();
        host.start(intent);
        host.settle();
        return host;
    }

    private void start(Intent intent) {
        try {
            Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, postCreate and resume to visible,
            // as a real start would.
            stack.push(Robolectric.buildActivity(activity, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs what the main thread has queued, starts what was asked for, closes what finished. */
    public void settle() {
        // E.g. a launch without AGREE: pass one builds OnboardActivity from the intent
        // MainActivity sent and destroys the finishing MainActivity; pass two finds nothing new,
        // and the loop ends.
        for (boolean changed = true; changed; ) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each pass takes only one started intent, so several starts are handled one pass at a
            // time.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            changed = next != null;
            if (changed) start(next);
            // The whole stack is scanned, since an activity below the top may also have finished.
            for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
                ActivityController<? extends Activity> controller = it.next();
                if (controller.get().isFinishing()) {
                    controller.pause().stop().destroy();
                    it.remove();
                    changed = true;
                }
            }
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Taps the first view on screen with this id name, else with this text. */
    public void tap(String idOrText) {
        // getIdentifier gives 0 when no id has this name, and only then is the argument matched as
        // text.
        int id = top().getResources().getIdentifier(idOrText, "id", top().getPackageName());
        View view = null;
        for (View shown : shown()) {
            if (id != 0 ? shown.getId() == id
                    : shown instanceof TextView && ((TextView) shown).getText().toString().equals(idOrText)) {
                view = shown;
                break;
            }
        }
        if (view == null) throw new AssertionError("nothing to tap named " + idOrText + " on " + top());
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    /** Swipes the pager on screen one page on. */
    public void swipe() {
        ViewPager pager = null;
        for (View shown : shown()) {
            if (pager == null && shown instanceof ViewPager) pager = (ViewPager) shown;
        }
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        // Each 16 ms step of the clock lets the time-based Scroller advance. E.g. on a 480 px
        // pager going to item 1, the loop runs until scrollX is 480, so the clock moves by the
        // scroll's duration rounded up to whole frames.
        while (pager.getScrollX() != pager.getCurrentItem() * pager.getWidth()) {
            // the frames that Android would draw
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
        settle();
    }

    /** The texts on screen, in order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View shown : shown()) {
            if (shown instanceof TextView && ((TextView) shown).getText().length() > 0) {
                texts.add(((TextView) shown).getText().toString());
            }
        }
        return texts;
    }

    /** The views on screen of the activity on top, in layout order. */
    private List<View> shown() {
        List<View> views = new ArrayList<>();
        collect(top().getWindow().getDecorView(), views);
        return views;
    }

    private static void collect(View view, List<View> views) {
        // A view that is hidden, or clipped entirely off screen, is skipped with its whole
        // subtree, which drops pager pages out of view; the walk is depth first, parents before
        // children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        views.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), views);
        }
    }
}
