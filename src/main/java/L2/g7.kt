package L2

import android.os.PowerManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize

/** R8-merged helpers under their shrunk name: IntSize packing. */
object g7 {
    /** IntSize(width, height) as its raw packed value. */
    @JvmStatic
    fun l(width: Int, height: Int): Long = IntSize(width, height).packedValue

    /** The system's battery saver (low power mode) is on; read in composition. */
    @Composable
    @JvmStatic
    fun k0(): Boolean = LocalContext.current.getSystemService(PowerManager::class.java)?.isPowerSaveMode == true
}
