package app.torvetro.ui

import app.torvetro.arac.byd.Dilink5Komutlari
import app.trip.CarSnapshot

// The window panel's (PanelContent kind 1) names for the command rules it asks before offering the windows.

/** Why the platform can't send command [tur] (DiLink 5 without support), or null ([Dilink5Komutlari.platformEngeli]). */
internal fun platformBlockMessage(tur: String): String? = Dilink5Komutlari.platformEngeli(tur)

/** The car's power level from [snapshot] ("bodywork.getPowerLevel"), or null before it is read. */
internal fun powerLevel(snapshot: CarSnapshot?): Int? = snapshot?.readValue("bodywork.getPowerLevel")?.toInt()
