package app.telemetry

/** Bulut/Tani ile birlikte gönderilen olaylar, sıra numarasına göre. */
class EventBatch(val events: List<DiagnosticEvent>)
