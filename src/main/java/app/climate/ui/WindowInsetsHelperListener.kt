package app.climate.ui

import android.view.View

/**
 * The layout listener that keeps the bottom inset (WindowInsetsHelper.getBottomInset) current,
 * under the name DisposeAction kind 0 removes it by; LayoutChangeListener is the one listener.
 */
interface WindowInsetsHelperListener : View.OnLayoutChangeListener
