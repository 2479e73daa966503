/*
 * Starts the stand-ins of the servers and of the car's adbd (StandInServer, StandInAdbd) on loopback over one
 * folder ("<dir>/adb" for adbd) and points the app at them with its settings; close() stops them and clears
 * the settings. Used by the start command (LaunchApp) and by the tests that reach a server.
 */
package server

import java.io.File

class StandIns(val dir: File) : AutoCloseable {
    val server: StandInServer = StandInServer(dir).start()
    val adbd: StandInAdbd = StandInAdbd(File(dir, "adb")).start()

    init {
        server.applySettings()
        adbd.applySettings()
    }

    /** The settings in force, one "name=value" a line. */
    fun describe(): String = (server.settings + (StandInAdbd.SETTING to adbd.port.toString()))
        .entries.joinToString("\n") { "${it.key}=${it.value}" }

    override fun close() {
        server.clearSettings()
        adbd.clearSettings()
        server.close()
        adbd.close()
    }
}
