package app.commands

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics as composeSemantics

/** The disabled tile's semantics (kind 6 of the tiles' semantics blocks): the tile is marked disabled. */
internal fun SemanticsLambda(kind: Int): SemanticsPropertyReceiver.() -> Unit = when (kind) {
    6 -> { { disabled() } }
    else -> throw IllegalArgumentException("semantics kind $kind")
}

/** Compose's semantics modifier given one of the compiled (Any?) -> Any? semantics blocks. */
internal fun Modifier.semantics(mergeDescendants: Boolean = false, properties: (Any?) -> Any?): Modifier =
    composeSemantics(mergeDescendants) { properties(this) }

/** Compose's Icon with the tint given as Color or as the palette's packed colour value (Long). */
@Composable
internal fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Any) =
    androidx.compose.material3.Icon(
        imageVector, contentDescription, modifier, if (tint is Color) tint else Color((tint as Long).toULong()),
    )
