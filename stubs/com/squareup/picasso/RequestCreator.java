/* Stand-in for Picasso's RequestCreator (see Picasso.java): one image URL to load into a view. */
package com.squareup.picasso;

import android.widget.ImageView;

public class RequestCreator {
    private final Picasso picasso;
    private final String url;

    RequestCreator(Picasso picasso, String url) {
        this.picasso = picasso;
        this.url = url;
    }

    /**
     * This stub neither checks that it runs on the main thread nor rejects a null view, unlike
     * Picasso's into, which throws in both cases.
     */
    public void into(ImageView target) {
        picasso.enqueue(url, target);
    }
}
