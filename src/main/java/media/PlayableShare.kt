package media

import android.content.Context
import app.lazy.loadInfoLabel
import app.sync.InfoLabelSettings

/** The stored overlay label settings ("bilgiEtiketi") the player draws over a recording. */
fun playableShare(context: Context): InfoLabelSettings = loadInfoLabel(context)
