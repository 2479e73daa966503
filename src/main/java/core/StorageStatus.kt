package core

/** The storage state (choice, storage in use, card seen, free bytes, reason the card is not used). */
typealias StorageStatus = app.recording.DeviceStatus
