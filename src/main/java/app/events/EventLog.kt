package app.events

/** The event log a RecordingHelper of kind 28 holds (built empty; nothing in the tree reads it yet). */
class EventLog
