/*
 * Delegates a license check to LisansYoneticisi.denetle with the caller's context.
 */
package app.ui2

import android.content.Context
import app.torvetro.arac.lisans.LisansYoneticisi

fun checkLicense(context: Context) {
    LisansYoneticisi.denetle(context)
}
