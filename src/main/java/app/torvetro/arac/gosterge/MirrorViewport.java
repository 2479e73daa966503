/*
 * Computes which rectangle of a view (the region) is mirrored onto a content surface, plus the
 * part of the content actually used and its centring offset. computeLayout derives the region from
 * an optional clip rectangle, fractional insets, zoom and pan, then hands it to the validating
 * constructor. In cover mode the region is cropped to the content's aspect ratio and the whole
 * content is used; otherwise the region is kept and the content is letterboxed. mapTouchCoordinate
 * converts a position on the content into region coordinates.
 */
package app.torvetro.arac.gosterge;

public final class MirrorViewport {
    public final int viewWidth;
    public final int viewHeight;
    public final int contentWidth;
    public final int contentHeight;
    public final int offsetX;
    public final int offsetY;
    public final int regionX;
    public final int regionY;
    public final int regionWidth;
    public final int regionHeight;

    public MirrorViewport(int viewWidth, int viewHeight,
                 int contentWidth, int contentHeight) {
        this(viewWidth, viewHeight, contentWidth, contentHeight,
                0, 0, viewWidth, viewHeight, false, 0.0, 0.0);
    }

    public MirrorViewport(int viewWidth, int viewHeight,
                 int contentWidth, int contentHeight,
                 int regionX, int regionY, int regionWidth, int regionHeight,
                 boolean cover, double biasX, double biasY) {
        // Every size must lie in 1..16384; otherwise the constructor throws.
        if (viewWidth < 1 || viewHeight < 1 || contentWidth < 1 || contentHeight < 1
                || viewWidth > 16384 || viewHeight > 16384
                || contentWidth > 16384 || contentHeight > 16384)
            throw new IllegalArgumentException("Ayna boyutu geçersiz");
        // The region must lie wholly inside the view.
        if (regionWidth < 1 || regionHeight < 1 || regionX < 0 || regionY < 0
                || regionX + regionWidth > viewWidth
                || regionY + regionHeight > viewHeight)
            throw new IllegalArgumentException("Ayna bölgesi geçersiz");
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        if (cover) {
            // Bölge içerik oranına kırpılır; kaydırma payı bias ile paylaştırılır.
            double sourceRatio = contentWidth / (double) contentHeight;
            double regionRatio = regionWidth / (double) regionHeight;
            // Trace: 1920x1080 content (ratio about 1.778) with a 2000x500 region (ratio 4) keeps
            // height and crops width to round(500*1.778)=889, leaving 1111 px of travel.
            if (regionRatio > sourceRatio) {
                int croppedWidth = Math.max(1, (int) Math.round(regionHeight * sourceRatio));
                int travel = regionWidth - croppedWidth;
                regionX += (int) Math.round((biasX + 1.0) * (travel / 2.0));
                regionWidth = croppedWidth;
            } else {
                int croppedHeight = Math.max(1, (int) Math.round(regionWidth / sourceRatio));
                int travel = regionHeight - croppedHeight;
                // Bias -1 keeps the start edge, 0 centres and +1 moves to the far edge. For a
                // 1000x1000 region and 16:9 content, height becomes 563 and bias 0 gives regionY
                // += round(218.5) = 219.
                regionY += (int) Math.round((biasY + 1.0) * (travel / 2.0));
                regionHeight = croppedHeight;
            }
            this.regionX = regionX;
            this.regionY = regionY;
            this.regionWidth = regionWidth;
            this.regionHeight = regionHeight;
            offsetX = 0;
            offsetY = 0;
            this.contentWidth = contentWidth;
            this.contentHeight = contentHeight;
            return;
        }
        this.regionX = regionX;
        this.regionY = regionY;
        this.regionWidth = regionWidth;
        this.regionHeight = regionHeight;
        // Trace: an 800x600 region on 1920x1080 content gives scale min(2.4, 1.8)=1.8, so
        // 1440x1080 is used.
        double scale = Math.min(contentWidth / (double) regionWidth,
                contentHeight / (double) regionHeight);
        this.contentWidth = Math.max(1, (int) Math.round(regionWidth * scale));
        this.contentHeight = Math.max(1, (int) Math.round(regionHeight * scale));
        // Fazla piksel merkeze yayılır.
        offsetX = (contentWidth - this.contentWidth) / 2;
        offsetY = (contentHeight - this.contentHeight) / 2;
    }

    /**
     * Maps a content coordinate back into view space and clamps it to [0, limit-1]. E.g. value
     * 640, offset 0, length 1280, regionOffset 100, regionLength 800 gives 640*800/1280+100 = 500.
     */
    public static float mapTouchCoordinate(float value, int offset, int length,
                                    int regionOffset, int regionLength, int limit) {
        if (!Float.isFinite(value))
            throw new IllegalArgumentException("Dokunma konumu geçersiz");
        float relative = (value - offset) * regionLength / length + regionOffset;
        return Math.max(0.0f, Math.min(limit - 1, relative));
    }

