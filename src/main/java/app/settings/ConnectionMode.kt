package app.settings

/**
 * How the link to the phone is kept. In [HAP] the link is held for a paired phone, and while that
 * phone is known only mode 0 can be applied (ActionDispatcher kind 12).
 */
enum class ConnectionMode {
    NORMAL,
    HAP,
}
