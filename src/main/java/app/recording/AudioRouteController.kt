package app.recording

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import livekit.org.webrtc.audio.JavaAudioDeviceModule

/**
 * Audio of a WebRTC call: the device module, the microphone ("dinle": the far side listens) and the
 * speaker ("konus": the far side talks), with the communication audio route held while either is on.
 * A record or playback failure is passed to [onFailure] with its reason.
 */
class AudioRouteController(context: Context, private val onFailure: (String) -> Any?) : AutoCloseable {
    private val audioManager = context.getSystemService(AudioManager::class.java)
    private var focus: AudioFocusRequest? = null
    private var savedMode: Int? = null

    @Volatile
    var micEnabled = false
        private set

    @Volatile
    var speakerEnabled = false
        private set

    val isListening: Boolean get() = micEnabled
    val isSpeaking: Boolean get() = speakerEnabled

    val audioModule: JavaAudioDeviceModule = JavaAudioDeviceModule.builder(context)
        .setAudioRecordErrorCallback(object : JavaAudioDeviceModule.AudioRecordErrorCallback {
            override fun onWebRtcAudioRecordInitError(message: String) { onFailure("mikrofon") }
            override fun onWebRtcAudioRecordStartError(code: JavaAudioDeviceModule.AudioRecordStartErrorCode, message: String) { onFailure("mikrofon") }
            override fun onWebRtcAudioRecordError(message: String) { onFailure("mikrofon") }
        })
        .setAudioTrackErrorCallback(object : JavaAudioDeviceModule.AudioTrackErrorCallback {
            override fun onWebRtcAudioTrackInitError(message: String) { onFailure("hoparlor") }
            override fun onWebRtcAudioTrackStartError(code: JavaAudioDeviceModule.AudioTrackStartErrorCode, message: String) { onFailure("hoparlor") }
            override fun onWebRtcAudioTrackError(message: String) { onFailure("hoparlor") }
        })
        .createAudioDeviceModule()
        .also {
            it.setMicrophoneMute(true)
            it.setSpeakerMute(true)
        }

    /** Sets microphone and speaker; returns the route now on: "ikisi", "dinle", "konus" or "kapali". */
    @Synchronized
    fun updateState(mic: Boolean, speaker: Boolean): String {
        if ((mic || speaker) && focus == null) {
            val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build()
                )
                .build()
            audioManager.requestAudioFocus(request)
            focus = request
            savedMode = audioManager.mode
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        }
        micEnabled = mic
        speakerEnabled = speaker
        audioModule.setMicrophoneMute(!mic)
        audioModule.setSpeakerMute(!speaker)
        if (!mic && !speaker) releaseRoute()
        return when {
            mic && speaker -> "ikisi"
            mic -> "dinle"
            speaker -> "konus"
            else -> "kapali"
        }
    }

    /** Turns microphone and speaker off and gives the audio route back. */
    @Synchronized
    fun releaseAudio() {
        micEnabled = false
        speakerEnabled = false
        runCatching { audioModule.setMicrophoneMute(true) }
        runCatching { audioModule.setSpeakerMute(true) }
        releaseRoute()
    }

    private fun releaseRoute() {
        focus?.let { audioManager.abandonAudioFocusRequest(it) }
        focus = null
        savedMode?.let { audioManager.mode = it }
        savedMode = null
    }

    override fun close() {
        releaseAudio()
        audioModule.release()
    }
}
