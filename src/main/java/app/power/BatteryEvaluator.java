/*
 * Decides whether power should be held, returning a PowerDecision whose flag is true only when
 * every check passes. The checks run in a fixed order: the setting, the platform result and the AC
 * voltage. Then, when AC voltage is present or ignition is on, come diagnostics, the 12 V level
 * and the state-of-charge limits.
 */
package app.power;

import java.util.List;
import java.util.Set;

public final class BatteryEvaluator {
    public static final BatteryEvaluator INSTANCE = new BatteryEvaluator();

    public static final List retryDelays = app.util.ListUtils.listOf(new Long[]{0L, 5000L, 15000L, 30000L, 45000L});
    public static final Set noResponseCodes = kotlin.collections.ArraysKt.toSet(new String[]{"yardimciYok", "yanitYok"});

    public final PowerDecision evaluate(boolean enabled, boolean ignitionReadyFailed, Double acVoltage,
                                        boolean ignitionStateOn, Double batteryVoltage, Double soc,
                                        boolean forceRequested, boolean diagnosticsUnavailable,
                                        int socThreshold, double voltageThreshold) {
        if (!enabled) {
            return new PowerDecision("ayarKapandi", "", false);
        }

        if (!ignitionReadyFailed) {
            return new PowerDecision("platform", "", false);
        }

        // A null AC voltage with ignition on still reaches the battery checks, and so does NaN,
        // because it fails this comparison but is not null.
        if (acVoltage != null && ((double)acVoltage) >= 1.0) {
            return new PowerDecision("aracAcildi", "", false);
        } else if (acVoltage != null || ignitionStateOn) {
            if (diagnosticsUnavailable) {
                return new PowerDecision("aku", "aux_latched", false);
            }

            VoltageLevel levelInt = classifyVoltage(this, batteryVoltage);
            // The switch goes by VoltageLevel's declaration order, so reordering its constants
            // changes which case each level takes.
            switch (levelInt.ordinal()) {
                case 1: {
                    if (!forceRequested) {
                        return new PowerDecision("aku", "critical_12v", false);
                    }
                    break;
                }
                case 2: {
                    break;
                }
                case 0: {
                    return new PowerDecision("aku", "aux_unknown", false);
                }
                default: {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            }

            // Only a finite state of charge between 1 and 100 is taken into account.
            Double salc = (soc != null && !Double.isInfinite((double) soc) && !Double.isNaN((double) soc) && 1.0 <= (double)soc && (double)soc <= 100.0) ? soc : null;

            // forceRequested skips all three limits. The built-in 20 limit is inclusive while the
            // user limits are strict, and a user limit of zero or below is off. For example soc 35
            // with threshold 40, and voltage 12.5 against 12.0, gives user_soc.
            if (salc != null && (double) salc <= 20.0 && !forceRequested) {
                return new PowerDecision("soc", "low_soc", false);
            } else if (!forceRequested && voltageThreshold > 0.0 && batteryVoltage != null && (double)batteryVoltage < voltageThreshold) {
                return new PowerDecision("aku", "user_12v", false);
            } else if (!forceRequested && socThreshold > 0 && salc != null && (double) salc < (double) socThreshold) {
                return new PowerDecision("soc", "user_soc", false);
            }

            return new PowerDecision("tut", "", true);
        } else {
            return new PowerDecision("gucBilinmiyor", "", false);
        }
    }

    public static VoltageLevel classifyVoltage(BatteryEvaluator record, Double v) {
        // Null, non-finite or out-of-range values outside 6 to 17 give YOK, values below 11.8 give
        // DUSUK, and the rest IYI; 11.0 gives DUSUK and 18.0 gives YOK.
        return (v == null || Double.isInfinite(v) || Double.isNaN(v) || v < 6.0 || v > 17.0) ? VoltageLevel.YOK : v < 11.8 ? VoltageLevel.DUSUK : VoltageLevel.IYI;
    }
}
