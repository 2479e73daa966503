package app.panel;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Lambdas are built once at class load and shared by all callers. Each wraps its content with its
 * own fixed key.
 */
public abstract class ComposableHolders {
   public static final ComposableLambda primaryLambda;
   public static final ComposableLambda secondaryLambda;
   /** The route/zone editor panel body (RouteComposables.RouteMapContent), shown by card action kind 3. */
   public static final ComposableLambda routeContent;

   static {
      EnterExitState primary = EnterExitState.primaryContent;
      primaryLambda = new ComposableLambdaImpl(1328978606, false, primary);
      EnterExitState secondary = EnterExitState.secondaryContent;
      secondaryLambda = new ComposableLambdaImpl(-1134710728, false, secondary);
      routeContent = new ComposableLambdaImpl(-1871243394, false, RouteContentKt.getRouteContentBlock());
   }
}
