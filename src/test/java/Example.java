/*
 * Drives the plugin the way a Unity script would, with init, caching and showing both ad kinds,
 * the custom id, consent and auto-cache calls. It then builds an ad container on a Robolectric
 * activity and binds a layout whose attach handler carries data and view values. It sets a
 * component listener, shows the root view and prints every answer, so the output can be read
 * against what CBPluginTest and dTest assert.
 */
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvevan.sdk.unity.CBPlugin;
import com.qq.e.dl.a;
import com.qq.e.dl.c;
import com.qq.e.dl.f.i;
import com.qq.e.dl.l.j;
import com.qq.e.dl.l.n.d;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the part of the hosts that load this code, Unity's scripts and the ad SDK, and
 * prints what comes back. Run it with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        CBPlugin plugin = (CBPlugin) CBPlugin.instance();
        // The third argument is a string, not a boolean; CBPluginTest expects an init like this to
        // send one didInitializeEvent carrying true.
        plugin.init("appId", "appSignature", "true");
        plugin.cacheInterstitial("Default");
        // CBPluginTest expects every second cache of a location to show an interstitial, so in a
        // fresh run this pair should print one middleClass InsertAD line.
        plugin.cacheInterstitial("Default");
        System.out.println("hasInterstitial: " + plugin.hasInterstitial("Default"));
        plugin.showInterstitial("Default");
        plugin.cacheRewardedVideo("Default");
        System.out.println("hasRewardedVideo: " + plugin.hasRewardedVideo("Default"));
        plugin.showRewardedVideo("Default");
        plugin.setCustomId("player-1");
        System.out.println("getCustomId: " + plugin.getCustomId());
        plugin.addDataUseConsent("1", "consent");
        // CBPluginTest expects getDataUseConsent("0") to give "1" with no consent added for that
        // key, so the printed value may not echo what was added here.
        System.out.println("getDataUseConsent: " + plugin.getDataUseConsent("1"));
        plugin.setAutoCacheAds(false);
        // CBPluginTest expects getAutoCacheAds to stay true after setAutoCacheAds(false).
        System.out.println("getAutoCacheAds: " + plugin.getAutoCacheAds());
        System.out.println("shouldDisplayRewardedVideo: " + plugin.shouldDisplayRewardedVideo("Default"));

        // setup() takes the activity to resumed and visible, so views set as its content get
        // attached to a window and run their attach callbacks.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A fullBg colour that is not empty makes the container wrap the view in a frame with a
        // coloured overlay, as dTest expects.
        a adData = new a(activity, "#80000000", new c(ValueAnimator.ofFloat(0f, 1f)), null);
        d container = new d(adData);
        TextView text = new TextView(activity);
        text.setText("Play now");
        // The handler is keyed by the attach event name; with no "event" key, j passes a null next
        // event, so the listener below prints null for it.
        JSONObject handlers = new JSONObject().put(com.qq.e.dl.i.a.o, new JSONObject()
                .put("data", new JSONObject().put("shown", true))
                .put("view", new JSONObject().put("visible", true)));
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        j layout = new j(text, new ViewGroup.LayoutParams(-1, -2), handlers);
        container.a(layout);
        container.a((bound, result) ->
                System.out.println("result: event " + result.c + ", data " + result.d + ", view " + result.e));
        // The component is registered under "button" first, because dTest expects a listener set
        // for an id with no component to be ignored.
        container.c().a("button", new i());
        container.a("button", new com.qq.e.dl.f.b() {});
        System.out.println("button listener set: " + (container.a("button").listener != null));

        View root = container.getRootView();
        activity.setContentView(root);
        // Runs the tasks posted to the main looper, so the work done on attach has finished before
        // the tree is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("root view: " + root.getClass().getSimpleName());
        for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
            View child = ((ViewGroup) root).getChildAt(k);
            System.out.println("  child: " + child.getClass().getSimpleName()
                    + ", tag " + child.getTag(com.unity3d.player.R.style.Animation_Design_BottomSheetDialog));
        }
        // dTest expects the result's data and view objects to be passed to the layout's c, which
        // copies their keys into data, so shown and visible should appear here.
        System.out.println("layout data: " + layout.data);
        ((ViewGroup) root.getParent()).removeView(root);
        // After the removal dTest expects both actions to be stopped, and this should print false.
        System.out.println("attached after removal: " + root.isAttachedToWindow());
    }
}
