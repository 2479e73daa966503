/*
 * When the watched view gains focus while the NavigationPanel is already expanded, calls its
 * emitScroll callback with true; losing focus, or gaining it while collapsed, does nothing.
 */
package app.torvetro.arac.gosterge;

import android.view.View;

public final class FocusActivationListener implements View.OnFocusChangeListener {
    public final NavigationPanel controller;

    public FocusActivationListener(NavigationPanel controller) {
        this.controller = controller;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            NavigationPanel navigationPanel = this.controller;
            if (navigationPanel.expanded) {
                navigationPanel.emitScroll.invoke(Boolean.TRUE);
            }
        }
    }
}
