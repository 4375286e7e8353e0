/* Stand-in for the Yandex Mobile Ads SDK banner view: a plain FrameLayout (inflatable from a
   layout tag) that keeps its unit id, size and every request it was given; it loads nothing and
   fills no ad by itself. */
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class BannerAdView extends FrameLayout {
    public String adUnitId;
    public BannerAdSize adSize;
    /** Every request passed to loadAd, oldest first. */
    public final List<AdRequest> requests = new ArrayList<>();

    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest adRequest) {
        requests.add(adRequest);
    }
}
