package app.actions

import org.junit.Assert.assertEquals
import org.junit.Test

/** The address check every cloud and update request passes (ApiRequest, Guncelleyici): https anywhere, plain http only to this machine. */
class UrlSecurityTest {
    @Test
    fun plainHttpOnlyToThisMachineAndNeverWithCredentials() {
        val adresler = listOf("https://bulut.example/api/", "wss://bulut.example/s", "http://127.0.0.1:8080/", "ws://[::1]:9/",
            "http://bulut.example/api/", "https://kullanici@bulut.example/", "ftp://bulut.example/", "bulut.example/api")
        assertEquals(listOf(true, true, true, true, false, false, false, false), adresler.map(UrlSecurity::isSafeAddress))
    }
}
