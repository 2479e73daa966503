package server

import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * Test set-up on the stand-in cloud, made through its own routes as the owner's phone would: an account with a
 * session key, and a car linked to it. (Nothing in the app stores the key a login answers yet.)
 */
object StandInAccounts {
    fun post(server: StandInServer, path: String, body: JSONObject, key: String = ""): JSONObject {
        val c = URL(server.settings.getValue("torvetro.bulutSunucu") + path).openConnection() as HttpURLConnection
        try {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            if (key.isNotEmpty()) c.setRequestProperty("Authorization", "Bearer $key")
            c.outputStream.use { it.write(body.toString().toByteArray()) }
            val text = (if (c.responseCode in 200..299) c.inputStream else c.errorStream).bufferedReader().use { it.readText() }
            return JSONObject(text).also { check(it.optBoolean("success")) { text } }
        } finally {
            c.disconnect()
        }
    }

    /** A new account: its session key and account id. */
    fun newAccount(server: StandInServer, email: String = "surucu@ornek.example"): Pair<String, String> {
        val model = post(server, "Bulut/HesapOlustur", JSONObject().put("eposta", email).put("parola", "parola-1"))
            .getJSONObject("model")
        return model.getString("anahtar") to model.getString("hesap")
    }

    /** Links the car that sends licence document [identity] to the account of [key]; its car code. */
    fun linkCar(server: StandInServer, key: String, identity: String = ""): String =
        post(server, "Bulut/AracBagla", JSONObject().put("lisansBelge", identity).put("model", "seal"), key)
            .getJSONObject("model").getString("aracKod")
}
