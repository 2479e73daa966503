package app.torvetro.arac.gosterge

import android.content.Context
import android.view.KeyEvent
import android.widget.EditText

/** Klavye açıkken geri tuşu paneli değil önce klavyeyi kapatır. */
class AddressEditText(context: Context, private val owner: NavigationPanel) : EditText(context) {
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes both down and up so back never reaches the panel; the keyboard is hidden only
        // on up.
        if (keyCode == KeyEvent.KEYCODE_BACK && owner.expanded) {
            if (event.action == KeyEvent.ACTION_UP) owner.hideKeyboard()
            return true
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
