// Stand-in for androidx.compose.ui.text.font.createFontFamilyResolver(Context) (Android's Compose UI text is an Android-only
// AAR that no registry serves as a jar): hands on to the font family resolver of desktop Compose, which needs no Context.
@file:JvmName("FontFamilyResolver_androidKt")

package androidx.compose.ui.text.font

import android.content.Context

fun createFontFamilyResolver(context: Context): FontFamily.Resolver = createFontFamilyResolver()
