/* Remnant of ExoPlayer's SimpleDecoder (its decode loop) that BackgroundTaskThread kind 2 names.
 * Nothing in the app creates one or starts that kind: only the member it calls. */
package B0;

public abstract class b_2 {
    /** Decodes one buffer; false when the decoder is released. */
    public abstract boolean f() throws InterruptedException;
}
