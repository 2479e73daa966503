/*
 * Builds the Compose playback screen for recorded parts. A dialog steps through a list by path and
 * hosts one VideoSurfaceFactory per item, while round buttons, chips and small helpers draw the
 * controls and drive its MediaPlayer. The TextureView's surface callback feeds the player and the
 * prepared listener starts playback. Effects poll the position each frame, auto-hide the controls
 * and rotate the view. Seeks from double taps, skip buttons and the slider all go through
 * seekPlayer, and each user action goes through setFlagAndIncrement. The player is released on
 * dispose, so keying the dialog on the path gives each item a fresh player.
 */
@file:JvmName("VideoPlayerUi")

package app.torvetro.ui

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import icons.replayIcon
import kotlinx.coroutines.delay
import app.lazy.loadInfoLabel as playableShare
import model.OverlayData
import app.recording.RecordedPart
import app.recording.RecordingSession
import overlay.VideoOverlay

@JvmField
val playbackSpeeds = listOf(0.5f, 1f, 2f, 4f)

/**
 * seekEnabled true means forward and false means back; it picks both the spoken description and
 * whether the icon is flipped. Sizes are pixel values divided by 1.5, so the 92 circle is about
 * 61.3dp and the 54 icon 36dp.
 */
@Composable
internal fun skipTenButton(seekEnabled: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size((92 / 1.5f).dp)
            .clip(CircleShape)
            .background(Color.White.copy(alpha = 0.16f))
            .clickable(role = Role.Button, onClick = onClick)
            .semantics {
                contentDescription = if (seekEnabled) "Forward 10 Seconds" else "Go Back 10 Seconds"
            },
        contentAlignment = Alignment.Center
    ) {
        // Forward reuses the replay icon mirrored with scaleX -1; then(iconModifier) applies the
        // flip after sizing.
        var iconModifier: Modifier = Modifier
        if (seekEnabled) {
            iconModifier = iconModifier.graphicsLayer { scaleX = -1f }
        }
        Icon(
            imageVector = replayIcon,
            contentDescription = null,
            modifier = Modifier.size((54 / 1.5f).dp).then(iconModifier),
            tint = Color.White
        )
        // Box stacks its children at contentAlignment, so the "10" is drawn centered over the
        // icon.
        Text(
            text = "10",
            style = appTextStyle(17, 700).copy(color = Color.White)
        )
    }
}

/**
 * Walks a list of sessions by id, keeping the current id in local state st. st is remembered
 * without a key, so it holds the first selId it sees, and later changes to selId are ignored while
 * this stays composed. Previous and Next only move st.
 */
@Composable
fun showOptionsSheet(
    liste: List<RecordingSession>,
    selId: String?,
    kapat: () -> Unit
) {
    var st by remember { mutableStateOf(selId) }
    val index = liste.indexOfFirst { session -> session.id == st }
    // An id that is not in the list, including a null selId, calls kapat from an effect rather
    // than during composition. It then returns, so nothing is drawn for the missing item.
    if (index < 0) {
        LaunchedEffect(Unit) { kapat() }
        return
    }
    val item = liste[index]
    // getOrNull gives null at either end of the list; for example, index 0 has no previous, which
    // disables that button below.
    val previous = liste.getOrNull(index - 1)
    val next = liste.getOrNull(index + 1)
    DisposableEffect(item.id) {
        onDispose { }
    }
    Dialog(
        onDismissRequest = kapat,
        properties = T0.v_2(0, 7)
    ) {
        Column(
            modifier = Modifier
                .padding(end = 12.dp, start = 12.dp, bottom = 20.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(bottom = 8.dp)
            ) {
                // Moving st recomposes with the new index, so the id text and both enabled states
                // follow.
                Button(onClick = {
                    previous?.let { candidate -> st = candidate.id }
                }, enabled = previous != null) {
                    Text("Previous")
                }
                Spacer(Modifier.weight(1f))
                Text(item.id)
                Spacer(Modifier.weight(1f))
                Button(onClick = {
                    next?.let { candidate -> st = candidate.id }
                }, enabled = next != null) {
                    Text("Next")
                }
            }
        }
    }
}

/**
 * The icon and label share one tint. stage2 outranks active, so passing both gives the red-orange
 * tint, active alone gives green, and neither gives white.
 */
