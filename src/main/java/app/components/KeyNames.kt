package app.components

object KeyNames {
    /** A key name for display: "KEYCODE_VOLUME_UP" becomes "VOLUME UP"; BYD_ and KOD_ names keep their prefix. */
    fun displayName(name: String): String = name.removePrefix("KEYCODE_").replace('_', ' ')
}
