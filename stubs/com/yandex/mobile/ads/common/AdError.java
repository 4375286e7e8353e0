/* Stand-in for the Yandex Mobile Ads SDK show error (the app reads nothing of it). */
package com.yandex.mobile.ads.common;

public final class AdError {
}
