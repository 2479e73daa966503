package app.torvetro.flow

/** An installed community dial; [id] is the id the dial settings and the disabled list (devre-disi.txt) key it by. */
data class FlowStore(val id: String)
