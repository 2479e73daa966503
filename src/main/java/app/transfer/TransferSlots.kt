package app.transfer

import java.util.concurrent.Semaphore

/** A fixed number of transfer slots (RecordingHelper kind 10 holds two). */
class TransferSlots(slots: Int) : Semaphore(slots)
