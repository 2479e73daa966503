package app.commands;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Both lambdas are created once when the class loads and are shared by every reader.
 */
public abstract class ButtonConstants {
   public static final ComposableLambda accept;
   public static final ComposableLambda cancel;

   static {
      PanelFactory factory = PanelFactory.ustBaslik;
      accept = new ComposableLambdaImpl(249503816, false, factory);
      factory = PanelFactory.kart;
      cancel = new ComposableLambdaImpl(-645580855, false, factory);
   }
}
