/*
 * Turns a recorded part and its reasons into an org.json object and keeps a shared state flow.
 */
package app.recording;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EvidenceJson {
    /**
     * Volatile, so a deactivate call on one thread is seen by readers on others.
     */
    public static volatile boolean active;
    public static final kotlinx.coroutines.flow.MutableStateFlow stateFlow = app.state.A_2.b(new SuspendLambdas(null, 7));
    /**
     * Read-only view of stateFlow for callers that should observe without writing.
     */
    public static final kotlinx.coroutines.flow.StateFlow stateHolder = kotlinx.coroutines.flow.FlowKt.asStateFlow(EvidenceJson.stateFlow);

    // Serializes a recorded part together with at most its first eight reasons.
    public static final JSONObject toJsonObject(RecordedPart recordedPart) throws JSONException {
        Iterable groups = B3.p_2.Y0(recordedPart.reasons, 8);
        ArrayList reasonList = new ArrayList(B3.r_2.b0(groups, 10));
        // Each reason becomes a small object with its category, subtype and time.
        for (Reason reason : (Iterable<Reason>) groups) {
            reasonList.add(new JSONObject().put("tur", reason.category).put("alt", reason.subType).put("zamanMs", reason.timeMs));
        }
        // The size value comes from video.length(). The source goes through the w1 call with 80
        // before it is stored. The profile value is the same fixed string on every call.
        return new JSONObject().put("kod", recordedPart.name).put("baslangicMs", recordedPart.startMs).put("sureMs", recordedPart.durationMs).put("boyut", recordedPart.video.length()).put("sha256", recordedPart.sha256).put("kaynak", W3.k_2.w1(80, recordedPart.source)).put("korunan", recordedPart.preserved).put("ses", recordedPart.hasAudio).put("genislik", recordedPart.width).put("yukseklik", recordedPart.height).put("profil", "asil").put("nedenler", new JSONArray(reasonList));
    }

    public static final void deactivate() {
        active = false;
    }
}
