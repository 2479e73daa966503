@file:JvmName("MaterialTextKt")

package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/*
 * The material (M2) Text the byd text labels import (app.byd.ui.ScreenContentLambda). The build
 * carries only material3, so this hands on to material3's Text with the same text, modifier and
 * style.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = androidx.compose.material3.LocalTextStyle.current,
) = androidx.compose.material3.Text(text, modifier, style = style)
