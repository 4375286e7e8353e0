/* Stand-in for the Google Mobile Ads "initialization complete" listener (renamed). */
package adinit;

public interface InitializationListener {
    void onInitializationComplete();
}
