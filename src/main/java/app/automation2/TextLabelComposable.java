/*
 * One class stands for seventeen composable text labels. Each constant carries an index, and
 * invoke switches on it to pick a localization key. It looks the key up with
 * MediaUtilsKt.localize, without format arguments, and passes the result to H.K1_2.b with the
 * composer. Every branch first checks the Compose change flags and skips the group when nothing
 * changed.
 */
package app.automation2;

import app.input.MediaUtilsKt;
import androidx.compose.runtime.Composer;

public final class TextLabelComposable implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Selects the branch in invoke. Indices 0 to 15 each map to their own key; every other value,
     * including GREETING's 16, takes the default branch.
     */
    public final int index;
    /**
     * Index 0, looked up as "oto5.liste.ara"; wrapped by ComposableLambdaHolderB.cachedLambda.
     */
    public static final TextLabelComposable SEARCH_LABEL = new TextLabelComposable(0);
    /**
     * Index 1, looked up as "oto5.taslak.baslik"; wrapped by ComposableLambdaCacheA.tabLambda.
     */
    public static final TextLabelComposable DRAFT_TITLE = new TextLabelComposable(1);
    /**
     * Index 2, looked up as "oto5.taslak.degisir"; wrapped by ComposableLambdaCacheA.badgeLambda.
     */
    public static final TextLabelComposable DRAFT_CHANGES = new TextLabelComposable(2);
    /**
     * Index 3, looked up as "oto5.sh.vazgec"; wrapped by ComposableLambdaCacheA.titleLambda.
     */
    public static final TextLabelComposable CANCEL_LABEL = new TextLabelComposable(3);
    /**
     * Index 4, looked up as "oto5.taslak.silOnay"; wrapped by
     * ComposableLambdaCacheA.subtitleLambda.
     */
    public static final TextLabelComposable DELETE_CONFIRM = new TextLabelComposable(4);
    /**
     * Index 5, looked up as "v9.oto.bagajOnay"; wrapped by ComposableLambdaCacheA.dialogLambda.
     */
    public static final TextLabelComposable BAGGAGE_CONFIRM = new TextLabelComposable(5);
    /**
     * Index 6, looked up as "v9.oto.gercek"; wrapped by ComposableLambdaCacheA.footerLambda.
     */
    public static final TextLabelComposable REAL_LABEL = new TextLabelComposable(6);
    /**
     * Index 7, looked up as "v9.oto.sil"; wrapped by ComposableLambdaCacheA.chipLambda.
     */
    public static final TextLabelComposable DELETE_LABEL = new TextLabelComposable(7);
    /**
     * Index 8, looked up as "oto5.ayar.httpGizli"; wrapped by ComposableLambdaCacheB.bannerLambda.
     */
    public static final TextLabelComposable HTTP_SETTINGS = new TextLabelComposable(8);
    /**
     * Index 9, looked up as "v9.oto.ad"; wrapped by ComposableLambdaCacheB.panelLambda.
     */
    public static final TextLabelComposable NAME_LABEL = new TextLabelComposable(9);
    /**
     * Index 10, looked up as "oto5.tus.baska"; wrapped by ComposableLambdaCacheC.chartLambda.
     */
    public static final TextLabelComposable OTHER_TAB = new TextLabelComposable(10);
    /**
     * Index 11, looked up as "v9.oto.konumAdi"; wrapped by ComposableLambdaCacheC.gaugeLambda.
     */
    public static final TextLabelComposable LOCATION_NAME = new TextLabelComposable(11);
    /**
     * Index 12, looked up as "v9.oto.httpAdres"; wrapped by ComposableLambdaCacheD.switchLambda.
     */
    public static final TextLabelComposable HTTP_ADDRESS = new TextLabelComposable(12);
    /**
     * Index 13, looked up as "v9.oto.httpGovde"; wrapped by ComposableLambdaCacheD.checkboxLambda.
     */
    public static final TextLabelComposable HTTP_BODY = new TextLabelComposable(13);
    /**
     * Index 14, looked up as "v9.oto.httpBaslikAd"; wrapped by ComposableLambdaCacheD.radioLambda.
     */
    public static final TextLabelComposable HTTP_HEADER_NAME = new TextLabelComposable(14);
    /**
     * Index 15, looked up as "v9.oto.httpBaslikDeger"; wrapped by
     * ComposableLambdaCacheD.buttonLambda.
     */
    public static final TextLabelComposable HTTP_HEADER_VALUE = new TextLabelComposable(15);
    /**
     * Index 16 has no case of its own and reaches "ek.karsilamaAd" through the default branch.
     */
    public static final TextLabelComposable GREETING = new TextLabelComposable(16);

    /**
     * The constructor is public, so any index can be built. Only 0 to 15 get their own branch; the
     * rest show the default text.
     */
    public TextLabelComposable(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 carries the Compose changed flags as a Number, and obj is cast to Composer inside
        // each branch.
        Number num = (Number) obj2;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // If the low two bits equal 2 and the composer is skipping, the label already
                // emitted is kept. For example, flags 6 gives 6 & 3 = 2 and skips, while flags 1
                // gives 1 and emits the text.
                if ((num.intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    H.K1_2.b(MediaUtilsKt.localize("oto5.liste.ara"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((num.intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    H.K1_2.b(MediaUtilsKt.localize("oto5.taslak.baslik"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((num.intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    H.K1_2.b(MediaUtilsKt.localize("oto5.taslak.degisir"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((num.intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    H.K1_2.b(MediaUtilsKt.localize("oto5.sh.vazgec"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((num.intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    H.K1_2.b(MediaUtilsKt.localize("oto5.taslak.silOnay"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((num.intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    H.K1_2.b(MediaUtilsKt.localize("v9.oto.bagajOnay"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((num.intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    H.K1_2.b(MediaUtilsKt.localize("v9.oto.gercek"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((num.intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    H.K1_2.b(MediaUtilsKt.localize("v9.oto.sil"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((num.intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    H.K1_2.b(MediaUtilsKt.localize("oto5.ayar.httpGizli"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((num.intValue() & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    H.K1_2.b(MediaUtilsKt.localize("v9.oto.ad"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((num.intValue() & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    H.K1_2.b(MediaUtilsKt.localize("oto5.tus.baska"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                if ((num.intValue() & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    H.K1_2.b(MediaUtilsKt.localize("v9.oto.konumAdi"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                if ((num.intValue() & 3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    H.K1_2.b(MediaUtilsKt.localize("v9.oto.httpAdres"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                if ((num.intValue() & 3) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    H.K1_2.b(MediaUtilsKt.localize("v9.oto.httpGovde"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                if ((num.intValue() & 3) == 2 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                } else {
                    H.K1_2.b(MediaUtilsKt.localize("v9.oto.httpBaslikAd"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                if ((num.intValue() & 3) == 2 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    H.K1_2.b(MediaUtilsKt.localize("v9.oto.httpBaslikDeger"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            // Covers GREETING and any index above 15 or below 0. A new constant needs its own case
            // before default, or it shows the "ek.karsilamaAd" text.
            default:
                Composer composer17 = (Composer) obj;
                if ((num.intValue() & 3) == 2 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    H.K1_2.b(MediaUtilsKt.localize("ek.karsilamaAd"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
