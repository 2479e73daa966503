/*
 * A composable body that draws the dashboard in one of several ways, chosen from the captured
 * flags and data. When offline with a DialFile, it draws that file through CarDashboard and adds
 * an info panel over the file's camera part. When offline without a DialFile, it draws the
 * renderer for the display mode and adds an info panel at the mode's rect. When not offline, it
 * renders the DialSettings unless their source is TASARIM, in which case it draws the DialFile or,
 * if there is none, the mode renderer. Each branch wraps its calls in balanced replace groups with
 * fixed keys.
 */
package app.dashboard;

import android.content.Context;
import app.climate.ui.ComposeHelpers;
import app.dial.CameraPart;
import app.dial.CarDashboard;
import app.dial.DialFile;
import app.dial.KadranUnit;
import app.dial.WindowPart;
import app.transfer.SwitchLambda;
import app.input.MediaUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class KadranContent implements Function2 {
    public final boolean $offline;
    public final DialFile $detail;
    public final GaugeData $prefs;
    public final boolean $isKey;
    public final boolean $immersive;
    public final boolean $showAll;
    public final StringCallback $displayMode;
    public final DialSettings $layoutState;
    public final Context $context;

    public KadranContent(boolean z, DialFile kadranContent, GaugeData gaugeData, boolean z2, boolean z3, boolean z4, StringCallback displayMode, DialSettings kadranSettings, Context context) {
        this.$offline = z;
        this.$detail = kadranContent;
        this.$prefs = gaugeData;
        this.$isKey = z2;
        this.$immersive = z3;
        this.$showAll = z4;
        this.$displayMode = displayMode;
        this.$layoutState = kadranSettings;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the flags equal 2 and the composer is skipping, nothing is
        // redrawn and the group is skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DialSettings selectedDashboard = this.$layoutState;
            boolean z = this.$showAll;
            DialFile dialFile = this.$detail;
            GaugeData gaugeData = this.$prefs;
            boolean offline = this.$offline;
            // Offline with a DialFile: the file is drawn directly, with true as the last boolean
            // argument.
            if (offline && dialFile != null) {
                composer.startReplaceGroup(1484149770);
                // The gauge data comes from TextFieldKt.withLocalValues. The scene preview local,
                // if provided, supplies getHavaKod, otherwise null is passed. $showAll picks
                // KadranUnit.TUM, and without it KadranUnit.ALT is used.
                GaugeData gaugeDataApplyLocalConfig = TextFieldKt.withLocalValues(gaugeData, composer, 0);
                KadranOrtami dialArea = (KadranOrtami) composer.consume(LocalScenePreviewKt.getLocalScenePreview());
                Integer numValueOf = dialArea != null ? dialArea.getHavaKod() : null;
                KadranUnit kadranUnitPer = z ? KadranUnit.TUM : KadranUnit.ALT;
                LabelHolder status = (LabelHolder) composer.consume(LabelLocal.local);
                // With no LabelHolder provided, the onImage callback passed on is null.
                Function1 detailColors = status != null ? status.getOnImage() : null;
                CarDashboard.Dashboard(this.$detail, gaugeDataApplyLocalConfig, this.$isKey, this.$immersive, numValueOf, kadranUnitPer, detailColors, true, composer, 12582912, 0);
                // An info panel is drawn only when findMapOrAppCamera returns a camera part for
                // the file.
                CameraPart cameraPartFindMapOrAppCamera = MediaUtilsKt.findMapOrAppCamera(dialFile);
                if (cameraPartFindMapOrAppCamera != null) {
                    WindowPart part = cameraPartFindMapOrAppCamera.getPart();
                    float x = part.getLeft();
                    // The part's left, top, width and height become a Rect by adding the size to
                    // the origin: left 10, top 20, width 100 and height 50 give Rect(10, 20, 110,
                    // 70).
                    float width = part.getWidth() + x;
                    float height = part.getHeight();
                    float y = part.getTop();
                    KadranFrameMonitor.drawInfoPanel(selectedDashboard, new androidx.compose.ui.geometry.Rect(x, y, width, height + y), this.$isKey, false, false, composer, 27648, 0);
                }
                composer.endReplaceGroup();
            } else {
                // SAFAK, the horizon scene in its daybreak light, is drawn by the horizon design (UFUK).
                StringCallback mode = this.$displayMode == StringCallback.SAFAK ? StringCallback.UFUK : this.$displayMode;
                if (offline) {
                    composer.startReplaceGroup(1484896622);
                    // Ordinals 0 to 4 each pick one renderer, all given the selected settings'
                    // gauges and true as the fifth argument. Cases 0, 3 and 4 take $prefs as it
                    // is, while cases 1 and 2 take the result of withLocalValues. Any other
                    // ordinal throws what ComposeHelpers.applyIntAndFlag returns.
                    switch (mode.ordinal()) {
                        case 0:
                            composer.startReplaceGroup(1156280161);
                            DashboardKt.renderDashboard(this.$prefs, selectedDashboard.gauges, this.$isKey, this.$immersive, true, composer, 24576, 0);
                            composer.endReplaceGroup();
                            break;
                        case 1:
                            composer.startReplaceGroup(1156283599);
                            DashboardKt2.DashboardScreen(TextFieldKt.withLocalValues(gaugeData, composer, 0), selectedDashboard.gauges, this.$isKey, this.$immersive, true, composer, 24576, 0);
                            composer.endReplaceGroup();
                            break;
                        case 2:
                            composer.startReplaceGroup(1156287306);
                            KadranFrameMonitor.drawDashboard(TextFieldKt.withLocalValues(gaugeData, composer, 0), selectedDashboard.gauges, this.$isKey, this.$immersive, true, composer, 24576, 0);
                            composer.endReplaceGroup();
                            break;
                        case 3:
                            composer.startReplaceGroup(1156290882);
                            DashboardRenderer.drawDashboard(this.$prefs, selectedDashboard.gauges, this.$isKey, this.$immersive, true, composer, 24576, 0);
                            composer.endReplaceGroup();
                            break;
                        case 4:
                            composer.startReplaceGroup(1156294210);
                            ClusterLayout.Cluster(this.$prefs, selectedDashboard.gauges, this.$isKey, this.$immersive, true, composer, 24576, 0);
                            composer.endReplaceGroup();
                            break;
                        default:
                            throw ComposeHelpers.applyIntAndFlag(1156278879, composer, false);
                    }
                    // After the renderer, the info panel is placed at the rect that mapRectForType
                    // gives for this mode and the DisplayConfig local.
                    androidx.compose.ui.geometry.Rect rectMapRectForType = KadranFrameMonitor.mapRectForType(mode, (DisplayConfig) composer.consume(TwoArcLayoutKt.getLocalDisplayConfig()));
                    KadranFrameMonitor.drawInfoPanel(selectedDashboard, rectMapRectForType, this.$isKey, false, false, composer, 0, 24);
                    composer.endReplaceGroup();
                } else {
                    DisplayMode2 displayMode2 = DisplayMode2.TASARIM;
                    // Not offline: settings whose source is anything but TASARIM are drawn by
                    // DashboardScreen.render, which also receives $showAll.
                    if (selectedDashboard.source != displayMode2) {
                        composer.startReplaceGroup(1156310114);
                        DashboardScreen.render(selectedDashboard, TextFieldKt.withLocalValues(gaugeData, composer, 0), this.$isKey, this.$immersive, false, this.$showAll, composer, 0, 16);
                        composer.endReplaceGroup();
                    } else if (dialFile != null) {
                        composer.startReplaceGroup(1486000284);
                        // This group opens whether or not the process check passes, so the groups
                        // around it keep the same shape either way.
                        composer.startReplaceGroup(1156317512);
                        if (KadranBridge.INSTANCE.isKadranProcess()) {
                            composer.startReplaceGroup(1156320240);
                            Context context = this.$context;
                            // The SwitchLambda is rebuilt and remembered only when the context
                            // instance or the settings changed, or when nothing is remembered yet.
                            // Otherwise the stored one is reused, so K.d_2.c receives the same
                            // callback, together with the settings id, across recompositions.
                            boolean changed = composer.changedInstance(context) | composer.changed(selectedDashboard);
                            Object effect = composer.rememberedValue();
                            if (changed || effect == Composer.Companion.getEmpty()) {
                                effect = new SwitchLambda(context, 9, selectedDashboard);
                                composer.updateRememberedValue(effect);
                            }
                            Function1 function1 = (Function1) effect;
                            composer.endReplaceGroup();
                            K.d_2.c(selectedDashboard.getId(), function1, composer);
                        }
                        composer.endReplaceGroup();
                        // These are the same inputs as in the offline file branch, except that the
                        // last boolean is false and the trailing ints are 0 and 128.
                        GaugeData gaugeDataApplyLocalConfig = TextFieldKt.withLocalValues(gaugeData, composer, 0);
                        KadranOrtami dialArea = (KadranOrtami) composer.consume(LocalScenePreviewKt.getLocalScenePreview());
                        Integer numValueOf = dialArea != null ? dialArea.getHavaKod() : null;
                        KadranUnit kadranUnitPer = z ? KadranUnit.TUM : KadranUnit.ALT;
                        LabelHolder status = (LabelHolder) composer.consume(LabelLocal.local);
                        Function1 detailColors = status != null ? status.getOnImage() : null;
                        CarDashboard.Dashboard(this.$detail, gaugeDataApplyLocalConfig, this.$isKey, this.$immersive, numValueOf, kadranUnitPer, detailColors, false, composer, 0, 128);
                        composer.endReplaceGroup();
                    } else {
                        // TASARIM without a DialFile: the same five renderers are chosen by mode
                        // ordinal, now with false as the fifth argument and trailing ints 0 and
                        // 16, and no info panel is drawn afterwards.
                        composer.startReplaceGroup(1486923526);
                        switch (mode.ordinal()) {
                            case 0:
                                composer.startReplaceGroup(1156345170);
                                DashboardKt.renderDashboard(this.$prefs, selectedDashboard.gauges, this.$isKey, this.$immersive, false, composer, 0, 16);
                                composer.endReplaceGroup();
                                break;
                            case 1:
                                composer.startReplaceGroup(1156348000);
                                DashboardKt2.DashboardScreen(TextFieldKt.withLocalValues(gaugeData, composer, 0), selectedDashboard.gauges, this.$isKey, this.$immersive, false, composer, 0, 16);
                                composer.endReplaceGroup();
                                break;
                            case 2:
                                composer.startReplaceGroup(1156351099);
                                KadranFrameMonitor.drawDashboard(TextFieldKt.withLocalValues(gaugeData, composer, 0), selectedDashboard.gauges, this.$isKey, this.$immersive, false, composer, 0, 16);
                                composer.endReplaceGroup();
                                break;
                            case 3:
                                composer.startReplaceGroup(1156354067);
                                DashboardRenderer.drawDashboard(this.$prefs, selectedDashboard.gauges, this.$isKey, this.$immersive, false, composer, 0, 16);
                                composer.endReplaceGroup();
                                break;
                            case 4:
                                composer.startReplaceGroup(1156356787);
                                ClusterLayout.Cluster(this.$prefs, selectedDashboard.gauges, this.$isKey, this.$immersive, false, composer, 0, 16);
                                composer.endReplaceGroup();
                                break;
                            default:
                                throw ComposeHelpers.applyIntAndFlag(1156343932, composer, false);
                        }
                        composer.endReplaceGroup();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
