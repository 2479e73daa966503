package app.panel;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * One shared lambda for tertiary content, built once at class load.
 */
public abstract class ComposableHolder {
   public static final ComposableLambda tertiaryLambda;

   static {
      EnterExitState tertiary = EnterExitState.tertiaryContent;
      tertiaryLambda = new ComposableLambdaImpl(-789500363, false, tertiary);
   }
}
