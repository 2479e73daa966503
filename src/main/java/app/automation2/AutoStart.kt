package app.automation2

import app.trip.AppPreferences

/**
 * The stored driving decisions ("surusKararlari", the count ContentLambda kind 3 shows as
 * sy.hatirlanan). Setting 0 clears them (sy.kararlariSifirla), as resetDecisionsSection and
 * DurationStepAction do; ContentLambda's only use is `prefs.autoStart = 0`.
 */
var AppPreferences.autoStart: Int
    get() = prefs.getStringSet("surusKararlari", null)?.size ?: 0
    set(value) {
        if (value == 0) prefs.edit().remove("surusKararlari").apply()
    }
