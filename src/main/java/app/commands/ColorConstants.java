package app.commands;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Both lambdas are created once when the class loads and are shared by every reader.
 */
public abstract class ColorConstants {
   public static final ComposableLambda primary;
   public static final ComposableLambda secondary;

   static {
      PanelFactory factory = PanelFactory.yanPanel;
      primary = new ComposableLambdaImpl(-1320821299, false, factory);
      factory = PanelFactory.baslikPanel;
      secondary = new ComposableLambdaImpl(642026349, false, factory);
   }
}
