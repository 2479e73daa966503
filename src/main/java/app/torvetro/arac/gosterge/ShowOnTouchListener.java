/*
 * On touch down, marks the NavigationPanel as expanded, shows its hide-keyboard button and emits a
 * scroll request. On touch up, it posts a GostergeJob of kind 2 for the edit text to run after the
 * current event. Returning false leaves the touch to the view's own handling.
 */
package app.torvetro.arac.gosterge;

import android.view.MotionEvent;
import android.view.View;

public final class ShowOnTouchListener implements View.OnTouchListener {
    public final NavigationPanel controller;
    public final AddressEditText view;

    public ShowOnTouchListener(NavigationPanel controller, AddressEditText view) {
        this.controller = controller;
        this.view = view;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        NavigationPanel navigationPanel = this.controller;
        // 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP; setVisibility(0) is View.VISIBLE.
        if (event.getActionMasked() == 0) {
            navigationPanel.expanded = true;
            navigationPanel.hideKeyboardButton.setVisibility(0);
            navigationPanel.emitScroll.invoke(Boolean.TRUE);
        }
        if (event.getActionMasked() == 1) {
            AddressEditText addressEditText = this.view;
            addressEditText.post(new GostergeJob(navigationPanel, 2, addressEditText));
        }
        return false;
    }
}
