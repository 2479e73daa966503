/*
 * Abstract base class whose subclasses supply ready, dirty and enabled flags, a priority, a
 * coroutine context, and attach, detach, bind, update and flag-setting steps that take a Scope.
 * onEnter, onExit, onRelease and onReset do nothing unless overridden, and getFallback returns
 * Policies.DEFAULT.
 */
package app.cache;

import java.util.Set;
import kotlin.coroutines.CoroutineContext;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

public abstract class Behavior {
   public abstract boolean isReady();

   public abstract boolean isDirty();

   public abstract boolean isEnabled();

   public CompositionLocalMap getFallback() {
      return Policies.DEFAULT;
   }

   public abstract int getPriority();

   public abstract CoroutineContext getDescriptor();

   public abstract void onAttach(Scope scope);

   public abstract void setFlags(Set flags);

   public void onEnter() {
   }

   public abstract void onDetach(Scope scope);

   public abstract void bind(Scope scope, ComposableLambda content);

   public void onRelease(Composer composer) {
   }

   public void onExit() {
   }

   public abstract void update(Scope scope);

   public void onReset(Composer composer) {
   }
}