@Composable
private fun showLabelChip(
    label: String,
    stage: ImageVector,
    active: Boolean = false,
    stage2: Boolean = false,
    onClick: () -> Unit
) {
    val tint = when {
        stage2 -> Color(0xFFFF7A6E)
        active -> Color(0xFF9FE0C8)
        else -> Color.White
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .height((64 / 1.5f).dp)
            .clip(CircleShape)
            .background(Color.White.copy(alpha = 0.14f))
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = (24 / 1.5f).dp)
    ) {
        Icon(
            imageVector = stage,
            contentDescription = null,
            tint = tint,
            modifier = Modifier.size((22 / 1.5f).dp)
        )
        // maxLines = 1 keeps a long label on one line inside the fixed-height pill.
        Text(label, maxLines = 1, style = appTextStyle(19, 500).copy(color = tint))
    }
}

/**
 * The circle is size/1.5 dp, and the icon is 38% of size, rounded down before scaling. Size 48
 * gives a 32dp circle with an 18/1.5 = 12dp icon; size 96 gives 64dp with 24dp. When disabled,
 * clicks are off and the alphas drop to 0.06 and 0.3.
 */
@Composable
fun drawIconButton(
    iconRes: ImageVector,
    contentDescription: String,
    size: Int,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .size((size / 1.5f).dp)
            .clip(CircleShape)
            .background(Color.White.copy(alpha = if (enabled) 0.16f else 0.06f))
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
            .semantics { this.contentDescription = contentDescription },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = iconRes,
            contentDescription = null,
            tint = Color.White.copy(alpha = if (enabled) 1f else 0.3f),
            modifier = Modifier.size(((size * 0.38f).toInt() / 1.5f).dp)
        )
    }
}

/**
 * Shows one RecordedPart at a time, matched by path. The current path is held in st, remembered
 * once as in showOptionsSheet. koru and sil are bound to whichever item is current.
 */
@Composable
fun showPlaylistDialog(
    items: List<RecordedPart>,
    selId: String?,
    kapat: () -> Unit,
    koru: (RecordedPart) -> Unit,
    sil: (RecordedPart) -> Unit
) {
    var st by remember { mutableStateOf(selId) }
    val index = items.indexOfFirst { item -> item.path == st }
    // A path that is not in items calls kapat from an effect and draws nothing.
    if (index < 0) {
        LaunchedEffect(Unit) { kapat() }
        return
    }
    val item = items[index]
    val previous = items.getOrNull(index - 1)
    val next = items.getOrNull(index + 1)
    Dialog(
        onDismissRequest = kapat,
        properties = T0.v_2(0, 7)
    ) {
        // Keying on the path makes each item a new composition. The old VideoSurfaceFactory is
        // disposed, releasing its MediaPlayer and Surface, and a fresh one is built.
        key(item.path) {
            // width carries the zero-based index and playOnResume the item count. paused moves st
            // to the previous item and onComplete to the next; each is null at its end of the
            // list.
            VideoSurfaceFactory(
                p = item,
                width = index,
                playOnResume = items.size,
                paused = previous?.let { candidate -> { st = candidate.path } },
                onComplete = next?.let { candidate -> { st = candidate.path } },
                kapat = kapat,
                koru = { koru(item) },
                sil = { sil(item) },
                expanded = true
            )
        }
    }
}

/**
 * Plays one RecordedPart full screen. State lives in remembered values that are read by the UI and
 * written by MediaPlayer callbacks, effects and controls. Playback starts only after the
 * TextureView's surface is available and prepareAsync finishes. onComplete serves as both the Next
 * button and the end-of-playback hook, and paused drives Previous.
 */
