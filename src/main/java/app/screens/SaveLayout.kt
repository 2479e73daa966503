package app.screens

import android.content.Context
import app.torvetro.ui.DriveSettingsStore
import app.torvetro.ui.Layout2

/** Stores [layout] as the drive layout, recording where it came from ([source], e.g. "kullanici"). */
fun saveLayout(context: Context, layout: Layout2, source: String) = DriveSettingsStore.save(context, layout, source)
