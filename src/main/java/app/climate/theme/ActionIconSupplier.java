/*
 * Returns one of many unrelated values from a single zero-argument invoke(), chosen by the index
 * fixed at construction. Indices 0–11 build vector icons from SVG path data through
 * AppIcons.buildVectorIcon, 21–27 return icons from AppIcons getters, and 28 returns
 * CarColorPalette.nightPalette. Indices 17–19 and the default pass a value with EmptyMarker.EMPTY
 * to ValueProviders.provideValue. Indices 13 and 14 set the shared CloudSync.dashboardSettings
 * flow to true, 15 increments Bark.failureCount, and 12, 16 and 20 only read ThemeLocals or return
 * Unit.
 */
package app.climate.theme;

import app.cache.EmptyMarker;
import cache.ValueProviders;
import kotlin.jvm.functions.Function0;
import screens.ListType;
import kotlinx.coroutines.flow.MutableStateFlow;
import support.Bark;
import app.sync.CloudSync;
import kotlin.Unit;

/**
 * Function0 lets an instance stand in for a no-argument lambda, and each invoke() call runs the
 * selected case again, including any side effect.
 */
public final class ActionIconSupplier implements Function0<Object> {
    /**
     * Final, so one instance always takes the same branch of invoke().
     */
    public final int index;

