package app.dashboard

/** The dial's diagnostic log: an entry goes to the app process as a result report (KadranBridge message 4). */
object DebugLog {
    fun log(kod: String, sonuc: String, neden: String?, ayrinti: String?) = KadranBridge.reportResult(kod, sonuc, neden, ayrinti)
}
