/*
 * Holds a DataSource, a list of inputs, a list of Color2 values and an integer smoothing, with
 * value equality and hashing over all four. One constructor takes ArrayLists directly. The other
 * accepts any List and reuses or copies it, so both fields are always ArrayLists.
 */
package app.dial;

import java.util.ArrayList;
import app.climate.ui.ComposeHelpers;
import app.climate.util.TelemetriKt;

public final class TransitionSpec extends TelemetriKt {
   public final DataSource source;
   /**
    * The element type is not fixed, so equality depends on each element's own equals.
    */
   public final ArrayList inputs;
   public final ArrayList<Color2> colors;
   public final int smoothing;

   public TransitionSpec(DataSource source, ArrayList inputs, ArrayList colors, int smoothing) {
      this.source = source;
      this.inputs = inputs;
      this.colors = colors;
      this.smoothing = smoothing;
   }

   /** The parser's lists: kept as they are when they are ArrayLists, copied otherwise. */
   public TransitionSpec(DataSource source, java.util.List inputs, java.util.List colors, int smoothing) {
      // A List that is already an ArrayList is shared, so the caller's later edits still change
      // this spec. Any other List is copied into a new ArrayList, and a null list throws from that
      // copy constructor.
      this(source, inputs instanceof ArrayList ? (ArrayList) inputs : new ArrayList(inputs),
              colors instanceof ArrayList ? (ArrayList) colors : new ArrayList(colors), smoothing);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof TransitionSpec)) {
            return false;
         }

         TransitionSpec spec = (TransitionSpec)other;
         // The source is compared by reference; the lists are compared element by element in
         // order.
         if (this.source != spec.source) {
            return false;
         }

         if (!this.inputs.equals(spec.inputs)) {
            return false;
         }

         if (!this.colors.equals(spec.colors)) {
            return false;
         }

         if (this.smoothing != spec.smoothing) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Same fold as in StepSpec: field hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
      int hash = this.source.hashCode() * 31;
      hash = (this.inputs.hashCode() + hash) * 31;
      hash = (this.colors.hashCode() + hash) * 31;
      return Integer.hashCode(this.smoothing) + hash;
   }

   @Override
   public final String toString() {
      return ComposeHelpers.appendAndClose((new StringBuilder("Gecis(veri=")).append(this.source).append(", girdi=").append(this.inputs).append(", renkler=").append(this.colors).append(", yumusatma="), this.smoothing, ")");
   }
}
