package app.climate.theme;

/**
 * Every size comes from A2.m_2.a with the same 1.5f first argument, so changing that factor moves
 * all sizes together. Entries with equal second arguments, such as 20 or 48, get equal values.
 */
public abstract class Dimens {
    public static final float smallIconSize = A2.m_2.a(1.5f, 20);
    public static final float avatarSize = A2.m_2.a(1.5f, 34);
    public static final float buttonHeight = A2.m_2.a(1.5f, 48);
    public static final float cardWidth = A2.m_2.a(1.5f, 72);
    public static final float iconSize = A2.m_2.a(1.5f, 24);
    public static final float tinyIconSize = A2.m_2.a(1.5f, 20);
    public static final float largeIconSize = A2.m_2.a(1.5f,28);
    public static final float mediumIconSize = A2.m_2.a(1.5f, 26);
    public static final float fabSize = A2.m_2.a(1.5f, 48);
    public static final float imageHeight = A2.m_2.a(1.5f, 120);
    public static final float chipHeight = A2.m_2.a(1.5f, 30);
    public static final float heroHeight = A2.m_2.a(1.5f, 132);
    public static final float bannerHeight = A2.m_2.a(1.5f, 150);
    public static final float badgeSize = A2.m_2.a(1.5f, 34);

    static {
        Integer.valueOf(14).floatValue();
    }
}
