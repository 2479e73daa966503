package app.panel;

import composable.ComposableLambda;

/**
 * Lambdas are built once at class load and shared by all callers. Each wraps its content with its
 * own fixed key.
 */
public abstract class ComposableHolders {
   public static final ComposableLambda primaryLambda;
   public static final ComposableLambda secondaryLambda;

   static {
      EnterExitState primary = EnterExitState.primaryContent;
      primaryLambda = new ComposableLambda(1328978606, primary, false);
      EnterExitState secondary = EnterExitState.secondaryContent;
      secondaryLambda = new ComposableLambda(-1134710728, secondary, false);
   }
}
