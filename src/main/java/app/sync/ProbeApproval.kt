package app.sync

/** Bulut kuyruğundaki satırların sahibi: hesap ([p]) ve onay kodu ([v]). */
data class ProbeApproval(val p: String, val v: String)
