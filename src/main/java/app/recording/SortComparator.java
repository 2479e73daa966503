/*
 * Single Comparator type whose kind, fixed at construction, picks the element type and the key to
 * compare.
 */
package app.recording;

import java.io.File;
import java.util.Comparator;

import org.json.JSONObject;

// Shared comparator; "kind" selects which entity and key are compared and in which direction.
public final class SortComparator implements Comparator {
    /**
     * Chooses a case below; kind 29 and any value without its own case, negative ones included, go
     * to the location-record comparison.
     */
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object t, Object t2) {
        // Every case casts both arguments, so sorting elements of another type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                // Cases that give t2's key first hand the two keys to the helper in the opposite
                // order from cases that give t's key first. This argument order is the only
                // difference between otherwise matching cases, such as 5 and 7.
                DayLog dayLog = (DayLog) t2;
                DayLog dayLog2 = (DayLog) t;
                return m0.c_2.i(dayLog.date, dayLog2.date);
            case 1:
                RecordingSession session = (RecordingSession) t2;
                RecordingSession session2 = (RecordingSession) t;
                return m0.c_2.i(session.file.startMs, session2.file.startMs);
            case 2:
                FileEntry fileEntry = (FileEntry) t2;
                FileEntry fileEntry2 = (FileEntry) t;
                return m0.c_2.i(fileEntry.startMs, fileEntry2.startMs);
            case 3:
                FileEntry fileEntry3 = (FileEntry) t;
                FileEntry fileEntry4 = (FileEntry) t2;
                return m0.c_2.i(fileEntry3.changedMs, fileEntry4.changedMs);
            case 4:
                FileEntry fileEntry5 = (FileEntry) t;
                FileEntry fileEntry6 = (FileEntry) t2;
                return m0.c_2.i(fileEntry5.startMs, fileEntry6.startMs);
            case 5:
                RecordedPart recordedPart = (RecordedPart) t2;
                RecordedPart recordedPart2 = (RecordedPart) t;
                return m0.c_2.i(recordedPart.startMs, recordedPart2.startMs);
            case 6:
                RecordedPart recordedPart3 = (RecordedPart) t2;
                RecordedPart recordedPart4 = (RecordedPart) t;
                return m0.c_2.i(recordedPart3.startMs, recordedPart4.startMs);
            case 7:
                RecordedPart recordedPart5 = (RecordedPart) t;
                RecordedPart recordedPart6 = (RecordedPart) t2;
                return m0.c_2.i(recordedPart5.startMs, recordedPart6.startMs);
            case 8:
                RecordedPart recordedPart7 = (RecordedPart) t2;
                RecordedPart recordedPart8 = (RecordedPart) t;
                return m0.c_2.i(recordedPart7.startMs, recordedPart8.startMs);
            case 9:
                RecordedPart recordedPart9 = (RecordedPart) t;
                RecordedPart recordedPart10 = (RecordedPart) t2;
                return m0.c_2.i(recordedPart9.startMs, recordedPart10.startMs);
            case 10:
                StreamStats streamStats = (StreamStats) t;
                StreamStats streamStats2 = (StreamStats) t2;
                return m0.c_2.i(streamStats.type, streamStats2.type);
            case 11:
                JSONObject jSONObject = (JSONObject) t;
                JSONObject jSONObject2 = (JSONObject) t2;
                // org.json's optLong returns 0 when "bas" is missing or cannot be read as a
                // number, so such objects compare as if their key were 0. Case 12 is identical.
                return m0.c_2.i(jSONObject.optLong("bas"), jSONObject2.optLong("bas"));
            case 12:
                JSONObject jSONObject3 = (JSONObject) t;
                JSONObject jSONObject4 = (JSONObject) t2;
                return m0.c_2.i(jSONObject3.optLong("bas"), jSONObject4.optLong("bas"));
            case 13:
                ChangeRecord changeRecord = (ChangeRecord) t;
                ChangeRecord changeRecord2 = (ChangeRecord) t2;
                return m0.c_2.i(changeRecord.zaman, changeRecord2.zaman);
            case 14:
                RecordedPart recordedPart11 = (RecordedPart) t;
                RecordedPart recordedPart12 = (RecordedPart) t2;
                return m0.c_2.i(recordedPart11.startMs, recordedPart12.startMs);
            case 15:
                // Compares the start times of the RecordedPart held as each pair's second element.
                kotlin.Pair pair = (kotlin.Pair) t;
                kotlin.Pair pair2 = (kotlin.Pair) t2;
                return m0.c_2.i(((RecordedPart) pair.getSecond()).startMs, ((RecordedPart) pair2.getSecond()).startMs);
            case 16:
                DailyCount dailyCount = (DailyCount) t2;
                DailyCount dailyCount2 = (DailyCount) t;
                return m0.c_2.i(dailyCount.date, dailyCount2.date);
            case 17:
                RecordedPart recordedPart13 = (RecordedPart) t2;
                RecordedPart recordedPart14 = (RecordedPart) t;
                return m0.c_2.i(recordedPart13.startMs, recordedPart14.startMs);
            case 18:
                RecordedPart recordedPart15 = (RecordedPart) t;
                RecordedPart recordedPart16 = (RecordedPart) t2;
                return m0.c_2.i(recordedPart15.startMs, recordedPart16.startMs);
            case 19:
                // Each plan is reduced to one part of its parcalar list through the u0 call, and
                // their start times are compared.
                RecordedPart recordedPart17 = (RecordedPart) B3.p_2.u0(((Plan) t).parcalar);
                RecordedPart recordedPart18 = (RecordedPart) B3.p_2.u0(((Plan) t2).parcalar);
                return m0.c_2.i(recordedPart17.startMs, recordedPart18.startMs);
            case 20:
                ClipItem clipItem = (ClipItem) t;
                ClipItem clipItem2 = (ClipItem) t2;
                return m0.c_2.i(clipItem.createdMs, clipItem2.createdMs);
            case 21:
                ClipItem clipItem3 = (ClipItem) t2;
                ClipItem clipItem4 = (ClipItem) t;
                // Orders clips by the rank of their stage, with t2 given first.
                return m0.c_2.i(clipItem3.stage.rank(), clipItem4.stage.rank());
            case 22:
                // Compares the ready flag of each clip, with t2's flag given first.
                return m0.c_2.i(KlipRecorder.isClipReady((ClipItem) t2), KlipRecorder.isClipReady((ClipItem) t));
            case 23:
                DetectionBox2 box2 = (DetectionBox2) t2;
                DetectionBox2 box22 = (DetectionBox2) t;
                return m0.c_2.i(box2.confidence, box22.confidence);
            case 24:
                File file = (File) t;
                File file2 = (File) t2;
                return m0.c_2.i(file.getName(), file2.getName());
            case 25:
                GridSpan binding = (GridSpan) t2;
                // Area is (rowEnd - rowStart) * (colEnd - colStart); for example rows 1 to 3 and
                // columns 2 to 6 give 2 * 4 = 8, with t2's area given first.
                int width = binding.colEnd - binding.colStart;
                Integer valueOf = (binding.rowEnd - binding.rowStart) * width;
                GridSpan binding3 = (GridSpan) t;
                int width2 = binding3.colEnd - binding3.colStart;
                return m0.c_2.i(valueOf, (binding3.rowEnd - binding3.rowStart) * width2);
            case 26:
                VideoChunk videoChunk = (VideoChunk) t;
                VideoChunk videoChunk2 = (VideoChunk) t2;
                return m0.c_2.i(videoChunk.timestampUs, videoChunk2.timestampUs);
            case 27:
                Segment segment = (Segment) t;
                Segment segment2 = (Segment) t2;
                return m0.c_2.i(segment.startMs, segment2.startMs);
            case 28:
                kotlin.Pair pair3 = (kotlin.Pair) t;
                kotlin.Pair pair4 = (kotlin.Pair) t2;
                // The pair's first element must be a Long, or the cast throws.
                return m0.c_2.i((Long) pair3.getFirst(), (Long) pair4.getFirst());
            default:
                LocationRecord it = (LocationRecord) t;
                LocationRecord it2 = (LocationRecord) t2;
                return m0.c_2.i(it.timestampMs, it2.timestampMs);
        }
    }
}
