package app.transfer

/** Tanı isteklerinin kimliği: bulut belirteci, araç kodu ve lisans belgesi; credential aracın parmak izi (LisansYoneticisi.parmakIzi). */
class DeviceAuth(val token: String, val vehicleCode: String, val licenseDocument: String, val credential: String = "") {
    /** Without a token or a licence document the server accepts no upload. */
    fun isUsable(): Boolean = token.isNotBlank() || licenseDocument.isNotBlank()
}
