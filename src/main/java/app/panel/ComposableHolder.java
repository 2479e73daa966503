package app.panel;

import composable.ComposableLambda;

/**
 * One shared lambda for tertiary content, built once at class load.
 */
public abstract class ComposableHolder {
   public static final ComposableLambda tertiaryLambda;

   static {
      EnterExitState tertiary = EnterExitState.tertiaryContent;
      tertiaryLambda = new ComposableLambda(-789500363, tertiary, false);
   }
}
