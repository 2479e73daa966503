/*
 * Passes its text to GostergeMain.peekRegion for kind 0 and to GostergeMain.deployRegion for any
 * other kind.
 */
package app.torvetro.arac.gosterge;

public final class StringDispatchTask implements Runnable {
public final int kind;
public final String text;

public StringDispatchTask(String text, int kind) {
    this.kind = kind;
    this.text = text;
}

@Override
public final void run() {
    switch (this.kind) {
        case 0:
            GostergeMain.peekRegion(this.text);
            return;
        default:
            GostergeMain.deployRegion(this.text);
            return;
    }
}
}
