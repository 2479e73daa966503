package app.transfer;

import java.util.Set;

public abstract class CategoryIds {
    /**
     * The set skips 4, so membership checks against ALL_IDS reject it.
     */
    public static final Set ALL_IDS = B3.m_2.x0(new Integer[]{0, 1, 2, 3, 5, 6});

    /** The categories a peer message may name (the same set). */
    public static final Set allowedCategories = ALL_IDS;
}
