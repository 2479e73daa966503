// Stand-in for Android Compose's PathEffect bridge (Android's Compose UI is an Android-only AAR that no registry serves
// as a jar): wraps an android.graphics.PathEffect as Compose's PathEffect. Desktop Compose strokes through Skia,
// which cannot apply an Android path effect.
@file:JvmName("AndroidPathEffect_androidKt")

package androidx.compose.ui.graphics

/** Compose's PathEffect holding the Android one it was made from. */
internal class AndroidPathEffect(val nativePathEffect: android.graphics.PathEffect) : PathEffect

fun android.graphics.PathEffect.asComposePathEffect(): PathEffect = AndroidPathEffect(this)

/**
 * The Android path effect behind a Compose one: the wrapped one for an effect made by [asComposePathEffect]. Desktop
 * Compose's own (Skia) effects have no Android counterpart here, so they give null (Android's returns it non-null).
 */
fun PathEffect.asAndroidPathEffect(): android.graphics.PathEffect? = (this as? AndroidPathEffect)?.nativePathEffect