@Composable
fun VideoSurfaceFactory(
    p: RecordedPart,
    width: Int,
    playOnResume: Int,
    paused: (() -> Unit)?,
    onComplete: (() -> Unit)?,
    kapat: () -> Unit,
    koru: () -> Unit,
    sil: () -> Unit,
    expanded: Boolean,
    title: String? = null,
    overlayEnabled: Boolean = false
) {
    val player = remember { MediaPlayer() }
    val prepared = remember { mutableStateOf(false) }
    val playing = remember { mutableStateOf(false) }
    val positionMs = remember { mutableLongStateOf(0L) }
    // Starts from the part's stored duration, clamped to at least 1 so the slider's division never
    // divides by zero. The prepared listener later replaces it with the player's own duration,
    // clamped the same way.
    val durationMs = remember { mutableLongStateOf(p.durationMs.coerceAtLeast(1L)) }
    // Drag target in ms while the slider thumb is held. When non-null it overrides positionMs, so
    // per-frame ticks don't pull the thumb back.
    val resume = remember { mutableStateOf<Long?>(null) }
    val speed = remember { mutableFloatStateOf(1f) }
    val speedDialog = remember { mutableStateOf(false) }
    val controlsVisible = remember { mutableStateOf(true) }
    // Bumped by every user action; it is a key of the auto-hide effect, so each bump restarts the
    // 3 s timer.
    val interactions = remember { mutableIntStateOf(0) }
    val hintVisible = remember { mutableStateOf(false) }
    val aspectRatio = remember { mutableFloatStateOf(16f / 9f) }
    val rotation = remember { mutableIntStateOf(0) }
    val position = remember { mutableStateOf<TextureView?>(null) }
    val outputSurface = remember { mutableStateOf<Surface?>(null) }
    // Parts whose channel parses to 5 are shown mirrored horizontally; non-numeric channels never
    // are.
    val mirrored = p.channel.toIntOrNull() == 5
    val context = LocalContext.current
    // Overlay data loads per path and only when overlayEnabled. Otherwise it stays null, which
    // hides both the overlay and its chip.
    val overlayData = produceState<OverlayData?>(initialValue = null, p.path) {
        if (overlayEnabled) {
            value = OverlayData.from(p)
        }
    }
    val landscape = remember(p.path) { playableShare(context) }
    val overlayVisible = remember { mutableStateOf(true) }
    // Keyed on Unit, so it runs once when this leaves composition, releasing the player and the
    // last Surface wrapper.
    DisposableEffect(Unit) {
        onDispose {
            player.release()
            outputSurface.value?.release()
        }
    }
    // Restarts whenever playing or prepared changes. While both are true, it copies the player's
    // position into positionMs once per frame; pausing changes a key and cancels the loop.
    LaunchedEffect(isPlaying(playing), prepared.value) {
        while (isPlaying(playing) && prepared.value) {
            withFrameMillis { positionMs.longValue = player.currentPosition.toLong() }
        }
    }
    // Hides the controls 3 s after they show, but only while playing. For example, a tap at 0 s
    // and a seek at 2 s each bump interactions, so the controls hide at 5 s. When paused or
    // finished, they stay visible.
    LaunchedEffect(controlsVisible.value, playing.value, interactions.intValue) {
        if (controlsVisible.value && playing.value) {
            delay(3_000)
            controlsVisible.value = false
        }
    }
    // Clears the speed chip's highlight 1.5 s after a speed change.
    LaunchedEffect(hintVisible.value) {
        if (hintVisible.value) {
            delay(1_500)
            hintVisible.value = false
        }
    }
    // Rotation counts quarter turns and is never wrapped; five taps give 450°, which looks like
    // 90°. Because the view is a key, the transform is also applied once the TextureView first
    // exists.
    LaunchedEffect(rotation.intValue, position.value, aspectRatio.floatValue) {
        position.value?.let { view ->
            view.rotation = rotation.intValue * 90f
            view.scaleX = if (mirrored) -1f else 1f
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .pointerInput(Unit) {
                // A single tap toggles the controls, and showing them also restarts the hide
                // timer. A double tap on the left half seeks back 10 s and on the right half
                // forward; on a 1080 px width, x = 300 gives -10 000 ms.
                detectTapGestures(
                    onTap = {
                        if (controlsVisible.value) {
                            controlsVisible.value = false
                        } else {
                            setFlagAndIncrement(controlsVisible, interactions)
                        }
                    },
                    onDoubleTap = { offset ->
                        val step = if (offset.x < size.width / 2f) -10_000L else 10_000L
                        seekPlayer(player, prepared, durationMs, positionMs, positionMs.longValue + step)
                        setFlagAndIncrement(controlsVisible, interactions)
                    }
                )
            }
    ) {
        Box(
            modifier = Modifier.align(Alignment.Center).fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Matching height first keeps the video's aspect ratio inside the black full-size box.
            // The overlay shares this box, so it lines up with the picture.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(aspectRatio.floatValue, matchHeightConstraintsFirst = true)
            ) {
                AndroidView(
                    factory = { viewContext ->
                        TextureView(viewContext).apply {
                            position.value = this
                            surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                                // Runs each time the texture gets a surface. reset returns the
                                // player to idle so setDataSource can be called again, and the
                                // previous wrapper is released before a new one is made. The
                                // surface and source must both be set before prepareAsync.
                                override fun onSurfaceTextureAvailable(
                                    surface: SurfaceTexture,
                                    surfaceWidth: Int,
                                    surfaceHeight: Int
                                ) {
                                    player.reset()
                                    outputSurface.value?.release()
                                    val wrapper = Surface(surface)
                                    outputSurface.value = wrapper
                                    player.setSurface(wrapper)
                                    player.setDataSource(p.path)
                                    // Records the real duration and takes the video's aspect ratio
                                    // when both sides are known (1920×1080 gives about 1.78). It
                                    // then applies the chosen speed and starts; a speed that
                                    // trySetSpeed refuses is ignored here.
                                    player.setOnPreparedListener { mediaPlayer ->
                                        prepared.value = true
                                        durationMs.longValue = mediaPlayer.duration.toLong().coerceAtLeast(1L)
                                        if (mediaPlayer.videoWidth > 0 && mediaPlayer.videoHeight > 0) {
                                            aspectRatio.floatValue =
                                                mediaPlayer.videoWidth.toFloat() / mediaPlayer.videoHeight
                                        }
                                        trySetSpeed(mediaPlayer, speed.floatValue)
                                        mediaPlayer.start()
                                        playing.value = true
                                    }
                                    // Pins the slider to the end, keeps the controls shown and
                                    // runs onComplete; in showPlaylistDialog, that moves to the
                                    // next path.
                                    player.setOnCompletionListener {
                                        playing.value = false
                                        positionMs.longValue = durationMs.longValue
                                        controlsVisible.value = true
                                        onComplete?.invoke()
                                    }
                                    player.prepareAsync()
                                }

                                override fun onSurfaceTextureSizeChanged(
                                    surface: SurfaceTexture,
                                    surfaceWidth: Int,
                                    surfaceHeight: Int
                                ) {
                                }

                                // Returning true lets the TextureView release the SurfaceTexture
                                // itself after this callback.
                                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true

                                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                                }
                            }
                        }
                    },
                    modifier = Modifier.fillMaxSize()
                )
                // Drawn only when toggled on and once data has loaded; it receives positionMs so
                // it follows playback.
                if (overlayVisible.value) {
                    val data = overlayData.value
                    if (data != null) {
                        VideoOverlay(data, landscape, positionMs.longValue, p.timestamp, p.channel)
                    }
                }
            }
        }
        // Once faded out, the controls leave composition, so they take no taps while hidden.
        AnimatedVisibility(
            visible = controlsVisible.value,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .fillMaxWidth()
                        .padding(12.dp)
                ) {
                    drawIconButton(
                        iconRes = Icons.Default.Close,
                        contentDescription = "Close",
                        size = 48,
                        onClick = kapat
                    )
                    // Falls back to the file path when no title is given.
                    Text(
                        title ?: p.path,
                        color = Color.White,
                        maxLines = 1,
                        modifier = Modifier.weight(1f)
                    )
                    // The chip's tint marks whether the overlay is currently showing.
                    if (overlayEnabled && overlayData.value != null) {
                        showLabelChip(
                            label = "Overlay",
                            stage = Icons.Default.Info,
                            active = overlayVisible.value,
                            onClick = { overlayVisible.value = !overlayVisible.value }
                        )
                    }
                    drawIconButton(
                        iconRes = Icons.Default.Refresh,
                        contentDescription = "Rotate",
                        size = 48,
                        onClick = { rotation.intValue = rotation.intValue + 1 }
                    )
                    drawIconButton(
                        iconRes = Icons.Default.Lock,
                        contentDescription = "Protect",
                        size = 48,
                        onClick = koru
                    )
                    drawIconButton(
                        iconRes = Icons.Default.Delete,
                        contentDescription = "Delete",
                        size = 48,
                        onClick = sil
                    )
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    modifier = Modifier.align(Alignment.Center)
                ) {
                    drawIconButton(
                        iconRes = Icons.Default.KeyboardArrowLeft,
                        contentDescription = "Previous",
                        size = 64,
                        enabled = paused != null,
                        onClick = { paused?.invoke() }
                    )
                    // Before the player is prepared, seekPlayer ignores the step, but the controls
                    // still show and their timer resets.
                    skipTenButton(seekEnabled = false) {
                        seekPlayer(player, prepared, durationMs, positionMs, positionMs.longValue - 10_000L)
                        setFlagAndIncrement(controlsVisible, interactions)
                    }
                    // Disabled until prepared. Toggling playing also starts or stops the per-frame
                    // position loop.
                    drawIconButton(
                        iconRes = Icons.Default.PlayArrow,
                        contentDescription = if (playing.value) "Paused" else "Play",
                        size = 96,
                        enabled = prepared.value
                    ) {
                        if (playing.value) {
                            player.pause()
                            playing.value = false
                        } else {
                            player.start()
                            playing.value = true
                        }
                        setFlagAndIncrement(controlsVisible, interactions)
                    }
                    skipTenButton(seekEnabled = true) {
                        seekPlayer(player, prepared, durationMs, positionMs, positionMs.longValue + 10_000L)
                        setFlagAndIncrement(controlsVisible, interactions)
                    }
                    // Calls the same onComplete that runs when playback ends.
                    drawIconButton(
                        iconRes = Icons.Default.KeyboardArrowRight,
                        contentDescription = "Next",
                        size = 64,
                        enabled = onComplete != null,
                        onClick = { onComplete?.invoke() }
                    )
                }
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 10.dp)
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Shows the one-based position out of the count; width 0 with playOnResume
                        // 3 gives "1 / 3".
                        Text("${width + 1} / $playOnResume", color = Color.White)
                        showLabelChip(
                            label = formatSpeed(speed.floatValue),
                            stage = Icons.Default.PlayArrow,
                            active = hintVisible.value,
                            onClick = { speedDialog.value = true }
                        )
                    }
                    // The slider value is a fraction of the duration. Dragging to 0.25 of 120 000
                    // ms sets resume to 30 000, and release seeks there and clears resume. If the
                    // player isn't prepared, the seek is skipped and the thumb returns to
                    // positionMs.
                    Slider(
                        value = (resume.value ?: positionMs.longValue).toFloat() / durationMs.longValue,
                        onValueChange = { progress ->
                            resume.value = (progress * durationMs.longValue).toLong()
                            setFlagAndIncrement(controlsVisible, interactions)
                        },
                        onValueChangeFinished = {
                            resume.value?.let { target ->
                                seekPlayer(player, prepared, durationMs, positionMs, target)
                            }
                            resume.value = null
                        },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                // The speed is stored and the hint shown only when trySetSpeed succeeds; a refused
                // speed just closes the dialog.
                if (speedDialog.value) {
                    AlertDialog(onDismissRequest = { speedDialog.value = false }, confirmButton = {
                        TextButton(onClick = { speedDialog.value = false }) { Text("Done") }
                    }, title = { Text("Playback Speed") }, text = {
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            playbackSpeeds.forEach { value ->
                                TextButton(onClick = {
                                    if (trySetSpeed(player, value)) {
                                        // After new playback params, the player is paused again if
                                        // it is prepared but marked not playing, keeping it in
                                        // step with playing.
                                        if (prepared.value && !playing.value) player.pause()
                                        speed.floatValue = value
                                        hintVisible.value = true
                                    }
                                    speedDialog.value = false
                                }) {
                                    Text(formatSpeed(value))
                                }
                            }
                        }
                    })
                }
            }
        }
    }
}

