package app.recording;

/**
 * A span of cells on a grid: columns colStart up to colEnd and rows rowStart up to rowEnd (ends
 * exclusive), as SortComparator kind 25 orders them (largest area first, like GestureLearner's
 * moving-cell rectangles).
 */
public final class GridSpan {
    public final int colStart;
    public final int colEnd;
    public final int rowStart;
    public final int rowEnd;

    public GridSpan(int colStart, int colEnd, int rowStart, int rowEnd) {
        this.colStart = colStart;
        this.colEnd = colEnd;
        this.rowStart = rowStart;
        this.rowEnd = rowEnd;
    }
}
