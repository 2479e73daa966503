/*
 * Composable content for AnaActivity, split by caseId into an outer body and an inner body. The
 * default case observes the activity's homeState: while it is false, it only calls s.p_2.a with a
 * modifier carrying the night palette's primary color, and once it is true it wraps a case-0
 * instance in AppTheme.ThemedContent. Case 0 starts a remembered ActivityFullyDrawnJob, observes
 * the license status from LisansYoneticisi and the IconType.licenseFlag state, and picks one of
 * three screens from them.
 */
package app.ui2;

import app.climate.theme.CarColorPalette;
import app.license.auto.LicenseStatus;
import app.recording.AppScreens;
import app.recording.AracHelpers;
import app.recording.MathUtils;
import app.theme.AppTheme;
import app.torvetro.arac.lisans.LisansYoneticisi;
import app.torvetro.arac.ui.AnaActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;

public final class AnaContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int caseId;
    public final AnaActivity activity;

    public AnaContentLambda(AnaActivity anaActivity, int caseId) {
        this.caseId = caseId;
        this.activity = anaActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        AnaActivity anaActivity = this.activity;
        switch (this.caseId) {
            case 0:
                Composer composer = (Composer) obj;
                // Standard Compose skip check: the body is skipped only when the low two bits of
                // the changed flags equal 2 and the composer allows skipping. For example, flags 6
                // give 6 & 3 = 2.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(1497120910);
                    boolean changed = composer.changedInstance(anaActivity);
                    Object rememberedValue = composer.rememberedValue();
                    // The job is recreated only when the activity instance changes or nothing has
                    // been remembered yet, so recomposition does not replace it.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ActivityFullyDrawnJob(anaActivity, null);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) rememberedValue;
                    composer.endReplaceGroup();
                    K.d_2.f(composer, function2, unit);
                    State stateHolderObserveState = K.d_2.x(LisansYoneticisi.INSTANCE.getDurum(), composer);
                    // The flag takes priority over the status. While the flag is true,
                    // drawConnectionScreen shows IconType.unlicensed whatever the status;
                    // otherwise an active status shows the code screen and any other status goes
                    // to showLicenseBlock.
                    if (!((Boolean) K.d_2.x(IconType.licenseFlag, composer).getValue()).booleanValue()) {
                        if (((LicenseStatus) stateHolderObserveState.getValue()).getType().isActive()) {
                            // Each branch uses its own replace-group key, so Compose treats a
                            // switch between branches as replacing content rather than updating
                            // it.
                            composer.startReplaceGroup(1497132619);
                            ComposableLambda composableLambda = CachedArtwork.artwork;
                            AppScreens.ShowCodeScreen(6, composer);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1497136768);
                            MathUtils.showLicenseBlock((LicenseStatus) stateHolderObserveState.getValue(), composer, 0);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(1497129060);
                        AracHelpers.drawConnectionScreen(IconType.unlicensed, false, composer, 0, 2);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    State homeVisible = K.d_2.x(anaActivity.homeState, composer2);
                    // The group is ended inside each branch before anything else is emitted, so
                    // ThemedContent sits outside it.
                    composer2.startReplaceGroup(1887567066);
                    if (!((Boolean) homeVisible.getValue()).booleanValue()) {
                        s.p_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.e(androidx.compose.ui.Modifier.Companion, 1.0f), CarColorPalette.nightPalette.primaryColor, d0.P_2.a), composer2, 0);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.endReplaceGroup();
                        // A fresh case-0 instance is passed through S.f_2.c under a fixed key, and
                        // 6 is the changed-flags argument for ThemedContent.
                        AppTheme.ThemedContent(
                                S.f_2.c(2028347135, new AnaContentLambda(anaActivity, 0), composer2),
                                composer2,
                                6);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }


    }
}
