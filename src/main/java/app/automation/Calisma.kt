package app.automation

/**
 * Çalışan bir akışı ve onu başlatan isteği birlikte taşır.
 */
internal data class Calisma(val akis: ActionRequest, val istek: SignalRequest)
