package app.sync

import org.json.JSONObject

// Kod, mesaj ve isteğe bağlı JSON ayrıntısı taşıyan hata

class ApiException(
    val code: Int,
    override val message: String,
    val details: JSONObject?
) : Exception(message)
