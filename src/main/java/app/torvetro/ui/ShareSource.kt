package app.torvetro.ui

/** What a share sheet was opened with; callers tell the kinds apart by type. */
interface ShareSource
