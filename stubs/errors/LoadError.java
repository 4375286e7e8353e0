/* Stand-in for the Google Mobile Ads load error (renamed): its message. */
package errors;

public final class LoadError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }
}
