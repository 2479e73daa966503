package app.enginesound

import android.content.Context

// Uygulama etiketi: paket başına bir kez çözülüp önbelleğe alınır.
internal fun ad(labels: HashMap<String, String>, context: Context, pkg: String): String =
    labels.getOrPut(pkg) { BydMediaControl.appLabel(context, pkg) }

/** [ad] üzerinden etiket çözen işlev nesnesi; [kind] yalnızca çağıran yeri ayırır. */
internal class AppLabelResolver(
    private val labels: HashMap<String, String>,
    private val context: Context,
    private val kind: Int,
) : (String) -> String {
    override fun invoke(pkg: String): String = ad(labels, context, pkg)
}