    // Bölge kırpma dikdörtgeniyle tutturulmuşsa gösterge oraya sığar; değilse tahtanın
    // tamamı kullanılır.
    public static MirrorViewport computeLayout(
            int viewWidth, int viewHeight,
            int contentWidth, int contentHeight,
            int[] clipBounds,
            float left, float top, float right, float bottom,
            float zoom, float offsetX, float offsetY,
            boolean cover) {
        // Without a usable clip rectangle the whole view is the base area.
        int contentX = 0;
        int contentY = 0;
        int contentW = viewWidth;
        int contentH = viewHeight;
        // A clip rectangle is used only if it has four entries, a positive size and lies inside
        // the view; anything else is silently ignored.
        if (clipBounds != null && clipBounds.length == 4
                && clipBounds[2] > 0 && clipBounds[3] > 0
                && clipBounds[0] >= 0 && clipBounds[1] >= 0
                && clipBounds[0] + clipBounds[2] <= viewWidth
                && clipBounds[1] + clipBounds[3] <= viewHeight) {
            contentX = clipBounds[0];
            contentY = clipBounds[1];
            contentW = clipBounds[2];
            contentH = clipBounds[3];
        }
        // Each inset is clamped to [0, 0.45], so left plus right is at most 0.9 and the safe area
        // keeps at least 10% of each side.
        final double l = clampFraction(left);
        final double t = clampFraction(top);
        final double r = clampFraction(right);
        final double b = clampFraction(bottom);
        final double baseX = contentX + contentW * l;
        final double baseY = contentY + contentH * t;
        final double safeW = contentW * (1 - l - r);
        final double safeH = contentH * (1 - t - b);
        // Zoom is clamped to [1, 4], or to [0.5, 4] in cover mode; a non-finite zoom counts as 1.
        // Pan is clamped to [-1, 1], with non-finite pan counting as 0.
        double zoomLevel = Float.isFinite(zoom)
                ? Math.max(cover ? 0.5 : 1.0, Math.min(4.0, zoom)) : 1.0;
        double panX = Float.isFinite(offsetX) ? Math.max(-1.0, Math.min(1.0, offsetX)) : 0.0;
        double panY = Float.isFinite(offsetY) ? Math.max(-1.0, Math.min(1.0, offsetY)) : 0.0;
        // Zoom below 1 occurs only in cover mode and widens the region past the cropped fit. The
        // result is built with cover false, so it is letterboxed. E.g. a 1000x1000 safe area, 16:9
        // content and zoom 0.75 give width 1000 and height min(1000, 562.5/0.75=750)=750.
        if (zoomLevel < 1.0) {
            double sourceAspect = contentWidth / (double) contentHeight;
            double safeAspect = safeW / safeH;
            double fitHeight = safeAspect > sourceAspect ? safeH : safeW / sourceAspect;
            double coverWidth = safeAspect > sourceAspect ? safeH * sourceAspect : safeW;
            double width = Math.min(safeW, coverWidth / zoomLevel);
            double height = Math.min(safeH, fitHeight / zoomLevel);
            // Pan spreads the leftover space: -1 at the start edge, 0 centred, +1 at the far edge.
            int outX = (int) Math.max(0L, Math.round(baseX + (safeW - width) / 2.0 * (1.0 + panX)));
            int outY = (int) Math.max(0L, Math.round(baseY + (safeH - height) / 2.0 * (1.0 + panY)));
            // Width and height are cut to stay inside the view and kept at least 1.
            int outW = (int) Math.max(1L, Math.min(viewWidth - outX, Math.round(width)));
            int outH = (int) Math.max(1L, Math.min(viewHeight - outY, Math.round(height)));
            return new MirrorViewport(viewWidth, viewHeight, contentWidth, contentHeight,
                    outX, outY, outW, outH, false, 0.0, 0.0);
        }
        // Zoom of 1 or more shrinks the safe area, e.g. 1000x800 at zoom 2 gives a 500x400 region;
        // with no pan it starts 250 and 200 px in from the base.
        double width = safeW / zoomLevel;
        double height = safeH / zoomLevel;
        int outX = (int) Math.max(0L, Math.round(baseX + (safeW - width) / 2.0 * (1.0 + panX)));
        int outY = (int) Math.max(0L, Math.round(baseY + (safeH - height) / 2.0 * (1.0 + panY)));
        int outW = (int) Math.max(1L, Math.min(viewWidth - outX, Math.round(width)));
        int outH = (int) Math.max(1L, Math.min(viewHeight - outY, Math.round(height)));
        // The clamped pan values become the cover-mode crop bias.
        return new MirrorViewport(viewWidth, viewHeight, contentWidth, contentHeight,
                outX, outY, outW, outH, cover, panX, panY);
    }

    public static double clampFraction(float value) {
        return Float.isFinite(value) ? Math.max(0.0, Math.min(0.45, value)) : 0.0;
    }
}
