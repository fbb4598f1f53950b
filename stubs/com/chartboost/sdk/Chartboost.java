package com.chartboost.sdk;

/**
 * Stand-in for the rewarded video service (ad services are not rebuilt here): caching makes one
 * video ready, showing uses it up. There is one video, whatever the location.
 */
public class Chartboost {
    private static boolean videoReady;

    public static void cacheRewardedVideo(String location) {
        videoReady = true;
    }

    public static boolean hasRewardedVideo(String location) {
        return videoReady;
    }

    /**
     * Plays nothing, unlike the SDK; it only clears the flag.
     */
    public static void showRewardedVideo(String location) {
        videoReady = false;
    }
}
