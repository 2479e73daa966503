package app.recording

/**
 * Sinyal kamerasi karari: gosterilecek mod (0 kapali, 2 sol, 3 sag), kapali olma nedeni
 * ("kapali", "veri", "dortlu", "geri") ve bastirma nedeni ("dokunus", "hizUstu").
 */
data class RecordingDecision(val mode: Int, val offReason: String?, val suppressReason: String?)
