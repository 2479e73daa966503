/*
 * Runs the NavigationPanel's search when the keyboard's search action fires and reports the event
 * handled; any other editor action returns false so default handling continues.
 */
package app.torvetro.arac.gosterge;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SubmitActionListener implements TextView.OnEditorActionListener {
    public final NavigationPanel controller;

    public SubmitActionListener(NavigationPanel controller) {
        this.controller = controller;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (actionId != 3) {
            return false;
        }
        this.controller.submitSearch();
        return true;
    }
}
