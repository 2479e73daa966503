/*
 * Suspends while LisansYoneticisi.otomatikBaslat runs for the given context with true.
 */
package app.ui2

import android.content.Context
import app.torvetro.arac.lisans.LisansYoneticisi

suspend fun LicenseAutoStartCoroutine(context: Context) { LisansYoneticisi.otomatikBaslat(context, true) }
