package app.recording

import java.util.concurrent.atomic.AtomicLong

/**
 * What a recording run writes to: the stores of [cards] (each part is opened by FileWriteAction), the writer's
 * phase ([status]: "ac" while a part opens, "yaz" while writing) and the bytes its store holds ([usedBytes]).
 * [storageFactory] gives the store the run starts on.
 */
class RecordingConfig(val cards: CardGuard, val status: CachedValue, val usedBytes: AtomicLong) {
    val storageFactory: () -> RecordingStore = { cards.activeStore ?: cards.fallbackStore }
}
