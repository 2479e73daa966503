package shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/** Shapes the compiled card screens clip with. */
object AlignmentProvider {
    /** The round dot of an option row (its 8-unit lit marker). */
    @JvmField
    val clipShape: Shape = CircleShape
}
