package app.flow

/** The kinds of step a flow is built from: its start, a condition, an action. */
enum class FlowStep {
    BASLANGIC,
    KOSUL,
    EYLEM,
}
