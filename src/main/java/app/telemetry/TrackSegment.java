/*
 * Mutable record of one tracked segment; its constructor lets bits of defaultsMask replace six of
 * the arguments with false or zero.
 */
package app.telemetry;

import java.util.ArrayList;
import java.util.List;

public final class TrackSegment {
    public final String name;
    public final long startTime;
    public final long endTime;
    public final long createdAt;
    public boolean closed;
    public long distanceMeters;
    public final List samples;
    public long idleTime;
    public boolean paused;
    public int sampleCount;
    public boolean uploaded;

    public TrackSegment(String name, long startTime, long endTime, long createdAt, boolean closed, long distanceMeters, long idleTime, boolean paused, int sampleCount, boolean uploaded, int defaultsMask) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.createdAt = createdAt;
        // Bits 16, 32, 128, 256, 512 and 1024 select the defaults; with mask 48, closed is false
        // and distanceMeters is 0, while the rest keep their arguments.
        this.closed = (defaultsMask & 16) == 0 ? closed : false;
        this.distanceMeters = (defaultsMask & 32) == 0 ? distanceMeters : 0;
        // Always starts empty; no argument supplies samples.
        this.samples = new ArrayList();
        this.idleTime = (defaultsMask & 128) == 0 ? idleTime : 0L;
        this.paused = (defaultsMask & 256) == 0 ? paused : false;
        this.sampleCount = (defaultsMask & 512) == 0 ? sampleCount : 0;
        this.uploaded = (defaultsMask & 1024) == 0 ? uploaded : false;
    }
}
