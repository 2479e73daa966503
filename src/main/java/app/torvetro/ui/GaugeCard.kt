package app.torvetro.ui

import app.torvetro.model.GaugeSpec

/** A card of the gauge editor and the [entry] it shows. */
class GaugeCard(val entry: Entry) {
    /** The card's entry: the gauge condition it edits. */
    class Entry(val gauge: GaugeSpec)
}
