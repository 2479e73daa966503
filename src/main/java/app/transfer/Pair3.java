/*
 * Holds two offsets and a scale and uses them to transform a float array into a new list. Even and
 * odd positions are treated as two interleaved series, each with its own offset.
 */
package app.transfer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class Pair3 {
   public final float first;
   public final float second;
   public final float scale;

   public Pair3(float first, float second, float scale) {
      this.first = first;
      this.second = second;
      this.scale = scale;
   }

   // Scales every value and offsets even positions by first, odd positions by second.
   public ArrayList interleave(float... values) {
      Iterable iterable = B3.m_2.t0(values);
      Collection result = (Collection)(new ArrayList(B3.r_2.b0(iterable, 10)));
      int index = 0;

      for(Iterator iterator = iterable.iterator(); iterator.hasNext(); ++index) {
         Object element = iterator.next();
         if (index < 0) {
            B3.q.a0();
            throw null;
         }

         float value = ((Number)element).floatValue();
         float scaled;
         float offset;
         // Example with first 10, second 20 and scale 2: inputs 1, 2, 3 give 12, 24, 16.
         if (index % 2 == 0) {
            scaled = value * this.scale;
            offset = this.first;
         } else {
            scaled = value * this.scale;
            offset = this.second;
         }

         // Scaling happens before the offset is added, so the offset itself is never scaled.
         float shifted = scaled + offset;
         result.add(Float.valueOf(shifted));
      }

      return (ArrayList)result;
   }
}
