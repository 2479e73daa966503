package app.torvetro.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Kart yuzeylerinin paylastigi composition local'ler. */
val kartStyle = staticCompositionLocalOf<Any?> { null }
/**
 * All three locals default to null, so a read outside any provider gets null instead of throwing.
 */
val kartStyleAlt = staticCompositionLocalOf<Any?> { null }
val kartStyleThird = staticCompositionLocalOf<Any?> { null }

/** Verilen sekille cam kart gorunumunu uygular. */
fun Modifier.camKart(
    sekil: RoundedCornerShape, vurgu: Boolean = true,
): Modifier = composed { camKartEfekti(vurgu, sekil, null, true) }
