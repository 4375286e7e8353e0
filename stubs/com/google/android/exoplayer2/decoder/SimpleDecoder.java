/* Remnant of ExoPlayer's SimpleDecoder (its decode loop) that BackgroundTaskThread kind 2 names.
 * Nothing in the app creates one or starts that kind: only the member it calls. */
package com.google.android.exoplayer2.decoder;

public abstract class SimpleDecoder {
    /** Decodes one buffer; false when the decoder is released. */
    public abstract boolean decode() throws InterruptedException;
}
