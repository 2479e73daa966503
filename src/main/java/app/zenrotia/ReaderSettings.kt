package app.zenrotia

import android.content.Context

/**
 * An image set the app reads from the server: [name] picks it, [folder] is its folder in the image
 * URLs (LoadBitmapTask). Stand-in: nothing in the tree lists the sets or says where a choice goes;
 * the chosen name is kept in the app preferences ("torvetro", key "resimSeti").
 */
data class ReaderSettings(val name: String, val folder: String) {
    companion object {
        /** Makes [setting] the chosen set. */
        @JvmStatic
        fun apply(context: Context, setting: ReaderSettings) {
            context.applicationContext.getSharedPreferences("torvetro", Context.MODE_PRIVATE).edit()
                .putString("resimSeti", setting.name).apply()
        }
    }
}
