/* Stand-in for the Google Mobile Ads banner view: a plain FrameLayout (inflatable from a layout
   tag) that keeps the request it was given (loadAd); with no network it loads nothing and fills
   no ad by itself. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
