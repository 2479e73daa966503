package app.recording

import app.kayit.RecordingHelper
import kotlin.jvm.internal.Ref
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/** UploadSession: kayıt döngüsünü yakalanan sayaçlar ve ayarlarla çalıştırır. */
internal suspend inline fun RecordingHelper.uploadSession(
    session: a4.f_2<*>,
    attempts: AtomicInteger,
    lastSent: AtomicLong,
    lastReceived: AtomicLong,
    lastAck: AtomicLong,
    queue: CardGuard,
    nativeDict: RequestState,
    network: RecordingSettings,
    enum: CameraHandle,
    timeout: Long,
    timeout2: Long,
    self: Ref.ObjectRef<Any?>,
    timeout3: RuntimeStats,
    self2: Ref.ObjectRef<Function0<Unit?>?>
) {
    // self.element must hold a non-null CodecInfo, or the cast throws and recordLoop is never
    // entered. merc, scope and nativeSrs are read from enum once, here, and not re-read by this
    // function during the loop.
    recordLoop(
        session = session,
        attempts = attempts,
        lastSent = lastSent,
        lastReceived = lastReceived,
        lastAck = lastAck,
        queue = queue,
        nativeDict = nativeDict,
        network = network,
        merc = enum.selectedSource,
        scope = enum.session.approvalCode,
        nativeSrs = enum.orientation,
        timeout = timeout,
        timeout2 = timeout2,
        location = self.element as CodecInfo,
        iteration = timeout3,
        event = ClipPage(self2, 0)
    )
}
