package app.sync

import android.content.Context
import app.kayit.RecordingHelper
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.gosterge.ConnectionState
import java.util.concurrent.atomic.AtomicLong

/** A navigation command's parsed target ([MapRouteLauncher.parseCommand]). */
typealias RouteTarget = TargetMessage

/** Runs a navigation command ([MapRouteLauncher.launchNavigation]). */
internal fun MapRouteLauncher.launch(context: Context, command: String): AracKomutlari.Sonuc = launchNavigation(context, command)

/** The helper's mode ("uygulama" while it shows an app), under the name the navigation command reads. */
internal val ConnectionState.type: String get() = mode

/** The number of the newest phone command (a type-6 helper holds an AtomicLong); an older waiting command sees it changed. */
internal val RecordingHelper.requestCounter: AtomicLong get() = value as AtomicLong
