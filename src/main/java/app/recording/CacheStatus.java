package app.recording;

import common.HashUtils;
import misc.HashMixer;

/**
 * An immutable snapshot. Sizes are in megabytes and times in milliseconds. It is equal to another
 * only when all eleven fields match.
 */
public final class CacheStatus {

    public final long timeMs;

    public final boolean sd;

    public final boolean folder;

    public final int count;
    public final long usedMb;
    public final long freeMb;
    public final long totalMb;
    public final long lastCleanupMs;
    public final int lastDeletedCount;
    public final long lastDeletedMb;
    public final boolean unreadable;

    public CacheStatus(long timeMs, boolean sd, boolean folder, int count, long usedMb, long freeMb, long totalMb, long lastCleanupMs, int lastDeletedCount, long lastDeletedMb, boolean unreadable) {
        this.timeMs = timeMs;
        this.sd = sd;
        this.folder = folder;
        this.count = count;
        this.usedMb = usedMb;
        this.freeMb = freeMb;
        this.totalMb = totalMb;
        this.lastCleanupMs = lastCleanupMs;
        this.lastDeletedCount = lastDeletedCount;
        this.lastDeletedMb = lastDeletedMb;
        this.unreadable = unreadable;
    }

    /**
     * A set mask bit keeps the old field value. The bits are 1 timeMs, 2 sd, 4 folder, 64 totalMb,
     * 128 lastCleanupMs, 256 lastDeletedCount, 512 lastDeletedMb and 1024 unreadable. For example,
     * mask 3 keeps timeMs and sd and takes everything else from the arguments.
     */
    public static CacheStatus copyWith$default(CacheStatus cacheStatus, long timeMs, boolean sd, boolean folder, int count, long usedMb, long freeMb, long totalMb, long lastCleanupMs, int lastDeletedCount, long lastDeletedMb, boolean unreadable, int mask) {
        long newTimeMs = (mask & 1) != 0 ? cacheStatus.timeMs : timeMs;
        boolean newSd = (mask & 2) != 0 ? cacheStatus.sd : sd;
        boolean newFolder = (mask & 4) != 0 ? cacheStatus.folder : folder;
        // count, usedMb and freeMb have no mask check here and always come from the arguments.
        long newTotalMb = (mask & 64) != 0 ? cacheStatus.totalMb : totalMb;
        long newLastCleanupMs = (mask & 128) != 0 ? cacheStatus.lastCleanupMs : lastCleanupMs;
        int newLastDeletedCount = (mask & 256) != 0 ? cacheStatus.lastDeletedCount : lastDeletedCount;
        long newLastDeletedMb = (mask & 512) != 0 ? cacheStatus.lastDeletedMb : lastDeletedMb;
        boolean newUnreadable = (mask & 1024) != 0 ? cacheStatus.unreadable : unreadable;
        // A null cacheStatus throws NullPointerException here, before anything is built.
        cacheStatus.getClass();
        return new CacheStatus(newTimeMs, newSd, newFolder, count, usedMb, freeMb, newTotalMb, newLastCleanupMs, newLastDeletedCount, newLastDeletedMb, newUnreadable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheStatus)) {
            return false;
        }
        CacheStatus cacheStatus = (CacheStatus) obj;
        return this.timeMs == cacheStatus.timeMs && this.sd == cacheStatus.sd && this.folder == cacheStatus.folder && this.count == cacheStatus.count && this.usedMb == cacheStatus.usedMb && this.freeMb == cacheStatus.freeMb && this.totalMb == cacheStatus.totalMb && this.lastCleanupMs == cacheStatus.lastCleanupMs && this.lastDeletedCount == cacheStatus.lastDeletedCount && this.lastDeletedMb == cacheStatus.lastDeletedMb && this.unreadable == cacheStatus.unreadable;
    }

    /**
     * Folds every field that equals compares, in the same order and with multiplier 31, so the
     * hash stays consistent with equals. A new field must be added to equals, hashCode, toString
     * and copyWith$default together.
     */
    public final int hashCode() {
        int flagsHash = app.torvetro.arac.byd.HashCombiner.hashCombineBoolean(app.torvetro.arac.byd.HashCombiner.hashCombineBoolean(Long.hashCode(this.timeMs) * 31, 31, this.sd), 31, this.folder);
        int sizesHash = HashUtils.combineLong(HashUtils.combineLong(HashUtils.combineLong(HashUtils.combineLong(HashMixer.combine(this.count, flagsHash, 31), this.usedMb, 31), this.freeMb, 31), this.totalMb, 31), this.lastCleanupMs, 31);
        int cleanupHash = HashUtils.combineLong(HashMixer.combine(this.lastDeletedCount, sizesHash, 31), this.lastDeletedMb, 31);
        return Boolean.hashCode(this.unreadable) + cleanupHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Durum(zamanMs=");
        sb.append(this.timeMs);
        sb.append(", sd=");
        sb.append(this.sd);
        sb.append(", klasor=");
        sb.append(this.folder);
        sb.append(", adet=");
        sb.append(this.count);
        sb.append(", kullanilanMb=");
        sb.append(this.usedMb);
        sb.append(", bosMb=");
        sb.append(this.freeMb);
        sb.append(", toplamMb=");
        sb.append(this.totalMb);
        sb.append(", sonTemizlikMs=");
        sb.append(this.lastCleanupMs);
        sb.append(", sonSilinenAdet=");
        sb.append(this.lastDeletedCount);
        sb.append(", sonSilinenMb=");
        sb.append(this.lastDeletedMb);
        sb.append(", okunamadi=");
        return HashUtils.finishBoolean(sb, this.unreadable, ")");
    }
}
