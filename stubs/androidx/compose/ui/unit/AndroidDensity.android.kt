// Stand-in for Compose UI's Android-only Density(Context) (the compose-ui Android artifact is an AAR that no registry serves as a jar).
package androidx.compose.ui.unit

import android.content.Context

/** The density and font scale of [context]'s display. */
fun Density(context: Context): Density =
    Density(context.resources.displayMetrics.density, context.resources.configuration.fontScale)
