/*
 * Immutable snapshot of storage state: two presence flags, a file count, used, free and total
 * sizes, the last cleanup time, what that cleanup removed, and an unreadable flag.
 * copyWith$default derives a new snapshot from an existing one, taking each field either from the
 * old snapshot or from its argument according to one mask bit. equals, hashCode and toString all
 * cover the same eleven fields. Two snapshots with identical values therefore compare equal, and a
 * StateFlow such as the static state field treats them as no change.
 */
package app.recording;

import common.HashUtils;
import misc.HashMixer;

public final class CacheStatus {

    public final long timestampMs;

    public final boolean sdCardPresent;

    public final boolean folderPresent;

    public final int fileCount;
    public final long usedMb;
    public final long freeMb;
    public final long totalMb;
    public final long lastCleanupMs;
    public final int lastDeletedCount;
    public final long lastDeletedMb;
    public final boolean unreadable;
    /** The published status (RecorderStatus.state), read from StorageCleaner on each use. */
    public static final kotlinx.coroutines.flow.StateFlow<CacheStatus> state = RecorderStatusFlow.INSTANCE;

    /**
     * Every value is positional in declaration order. fileCount and lastDeletedCount are the only
     * int parameters, so swapping two of the six long parameters still compiles and goes
     * unnoticed.
     */
    public CacheStatus(long timestampMs, boolean sdCardPresent, boolean folderPresent, int fileCount, long usedMb, long freeMb, long totalMb, long lastCleanupMs, int lastDeletedCount, long lastDeletedMb, boolean unreadable) {
        this.timestampMs = timestampMs;
        this.sdCardPresent = sdCardPresent;
        this.folderPresent = folderPresent;
        this.fileCount = fileCount;
        this.usedMb = usedMb;
        this.freeMb = freeMb;
        this.totalMb = totalMb;
        this.lastCleanupMs = lastCleanupMs;
        this.lastDeletedCount = lastDeletedCount;
        this.lastDeletedMb = lastDeletedMb;
        this.unreadable = unreadable;
    }

    /**
     * A set mask bit keeps the old field value. The bits are 1 timestampMs, 2 sdCardPresent, 4 folderPresent, 8 fileCount, 16 usedMb, 32 freeMb, 64 totalMb,
     * 128 lastCleanupMs, 256 lastDeletedCount, 512 lastDeletedMb and 1024 unreadable. For example,
     * mask 3 keeps timestampMs and sdCardPresent and takes everything else from the arguments.
     */
    public static CacheStatus copyWith$default(CacheStatus cacheStatus, long timestampMs, boolean sdCardPresent, boolean folderPresent, int fileCount, long usedMb, long freeMb, long totalMb, long lastCleanupMs, int lastDeletedCount, long lastDeletedMb, boolean unreadable, int mask) {
        long newTimeMs = (mask & 1) != 0 ? cacheStatus.timestampMs : timestampMs;
        boolean newSd = (mask & 2) != 0 ? cacheStatus.sdCardPresent : sdCardPresent;
        boolean newFolder = (mask & 4) != 0 ? cacheStatus.folderPresent : folderPresent;
        // fileCount, usedMb and freeMb are kept by mask bits 8, 16 and 32.
        int newFileCount = (mask & 8) != 0 ? cacheStatus.fileCount : fileCount;
        long newUsedMb = (mask & 16) != 0 ? cacheStatus.usedMb : usedMb;
        long newFreeMb = (mask & 32) != 0 ? cacheStatus.freeMb : freeMb;
        long newTotalMb = (mask & 64) != 0 ? cacheStatus.totalMb : totalMb;
        long newLastCleanupMs = (mask & 128) != 0 ? cacheStatus.lastCleanupMs : lastCleanupMs;
        int newLastDeletedCount = (mask & 256) != 0 ? cacheStatus.lastDeletedCount : lastDeletedCount;
        long newLastDeletedMb = (mask & 512) != 0 ? cacheStatus.lastDeletedMb : lastDeletedMb;
        boolean newUnreadable = (mask & 1024) != 0 ? cacheStatus.unreadable : unreadable;
        // With mask 0 no field of the source has been read yet, so this call is what throws
        // NullPointerException for a null source before a snapshot is built.
        cacheStatus.getClass();
        return new CacheStatus(newTimeMs, newSd, newFolder, newFileCount, newUsedMb, newFreeMb, newTotalMb, newLastCleanupMs, newLastDeletedCount, newLastDeletedMb, newUnreadable);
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
        // Every field is compared with ==. None of them is floating point, so equality is exact
        // and has no NaN cases.
        return this.timestampMs == cacheStatus.timestampMs && this.sdCardPresent == cacheStatus.sdCardPresent && this.folderPresent == cacheStatus.folderPresent && this.fileCount == cacheStatus.fileCount && this.usedMb == cacheStatus.usedMb && this.freeMb == cacheStatus.freeMb && this.totalMb == cacheStatus.totalMb && this.lastCleanupMs == cacheStatus.lastCleanupMs && this.lastDeletedCount == cacheStatus.lastDeletedCount && this.lastDeletedMb == cacheStatus.lastDeletedMb && this.unreadable == cacheStatus.unreadable;
    }

    public final int hashCode() {
        // The hash starts from Long.hashCode(timestampMs) * 31 and folds in the two flags and then
        // each later field in declaration order, using 31 at every step. It reads only the fields
        // that equals compares, so equal snapshots get equal hashes.
        int flagsHash = app.torvetro.arac.byd.HashCombiner.hashCombineBoolean(app.torvetro.arac.byd.HashCombiner.hashCombineBoolean(Long.hashCode(this.timestampMs) * 31, 31, this.sdCardPresent), 31, this.folderPresent);
        int sizesHash = HashUtils.combineLong(HashUtils.combineLong(HashUtils.combineLong(HashUtils.combineLong(HashMixer.combine(this.fileCount, flagsHash, 31), this.usedMb, 31), this.freeMb, 31), this.totalMb, 31), this.lastCleanupMs, 31);
        int cleanupHash = HashUtils.combineLong(HashMixer.combine(this.lastDeletedCount, sizesHash, 31), this.lastDeletedMb, 31);
        // unreadable is added last, outside the chain of multiplications.
        return Boolean.hashCode(this.unreadable) + cleanupHash;
    }

    @Override
    public final String toString() {
        // All eleven fields are printed in declaration order under the class's own labels.
        // HashUtils.finishBoolean appends the last flag and the closing ")".
        StringBuilder sb = new StringBuilder("Durum(zamanMs=");
        sb.append(this.timestampMs);
        sb.append(", sd=");
        sb.append(this.sdCardPresent);
        sb.append(", klasor=");
        sb.append(this.folderPresent);
        sb.append(", adet=");
        sb.append(this.fileCount);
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
