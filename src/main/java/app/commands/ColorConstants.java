package app.commands;

import composable.ComposableLambda;

/**
 * Both lambdas are created once when the class loads and are shared by every reader.
 */
public abstract class ColorConstants {
   public static final ComposableLambda primary;
   public static final ComposableLambda secondary;

   static {
      PanelFactory factory = PanelFactory.yanPanel;
      primary = new ComposableLambda(-1320821299, factory, false);
      factory = PanelFactory.baslikPanel;
      secondary = new ComposableLambda(642026349, factory, false);
   }
}
