package app.panel;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.recording.RectBounds;
import app.recording.Shape;
import kotlin.Pair;
import kotlin.Unit;
import app.climate.util.TelemetriKt;
import geometry.Offset;

/**
 * Finishes a two-point selection. When both points are set and far enough apart, a rectangle shape
 * goes to the path. Both points are cleared every time.
 */
public final class RouteComparisonAction implements Function0<Object> {
   public final MutableState firstPointState;
   public final MutableState secondPointState;
   public final long timeMs;
   public final RectBounds projection;
   public final MutableState nightState;
   public final MutableState pathState;
   public final Context context;

   public RouteComparisonAction(MutableState firstPointState, MutableState secondPointState, long timeMs, RectBounds projection, MutableState nightState, MutableState pathState, Context context) {
      this.firstPointState = firstPointState;
      this.secondPointState = secondPointState;
      this.timeMs = timeMs;
      this.projection = projection;
      this.nightState = nightState;
      this.pathState = pathState;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      MutableState firstState = this.firstPointState;
      androidx.compose.ui.geometry.Offset firstOffset = (androidx.compose.ui.geometry.Offset)firstState.getValue();
      MutableState secondState = this.secondPointState;
      androidx.compose.ui.geometry.Offset secondOffset = (androidx.compose.ui.geometry.Offset)secondState.getValue();
      if (firstOffset != null && secondOffset != null) {
         long timeMs = this.timeMs;
         // Both points are normalized against the same timeMs before they are compared.
         Pair first = ModeDispatchCoroutine.normalizeOffset(timeMs, firstOffset.getPackedValue());
         Pair second = ModeDispatchCoroutine.normalizeOffset(timeMs, secondOffset.getPackedValue());
         // Ignore selections that are too small on either axis
         if (Math.abs(((Number)second.getFirst()).floatValue() - ((Number)first.getFirst()).floatValue()) > 0.03F && Math.abs(((Number)second.getSecond()).floatValue() - ((Number)first.getSecond()).floatValue()) > 0.03F) {
            // Reached only when both axes differ by more than 0.03. For example, 0.10 to 0.14
            // passes, while 0.10 to 0.12 or exactly 0.03 apart does not.
            RectBounds projection = this.projection;
            Pair scaledFirst = RouteComposables.scalePoint(projection, first);
            Pair scaledSecond = RouteComposables.scalePoint(projection, second);
            boolean night = RouteComposables.isEnabled(this.nightState);
            Shape shape = TelemetriKt.buildRectangle(((Number)scaledFirst.getFirst()).floatValue(), ((Number)scaledFirst.getSecond()).floatValue(), ((Number)scaledSecond.getFirst()).floatValue(), ((Number)scaledSecond.getSecond()).floatValue(), night);
            RouteComposables.canAddPoint(this.pathState, this.context, shape);
         }
      }

      // Clearing runs whether or not a shape was added, so a small or half-set selection is
      // discarded.
      firstState.setValue(null);
      secondState.setValue(null);
      return Unit.INSTANCE;
   }
}
