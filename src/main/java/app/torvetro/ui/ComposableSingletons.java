package app.torvetro.ui;

/**
 * Static singletons built once, when the class is first initialised. Each pairs a fixed integer
 * with a screen constant, and all pass false as the third argument.
 */
public abstract class ComposableSingletons {
    public static final S.a_2 ButtonLambda;
    public static final S.a_2 lambdaB;
    public static final S.a_2 lambdaC;
    public static final S.a_2 lambdaD;
    public static final S.a_2 lambdaE;
    public static final S.a_2 lambdaF;
    public static final S.a_2 lambdaG;
    public static final S.a_2 lambdaH;
    public static final S.a_2 lambdaI;
    public static final S.a_2 lambdaJ;
    public static final S.a_2 lambdaK;
    public static final S.a_2 lambdaL;
    public static final S.a_2 lambdaM;
    public static final S.a_2 lambdaN;
    public static final S.a_2 lambdaO;
    public static final S.a_2 lambdaP;
    public static final S.a_2 lambdaQ;
    public static final S.a_2 lambdaR;
    public static final S.a_2 lambdaS;
    public static final S.a_2 lambdaT;
    public static final S.a_2 lambdaU;
    public static final S.a_2 lambdaV;
    public static final S.a_2 lambdaW;
    public static final S.a_2 lambdaX;
    public static final S.a_2 lambdaY;
    public static final S.a_2 lambdaZ;
    public static final S.a_2 lambdaUpperA;
    public static final S.a_2 lambdaUpperB;

    static {
        ComposeScreenRouter composeScreenRouter = ComposeScreenRouter.SCREEN_3;
        ButtonLambda = new S.a_2(359711014, composeScreenRouter, false);
        ComposeScreenRouter composeScreenRouter2 = ComposeScreenRouter.SCREEN_14;
        lambdaB = new S.a_2(-1426014965, composeScreenRouter2, false);
        ComposeScreenRouter composeScreenRouter3 = ComposeScreenRouter.SCREEN_19;
        lambdaC = new S.a_2(-163037223, composeScreenRouter3, false);
        ComposeScreenRouter composeScreenRouter4 = ComposeScreenRouter.SCREEN_20;
        lambdaD = new S.a_2(1162758454, composeScreenRouter4, false);
        ComposeScreenRouter composeScreenRouter5 = ComposeScreenRouter.SCREEN_21;
        lambdaE = new S.a_2(-1239573059, composeScreenRouter5, false);
        ComposeScreenRouter composeScreenRouter6 = ComposeScreenRouter.SCREEN_22;
        lambdaF = new S.a_2(-272745763, composeScreenRouter6, false);
        ComposeScreenRouter composeScreenRouter7 = ComposeScreenRouter.SCREEN_23;
        lambdaG = new S.a_2(-36529056, composeScreenRouter7, false);
        ComposeScreenRouter composeScreenRouter8 = ComposeScreenRouter.SCREEN_24;
        lambdaH = new S.a_2(207007807, composeScreenRouter8, false);
        // lambdaI, lambdaW, lambdaX, lambdaZ, lambdaUpperA and lambdaUpperB use ScreenRenderer2,
        // not ComposeScreenRouter. The two enums share names such as SCREEN_7 to SCREEN_12, so
        // ScreenRenderer2.SCREEN_12 here is not the ComposeScreenRouter.SCREEN_12 used for
        // lambdaR.
        ScreenRenderer2 screenRenderer2 = ScreenRenderer2.SCREEN_12;
        lambdaI = new S.a_2(-972380725, screenRenderer2, false);
        // lambdaJ uses Screen_Continue, the only ComposeScreenRouter constant here outside the
        // SCREEN_n series.
        ComposeScreenRouter composeScreenRouter9 = ComposeScreenRouter.Screen_Continue;
        lambdaJ = new S.a_2(828089241, composeScreenRouter9, false);
        ComposeScreenRouter composeScreenRouter10 = ComposeScreenRouter.SCREEN_5;
        lambdaK = new S.a_2(1512287412, composeScreenRouter10, false);
        ComposeScreenRouter composeScreenRouter11 = ComposeScreenRouter.SCREEN_6;
        lambdaL = new S.a_2(825130859, composeScreenRouter11, false);
        ComposeScreenRouter composeScreenRouter12 = ComposeScreenRouter.SCREEN_7;
        lambdaM = new S.a_2(617013073, composeScreenRouter12, false);
        ComposeScreenRouter composeScreenRouter13 = ComposeScreenRouter.SCREEN_8;
        lambdaN = new S.a_2(1001459116, composeScreenRouter13, false);
        ComposeScreenRouter composeScreenRouter14 = ComposeScreenRouter.SCREEN_9;
        lambdaO = new S.a_2(1177787373, composeScreenRouter14, false);
        ComposeScreenRouter composeScreenRouter15 = ComposeScreenRouter.SCREEN_10;
        lambdaP = new S.a_2(1059644494, composeScreenRouter15, false);
        ComposeScreenRouter composeScreenRouter16 = ComposeScreenRouter.SCREEN_11;
        lambdaQ = new S.a_2(349791019, composeScreenRouter16, false);
        ComposeScreenRouter composeScreenRouter17 = ComposeScreenRouter.SCREEN_12;
        lambdaR = new S.a_2(-123444631, composeScreenRouter17, false);
        ComposeScreenRouter composeScreenRouter18 = ComposeScreenRouter.SCREEN_13;
        lambdaS = new S.a_2(-1272614176, composeScreenRouter18, false);
        ComposeScreenRouter composeScreenRouter19 = ComposeScreenRouter.SCREEN_15;
        lambdaT = new S.a_2(-180467039, composeScreenRouter19, false);
        ComposeScreenRouter composeScreenRouter20 = ComposeScreenRouter.SCREEN_16;
        lambdaU = new S.a_2(-859032574, composeScreenRouter20, false);
        ComposeScreenRouter composeScreenRouter21 = ComposeScreenRouter.SCREEN_17;
        lambdaV = new S.a_2(-2134731274, composeScreenRouter21, false);
        ScreenRenderer2 screenRenderer22 = ScreenRenderer2.SCREEN_7;
        lambdaW = new S.a_2(-336177009, screenRenderer22, false);
        ScreenRenderer2 screenRenderer23 = ScreenRenderer2.SCREEN_8;
        lambdaX = new S.a_2(-468500754, screenRenderer23, false);
        ComposeScreenRouter composeScreenRouter22 = ComposeScreenRouter.SCREEN_18;
        lambdaY = new S.a_2(-2032182667, composeScreenRouter22, false);
        ScreenRenderer2 screenRenderer24 = ScreenRenderer2.SCREEN_9;
        lambdaZ = new S.a_2(-789618416, screenRenderer24, false);
        ScreenRenderer2 screenRenderer25 = ScreenRenderer2.SCREEN_10;
        lambdaUpperA = new S.a_2(-2058288495, screenRenderer25, false);
        ScreenRenderer2 screenRenderer26 = ScreenRenderer2.SCREEN_11;
        lambdaUpperB = new S.a_2(596503608, screenRenderer26, false);
    }
}
