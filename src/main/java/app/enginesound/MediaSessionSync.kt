/*
 * Builds a snapshot of the media that is playing by listing the active media sessions visible
 * through the notification listener component, picking one and turning its metadata and playback
 * state into a PlaybackState2. The title-change cache, the last chosen source, the active
 * controller and the artwork load slots all live in shared fields on BydMediaControl, so each read
 * call builds on the earlier ones. A title change is timed against earlier calls, and artwork
 * decoded in the background only appears on a later call. The result then passes through
 * BydMediaControl.refreshState, and a remembered target can replace it when nothing is playing.
 */
package app.enginesound

import android.content.ComponentName
import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState as SessionPlaybackState
import android.net.Uri
import android.os.SystemClock
import app.telemetry.RecognitionUploader
import app.torvetro.arac.medya.TorvetroBildirimDinleyici
import kotlinx.coroutines.launch

/**
 * Keeps only the context; all state carried between calls sits on BydMediaControl.
 */
internal class MediaSessionSync(private val appContext: Context) {
    /**
     * Returns "oturumYok" when no session is chosen, "hatirlanan" for a remembered target, and
     * otherwise whatever refreshState makes of the base state.
     */
    fun read(): PlaybackState2 {
        // The previously published state is read first so an embedded cover can be reused when its
        // key and package are unchanged.
        val prev = BydMediaControl.stateFlow.value
        val manager = appContext.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
        val component = ComponentName(appContext, TorvetroBildirimDinleyici::class.java)
        val sessions: List<MediaController> = manager.getActiveSessions(component)
        val now = System.currentTimeMillis()
        val alive = HashSet<String>()
        val candidates = sessions.map { c ->
            val t = BydMediaControl.readTitle(c)
            // The key combines the package with the session token's hash, so two sessions from one
            // app keep separate title timestamps.
            val k = "${c.packageName}#${c.sessionToken.hashCode()}"
            alive += k
            // Başlığın son değiştiği an; ilk kez görülen oturum 0 alır.
            val cached = BydMediaControl.launcherCache[k]
            // For example, a session first seen with title "A" gets 0, a later call that sees "B"
            // stores the current time, and that time stays while "B" remains; a 0 makes the
            // session rank below any session whose title has changed.
            val since = when {
                cached == null -> {
                    BydMediaControl.launcherCache[k] = t to 0L
                    0L
                }
                cached.first != t -> {
                    BydMediaControl.launcherCache[k] = t to now
                    now
                }
                else -> cached.second
            }
            val st = c.playbackState?.state
            Candidate(
                c.packageName,
                st == SessionPlaybackState.STATE_PLAYING ||
                    st == SessionPlaybackState.STATE_BUFFERING,
                hasTitle = !t.isNullOrBlank(), changeMs = since,
            )
        }
        // Drops entries for sessions that are gone, so a session that returns starts again at 0.
        BydMediaControl.launcherCache.keys.retainAll(alive)
        val ownPkg = appContext.packageName
        val handoffAt = BydMediaControl.recentTarget
        val indexed = candidates.withIndex()
        val eligible = indexed.filter {
            // Only titled sessions from other apps compete; this app's own session is never chosen
            // here.
            it.value.packageName != ownPkg && it.value.hasTitle
        }
        // Son hedef hâlâ bir oturumdaysa ve ondan sonra başka bir uygulama
        // çalmaya başlamadıysa o seçilir.
        val handoffIdx = handoffAt?.let { target ->
            val match = indexed.firstOrNull {
                // The match is searched among all candidates, so the remembered app can be kept
                // even while its session has no title.
                it.value.packageName == target.packageName && it.value.packageName != ownPkg
            }
            // The target counts as displaced when another titled app is playing and its title
            // changed after the target's timestamp.
            val displaced = eligible.any { o ->
                o.value.packageName != target.packageName &&
                    o.value.playing && o.value.changeMs > target.timeMs
            }
            if (match != null && !displaced) match.index else null
        }
        // Yoksa çalanlar (hiçbiri çalmıyorsa tüm uygunlar) arasından başlığı en son
        // değişen; eşitlikte düşük indis.
        val idx = handoffIdx
            ?: eligible.filter { it.value.playing }
                .ifEmpty { eligible }
                .maxWithOrNull { a, b ->
                    compareValues(a.value.changeMs, b.value.changeMs).takeIf { it != 0 }
                        ?: compareValues(b.index, a.index)
                }?.index
        // Candidates map sessions one to one, so the candidate index also indexes sessions.
        val chosenPkg = idx?.let { sessions[it].packageName }
        // The event is posted only when the chosen package changes, including a change to or from
        // no session.
        if (chosenPkg != BydMediaControl.lastSource) {
            BydMediaControl.lastSource = chosenPkg
            runCatching {
                // Each candidate becomes last package segment, play or pause mark and seconds
                // since its title changed (0 if never), e.g. "app:▶:12", cut to 110 characters;
                // runCatching keeps a failed post from breaking read.
                RecognitionUploader.postEvent("medya.secim", "uygulama", "bilgi", hash = chosenPkg ?: "yok", zarfMesaj = candidates.joinToString(" ") {
                        "${it.packageName.substringAfterLast('.')}:${if (it.playing) "▶" else "‖"}:" +
                            "${if (it.changeMs > 0L) (now - it.changeMs) / 1000 else 0}"
                    }.take(110))
            }
        }

        val base = if (idx == null) {
            BydMediaControl.activeController = null
            PlaybackState2(code = "oturumYok")
        } else {
            val controller = sessions[idx]
            BydMediaControl.activeController = controller
            val meta = controller.metadata
            val state = controller.playbackState
            val title = BydMediaControl.readTitle(controller).orEmpty()
            val artist = meta?.getString(MediaMetadata.METADATA_KEY_ARTIST)
                ?: meta?.getString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST)
                ?: ""
            val album = meta?.getString(MediaMetadata.METADATA_KEY_ALBUM) ?: ""
            val bitmaps = meta?.let { m ->
                ArtworkField.entries.filter { !it.uri }.associateWith { m.getBitmap(it.key) }
            } ?: emptyMap()
            val strings = meta?.let { m ->
                ArtworkField.entries.filter { it.uri }.associateWith { m.getString(it.key) }
            } ?: emptyMap()
            // Kapak adayları: dolu bitmap alanları ve yerel şemalı, boş olmayan
            // URI'ler; aynı URI bir kez.
            val sources = ArrayList<CoverCandidate>()
            // Candidates follow ArtworkField.entries order, and that order decides which cover is
            // tried first.
            for (field in ArtworkField.entries) {
                if (!field.uri) {
                    if (bitmaps[field] != null) sources.add(CoverCandidate(field, null))
                    continue
                }
                val value = strings[field]?.trim()
                val scheme = MediaHelper.extractScheme(value)
                if (scheme != null && scheme in MediaHelper.allowedSchemes) {
                    // rest is what follows "scheme:", so a URI made only of the scheme and slashes
                    // is not added.
                    val rest = value!!.trim().substring(scheme.length + 1)
                    if (rest.trimEnd('/').isNotBlank() && sources.none { it.uri == value }) {
                        sources.add(CoverCandidate(field, value))
                    }
                }
            }
            // An embedded bitmap is used only when the first candidate is a bitmap field; if a URI
            // field comes first, every candidate goes to the loader, which skips entries without a
            // URI.
            val embedded = sources.firstOrNull()?.takeIf { !it.area.uri }?.let { bitmaps[it.area] }
            val uris: List<CoverCandidate> = if (embedded != null) emptyList() else sources
            val artId: Any = if (embedded != null) {
                // The bitmap enters the key only by size, e.g. 300x300 gives 300*100003+300 =
                // 30001200, so artKey changes with size, title, artist, album or package.
                embedded.width * 100003 + embedded.height
            } else {
                uris.map { it.uri }
            }
            val artKey = listOf(title, artist, album, artId, controller.packageName).hashCode()
            val art = when {
                // Reusing the previous scaled bitmap avoids scaling the same cover on every call.
                embedded != null -> if (artKey == prev.artworkKey &&
                    prev.packageName == controller.packageName) prev.artwork
                else BydMediaControl.scaleBitmap(embedded)
                uris.isNotEmpty() -> {
                    // currentTrack holds a single result keyed by artKey; a match returns its
                    // bitmap, which is null while loading or after a failed decode.
                    val cached = BydMediaControl.currentTrack?.takeIf { it.index == artKey }
                    if (cached != null) cached.bitmap
                    else {
                        // A load starts only while fewer than two are counted as running;
                        // otherwise nothing is stored, so a later call with the same key tries
                        // again.
                        if (BydMediaControl.pollCounter.get() < 2) {
                            // The placeholder with valid=false stops later calls with this key
                            // from starting a second load while this one runs.
                            BydMediaControl.currentTrack = BitmapResult(artKey, null, false)
                            BydMediaControl.pollCounter.incrementAndGet()
                            BydMediaControl.backgroundScope.launch {
                                // URIs are tried in order and the first that opens and decodes
                                // wins; a thrown error only fails that URI.
                                val bmp = uris.firstNotNullOfOrNull { source ->
                                    source.uri?.let { uri ->
                                        try {
                                            appContext.contentResolver.openInputStream(Uri.parse(uri))
                                                ?.use { BitmapFactory.decodeStream(it) }
                                        } catch (t: Throwable) {
                                            null
                                        }
                                    }
                                }
                                val scaled = bmp?.let { BydMediaControl.scaleBitmap(it) }
                                // valid=true with a null bitmap marks the key as tried and failed,
                                // which the logging below reports as "uriOkunamadi".
                                BydMediaControl.currentTrack = BitmapResult(artKey, scaled, true)
                                // The finished load no longer counts toward the two running loads.
                                BydMediaControl.pollCounter.decrementAndGet()
                            }
                        }
                        // No artwork for this call; a later read picks it up from currentTrack.
                        null
                    }
                }
                else -> null
            }

            // Gömülü kapağı olmayan parçada hangi alanların dolu olduğu, kapak
            // anahtarı her değiştiğinde bir kez loglanır.
            if (embedded == null && title.isNotBlank()) {
                val pkg = controller.packageName
                val noUri = uris.isEmpty()
                // Lists tags of present bitmap fields and of non-blank URI fields with their
                // scheme, or "?" when none is found, e.g. "tag:content"; "bos" when nothing is
                // set.
                val scanned = ArtworkField.entries.mapNotNull { field ->
                    if (!field.uri) {
                        if (bitmaps[field] != null) field.tag else null
                    } else {
                        strings[field]?.takeIf { it.isNotBlank() }?.let {
                            "${field.tag}:${MediaHelper.extractScheme(it)?.take(16) ?: "?"}"
                        }
                    }
                }.joinToString(" ").ifEmpty { "bos" }
                if (artKey != BydMediaControl.pendingAttempts) {
                    // "uri" means a cover was loaded, "alanYok" no field set, "uriYerelDegil"
                    // fields set but none accepted, "uriOkunamadi" the load ended empty; while
                    // loading the result is null, nothing is logged and pendingAttempts stays, so
                    // a later call can report it.
                    val okundu = when {
                        art != null -> "uri"
                        noUri -> if (scanned == "bos") "alanYok" else "uriYerelDegil"
                        BydMediaControl.currentTrack?.let { it.index == artKey && it.valid && it.bitmap == null } == true ->
                            "uriOkunamadi"
                        else -> null
                    }
                    if (okundu != null) {
                        BydMediaControl.pendingAttempts = artKey
                        runCatching {
                            RecognitionUploader.postEvent("medya.kapak", "uygulama", "bilgi", hash = okundu, zarfMesaj = "${pkg.takeLast(32)} $scanned".take(110), pin = 600_000L)
                        }
                    }
                }
            }

            val actions = state?.actions ?: 0L
            // Missing values become sentinels: duration -1 when absent or not positive, position
            // -1, speed 1, updatedMs 0; updatedMs turns the elapsedRealtime update time into wall
            // time, e.g. elapsedRealtime 50_000 with update at 48_000 gives now minus 2_000.
            PlaybackState2(
                code = "hazir",
                packageName = controller.packageName,
                appName = BydMediaControl.appLabel(appContext, controller.packageName),
                title = title,
                artist = artist,
                album = album,
                durationMs = meta?.getLong(MediaMetadata.METADATA_KEY_DURATION)
                    ?.takeIf { it > 0 } ?: -1L,
                positionMs = state?.position ?: -1L,
                updatedMs = state?.lastPositionUpdateTime
                    ?.takeIf { it > 0 }
                    ?.let { System.currentTimeMillis() - (SystemClock.elapsedRealtime() - it) }
                    ?: 0L,
                speed = state?.playbackSpeed?.takeIf { it > 0f } ?: 1f,
                playing = state?.state == SessionPlaybackState.STATE_PLAYING,
                buffering = state?.state == SessionPlaybackState.STATE_BUFFERING,
                artwork = art,
                artworkKey = artKey,
                queue = runCatching {
                    // Reading the queue is wrapped so a failure yields an empty list; 30 entries
                    // are taken before blank titles are dropped, so fewer may remain.
                    controller.queue ?: emptyList()
                }.getOrDefault(emptyList()).take(30).mapNotNull {
                    val t = it.description.title?.toString() ?: ""
                    if (t.isBlank()) {
                        null
                    } else {
                        QueueItem(
                            queueId = it.queueId,
                            title = t,
                            subtitle = it.description.subtitle?.toString() ?: "",
                        )
                    }
                },
                activeQueueItemId = state?.activeQueueItemId ?: -1L,
                canSkipNext = (actions and SessionPlaybackState.ACTION_SKIP_TO_NEXT) != 0L,
                canSkipPrevious = (actions and SessionPlaybackState.ACTION_SKIP_TO_PREVIOUS) != 0L,
                actions = actions,
            )
        }

