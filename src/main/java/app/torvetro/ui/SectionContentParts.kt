package app.torvetro.ui

import androidx.compose.foundation.a_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.actions.LayoutMath
import app.climate.ui.ComposeHelpers
import app.torvetro.arac.byd.HashCombiner

// The compiled-form helpers the stepper row (SectionContent) calls, under the holder names it uses.

/** The node's composite key hash update ([ComposeHelpers.applyKeyHash]). */
fun HashCombiner.applyKeyHash(hash: Int, composer: Composer, key: Int, setter: Function2<*, *, *>) =
    ComposeHelpers.applyKeyHash(hash, composer, key, setter)

/** Modifier.size of a design size: [value] divided by [scale] in dp. */
fun LayoutMath.scaledSize(value: Int, scale: Float, modifier: Modifier): Modifier = modifier.size((value / scale).dp)

/** The compiled default entry of tabularTextStyle with the letter spacing left out ([BatteryScreens.tabularTextStyleDefault]). */
fun BatteryScreens.tabularTextStyle(fontSize: Int, weight: Int, mask: Int): TextStyle = tabularTextStyleDefault(fontSize, weight, mask)

/** Modifier.background with a [Color] (the holder's other form takes the packed colour value). */
fun a_2.b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)
