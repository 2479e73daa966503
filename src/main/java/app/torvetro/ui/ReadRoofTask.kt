/*
 * Reads the roof state from the vehicle, discarding both the result and any exception.
 */
package app.torvetro.ui

import android.content.Context
import app.torvetro.arac.byd.AracKomutlari

class ReadRoofTask(
    private val context: Context,
) { suspend operator fun invoke() {

                runCatching { AracKomutlari.tavanOku(context) }
            }
    }
