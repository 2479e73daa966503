/*
 * Coroutine body that copies nine captured values into the Compose states of a PageStateHolder in
 * one pass. create builds a new instance from the same captured values and ignores the incoming
 * value. invoke runs that instance once. invokeSuspend throws if it was resumed with a failure,
 * then performs every write without suspending.
 */
package app.torvetro.ui;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import kotlin.Unit;

public final class SettingsSync extends SuspendLambda implements Function2<Object, Object, Object> {
  public final PageStateHolder $viewStateHolder;
  public final String $truncates;
  public final Boolean $disarmed;
  public final Double $deckVolume;
  public final Integer $children;
  public final Boolean $trunkOpen;
  public final Boolean $massageOn;
  public final Boolean $engineBusy;
  public final Integer $cabinCount;

  public SettingsSync(PageStateHolder $viewStateHolder, String $truncates, Boolean $disarmed, Double $deckVolume, Integer $children, Boolean $trunkOpen, Boolean $massageOn, Boolean $engineBusy, Integer $cabinCount, Continuation continuation) {
    super(2, continuation);
    this.$viewStateHolder = $viewStateHolder;
    this.$truncates = $truncates;
    this.$disarmed = $disarmed;
    this.$deckVolume = $deckVolume;
    this.$children = $children;
    this.$trunkOpen = $trunkOpen;
    this.$massageOn = $massageOn;
    this.$engineBusy = $engineBusy;
    this.$cabinCount = $cabinCount;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new SettingsSync(this.$viewStateHolder, this.$truncates, this.$disarmed, this.$deckVolume, this.$children, this.$trunkOpen, this.$massageOn, this.$engineBusy, this.$cabinCount, continuation);
  }

  @Override
  public final Object invoke(Object f, Object continuation) {
    return ((SettingsSync) create(f, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    DashboardUtils.throwIfFailure(obj);
    // Each state is written even when its captured value is null, so a null clears whatever the
    // state held before. The mapping is: truncates to doorState, disarmed to ignitionState,
    // deckVolume to seatState, children to speedState, trunkOpen to beltState, massageOn to
    // lightState, engineBusy to engineState and cabinCount to fuelState.
    this.$viewStateHolder.doorState.setValue(this.$truncates);
    this.$viewStateHolder.ignitionState.setValue(this.$disarmed);
    this.$viewStateHolder.seatState.setValue(this.$deckVolume);
    MutableState materialState = this.$viewStateHolder.speedState;
    Integer num = this.$children;
    Integer v = null;
    // only values 0..7 are accepted
    if (num != null) {
      if (num.intValue() >= 0 && num.intValue() < 8) {
        v = num;
      }
    }
    // Example: 5 is stored as is, while 8, -1 and null all leave speedState null.
    materialState.setValue(v);
    this.$viewStateHolder.beltState.setValue(this.$trunkOpen);
    this.$viewStateHolder.lightState.setValue(this.$massageOn);
    this.$viewStateHolder.engineState.setValue(this.$engineBusy);
    // cabinCount is written without the range check that children gets.
    this.$viewStateHolder.fuelState.setValue(this.$cabinCount);
    return Unit.INSTANCE;
  }
}