        // The radio lookup and target handling below work on the refreshed state, not on base.
        val live = BydMediaControl.refreshState(appContext, base)
        // Radyo etkinliği yalnızca `source=byd` durumunda aranır.
        val radioEntry = if (live.source != "byd") null
        else BydMediaControl.findRadioActivity(appContext.packageManager, live)
        // Only a ready, playing state from another app becomes a target, and rememberTarget is
        // called only when it differs from pendingTarget.
        val byd = live.takeIf { it.code == "hazir" && it.playing &&
            it.packageName.isNotBlank() && it.packageName != appContext.packageName
        }?.let { LastSource(it.packageName, radioEntry) }
        if (byd != null) {
            if (byd != BydMediaControl.pendingTarget)
                BydMediaControl.rememberTarget(appContext, byd, simdi = true)
        } else {
            val kalan = BydMediaControl.pendingTarget
            // Hiçbir şey çalmıyorsa ve oturum yoksa ya da başka bir uygulamaya
            // aitse, hatırlanan hedef gösterilir.
            if (kalan != null && !live.playing &&
                (live.code == "oturumYok" || live.code == "hazir" && live.packageName != kalan.packageName)
            ) {
                BydMediaControl.activeController = null
                return PlaybackState2(
                    code = "hatirlanan",
                    packageName = kalan.packageName,
                    appName = BydMediaControl.currentLabel,
                    resume = kalan.event,
                )
            }
        }
        // Returned when something plays or no remembered target applies.
        return live
    }
}
