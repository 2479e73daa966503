package app.slots

/** The password screen's time slot under the name its content imports. */
typealias SlotTime = app.support.ValueHolder
