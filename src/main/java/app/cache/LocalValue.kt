package app.cache

import android.content.Context
import java.io.File

/**
 * A value kept in one file of the app's private files ([dir]/[name] under filesDir): where it lives.
 * UriStore.LOCAL is the imported wall picture.
 */
class LocalValue(val dir: String, val name: String) {
    fun file(context: Context): File = File(File(context.applicationContext.filesDir, dir), name)
}
