package app.torvetro.ui

import app.climate.theme.RunMode
import java.util.Locale

/** The cockpit panel request that opens a SISTEM sub-page: "kat:" and the page's name, e.g. "kat:otomasyon". */
fun categoryRoute(mode: RunMode): String = "kat:" + mode.name.lowercase(Locale.ROOT)
