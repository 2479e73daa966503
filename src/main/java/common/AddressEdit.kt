package common

import android.content.Context

/** An edit of a saved navigation address ("ev" / "is" in torvetro_nav, NavigationApps.loadSavedNav). */
class AddressEdit(private val context: Context, private val kind: Int, private val place: String) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        context.getSharedPreferences("torvetro_nav", Context.MODE_PRIVATE).edit().putString(place, (value as String?)?.trim()).apply()
    }
}
