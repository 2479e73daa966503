package L2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.torvetro.ui2.composeWith

/** R8-merged helpers under their shrunk name: TextUnit packing and a page's block gap. */
object n7 {
    /** A raw text unit: the raw unit type (bits 32 to 39) with the value's float bits below it. */
    @JvmStatic
    fun q0(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    /** TextUnit's arithmetic check: an Unspecified unit (raw type 0) cannot be scaled. */
    @JvmStatic
    fun b0(raw: Long) {
        require(raw and 0xFF00000000L != 0L) { "Cannot perform operation for Unspecified type." }
    }

    /** A gap between two blocks of a page (the permissions page's, above the car link's settings link). */
    @JvmStatic
    fun G(changed: Int, composer: Composer) = composeWith(composer) { Spacer(Modifier.height((12 / 1.5f).dp)) }
}
