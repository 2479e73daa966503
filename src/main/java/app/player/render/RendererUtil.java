/*
 * Builds an IndexedComparator that lists, for each format in each group, its adaptive flag, its
 * per-track indices and whether any available continuation supports each track.
 * createMappedTrackInfo first turns one continuation per group into a list, then passes those
 * lists to buildMappedTrackInfo. Formats from the other groups are added after all group formats,
 * marked unsupported and non-adaptive. scaleToFit separately computes a Point from a source and
 * destination size.
 */
package app.player.render;

import media.IconDescriptionState;

import android.graphics.Point;

import java.util.Arrays;
import java.util.List;

import collect.ConstantValue;
import collect.AnimationCoroutine;
import collect.JobToken;
import collect.ClipListItem;

import common.ArcMath;
import common.IndexedComparator;

import util.CleanupWorker;

public abstract class RendererUtil {
    /**
     * Slot i of continuations feeds group i; a null slot becomes ClipListItem.EMPTY, so every
     * format in that group is marked unsupported.
     */
    public static IndexedComparator createMappedTrackInfo(EnterExitState.Groups groups, AcquireNetworkContinuation[] continuations) {
        List[] lists = new List[continuations.length];
        for (int i = 0; i < continuations.length; i++) {
            AcquireNetworkContinuation continuation = continuations[i];
            ClipListItem clips;

            if (continuation != null) {
                clips = JobToken.of(continuation);
            } else {
                ConstantValue defaultConstant = JobToken.defaultConstant;
                clips = ClipListItem.EMPTY;
            }
            lists[i] = clips;
        }
        return buildMappedTrackInfo(groups, lists);
    }

    /**
     * availableList needs at least groupCount entries, one per group by index; entries are added
     * in group order, then format order.
     */
    public static IndexedComparator buildMappedTrackInfo(EnterExitState.Groups groups, List<? extends AcquireNetworkContinuation>[] availableList) {
        AnimationCoroutine selections = new AnimationCoroutine(4);
        for (int i = 0; i < groups.groupCount(); i++) {
            IconDescriptionState groupInfo = groups.getGroup(i);
            List<? extends AcquireNetworkContinuation> list = availableList[i];

            for (int j = 0; j < groupInfo.length; j++) {
                ArcMath format = groupInfo.get(j);
                // Any nonzero flag value counts as adaptive support.
                int adaptiveSupport = groups.getFlags(i, j, false);
                boolean adaptiveSupported = adaptiveSupport != 0;
                int length = format.length;
                int[] indices = new int[length];
                boolean[] supported = new boolean[length];
                for (int k = 0; k < format.length; k++) {
                    indices[k] = groups.getIndex(i, j, k);
                    int m = 0;
                    boolean supportedFlag;
                    // Supported when any available entry uses this format and contains index k.
                    while (true) {
                        if (m >= list.size()) {
                            supportedFlag = false;
                            break;
                        }
                        AcquireNetworkContinuation candidate = list.get(m);
                        ArcMath otherFormat = candidate.getFormat();

                        // Both conditions are needed: a matching format whose findTrack does not
                        // find k returns -1 and leaves the search going.
                        if (otherFormat.equals(format) && candidate.findTrack(k) != -1) {
                            supportedFlag = true;
                            break;
                        } else {
                            m++;
                        }
                    }
                    supported[k] = supportedFlag;
                }
                selections.add(new IndexedComparator.Entry(format, adaptiveSupported, indices, supported));
            }
        }
        // These formats have no group position, so they get zero indices, no supported tracks and
        // no adaptive support.
        IconDescriptionState otherGroups = groups.getOtherGroups();
        for (int i = 0; i < otherGroups.length; i++) {
            ArcMath format = otherGroups.get(i);
            int[] indices = new int[format.length];
            Arrays.fill(indices, 0);
            boolean[] supported = new boolean[format.length];
            selections.add(new IndexedComparator.Entry(format, false, indices, supported));
        }
        return new IndexedComparator(selections.toList());
    }

    public static Point scaleToFit(boolean rotate, int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
        // Swap unless rotation is allowed and the two orientations differ.
        if (!rotate || (dstWidth > dstHeight) == (srcWidth > srcHeight)) {
            int tmp = srcWidth;
            srcWidth = srcHeight;
            srcHeight = tmp;
        }

        // Products are int, so each must stay within int range; larger sizes wrap.
        int widthProduct = dstWidth * srcWidth;
        int heightProduct = dstHeight * srcHeight;
        // Example with rotate false, source 1280x720, destination 800x600: swapping gives
        // 720x1280, products 576000 and 768000, so the else branch returns (ratio(576000, 600),
        // 720).
        if (widthProduct >= heightProduct) {
            // When the width product is the larger or equal one, x is the swapped source height
            // and y comes from the height product over dstWidth.
            return new Point(srcHeight, CleanupWorker.ratio(heightProduct, dstWidth));
        } else {
            return new Point(CleanupWorker.ratio(widthProduct, dstHeight), srcWidth);
        }
    }
}