/**
 * Applies the speed on top of the player's current params. Any exception from reading or setting
 * them yields false instead of propagating.
 */
fun trySetSpeed(player: MediaPlayer, speed: Float): Boolean {
    return runCatching {
        player.playbackParams = player.playbackParams.setSpeed(speed)
        true
    }.getOrElse { false }
}

private fun isPlaying(v: MutableState<Boolean>): Boolean = v.value

/**
 * The bump restarts the auto-hide effect even when the controls were already visible.
 */
fun setFlagAndIncrement(flag: MutableState<Boolean>, counter: MutableIntState) {
    flag.value = true
    counter.intValue = counter.intValue + 1
}

/**
 * posMs carries the prepared flag, so nothing happens before preparation. The target is clamped to
 * the range 0 to the duration and written to current at once, so the UI moves before the next
 * frame; at 4 000 ms, a step back to -6 000 lands on 0.
 */
fun seekPlayer(
    player: MediaPlayer,
    posMs: MutableState<Boolean>,
    dMs: MutableLongState,
    current: MutableLongState,
    target: Long
) {
    if (posMs.value) {
        val fit = target.coerceIn(0L, dMs.longValue)
        player.seekTo(fit.toInt())
        current.longValue = fit
    }
}

/**
 * 0.5 is written with a comma; any other speed is truncated to a whole number, so 2f gives "2×"
 * and 1.5f would give "1×".
 */
internal fun formatSpeed(speed: Float): String =
    if (speed == 0.5f) "0,5×" else "${speed.toInt()}×"

/**
 * The compiled restart form of [showLabelChip] (ButtonLambda kind 0): changed flags, the defaults
 * mask (bit 2 leaves active, bit 3 stage2 at false), the composer, then the arguments.
 */
fun showLabelChip(
    changed: Int, defaults: Int, composer: androidx.compose.runtime.Composer, onClick: Function0<*>,
    stage: ImageVector, label: String, active: Boolean, stage2: Boolean,
) = app.torvetro.ui2.composeWith(composer) {
    // For example, defaults 4 passes active as false, 8 forces stage2 false, 12 does both, and 0
    // passes the given values through. onClick is wrapped in a lambda that discards its result.
    showLabelChip(label, stage, active && defaults and 4 == 0, stage2 && defaults and 8 == 0) { onClick() }
}
