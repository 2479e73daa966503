package app.automation2

import app.torvetro.arac.guncelleme.Release

/** The key of a release row in the release history list: the release's code. */
class ArgFormatter(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as Release).kod
}
