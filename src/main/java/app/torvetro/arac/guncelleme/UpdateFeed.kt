package app.torvetro.arac.guncelleme

/** One release in the update notes list. */
typealias UpdateItem = Release

/** The release notes feed, one page at a time. */
object UpdateFeed {
    /** The page of release notes before [cursor] (the newest page when null), from the update server. */
    suspend fun fetch(cursor: String?): ReleaseNotesPage = ReleaseNotesFetcher(cursor).cek()
}
