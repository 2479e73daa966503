/*
 * A suspend lambda that sends payload, tagged with the code of the clip held in ref at call time,
 * through owner's repository.
 */
package app.recording

import kotlin.jvm.internal.Ref

/** Klibin koduyla birlikte veriyi depoya gönderir. */
class UploadVeriLambda(
    val owner: KlipUploader,
    val ref: Ref.ObjectRef<ClipItem>,
    val payload: ByteArray,
) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.repository.sendStatus(ref.element.code, payload)
    }
}
