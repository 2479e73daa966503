/*
 * Holds one value supplied for a LocalLifecycleOwner, along with a flag for a value given as null,
 * an optional Comparator2 and a replaceable flag. active starts true and is the only field that
 * can change after construction.
 */
package app.cache;

public final class ProvidedValue {
   public final LocalLifecycleOwner local;
   public final boolean explicitNull;
   public final Comparator2 comparator;
   public final boolean replaceable;
   public final Object value;
   public boolean active;

   public ProvidedValue(LocalLifecycleOwner local, Object value, boolean explicitNull, Comparator2 comparator, boolean replaceable) {
      this.local = local;
      this.explicitNull = explicitNull;
      this.comparator = comparator;
      this.replaceable = replaceable;
      this.value = value;
      this.active = true;
   }

   // null when the value was provided as null, otherwise the stored value, which must be present
   public final Object resolve() {
      boolean isNull = this.explicitNull;
      Object result = null;
      if (!isNull) {
         Object stored = this.value;
         if (stored != null) {
            result = stored;
            return result;
         }

         // Reached only when explicitNull is false but value is null. ComposerKt.fail is called
         // with a message, and no value is returned.
         ComposerKt.fail("Unexpected form of a provided value");
         throw null;
      } else {
         return result;
      }
   }
}
