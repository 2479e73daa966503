package app.automation

/** A queued automation run record ([RunRecord] prints itself as "Kayit(...)"), under its Turkish name. */
typealias Kayit = RunRecord
