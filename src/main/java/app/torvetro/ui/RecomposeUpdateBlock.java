/*
 * A restart block that re-runs one dashboard card composable with the same host, scope, snapshot
 * and modifier it was built with. mode chooses the card. The call is rebuilt with the composer
 * from the first argument and change flags derived from the saved value, while the second argument
 * is not read.
 */
package app.torvetro.ui;

import app.climate.theme.ScreenState;
import app.trip.CarSnapshot;
import androidx.compose.runtime.Composer;

public final class RecomposeUpdateBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $$changed;
    public final PreviewPanel $host;
    public final androidx.compose.ui.Modifier $modifier;
    public final CarSnapshot $provider;
    public final ScreenState $scope;
    public final int mode;

    public RecomposeUpdateBlock(PreviewPanel previewPanel, ScreenState screenState, CarSnapshot carSnapshot, androidx.compose.ui.Modifier modifier, int i, int i2) {
        // mode selects the card: 0 and any unlisted value call cameraControl, 1 calls BagajCard, 2
        // and 3 both call TirePressureCard, 4 calls chargeCard and 5 calls lockCard.
        this.mode = i2;
        this.$host = previewPanel;
        this.$scope = screenState;
        this.$provider = carSnapshot;
        this.$modifier = modifier;
        // The change flags are captured at construction. Each re-run passes them on with bit 0
        // set, never with new flags.
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        PreviewPanel previewPanel = this.$host;
        ScreenState screenState = this.$scope;
        CarSnapshot carSnapshot = this.$provider;
        androidx.compose.ui.Modifier modifier = this.$modifier;
        int i = this.$$changed;
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                // The changed value passed on is K.d_2.g0 applied to the saved flags with bit 0
                // forced on. The four card arguments are the ones captured at construction.
                DashboardCardsKt.cameraControl(previewPanel, screenState, carSnapshot, modifier, composer, K.d_2.g0(i | 1));
                return unit;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                DashboardCardsKt.BagajCard(previewPanel, screenState, carSnapshot, modifier, composer2, K.d_2.g0(i | 1));
                return unit;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                DashboardCardsKt.TirePressureCard(previewPanel, screenState, carSnapshot, modifier, composer3, K.d_2.g0(i | 1));
                return unit;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                // Mode 3 makes the same call as mode 2.
                DashboardCardsKt.TirePressureCard(previewPanel, screenState, carSnapshot, modifier, composer4, K.d_2.g0(i | 1));
                return unit;
            }
            case 4: {
                Composer composer5 = (Composer) obj;
                DashboardCardsKt.chargeCard(previewPanel, screenState, carSnapshot, modifier, composer5, K.d_2.g0(i | 1));
                return unit;
            }
            case 5: {
                Composer composer6 = (Composer) obj;
                DashboardCardsKt.lockCard(previewPanel, screenState, carSnapshot, modifier, composer6, K.d_2.g0(i | 1));
                return unit;
            }
            default: {
                Composer composer7 = (Composer) obj;
                // Every unlisted mode calls the same card as mode 0.
                DashboardCardsKt.cameraControl(previewPanel, screenState, carSnapshot, modifier, composer7, K.d_2.g0(i | 1));
                return unit;
            }
        }
    }
}
