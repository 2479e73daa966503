package app.recording

import android.content.Context
import app.transfer.DeviceAction
import java.io.File
import org.json.JSONObject

/**
 * The watch copy of [request] with its metadata, as the clip upload asks for it (KlipUploadCoroutine's
 * "tasarruf" profile): [onBeforeCopy] is the transfer's permission check, [onProgress] its progress ping.
 */
suspend fun ClipCopyWorker(
    onBeforeCopy: ProbeCheckTask,
    ctx: Context,
    request: RecordedPart,
    onProgress: DeviceAction,
): Pair<File, JSONObject> = ClipCopyWorker(ctx, request, onProgress, onBeforeCopy).run()
