/*
 * Robolectric tests check how the ripple layout passes touches to what it wraps. A long press that
 * the child consumes must suppress the click. A layout marked as inside an adapter must turn a tap
 * into the enclosing ListView's item click, even one level down in the row. Touches go straight to
 * the ripple layout, and looper idling supplies the time its delayed callbacks need.
 */
package com.pelvelor.games.unitBlocks;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MaterialRippleLayoutTest {

    private Activity activity;
    /**
     * One-element arrays let the listener lambdas count despite the effectively-final rule; JUnit
     * makes a new instance per test, so both counts start at zero.
     */
    private final int[] clicks = new int[1];
    private final int[] longClicks = new int[1];

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Shows a ripple layout around a button that counts its clicks. */
    private MaterialRippleLayout showButton(boolean longClickHandled) {
        Button button = new Button(activity);
        button.setOnClickListener(v -> clicks[0]++);
        button.setOnLongClickListener(v -> {
            longClicks[0]++;
            // This return value decides whether the long press counts as consumed.
            return longClickHandled;
        });
        MaterialRippleLayout layout = new MaterialRippleLayout(activity, null);
        layout.addView(button);
        activity.setContentView(layout);
        // Runs the main-thread work queued by setContentView before any touch is sent.
        ShadowLooper.idleMainLooper();
        return layout;
    }

    private static void touch(View view, int action, long downTime) {
        // All events of one gesture share downTime; only the event time is current.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
                10, 10, 0);
        view.dispatchTouchEvent(event);
        // recycle returns the event to MotionEvent's pool once dispatch has finished with it.
        event.recycle();
    }

    @Test
    public void handledLongPressCancelsClick() {
        MaterialRippleLayout layout = showButton(true);
        long downTime = SystemClock.uptimeMillis();
        touch(layout, MotionEvent.ACTION_DOWN, downTime);
        // Idling 100 ms past the system long-press timeout lets the pending long-press callback
        // fire while the finger is still down.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100,
                TimeUnit.MILLISECONDS);
        assertEquals(1, longClicks[0]);

        touch(layout, MotionEvent.ACTION_UP, downTime);
        // A full second covers any delayed click the ripple may post after the up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, clicks[0]);
    }

    @Test
    public void layoutInListClicksItem() {
        // Marked in-adapter through its attribute, and nested one level below the list item.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.mrl_rippleInAdapter, "true").build();
        ListView list = new ListView(activity);
        // Resource id 0 is never inflated, because getView builds each row itself.
        list.setAdapter(new ArrayAdapter<String>(activity, 0, Arrays.asList("a", "b", "c")) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView text = new TextView(getContext());
                text.setText(getItem(position));
                MaterialRippleLayout ripple = new MaterialRippleLayout(getContext(), attrs);
                ripple.addView(text);
                FrameLayout item = new FrameLayout(getContext());
                item.addView(ripple);
                return item;
            }
        });
        int[] clickedPosition = {-1};
        list.setOnItemClickListener((parent, view, position, id) -> clickedPosition[0] = position);
        activity.setContentView(list);
        ShadowLooper.idleMainLooper();

        // Row 1 is a FrameLayout whose only child is the ripple, so the expected position is 1.
        View ripple = ((ViewGroup) list.getChildAt(1)).getChildAt(0);
        long downTime = SystemClock.uptimeMillis();
        touch(ripple, MotionEvent.ACTION_DOWN, downTime);
        touch(ripple, MotionEvent.ACTION_UP, downTime);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, clickedPosition[0]);
    }
}
