/*
 * Holds screen-level composable lambdas as static singletons, built once when the class is first
 * initialised. Each is a ComposableLambdaImpl with a fixed integer key, the false flag and a
 * constant of ComposeScreenRouter or ScreenRenderer2 as its body. Callers share one instance
 * instead of allocating a lambda per composition. The short aliases at the bottom point at the
 * same instances as the long names.
 */
package app.torvetro.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Declared abstract and given only static members, so it acts purely as a holder and callers read
 * the fields directly.
 */
public abstract class ComposableSingletons {
    /**
     * There are twenty-eight lambdas: ButtonLambda, lambdaB through lambdaZ, lambdaUpperA and
     * lambdaUpperB. Each is static final, so the language requires each to be assigned exactly
     * once, in the static block below.
     */
    public static final ComposableLambda ButtonLambda;
    public static final ComposableLambda lambdaB;
    public static final ComposableLambda lambdaC;
    public static final ComposableLambda lambdaD;
    public static final ComposableLambda lambdaE;
    public static final ComposableLambda lambdaF;
    public static final ComposableLambda lambdaG;
    public static final ComposableLambda lambdaH;
    /**
     * lambdaI is one of six lambdas backed by ScreenRenderer2 instead of ComposeScreenRouter; the
     * others are lambdaW, lambdaX, lambdaZ, lambdaUpperA and lambdaUpperB.
     */
    public static final ComposableLambda lambdaI;
    public static final ComposableLambda lambdaJ;
    public static final ComposableLambda lambdaK;
    public static final ComposableLambda lambdaL;
    public static final ComposableLambda lambdaM;
    public static final ComposableLambda lambdaN;
    public static final ComposableLambda lambdaO;
    public static final ComposableLambda lambdaP;
    public static final ComposableLambda lambdaQ;
    public static final ComposableLambda lambdaR;
    public static final ComposableLambda lambdaS;
    public static final ComposableLambda lambdaT;
    public static final ComposableLambda lambdaU;
    public static final ComposableLambda lambdaV;
    public static final ComposableLambda lambdaW;
    public static final ComposableLambda lambdaX;
    public static final ComposableLambda lambdaY;
    public static final ComposableLambda lambdaZ;
    public static final ComposableLambda lambdaUpperA;
    public static final ComposableLambda lambdaUpperB;

