/* Stand-in for the Yandex Mobile Ads SDK reward (the app reads nothing of it). */
package com.yandex.mobile.ads.rewarded;

public final class Reward {
}
