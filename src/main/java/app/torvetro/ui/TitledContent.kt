/*
 * Pairs a title string with composable content as a ScreenItem.
 */
package app.torvetro.ui

import androidx.compose.runtime.Composer

class TitledContent(
    val baslik: String,
    val icerik: Function2<Composer, Int, Unit>
) : ScreenItem()
