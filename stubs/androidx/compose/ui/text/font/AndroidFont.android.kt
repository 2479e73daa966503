// Stand-in for androidx.compose.ui.text.font.Font(resId, ...) (Android's Compose UI text is an Android-only AAR that no registry
// serves as a jar): reads the font resource's bytes through the application's resources and hands them to the Skia-backed
// platform Font of desktop Compose.
@file:JvmName("AndroidFontKt")

package androidx.compose.ui.text.font

import android.app.ActivityThread

fun Font(
    resId: Int,
    weight: FontWeight = FontWeight.Normal,
    style: FontStyle = FontStyle.Normal,
    loadingStrategy: FontLoadingStrategy = FontLoadingStrategy.Blocking,
    variationSettings: FontVariation.Settings = FontVariation.Settings(weight, style),
): Font = androidx.compose.ui.text.platform.Font(
    identity = "font-res-$resId",
    getData = { ActivityThread.currentApplication().resources.openRawResource(resId).use { it.readBytes() } },
    weight = weight,
    style = style,
    variationSettings = variationSettings,
)
