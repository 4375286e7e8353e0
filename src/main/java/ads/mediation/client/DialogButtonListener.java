package ads.mediation.client;
import adbinder.BinderStub;

/**
 * Abstract stub implementing NapitokHolder. It is built with a null descriptor.
 */
public abstract class DialogButtonListener extends BinderStub implements NapitokHolder {
    public static final int DEFAULT_VARIANT = 0;

    protected DialogButtonListener() {
        super(null);
    }
}
