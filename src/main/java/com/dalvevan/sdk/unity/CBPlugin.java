/*
 * Acts as a Unity-facing ad plugin whose calls mostly do nothing, return fixed answers, or at once
 * send event messages to the same Unity game object. Ad display goes through middleClass instead:
 * every second interstitial cache request shows one, and a rewarded-video show request sends its
 * event sequence only when the callback reports a reward. The class keeps one lazily made
 * instance. It also holds a call counter on that instance and a static custom id.
 */
package com.dalvevan.sdk.unity;

import a.b.c.MiddleADCallBack;
import a.b.c.middleClass;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class CBPlugin {
    private final static String TAG = "CBPlugin";
    private final static String CB_UNITY_SDK_VERSION_STRING = "8.1.0";
    private static CBPlugin _instance = null;

    /**
     * Creates the single instance on the first call and hands back that same object afterwards;
     * callers receive it typed as Object.
     */
    public static Object instance() {
        if (_instance == null) {
            _instance = new CBPlugin();
        }
        return _instance;
    }

    public Activity _activity;

    private static String customId = "";

    /**
     * Reports initialization as succeeded straight away, and all three arguments are ignored.
     */
    public void init(String appId, String appSignature, String autoCacheAds) {
        UnityPlayer.UnitySendMessage("Chartboost", "didInitializeEvent", "true");
    }

    public void addDataUseConsent(String consent, String message) {}

    /**
     * Returns "1" for any consent key, including ones never set through addDataUseConsent.
     */
    public String getDataUseConsent(String consent) { return "1"; }

    public void restrictDataCollection(boolean consent) {}

    public void destroy() {
    }

    public void pause(boolean pause) {
    }

    public void setShouldRequestInterstitialsInFirstSession(boolean shouldRequest) {}

    public void setShouldPrefetchVideoContent(boolean shouldPrefetch) {}

    /**
     * Counts cacheInterstitial calls on this instance; its parity decides when an interstitial is
     * shown.
     */
    int count = 0;

    public void cacheInterstitial(final String location) {
        System.out.println("CBPlugin cacheInterstitial");
        UnityPlayer.UnitySendMessage("Chartboost", "didCacheInterstitialEvent", location);

        // The counter is bumped after the cache event is sent, so call 1 leaves count at 1 and
        // shows nothing, call 2 makes it 2 and InsertAD(true) runs, call 3 skips, call 4 shows
        // again.
        count++;

        // Every second cache request shows an interstitial ad
        if (count%2 == 0){

            middleClass.getInstance().InsertAD(true);

        }

    }

    /**
     * Reports an interstitial as ready for every location, so callers can go straight to
     * showInterstitial.
     */
    public boolean hasInterstitial(final String location) {
        return true;
    }

    /**
     * Sends display, click and close events in that order at once, without anything being shown or
     * awaited.
     */
    public void showInterstitial(final String location) {
        System.out.println("CBPlugin showInterstitial : " + location);
        UnityPlayer.UnitySendMessage("Chartboost", "shouldDisplayInterstitialEvent", location);
        UnityPlayer.UnitySendMessage("Chartboost", "didClickInterstitialEvent", location);
        UnityPlayer.UnitySendMessage("Chartboost", "didCloseInterstitialEvent", location);
    }

    /**
     * Caching sends the will-display event rather than a cache event; the cache event for rewarded
     * video is sent from hasRewardedVideo instead.
     */
    public void cacheRewardedVideo(final String location) {
        System.out.println("CBPlugin cacheRewardedVideo : " + location);
        UnityPlayer.UnitySendMessage("Chartboost", "willDisplayVideoEvent", location);
    }

    public boolean hasRewardedVideo(final String location) {
        // Each readiness check sends a cache event as a side effect and then answers true.
        UnityPlayer.UnitySendMessage("Chartboost", "didCacheRewardedVideoEvent", location);
        return true;
    }

    public void showRewardedVideo(final String location) {
        System.out.println("CBPlugin showRewardedVideo : " + location);

        // All events for this show are sent from the callback; if rewarded is false, nothing at
        // all reaches Unity, not even a close event.
        middleClass.getInstance().Video(true, new MiddleADCallBack() {
            @Override
            public void ADreward(boolean rewarded) {

                if (rewarded){

                    UnityPlayer.UnitySendMessage("Chartboost", "shouldDisplayRewardedVideoEvent", location);
                    UnityPlayer.UnitySendMessage("Chartboost", "didClickRewardedVideoEvent", location);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("location", location);
                        // The reward amount is fixed at 1000. The catch is empty, so a failed put
                        // would still send the object built so far.
                        jsonObject.put("reward", 1000);
                    } catch (JSONException e) {
                    }

                    // The payload is the JSON text of the object, e.g. for location "Main" it
                    // holds location "Main" and reward 1000.
                    UnityPlayer.UnitySendMessage("Chartboost", "didCompleteRewardedVideoEvent", jsonObject.toString());
                    UnityPlayer.UnitySendMessage("Chartboost", "didCloseRewardedVideoEvent", location);

                }

            }
        });

    }

    public void setAutoCacheAds(boolean autoCacheAds) {}

    public boolean getAutoCacheAds() {
        return true;
    }

    public boolean shouldDisplayRewardedVideo(final String location) {
        return true;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        // Writes the static field, so the value is shared across every instance and survives the
        // instance being replaced.
        CBPlugin.customId = customId;
    }

    public void setGameObjectName(String gameObjectName) {}

}
