/*
 * On every layout change of the observed view, writes the bottom inset from WindowInsetsHelper
 * into an int state so that its readers recompose.
 */
package app.climate.ui

import android.view.View
import androidx.compose.runtime.MutableIntState

class LayoutChangeListener(private val callback: MutableIntState) : View.OnLayoutChangeListener, WindowInsetsHelperListener {

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val value = WindowInsetsHelper.getBottomInset(view)
        callback.intValue = value
    }
}
