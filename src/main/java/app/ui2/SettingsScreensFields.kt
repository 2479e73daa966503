package app.ui2

import app.recording.RecordingSettings
import app.sync.ScreenWarningSettings
import dashboard.DuzenProfili
import dashboard.KartDuzeni

/* The fields the settings sections (SettingsScreens) read, under the names they read them (id, quota and segmentLength: DashboardContentCalls). */

/** The profile panel's settings: the layout's profile. */
val KartDuzeni.settings: DuzenProfili get() = profil

/** "pp.hazirDuzen" is offered while the layout differs from its profile's ready one ([KartDuzeni.ozel]). */
val KartDuzeni.presetAvailable: Boolean get() = ozel

/** The theme key a profile suggests: its own key (ThemeStyle.fromKey gives the default theme for a key no theme has). */
val DuzenProfili.themeKey: String get() = anahtar

/** The recording source key ([RecordingSettings.source]). */
val RecordingSettings.sourceKey: String get() = source

/** High quality while parked. */
val RecordingSettings.parkHighQuality: Boolean get() = parkHighPerformance

/** Shake (stutter) protection. */
val RecordingSettings.stutterProtection: Boolean get() = antiShake

/** How long the screen alert shows, in seconds. */
val ScreenWarningSettings.durationSeconds: Int get() = durationSec
