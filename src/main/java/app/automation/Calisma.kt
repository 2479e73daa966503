package app.automation

/**
 * Çalışan bir akışı ve onu başlatan isteği birlikte taşır.
 */
data class Calisma(val akis: AutomationRule, val istek: SignalRequest)
