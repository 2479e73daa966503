/*
 * A LocalLifecycleOwner whose behaviour is set by its constructor. The no-argument form passes
 * ClipStream.EMPTY up and holds a new CameraSettings that serves as its lock map. The comparator
 * form keeps the superclass lock map and attaches its Comparator2 to each ProvidedValue it makes.
 */
package app.cache;

public final class DefaultProvider extends LocalLifecycleOwner {
   // 0: payload is a CameraSettings, 1: payload is a Comparator2
   public final int kind;
   public final Object payload;

   public DefaultProvider(Comparator2 comparator, kotlin.jvm.functions.Function0 defaultFactory) {
      super(defaultFactory);
      this.kind = 1;
      this.payload = comparator;
   }

   public DefaultProvider() {
      super(ClipStream.EMPTY);
      this.kind = 0;
      this.payload = new CameraSettings();
   }

   @Override
   public LockMap getLockMap() {
      int kind = this.kind;
      LockMap lockMap;
      if (kind != 0) {
         lockMap = super.getLockMap();
      } else {
         // Here the payload is the CameraSettings created in the no-argument constructor.
         lockMap = (CameraSettings)this.payload;
      }

      return lockMap;
   }

   @Override
   public final ProvidedValue provide(Object value) {
      int kind = this.kind;
      ProvidedValue provided;
      if (kind != 0) {
         // In both branches explicitNull is true exactly when value is null, and replaceable is
         // true; only the comparator differs.
         provided = new ProvidedValue(this, value, value == null, (Comparator2)this.payload, true);
      } else {
         provided = new ProvidedValue(this, value, value == null, (Comparator2)null, true);
      }

      return provided;
   }
}