    public ActionIconSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                // Arguments are a name followed by SVG path strings; this path moves to (8,5.5),
                // draws 13 units down to (8,18.5), makes a relative line of (10,-6.5) to (18,12)
                // and closes, giving a triangle.
                return AppIcons.buildVectorIcon("oynat", "M8 5.5v13l10-6.5Z");
            case 1:
                // The second string adds separate open strokes to the same icon, such as h17 from
                // (3.5,12) to (20.5,12).
                return AppIcons.buildVectorIcon("bagaj", "M3.5 16V12l2.3-5h12.4l2.3 5v4a1.5 1.5 0 0 1-1.5 1.5h-14A1.5 1.5 0 0 1 3.5 16Z", "M3.5 12h17M7.5 14.8h2M14.5 14.8h2M6 17.5v2M18 17.5v2");
            case 2:
                return AppIcons.buildVectorIcon("kar", "M12 2.5v19M3.8 7.2l16.4 9.6M3.8 16.8l16.4-9.6", "m9.5 4 2.5 2 2.5-2M9.5 20l2.5-2 2.5 2");
            case 3:
                return AppIcons.buildVectorIcon("sis", "M3 8.5h18M5 12.5h14M3 16.5h18M7 20.5h10");
            case 4:
                return AppIcons.buildVectorIcon("simsek", "M17.5 15H8a5 5 0 1 1 1.3-9.8A6 6 0 0 1 20.6 8a3.5 3.5 0 0 1-3.1 7Z", "m12.5 13.5-2.5 4h3.5l-2 4");
            case 5:
                return AppIcons.buildVectorIcon("ruzgar", "M3 8h11a3 3 0 1 0-3-3", "M3 12h16a3 3 0 1 1-3 3", "M3 16h7");
            case 6:
                return AppIcons.buildVectorIcon("ay", "M20 14.5A8 8 0 1 1 9.5 4a6.5 6.5 0 0 0 10.5 10.5Z");
            case 7:
                return AppIcons.buildVectorIcon("canta", "M5 7h14a2 2 0 0 1 2 2v9a2 2 0 0 1-2 2H5a2 2 0 0 1-2-2V9a2 2 0 0 1 2-2Z", "M8.5 7V5.5a2 2 0 0 1 2-2h3a2 2 0 0 1 2 2V7");
            case 8:
                return AppIcons.buildVectorIcon("arac", "M3 15.5V12l2.2-4.6A2 2 0 0 1 7 6.3h10a2 2 0 0 1 1.8 1.1L21 12v3.5a1 1 0 0 1-1 1h-1", "M5 16.5H4a1 1 0 0 1-1-1M3 12h18", "M5.5 16.5A2 2 0 1 0 9.5 16.5A2 2 0 1 0 5.5 16.5Z", "M14.5 16.5A2 2 0 1 0 18.5 16.5A2 2 0 1 0 14.5 16.5Z");
            case 9:
                return AppIcons.buildVectorIcon("izgara", "M5.5 3.5h3a2 2 0 0 1 2 2v3a2 2 0 0 1-2 2h-3a2 2 0 0 1-2-2v-3a2 2 0 0 1 2-2Z", "M15.5 3.5h3a2 2 0 0 1 2 2v3a2 2 0 0 1-2 2h-3a2 2 0 0 1-2-2v-3a2 2 0 0 1 2-2Z", "M5.5 13.5h3a2 2 0 0 1 2 2v3a2 2 0 0 1-2 2h-3a2 2 0 0 1-2-2v-3a2 2 0 0 1 2-2Z", "M15.5 13.5h3a2 2 0 0 1 2 2v3a2 2 0 0 1-2 2h-3a2 2 0 0 1-2-2v-3a2 2 0 0 1 2-2Z");
            case 10:
                return AppIcons.buildVectorIcon("soru", "M3 12A9 9 0 1 0 21 12A9 9 0 1 0 3 12Z", "M9.6 9.4a2.5 2.5 0 1 1 3.4 2.4c-.6.3-1 .9-1 1.6v.4M12 17h.01");
            case 11:
                return AppIcons.buildVectorIcon("duraklat", "M9 5.5v13M15 5.5v13");
            case 12:
                {
                    // Only reads the field, which initializes its holder class.
                    Object localValue = ThemeLocals.localScale;
                    // Unlike the other side-effect cases, this one returns null rather than Unit.
                    return null;
                }
            case 13:
                {
                    // The flow is a shared static, so setting it here is seen by every collector
                    // of CloudSync.dashboardSettings.
                    MutableStateFlow stateHolder = CloudSync.dashboardSettings;
                    Boolean bool = Boolean.TRUE;
                    // getClass() throws NullPointerException if the static is null, so setValue
                    // never runs on a null receiver.
                    stateHolder.getClass();
                    stateHolder.setValue(bool);
                    return unit;
                }
            case 14:
                {
                    // Same effect as case 13: both indices set the flag to true and return Unit.
                    MutableStateFlow stateHolder2 = CloudSync.dashboardSettings;
                    Boolean bool2 = Boolean.TRUE;
                    stateHolder2.getClass();
                    stateHolder2.setValue(bool2);
                    return unit;
                }
            case 15:
                {
                    Bark.failureCount.incrementAndGet();
                    return unit;
                }
            case 16:
                {
                    // Only reads the field, which initializes its holder class.
                    Object localValue = ThemeLocals.localScale;
                    return unit;
                }
            case 17:
                // Cases 17–19 pair Screen.KOKPIT, null and Boolean.FALSE in turn with the
                // EmptyMarker.EMPTY placeholder.
                return ValueProviders.provideValue(Screen.KOKPIT, EmptyMarker.EMPTY);
            case 18:
                return ValueProviders.provideValue(null, EmptyMarker.EMPTY);
            case 19:
                return ValueProviders.provideValue(Boolean.FALSE, EmptyMarker.EMPTY);
            case 20:
                return unit;
            case 21:
                return AppIcons.getLazyIcon25();
            case 22:
                return AppIcons.getLazyIcon78();
            case 23:
                return AppIcons.getLazyIcon29();
            case 24:
                return AppIcons.getLazyIcon33();
            case 25:
                return AppIcons.getLazyIcon12();
            case 26:
                return AppIcons.getLazyIcon26();
            case 27:
                return AppIcons.getLazyIcon32();
            case 28:
                return CarColorPalette.nightPalette;
            default:
                // Reached by any index outside 0–28, negatives included, so an out-of-range index
                // yields the ListType.LASTIKLER value instead of throwing.
                return ValueProviders.provideValue(ListType.LASTIKLER, EmptyMarker.EMPTY);
        }
    }
}
