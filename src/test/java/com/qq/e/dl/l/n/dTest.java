/*
 * Tests the ad container d against layouts built over a plain View, with ad data whose two actions
 * wrap ValueAnimators the tests can query. Each test binds a layout with a(j) and checks one area.
 * The areas are the root view a binding yields, what attach and detach do to the actions and to
 * the first event, and how an event result goes to the listener and back into the layout. The
 * others are component listeners set by id, measure, layout and draw passed to the layout, and
 * helper items with the source id.
 */
package com.qq.e.dl.l.n;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.dl.a;
import com.qq.e.dl.f.i;
import com.qq.e.dl.l.h;
import com.qq.e.dl.l.j;
import com.unity3d.player.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class dTest {
    /**
     * setup() makes the activity visible, so setContentView attaches views to a window and fires
     * their attach callbacks.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final View view = new View(activity);
    private final ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
    /**
     * c starts its animator on start and cancels it on stop, so isStarted on these two shows the
     * state of each action.
     */
    private final ValueAnimator timer = ValueAnimator.ofFloat(0f, 1f);
    private final List<com.qq.e.dl.h.a> results = new ArrayList<>();

    private d container(String fullBg) {
        return new d(new a(activity, fullBg, new com.qq.e.dl.c(anim), new com.qq.e.dl.c(timer)));
    }

    private j layout(String handlers) throws Exception {
        // Each layout uses a fixed 40 by 20 size and handlers parsed from the JSON text given.
        return new j(view, new ViewGroup.LayoutParams(40, 20), new JSONObject(handlers));
    }

    @Test
    public void bindingWrapsTheViewUnderAColouredOverlay() throws Exception {
        d d = container("#ff0000");
        d.a(layout("{}"));
        FrameLayout frame = (FrameLayout) d.getRootView();
        assertSame(view, frame.getChildAt(0));
        // Attaching twice while still expecting two children checks that the overlay is added only
        // once, not on every attach.
        for (int k = 0; k < 2; k++) {
            activity.setContentView(frame);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, frame.getChildCount());
        View overlay = frame.getChildAt(1);
        // "#ff0000" parses to Color.RED, and the overlay should fill the frame's width, -1 being
        // MATCH_PARENT.
        assertEquals(Color.RED, ((ColorDrawable) overlay.getBackground()).getColor());
        assertEquals("gdtdmmt", overlay.getTag(R.style.Animation_Design_BottomSheetDialog));
        assertEquals(-1, overlay.getLayoutParams().width);

        d plain = container("");
        plain.a(layout("{}"));
        // With an empty fullBg no frame is built and the view itself is the root, with its params
        // turned into h, which copies the width and height of the source.
        assertSame(view, plain.getRootView());
        assertTrue(view.getLayoutParams() instanceof h);

        d drawn = container("");
        // This layout's r() returns null, so there is no view to add and the container is expected
        // to be its own root.
        drawn.a(new com.qq.e.dl.l.m.d(view, null, new JSONObject()));
        assertSame(drawn, drawn.getRootView());
        // Binding null is expected to leave the root unchanged.
        drawn.a((j) null);
        assertSame(drawn, drawn.getRootView());
    }

    @Test
    public void attachStartsActionsAndFiresTheFirstEventOnce() throws Exception {
        d d = container("");
        // The attach event's handler has data but no next event, so one attach should give exactly
        // one result.
        j layout = layout("{\"" + com.qq.e.dl.i.a.o + "\": {\"data\": {\"k\": 1}}}");
        d.a(layout);
        d.a((bound, result) -> results.add(result));
        activity.setContentView(d.getRootView());
        assertTrue(anim.isStarted() && timer.isStarted());
        activity.setContentView(new View(activity));
        // Replacing the content detaches the container, which should cancel both animators.
        assertFalse(anim.isStarted() || timer.isStarted());
        activity.setContentView(view);
        assertTrue(anim.isStarted());
        // Attaching again restarts the animation, but results still holds one entry, so the attach
        // event fires only the first time.
        assertEquals(1, results.size());
    }

    @Test
    public void aResultReachesTheListenerThenTheLayout() throws Exception {
        List<JSONObject> merged = new ArrayList<>();
        // "go" names "next" as its next event, so firing go should give two results, but only go's
        // data and view should be merged.
        String handlers = "{\"go\": {\"event\": \"next\", \"data\": {\"k\": 1}, \"view\": {\"v\": 2}},"
                + " \"next\": {\"data\": {}, \"view\": {}}}";
        j layout = new j(view, new ViewGroup.LayoutParams(40, 20),
                new JSONObject(handlers)) {
            // Records each merge instead of copying keys into data, so the test can check what was
            // merged and in what order.
            @Override
            public void c(JSONObject values) {
                merged.add(values);
            }
        };
        d d = container("");
        d.a(layout);
        d.c("go");
        // With no listener set, the test expects firing an event to give no result and no merge.
        assertTrue(results.isEmpty() && merged.isEmpty());
        d.a((bound, result) -> results.add(result));
        d.c("go");
        assertEquals(2, results.size());
        assertEquals("[{\"k\":1}, {\"v\":2}]", merged.toString());

        d.a((com.qq.e.dl.h.b) null);
        // With the listener cleared, replaying a result directly is expected to add nothing to
        // results or merged.
        d.a(layout, results.get(0));
        assertEquals(2, results.size());
        assertEquals(2, merged.size());
    }

    @Test
    public void componentListenersAreSetById() throws Exception {
        d d = container("");
        d.a(layout("{}"));
        i component = new i();
        d.c().a("button", component);
        com.qq.e.dl.f.b listener = new com.qq.e.dl.f.b() {};
        d.a("button", listener);
        // An id with no component is expected to be ignored without an exception.
        d.a("missing", listener);
        assertSame(listener, component.listener);
    }

    @Test
    public void measureLayoutAndDrawGoToTheLayout() throws Exception {
        boolean[] drawn = {false};
        View drawnView = new View(activity) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                setMeasuredDimension(30, 10);
            }

            @Override
            protected void onDraw(Canvas canvas) {
                drawn[0] = true;
            }
        };
        d d = container("");
        d.a(new com.qq.e.dl.l.m.d(drawnView, null, new JSONObject()));
        // Both specs are UNSPECIFIED (0), and the container is expected to take the layout's
        // measured size of 30 by 10 as its own.
        d.measure(0, 0);
        assertEquals(30, d.getMeasuredWidth());
        assertEquals(10, d.getMeasuredHeight());
        // j lays its view out at 0,0 with width r minus l, which gives 30 here.
        d.layout(0, 0, 30, 10);
        assertEquals(30, drawnView.getWidth());
        // Drawing the container should reach the layout's view, and so its onDraw.
        d.draw(new Canvas());
        assertTrue(drawn[0]);
    }

    @Test
    public void helperItemsWaitForABindAndSourceIdDefaultsToEmpty() throws Exception {
        d d = container("");
        // No source id has been set yet, so an empty string is expected.
        assertEquals("", d.b());
        d.b("src");
        assertEquals("src", d.b());
        // Given before any layout is bound; the later size of 2 shows that this item is expected
        // never to reach the helper.
        d.a(new com.qq.e.dl.l.d());
        j layout = layout("{}");
        d.a(layout);
        com.qq.e.dl.l.d first = new com.qq.e.dl.l.d();
        d.a(first);
        c helper = layout.helper;
        d.a(new com.qq.e.dl.l.d());
        // The layout's helper is expected to be created once and kept, so a later item goes to the
        // same helper, in order.
        assertSame(helper, layout.helper);
        assertEquals(2, helper.items.size());
        assertSame(first, helper.items.get(0));
    }
}
