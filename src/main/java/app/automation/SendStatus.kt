package app.automation

/** Result of an HTTP step: sent, failed, or queued for a later retry. */
enum class SendStatus { TAMAM, BASARISIZ, KUYRUKTA }
