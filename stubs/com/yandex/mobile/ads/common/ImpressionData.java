/* Stand-in for the Yandex Mobile Ads SDK impression data (the app reads nothing of it). */
package com.yandex.mobile.ads.common;

public final class ImpressionData {
}
