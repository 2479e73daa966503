package app.telemetry

/** Tanı isteklerinin kimliği: bulut belirteci, araç kodu ve lisans belgesi. */
class DeviceAuth(val token: String, val vehicleCode: String, val licenseDocument: String) {
    /** Without a token or a licence document the server accepts no upload. */
    fun isUsable(): Boolean = token.isNotBlank() || licenseDocument.isNotBlank()
}
