package app.torvetro.ui

import android.content.Context

/** Opens the media app [packageName] (ContextActionLambda 0 and 1, the media focus callbacks); false when it has no launcher. */
fun handleInput(context: Context, packageName: String): Any? = BatteryScreens.launchAppIfInstalled(context, packageName)