    static {
        // Each pair of lines picks an enum constant and wraps it. The first argument is the key
        // the Compose runtime associates with this lambda, and false creates it untracked.
        // Changing a key changes the identity the runtime sees for that lambda, so a key should
        // only change together with a deliberate change of body.
        ComposeScreenRouter composeScreenRouter = ComposeScreenRouter.SCREEN_3;
        ButtonLambda = new ComposableLambdaImpl(359711014, false, composeScreenRouter);
        ComposeScreenRouter composeScreenRouter2 = ComposeScreenRouter.SCREEN_14;
        lambdaB = new ComposableLambdaImpl(-1426014965, false, composeScreenRouter2);
        ComposeScreenRouter composeScreenRouter3 = ComposeScreenRouter.SCREEN_19;
        lambdaC = new ComposableLambdaImpl(-163037223, false, composeScreenRouter3);
        ComposeScreenRouter composeScreenRouter4 = ComposeScreenRouter.SCREEN_20;
        lambdaD = new ComposableLambdaImpl(1162758454, false, composeScreenRouter4);
        ComposeScreenRouter composeScreenRouter5 = ComposeScreenRouter.SCREEN_21;
        lambdaE = new ComposableLambdaImpl(-1239573059, false, composeScreenRouter5);
        ComposeScreenRouter composeScreenRouter6 = ComposeScreenRouter.SCREEN_22;
        lambdaF = new ComposableLambdaImpl(-272745763, false, composeScreenRouter6);
        ComposeScreenRouter composeScreenRouter7 = ComposeScreenRouter.SCREEN_23;
        lambdaG = new ComposableLambdaImpl(-36529056, false, composeScreenRouter7);
        ComposeScreenRouter composeScreenRouter8 = ComposeScreenRouter.SCREEN_24;
        lambdaH = new ComposableLambdaImpl(207007807, false, composeScreenRouter8);
        // Same constant name, different enum: lambdaI uses ScreenRenderer2.SCREEN_12 while lambdaR
        // below uses ComposeScreenRouter.SCREEN_12. When tracing a lambda to its body, check the
        // enum type and not just the constant name.
        ScreenRenderer2 screenRenderer2 = ScreenRenderer2.SCREEN_12;
        lambdaI = new ComposableLambdaImpl(-972380725, false, screenRenderer2);
        // lambdaJ is the only entry here built from a constant that is not numbered,
        // Screen_Continue.
        ComposeScreenRouter composeScreenRouter9 = ComposeScreenRouter.Screen_Continue;
        lambdaJ = new ComposableLambdaImpl(828089241, false, composeScreenRouter9);
        // ComposeScreenRouter numbers follow field order only in stretches. lambdaK to lambdaS
        // take SCREEN_5 to SCREEN_13 in sequence. SCREEN_14 belongs to lambdaB. lambdaT to lambdaV
        // take SCREEN_15 to SCREEN_17, and lambdaY takes SCREEN_18.
        ComposeScreenRouter composeScreenRouter10 = ComposeScreenRouter.SCREEN_5;
        lambdaK = new ComposableLambdaImpl(1512287412, false, composeScreenRouter10);
        ComposeScreenRouter composeScreenRouter11 = ComposeScreenRouter.SCREEN_6;
        lambdaL = new ComposableLambdaImpl(825130859, false, composeScreenRouter11);
        ComposeScreenRouter composeScreenRouter12 = ComposeScreenRouter.SCREEN_7;
        lambdaM = new ComposableLambdaImpl(617013073, false, composeScreenRouter12);
        ComposeScreenRouter composeScreenRouter13 = ComposeScreenRouter.SCREEN_8;
        lambdaN = new ComposableLambdaImpl(1001459116, false, composeScreenRouter13);
        ComposeScreenRouter composeScreenRouter14 = ComposeScreenRouter.SCREEN_9;
        lambdaO = new ComposableLambdaImpl(1177787373, false, composeScreenRouter14);
        ComposeScreenRouter composeScreenRouter15 = ComposeScreenRouter.SCREEN_10;
        lambdaP = new ComposableLambdaImpl(1059644494, false, composeScreenRouter15);
        ComposeScreenRouter composeScreenRouter16 = ComposeScreenRouter.SCREEN_11;
        lambdaQ = new ComposableLambdaImpl(349791019, false, composeScreenRouter16);
        ComposeScreenRouter composeScreenRouter17 = ComposeScreenRouter.SCREEN_12;
        lambdaR = new ComposableLambdaImpl(-123444631, false, composeScreenRouter17);
        ComposeScreenRouter composeScreenRouter18 = ComposeScreenRouter.SCREEN_13;
        lambdaS = new ComposableLambdaImpl(-1272614176, false, composeScreenRouter18);
        ComposeScreenRouter composeScreenRouter19 = ComposeScreenRouter.SCREEN_15;
        lambdaT = new ComposableLambdaImpl(-180467039, false, composeScreenRouter19);
        ComposeScreenRouter composeScreenRouter20 = ComposeScreenRouter.SCREEN_16;
        lambdaU = new ComposableLambdaImpl(-859032574, false, composeScreenRouter20);
        ComposeScreenRouter composeScreenRouter21 = ComposeScreenRouter.SCREEN_17;
        lambdaV = new ComposableLambdaImpl(-2134731274, false, composeScreenRouter21);
        // The ScreenRenderer2 constants run SCREEN_7 to SCREEN_12 over lambdaW (7), lambdaX (8),
        // lambdaZ (9), lambdaUpperA (10), lambdaUpperB (11) and, earlier, lambdaI (12).
        ScreenRenderer2 screenRenderer22 = ScreenRenderer2.SCREEN_7;
        lambdaW = new ComposableLambdaImpl(-336177009, false, screenRenderer22);
        ScreenRenderer2 screenRenderer23 = ScreenRenderer2.SCREEN_8;
        lambdaX = new ComposableLambdaImpl(-468500754, false, screenRenderer23);
        ComposeScreenRouter composeScreenRouter22 = ComposeScreenRouter.SCREEN_18;
        lambdaY = new ComposableLambdaImpl(-2032182667, false, composeScreenRouter22);
        ScreenRenderer2 screenRenderer24 = ScreenRenderer2.SCREEN_9;
        lambdaZ = new ComposableLambdaImpl(-789618416, false, screenRenderer24);
        ScreenRenderer2 screenRenderer25 = ScreenRenderer2.SCREEN_10;
        lambdaUpperA = new ComposableLambdaImpl(-2058288495, false, screenRenderer25);
        ScreenRenderer2 screenRenderer26 = ScreenRenderer2.SCREEN_11;
        lambdaUpperB = new ComposableLambdaImpl(596503608, false, screenRenderer26);
    }

    // The single-letter names ScreenActionRouter reads (p..z, A, B = lambdaP..lambdaZ, lambdaUpperA, lambdaUpperB); its
    // panel routes (w, x, z, A, B) are exactly the ScreenRenderer2 lambdas above. Declared after the static block, so
    // they are set once the lambdas exist.
    public static final ComposableLambda p = lambdaP;
    /**
     * Each alias copies the reference, so reading q or lambdaQ yields the identical
     * ComposableLambda instance.
     */
    public static final ComposableLambda q = lambdaQ;
    public static final ComposableLambda r = lambdaR;
    public static final ComposableLambda s = lambdaS;
    /**
     * The aliases jump from s to v: lambdaT and lambdaU have no short alias in this class.
     */
    public static final ComposableLambda v = lambdaV;
    public static final ComposableLambda w = lambdaW;
    public static final ComposableLambda x = lambdaX;
    public static final ComposableLambda y = lambdaY;
    public static final ComposableLambda z = lambdaZ;
    public static final ComposableLambda A = lambdaUpperA;
    public static final ComposableLambda B = lambdaUpperB;
}
