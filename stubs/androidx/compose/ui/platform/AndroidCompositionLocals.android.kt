// Stand-in for androidx.compose.ui.platform's Android composition locals (Android's Compose UI is an Android-only AAR that no
// registry serves as a jar; Compose desktop has none of these). setContent and ComposeView provide them.
@file:JvmName("AndroidCompositionLocals_androidKt")

package androidx.compose.ui.platform

import android.content.Context
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The Context of the host (the Activity of setContent, the context of a ComposeView). */
val LocalContext: ProvidableCompositionLocal<Context> = staticCompositionLocalOf { error("CompositionLocal LocalContext not present") }

/** The Android View that hosts the composition. */
val LocalView: ProvidableCompositionLocal<View> = staticCompositionLocalOf { error("CompositionLocal LocalView not present") }
