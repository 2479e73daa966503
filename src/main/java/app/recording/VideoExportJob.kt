/*
 * Builds and starts a Media3 Transformer that re-encodes the input to H.264, with optional AAC
 * audio, at the requested bitrate and a capped height, adding extra effects. The transformer is
 * published to the shared reference so its progress can be polled, and a listener built around the
 * deferred sink receives its events.
 */
package app.recording

import android.content.Context
import android.net.Uri
import androidx.media3.common.Effect
import androidx.media3.common.MediaItem
import androidx.media3.effect.Presentation
import androidx.media3.transformer.DefaultEncoderFactory
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.Effects
import androidx.media3.transformer.Transformer
import androidx.media3.transformer.VideoEncoderSettings
import java.io.File
import app.transfer.DispatchAdapter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred

class VideoExportJob(
    private val context: Context,
    private val inputFile: File,
    private val outputFile: File,
    private val settings: EncoderSettings,
    private val maxFrames: Int,
    private val extraSources: List<Effect>,
    private val onStart: () -> Unit,
    private val sink: CompletableDeferred<Unit>,
    private val outputHolder: Ref.ObjectRef<Transformer?>,
) {
    fun export() {
        onStart()

        // Fallback is off, so the encoder must accept the requested settings rather than
        // substitute others.
        val encoderFactory = DefaultEncoderFactory.Builder(context)
            .setEnableFallback(false)
            .setVideoEncoderSelector(DispatchAdapter(7))
            .setRequestedVideoEncoderSettings(
                VideoEncoderSettings.Builder()
                    .setBitrate(settings.bitrate)
                    .build()
            )
            .build()

        val transformerBuilder = Transformer.Builder(context)
            .setVideoMimeType("video/avc")

        if (settings.aac) {
            transformerBuilder.setAudioMimeType("audio/mp4a-latm")
        }

        val transformer = transformerBuilder
            .setEncoderFactory(encoderFactory)
            .addListener(CoroutineScopeHolder(sink))
            .build()
        // Published before start so the progress reader can see it; start then runs through this
        // same reference.
        this.outputHolder.element = transformer

        val mediaItem = MediaItem.fromUri(Uri.fromFile(inputFile))
        // A positive maxFrames caps the output height: 1080 with maxFrames 720 gives 720, while
        // zero or a negative value keeps 1080.
        val height = if (maxFrames > 0) {
            minOf(settings.height, maxFrames)
        } else {
            settings.height
        }
        // Resizing comes first in the effect list, so the extra effects see the scaled frames.
        val effects = listOf<Effect>(Presentation.createForHeight(height)) + extraSources
        val editedMediaItem = EditedMediaItem.Builder(mediaItem)
            .setEffects(Effects(emptyList(), effects))
            .build()

        this.outputHolder.element!!.start(editedMediaItem, outputFile.absolutePath)
    }
}
