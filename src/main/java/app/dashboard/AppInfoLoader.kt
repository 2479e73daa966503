/*
 * Runs one package-related action chosen by kind when invoked as a no-argument function. Kind 0
 * loads the app's label and icon. Kinds 1, 2 and 4 start the pack through PackManager, and kind 3
 * removes a pack. Any other kind hands packageName to GaugeAssistController as a method value.
 * Every branch except 0 returns Unit.
 */
package app.dashboard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.asImageBitmap
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.ui.PackManager
import app.torvetro.ui.PackState
import java.io.File
import kotlinx.coroutines.flow.update

/** kind'a göre uygulama etiketini ve simgesini yükler, paketi başlatır ya da siler veya gösterge yöntemini ayarlar. */
internal class AppInfoLoader(
    private val context: Context,
    private val kind: Int,
    private val packageName: String
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val pm = context.packageManager
            // A missing package makes the whole result null rather than a pair; a failing label or
            // icon below only nulls its own half.
            val info = runCatching { pm.getApplicationInfo(packageName, 0) }.getOrNull()
            if (info != null) {
                val label = runCatching { pm.getApplicationLabel(info).toString() }.getOrNull()
                val icon = runCatching {
                    val drawable = pm.getApplicationIcon(info)
                    // The drawable is stretched to a fixed 144×144 ARGB bitmap whatever its
                    // intrinsic size.
                    val bitmap = Bitmap.createBitmap(144, 144, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    drawable.setBounds(0, 0, 144, 144)
                    drawable.draw(canvas)
                    bitmap.asImageBitmap()
                }.getOrNull()
                Pair(label, icon)
            } else {
                null
            }
        }
        1, 2, 4 -> {
            PackManager.start(context, packageName, false)
            Unit
        }
        3 -> {
            // Geçerli kimlikte işi iptal eder, klasörü siler ve durumu sıfırlar.
            if (PackManager.idPattern.matches(packageName)) {
                PackManager.jobs.remove(packageName)?.cancel()
                File(PackManager.packDir(context), packageName).deleteRecursively()
                PackManager.states.update { it + (packageName to PackState.NONE) }
            }
            Unit
        }
        else -> {
            // Here packageName is passed as the method setting, not looked up as a package.
            GaugeAssistController.setMethod(context, packageName)
            Unit
        }
    }
}
