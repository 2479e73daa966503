package app.enginesound

import android.content.Context

// Uygulama etiketi: paket başına bir kez çözülüp önbelleğe alınır.
internal fun ad(labels: HashMap<String, String>, context: Context, pkg: String): String =
    labels.getOrPut(pkg) { BydMediaControl.appLabel(context, pkg) }
