package handover

// The account handover ("devir", dv.* texts) under the names the handover panel (ScreenRenderer3)
// imports: app.sync's view state and its stage.

/** The handover view: stage, request deadline, busy flag and error text ([app.sync.ViewState]). */
typealias HandoverState = app.sync.ViewState

/** The handover stage: YOK, BASKA_HESAP, TALEP_BEKLIYOR, REDDEDILDI, GECTI. */
typealias HandoverStatus = app.sync.AccountType
