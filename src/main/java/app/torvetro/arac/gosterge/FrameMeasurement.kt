package app.torvetro.arac.gosterge

/** Başarılı kare ölçümü: ölçüm, kare boyutları ve ölçüm süresi (SonucTürü.Tamam ile aynı alanlar). */
data class FrameMeasurement(val source: Measurement, val width: Int, val height: Int, val durationMs: Long) : DiagnosticLog()
