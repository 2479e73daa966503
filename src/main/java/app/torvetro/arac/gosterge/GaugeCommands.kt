package app.torvetro.arac.gosterge

/**
 * The cluster helper's commands as the setup screens' buttons name them (FlagToggleLambda's kind 26).
 * "sl7Yenile" ("yh.sl7Yenile": restart with classic ADB) is [ClusterBridge.refresh], the same work the setup
 * screen's button of that name does; no other name is known.
 */
object GaugeCommands {
    @JvmStatic
    fun execute(name: String) {
        when (name) {
            "sl7Yenile" -> ClusterBridge.refresh()
            else -> throw IllegalArgumentException("bilinmeyen gosterge komutu: $name")
        }
    }
}
