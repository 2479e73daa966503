package app.actions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import server.StandInServer

/** The internet check: only a 204 answer counts; any other answer and an unreachable probe are no internet. */
class InternetProbeTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun onlyA204CountsAsInternet() {
        val server = StandInServer(folder.root).start()
        server.applySettings()
        val probe = InternetProbe(CoroutineScope(Dispatchers.IO))
        try {
            assertTrue(runBlocking { probe.check() })
            // A server that answers something else (here the stand-in's 404) is not the internet.
            System.setProperty("torvetro.internetDenemesi", server.httpBase + "internet/yok")
            assertFalse(runBlocking { probe.check() })
            System.setProperty("torvetro.internetDenemesi", server.settings.getValue("torvetro.internetDenemesi"))
            server.close()
            assertFalse(runBlocking { probe.check() })
        } finally {
            server.clearSettings()
            server.close()
        }
    }
}
