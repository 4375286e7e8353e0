package app.listeners;

import adinit.InitializationListener;

/**
 * Told when the Google ads initialization of MainActivity is done; the screen waits for nothing,
 * so it does nothing more.
 */
public final class InitCompleteListener implements InitializationListener {

    @Override
    public final void onInitializationComplete() {
    }
}
