package app.commands;

import app.automation2.TriggerRules;
import app.cache.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.cache.StatePolicy;
import app.climate.theme.ItemSpec;
import app.enginesound.BydMediaControl;
import kotlin.jvm.functions.Function0;
import app.panel.RequestState;
import app.pinlock.ActionMapper;
import app.recording.CameraStatus;
import app.recording.GestureLearner;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.trip.VehicleProfile;
import kotlin.Unit;
import app.torvetro.ui.HomeState;
import app.torvetro.ui2.VehicleUiHelpers;

import chargehistory.ChartPeriod;

import kotlinx.coroutines.CoroutineScope;

import java.util.TimeZone;

/**
 * Supplies an initial value or runs a one-shot action, chosen by kind. State-producing kinds
 * return a new state with the default policy on every call.
 */
public final class DefaultValueProvider implements Function0<Object> {
   public final int kind;

   public DefaultValueProvider(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return ComposerKt.stateOf(ItemSpec.ON, StatePolicy.DEFAULT);
         case 1:
            return ComposerKt.stateOf(ChartPeriod.HAFTA, StatePolicy.DEFAULT);
         case 2: {
            // Reading the field initializes CarControlCards.
            CoroutineScope scope = CarControlCards.scope;
            return Unit.INSTANCE;
         }
         case 3: {
            // Reading the field initializes CarDashboardKt.
            ProvidableCompositionLocal provider = CarDashboardKt.defaultProvider;
            // Kind 3 returns null, not Unit as kind 2 does.
            return null;
         }
         case 4:
            return ComposerKt.stateOf(ItemSpec.ON, StatePolicy.DEFAULT);
         case 5:
            // Kinds 5, 6 and 7 differ only in the command name and the ActionMapper argument.
            BydMediaControl.sendTransportCommand("onceki", new ActionMapper(9));
            return Unit.INSTANCE;
         case 6:
            BydMediaControl.sendTransportCommand("oynatDuraklat", new ActionMapper(8));
            return Unit.INSTANCE;
         case 7:
            BydMediaControl.sendTransportCommand("sonraki", new ActionMapper(12));
            return Unit.INSTANCE;
         case 8: {
            // Kind 8 writes a fixed string into HomeState.actions and returns Unit.
            MutableStateFlow actions = HomeState.actions;
            actions.setValue("satir:kadran");
            return Unit.INSTANCE;
         }
         case 9:
            return ComposerKt.stateOf(null, StatePolicy.DEFAULT);
         case 10:
            return ComposerKt.stateOf(DetailTab.AYRINTI, StatePolicy.DEFAULT);
         case 11: {
            // Kind 11 clears current before resetting the status. Kind 12 resets the status but
            // leaves current as it is.
            GestureLearner.current = null;
            MutableStateFlow state = GestureLearner.state;
            state.setValue(new CameraStatus(null, 0.0F, 7));
            return Unit.INSTANCE;
         }
         case 12: {
            MutableStateFlow state = GestureLearner.state;
            state.setValue(new CameraStatus(null, 0.0F, 7));
            return Unit.INSTANCE;
         }
         case 13:
            return ComposerKt.stateOf(RequestState.HEPSI, StatePolicy.DEFAULT);
         case 14:
            return TriggerRules.lookup("pil");
         case 15:
            // The default time zone is read on every call, so a later change is seen on the next
            // call.
            return TimeZone.getDefault();
         // default covers kind 16 and above, as well as negatives.
         default: {
            // Reading the field initializes VehicleProfile.
            int code = VehicleProfile.code;
            return VehicleUiHelpers.initialValue();
         }
      }
   }
}
