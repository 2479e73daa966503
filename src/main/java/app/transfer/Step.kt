package app.transfer

/** A preview command queued to the playback loop (Size2's three fixed commands, Delay's seek). */
abstract class Step
