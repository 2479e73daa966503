/*
 * A coroutine body that makes sure every map tile in an inclusive x/y range at one zoom level is
 * in the shared tile cache, and then trims the cache. For each cell it builds a "zoom/x/y" key. It
 * takes the bitmap from TileCache when one is present, and otherwise launches a LoadPhotoIntoCache
 * job in the captured scope with the cache, pending set and counter. The pending set is shared
 * with those jobs and stops a key from being requested twice while it is in flight. Afterwards, if
 * the cache holds more than 140 entries, every key outside the current range is removed from both
 * the cache and the pending set.
 */
package app.torvetro.ui;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import images.BitmapHolder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import scopes.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import snapshots.CallbackHolder;
import androidx.compose.runtime.snapshots.StateMapMutableIterator;
import app.cache2.TileCache;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class TilePrefetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $minX;
    public final int $maxX;
    public final int $minY;
    public final int $maxY;
    public final int $size;
    public final int $zoom;
    public final CallbackHolder $cache;
    public final HashSet<String> $pending;
    public final CoroutineScope $scope;
    public final Context $context;
    public final MutableIntState $counter;

    public TilePrefetcher(int i, int i2, int i3, int i4, int i5, int i6, CallbackHolder callbackHolder, HashSet<String> hashSet, CoroutineScope appFlowStore, Context context, MutableIntState intState, Continuation continuation) {
        super(2, continuation);
        this.$minX = i;
        this.$maxX = i2;
        this.$minY = i3;
        this.$maxY = i4;
        this.$size = i5;
        this.$zoom = i6;
        this.$cache = callbackHolder;
        this.$pending = hashSet;
        this.$scope = appFlowStore;
        this.$context = context;
        this.$counter = intState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TilePrefetcher(this.$minX, this.$maxX, this.$minY, this.$maxY, this.$size, this.$zoom, this.$cache, this.$pending, this.$scope, this.$context, this.$counter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TilePrefetcher prefetcher = (TilePrefetcher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        prefetcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        DashboardUtils.throwIfFailure(obj);
        HashSet hashSet = new HashSet();
        // Both bounds are inclusive: minX 3, maxX 5, minY 1, maxY 2 visits six cells. If a minimum
        // is greater than its maximum, no cell is visited and the visible set stays empty. An
        // over-full cache would then be cleared entirely below.
        for (int i = this.$minX; i <= this.$maxX; i++) {
            for (int i2 = this.$minY; i2 <= this.$maxY; i2++) {
                // For example, with size 8, x = -1 gives ((-1 % 8) + 8) % 8 = 7 and x = 9 gives 1.
                // The double modulo is needed because Java's % keeps the sign of the left operand.
                // y is not wrapped, and a size of 0 throws ArithmeticException.
                int i3 = this.$size;
                // Wrap the x index into [0, size)
                int i4 = ((i % i3) + i3) % i3;
                StringBuilder sb = new StringBuilder();
                int i5 = this.$zoom;
                sb.append(i5);
                sb.append("/");
                sb.append(i4);
                sb.append("/");
                sb.append(i2);
                String string = sb.toString();
                // The key joins the visible set before the cache checks, so tiles that are already
                // cached are still kept during eviction.
                hashSet.add(string);
                // The cache is checked first. add returns false for a key that is already pending,
                // so such a tile is skipped. A key also stays in pending when it is filled
                // straight from TileCache.
                if (!this.$cache.containsKey(string) && this.$pending.add(string)) {
                    Bitmap bitmap = (Bitmap) TileCache.tileBitmaps.get(i5 + "/" + i4 + "/" + i2);
                    if (bitmap != null) {
                        this.$cache.put(string, new BitmapHolder(bitmap));
                    } else {
                        // launch does not wait, so this body can finish while loads are still
                        // running, and a later run over the same range skips those keys as
                        // pending.
                        CoroutineBuilders.launch(this.$scope, null, null, new LoadPhotoIntoCache(this.$context, i5, i4, i2, this.$cache, string, this.$pending, this.$counter, null), 3);
                    }
                }
            }
        }
        // Evict tiles outside the visible range once the cache grows too large
        if (this.$cache.size() > 140) {
            // Keys are gathered first and removed in a second pass, so the cache is not changed
            // while its key iterator is open. Once triggered, eviction removes every off-range
            // key: 150 entries with 40 in range leaves those 40.
            ArrayList arrayList = new ArrayList();
            Iterator it = this.$cache.keys.iterator();
            while (((StateMapMutableIterator) it).hasNext()) {
                Object next = ((StateMapMutableIterator) it).next();
                if (!hashSet.contains((String) next)) {
                    arrayList.add(next);
                }
            }
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                String str = (String) it2.next();
                this.$cache.remove(str);
                // Removing the key from pending too lets an evicted tile be requested again when
                // it comes back into range.
                this.$pending.remove(str);
            }
        }
        return Unit.INSTANCE;
    }
}
