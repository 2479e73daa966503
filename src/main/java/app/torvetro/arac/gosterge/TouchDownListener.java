/*
 * Hides the NavigationPanel's keyboard at the start of each touch (action 0, ACTION_DOWN) and
 * always returns false, so the touched view still receives the gesture.
 */
package app.torvetro.arac.gosterge;

import android.view.MotionEvent;
import android.view.View;

public final class TouchDownListener implements View.OnTouchListener {
    public final NavigationPanel controller;

    public TouchDownListener(NavigationPanel controller) {
        this.controller = controller;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() != 0) {
            return false;
        }
        this.controller.hideKeyboard();
        return false;
    }
}
