package app.automation

/** What a key-proximity decision does: unlock, lock on leaving, or lock again when the key stayed unused. */
enum class GateAction { AC, KILITLE, GERI_KILITLE }
