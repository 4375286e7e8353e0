/* Remnant of a library class that BackgroundTaskThread's default kind (a String target) names.
 * Nothing in the app starts a BackgroundTaskThread of that kind: only the members it calls. */
package app.messages;

public final class SimpleMessage {
    public final int kind;

    public SimpleMessage(int kind) {
        this.kind = kind;
    }

    public void handle(String text) {
        throw new UnsupportedOperationException("library remnant: not part of the app");
    }
}
