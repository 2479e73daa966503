// Stand-in for Android's androidx.compose.ui.text.PlatformTextStyle(includeFontPadding) constructor (Android's Compose UI
// text is an Android-only AAR that no registry serves as a jar): desktop Compose text has no font padding, so this hands
// on to the desktop PlatformTextStyle with no platform span or paragraph style.
@file:JvmName("PlatformTextStyle_androidKt")

package androidx.compose.ui.text

@Suppress("UNUSED_PARAMETER")
fun PlatformTextStyle(includeFontPadding: Boolean): PlatformTextStyle =
    PlatformTextStyle(null as PlatformSpanStyle?, null as PlatformParagraphStyle?)
