/*
 * Keeps the app's icon set as static state. Each supplier object (GeneralIconSupplier,
 * ArtworkLoader, ToolIconSupplier or ActionIconSupplier, built with an int index) is wrapped by
 * AppUtils.createLazyValue into a kotlin.Lazy holder. The rest of the class hands those holders
 * out under the names callers read, in three forms: the Lazy itself, an ImageVector field that
 * calls getValue() during class initialization, or a method that calls getValue() on every call.
 * Material icons fill the names no supplier icon covers. Static initializers run in text order, so
 * every field that reads a holder or another field has to stay below the line that sets it.
 */
package app.climate.theme;

import app.lazy.AppUtils;

/**
 * Only static members: the first use of any of them initializes the class, which builds every
 * eager ImageVector field below in one go. An exception from any of those getValue() calls then
 * surfaces as ExceptionInInitializerError.
 */
public abstract class AppIcons {

    /**
     * Each supplier class gets each index exactly once in this class: 0–29 for
     * GeneralIconSupplier, ArtworkLoader and ToolIconSupplier, and 0–11 for ActionIconSupplier. No
     * two holders share a supplier, so two names show one icon only when they point at the same
     * holder. This one is read by getLazyIcon1 and by consumption.
     */
    public static final kotlin.Lazy lazyIcon1 = AppUtils.createLazyValue(new GeneralIconSupplier(0));
    public static final kotlin.Lazy lazyIcon2 = AppUtils.createLazyValue(new GeneralIconSupplier(6));
    /**
     * lazyIcon3 feeds getLazyIcon3, Check and selectedMark; once the holder is initialized, all
     * three give the same ImageVector instance.
     */
    public static final kotlin.Lazy lazyIcon3 = AppUtils.createLazyValue(new GeneralIconSupplier(18));
    /**
     * Getter numbers do not follow field numbers: lazyIcon4 is read by getLazyIcon39, lazyIcon5 by
     * getLazyIcon4 and lazyIcon6 by getLazyIcon38. Look up the field a getter returns before
     * reusing that getter.
     */
    public static final kotlin.Lazy lazyIcon4 = AppUtils.createLazyValue(new ArtworkLoader(0));
    public static final kotlin.Lazy lazyIcon5 = AppUtils.createLazyValue(new ArtworkLoader(12));
    public static final kotlin.Lazy lazyIcon6 = AppUtils.createLazyValue(new ArtworkLoader(24));
    public static final kotlin.Lazy lazyIcon7 = AppUtils.createLazyValue(new ToolIconSupplier(6));
    public static final kotlin.Lazy lazyIcon8 = AppUtils.createLazyValue(new ToolIconSupplier(18));
    /** The roof card's slot icons under the names AdSlotConfig reads: the sunshade ("perde") and the roof ("tavan"). */
    public static final kotlin.Lazy curtainIcon = lazyIcon8;
    /**
     * Aliases copy the Lazy reference at this point, so they only work because lazyIcon7 and
     * lazyIcon8 are assigned above; moved higher, they would hold null. Nothing here calls
     * getValue(), so the roof icons are not requested until a caller reads them.
     */
    public static final kotlin.Lazy ceilingIcon = lazyIcon7;
    /**
     * Read by getLazyIcon78 and by trunk, and engine copies trunk, so three names share this
     * ActionIconSupplier(1) icon.
     */
    public static final kotlin.Lazy lazyIcon9 = AppUtils.createLazyValue(new ActionIconSupplier(1));
    /**
     * lazyIcon10 backs getLazyIcon10, window, singleWindowsIcon() and windowIcon(). Through
     * windowIcon(), called at class load, it also backs ScrollUp.
     */
    public static final kotlin.Lazy lazyIcon10 = AppUtils.createLazyValue(new GeneralIconSupplier(2));
    public static final kotlin.Lazy lazyIcon11 = AppUtils.createLazyValue(new ArtworkLoader(5));
    public static final kotlin.Lazy lazyIcon12 = AppUtils.createLazyValue(new ArtworkLoader(16));
    public static final kotlin.Lazy lazyIcon13 = AppUtils.createLazyValue(new ArtworkLoader(27));
    /**
     * Back and back both call getValue() on this holder during class initialization; getLazyIcon14
     * later returns the same instance.
     */
    public static final kotlin.Lazy lazyIcon14 = AppUtils.createLazyValue(new ToolIconSupplier(8));
    /**
     * lazyIcon15 is reached three ways: eagerly through music, unforced through mediaPlaceholder
     * (the holder itself), and per call through getMediaIcon() and getLazyIcon15.
     */
    public static final kotlin.Lazy lazyIcon15 = AppUtils.createLazyValue(new ToolIconSupplier(19));
    /**
     * Shared by getLazyIcon16, playIcon, play() and run(), which delegates to play().
     */
    public static final kotlin.Lazy lazyIcon16 = AppUtils.createLazyValue(new ActionIconSupplier(0));
    /**
     * Shared by getLazyIcon17, pauseIcon and pause().
     */
    public static final kotlin.Lazy lazyIcon17 = AppUtils.createLazyValue(new ActionIconSupplier(11));
    /**
     * previous and previousIcon are the only readers of lazyIcon18; next, nextIcon and next() read
     * lazyIcon19, assigned just below.
     */
    public static final kotlin.Lazy lazyIcon18 = AppUtils.createLazyValue(new GeneralIconSupplier(3));
    public static final kotlin.Lazy lazyIcon19 = AppUtils.createLazyValue(new GeneralIconSupplier(4));
    /**
     * Read only by getLazyIcon20 and arrow(), both on each call, so this icon is not built at
     * class load.
     */
    public static final kotlin.Lazy lazyIcon20 = AppUtils.createLazyValue(new GeneralIconSupplier(5));
    /**
     * lazyIcon21 is every plus: getLazyIcon21, Add, Plus, plus, trailingIcon, add(), addIcon() and
     * fanIncrease(). A different index here changes all of them together.
     */
    public static final kotlin.Lazy lazyIcon21 = AppUtils.createLazyValue(new GeneralIconSupplier(7));
    /**
     * lazyIcon22 is every minus: getLazyIcon22, Minus, minus, leadingIcon and fanDecrease().
     */
    public static final kotlin.Lazy lazyIcon22 = AppUtils.createLazyValue(new GeneralIconSupplier(8));
    /**
     * lazyIcon23 backs getLazyIcon23, the Close and closeIcon fields, and the closeIcon() and
     * close() methods.
     */
    public static final kotlin.Lazy lazyIcon23 = AppUtils.createLazyValue(new GeneralIconSupplier(9));
    public static final kotlin.Lazy lazyIcon24 = AppUtils.createLazyValue(new GeneralIconSupplier(10));
    /**
     * lazyIcon25 backs getLazyIcon25, Home, interfaceToggle, homeIcon() and mainIcon(), which
     * calls homeIcon().
     */
    public static final kotlin.Lazy lazyIcon25 = AppUtils.createLazyValue(new GeneralIconSupplier(11));
    /**
     * lazyIcon26 is read eagerly by route, kept lazy as lane, and read per call by getRouteIcon()
     * and getLazyIcon26.
     */
    public static final kotlin.Lazy lazyIcon26 = AppUtils.createLazyValue(new GeneralIconSupplier(12));
    /**
     * lazyIcon27 backs getLazyIcon27, Warning, screenAlertIcon (a copy of Warning) and
     * watchAlertIcon().
     */
    public static final kotlin.Lazy lazyIcon27 = AppUtils.createLazyValue(new GeneralIconSupplier(14));
    public static final kotlin.Lazy lazyIcon28 = AppUtils.createLazyValue(new GeneralIconSupplier(15));
    /**
     * The fields from here to lazyIcon103 have no initializer and are assigned in the static block
     * below. Until that block runs they are null, so no initializer above the block may read them.
     */
    public static final kotlin.Lazy lazyIcon30;
    public static final kotlin.Lazy lazyIcon32;
    public static final kotlin.Lazy lazyIcon33;
    public static final kotlin.Lazy lazyIcon34;
    public static final kotlin.Lazy lazyIcon35;
    public static final kotlin.Lazy lazyIcon36;
    public static final kotlin.Lazy lazyIcon37;
    public static final kotlin.Lazy lazyIcon38;
    public static final kotlin.Lazy lazyIcon39;
    public static final kotlin.Lazy lazyIcon40;
    public static final kotlin.Lazy lazyIcon102;
    public static final kotlin.Lazy lazyIcon41;
    public static final kotlin.Lazy lazyIcon42;
    public static final kotlin.Lazy lazyIcon43;
    public static final kotlin.Lazy lazyIcon44;
    public static final kotlin.Lazy lazyIcon45;
    public static final kotlin.Lazy lazyIcon46;
    public static final kotlin.Lazy lazyIcon47;
    public static final kotlin.Lazy lazyIcon48;
    public static final kotlin.Lazy lazyIcon49;
    public static final kotlin.Lazy lazyIcon50;
    public static final kotlin.Lazy lazyIcon51;
    public static final kotlin.Lazy lazyIcon52;
    public static final kotlin.Lazy lazyIcon53;
    public static final kotlin.Lazy lazyIcon54;
    public static final kotlin.Lazy lazyIcon55;
    public static final kotlin.Lazy lazyIcon56;
    public static final kotlin.Lazy lazyIcon57;
    public static final kotlin.Lazy lazyIcon58;
    public static final kotlin.Lazy lazyIcon59;
    public static final kotlin.Lazy lazyIcon60;
    public static final kotlin.Lazy lazyIcon61;
    public static final kotlin.Lazy lazyIcon62;
    public static final kotlin.Lazy lazyIcon63;
    public static final kotlin.Lazy lazyIcon64;
    public static final kotlin.Lazy lazyIcon65;
    public static final kotlin.Lazy lazyIcon66;
    public static final kotlin.Lazy lazyIcon67;
    public static final kotlin.Lazy lazyIcon68;
    public static final kotlin.Lazy lazyIcon69;
    public static final kotlin.Lazy lazyIcon70;
    public static final kotlin.Lazy lazyIcon71;
    public static final kotlin.Lazy lazyIcon72;
    public static final kotlin.Lazy lazyIcon73;
    public static final kotlin.Lazy lazyIcon74;
    public static final kotlin.Lazy lazyIcon75;
    public static final kotlin.Lazy lazyIcon76;
    public static final kotlin.Lazy lazyIcon77;
    public static final kotlin.Lazy lazyIcon78;
    public static final kotlin.Lazy lazyIcon79;
    public static final kotlin.Lazy lazyIcon80;
    public static final kotlin.Lazy lazyIcon81;
    public static final kotlin.Lazy lazyIcon82;
    public static final kotlin.Lazy lazyIcon83;
    public static final kotlin.Lazy lazyIcon84;
    public static final kotlin.Lazy lazyIcon85;
    public static final kotlin.Lazy lazyIcon86;
    public static final kotlin.Lazy lazyIcon87;
    public static final kotlin.Lazy lazyIcon88;
    public static final kotlin.Lazy lazyIcon89;
    public static final kotlin.Lazy lazyIcon90;
    public static final kotlin.Lazy lazyIcon91;
    public static final kotlin.Lazy lazyIcon92;
    public static final kotlin.Lazy lazyIcon93;
    public static final kotlin.Lazy lazyIcon94;
    public static final kotlin.Lazy lazyIcon95;
    public static final kotlin.Lazy lazyIcon96;
    public static final kotlin.Lazy lazyIcon97;
    public static final kotlin.Lazy lazyIcon98;
    public static final kotlin.Lazy lazyIcon99;
    public static final kotlin.Lazy lazyIcon100;
    public static final kotlin.Lazy lazyIcon101;
    public static final kotlin.Lazy lazyIcon103;

    static {
        // The lazy value is created but never kept.
        AppUtils.createLazyValue(new GeneralIconSupplier(16));
        // lazyIcon30 backs getLazyIcon29, gauge, dial, gauge() and measurementsIcon. gauge and
        // dial force it at class load, while measurementsIcon passes the Lazy on unforced.
        lazyIcon30 = AppUtils.createLazyValue(new GeneralIconSupplier(17));
        // lazyIcon32 backs getLazyIcon31, chargingIcon(), charging() and evCharger; evCharger is
        // the only one of them read at class load.
        lazyIcon32 = AppUtils.createLazyValue(new GeneralIconSupplier(19));
        // lazyIcon33 backs getLazyIcon32 and Freeze.
        lazyIcon33 = AppUtils.createLazyValue(new GeneralIconSupplier(20));
        // lazyIcon34 backs getLazyIcon33, Settings, the settingsIcon field, settingsIcon() and
        // getTuneIcon().
        lazyIcon34 = AppUtils.createLazyValue(new GeneralIconSupplier(21));
        // lazyIcon35 backs getLazyIcon34, license and getLicenseIcon(). By copying license, it
        // also backs sentry and then sentryIcon.
        lazyIcon35 = AppUtils.createLazyValue(new GeneralIconSupplier(22));
        // lazyIcon36 backs notifications, getNotificationIcon() (through that field) and
        // getLazyIcon36. Between getLazyIcon29 and getLazyIcon36, getLazyIcon36 is the one getter
        // whose number matches its field.
        lazyIcon36 = AppUtils.createLazyValue(new GeneralIconSupplier(23));
        // lazyIcon37 backs getLazyIcon35 and Recent.
        lazyIcon37 = AppUtils.createLazyValue(new GeneralIconSupplier(25));
        // lazyIcon38 is read only by linkedIcon, at class load.
        lazyIcon38 = AppUtils.createLazyValue(new GeneralIconSupplier(26));
        // lazyIcon39 is forced at class load by phone and also handed out unforced as phoneIcon;
        // both end with the same instance.
        lazyIcon39 = AppUtils.createLazyValue(new GeneralIconSupplier(27));
        // lazyIcon40 backs getLazyIcon40 and offlineIcon.
        lazyIcon40 = AppUtils.createLazyValue(new GeneralIconSupplier(28));
        // lazyIcon102 takes GeneralIconSupplier(29) and backs getLazyIcon102, doors and Door.
        lazyIcon102 = AppUtils.createLazyValue(new GeneralIconSupplier(29));
        lazyIcon41 = AppUtils.createLazyValue(new ArtworkLoader(1));
        // lazyIcon42 to lazyIcon44 are read in rotation: getLazyIcon43 reads lazyIcon42,
        // getLazyIcon44 reads lazyIcon43, and getLazyIcon42 reads lazyIcon44.
        lazyIcon42 = AppUtils.createLazyValue(new ArtworkLoader(2));
        lazyIcon43 = AppUtils.createLazyValue(new ArtworkLoader(3));
        lazyIcon44 = AppUtils.createLazyValue(new ArtworkLoader(4));
        lazyIcon45 = AppUtils.createLazyValue(new ArtworkLoader(6));
        lazyIcon46 = AppUtils.createLazyValue(new ArtworkLoader(7));
        lazyIcon47 = AppUtils.createLazyValue(new ArtworkLoader(8));
        lazyIcon48 = AppUtils.createLazyValue(new ArtworkLoader(9));
        lazyIcon49 = AppUtils.createLazyValue(new ArtworkLoader(10));
        lazyIcon50 = AppUtils.createLazyValue(new ArtworkLoader(11));
        lazyIcon51 = AppUtils.createLazyValue(new ArtworkLoader(13));
        lazyIcon52 = AppUtils.createLazyValue(new ArtworkLoader(14));
        lazyIcon53 = AppUtils.createLazyValue(new ArtworkLoader(15));
        lazyIcon54 = AppUtils.createLazyValue(new ArtworkLoader(17));
        lazyIcon55 = AppUtils.createLazyValue(new ArtworkLoader(18));
        lazyIcon56 = AppUtils.createLazyValue(new ArtworkLoader(19));
        lazyIcon57 = AppUtils.createLazyValue(new ArtworkLoader(20));
        lazyIcon58 = AppUtils.createLazyValue(new ArtworkLoader(21));
        lazyIcon59 = AppUtils.createLazyValue(new ArtworkLoader(22));
        lazyIcon60 = AppUtils.createLazyValue(new ArtworkLoader(23));
        lazyIcon61 = AppUtils.createLazyValue(new ArtworkLoader(25));
        lazyIcon62 = AppUtils.createLazyValue(new ArtworkLoader(26));
        lazyIcon63 = AppUtils.createLazyValue(new ArtworkLoader(28));
        lazyIcon64 = AppUtils.createLazyValue(new ArtworkLoader(29));
        // lazyIcon65 is read only by getDiagnosticsIcon(), on each call.
        lazyIcon65 = AppUtils.createLazyValue(new ToolIconSupplier(0));
        // lazyIcon66 backs tires and tireIcon, both forced at class load.
        lazyIcon66 = AppUtils.createLazyValue(new ToolIconSupplier(1));
        // lazyIcon67 backs getLazyIcon66, range and labelIcon().
        lazyIcon67 = AppUtils.createLazyValue(new ToolIconSupplier(2));
        // lazyIcon68 is handed out unforced as compass.
        lazyIcon68 = AppUtils.createLazyValue(new ToolIconSupplier(3));
        lazyIcon69 = AppUtils.createLazyValue(new ToolIconSupplier(4));
        // lazyIcon70 (ToolIconSupplier(5)) backs FrontDefrost and its copy frontDefrost. The rear
        // pair reads lazyIcon75, built from a different index.
        lazyIcon70 = AppUtils.createLazyValue(new ToolIconSupplier(5));
        // lazyIcon71 backs getLazyIcon70, Refresh, refresh() and recirculation(). Through
        // recirculation(), called at class load, it also backs airInside.
        lazyIcon71 = AppUtils.createLazyValue(new ToolIconSupplier(7));
        // lazyIcon72 backs Reset, restartIcon() and resetIcon(); getLazyIcon72 reads lazyIcon73
        // instead.
        lazyIcon72 = AppUtils.createLazyValue(new ToolIconSupplier(9));
        lazyIcon73 = AppUtils.createLazyValue(new ToolIconSupplier(10));
        // lazyIcon74 backs getLazyIcon73, chevron and its copy ArrowForwardIos.
        lazyIcon74 = AppUtils.createLazyValue(new ToolIconSupplier(11));
        lazyIcon75 = AppUtils.createLazyValue(new ToolIconSupplier(12));
        // lazyIcon76 backs Seat and its copy SeatHeat. lazyIcon80, assigned just below, backs
        // SeatVent, AirFlow and airOutside.
        lazyIcon76 = AppUtils.createLazyValue(new ToolIconSupplier(13));
        lazyIcon77 = AppUtils.createLazyValue(new ToolIconSupplier(14));
        // lazyIcon78 backs Power and startup(); the getter named getLazyIcon78 reads lazyIcon9,
        // not this one.
        lazyIcon78 = AppUtils.createLazyValue(new ToolIconSupplier(15));
        // lazyIcon79 backs getLazyIcon79, Steering and its copy SteeringHeat.
        lazyIcon79 = AppUtils.createLazyValue(new ToolIconSupplier(16));
        lazyIcon80 = AppUtils.createLazyValue(new ToolIconSupplier(17));
        lazyIcon81 = AppUtils.createLazyValue(new ToolIconSupplier(20));
        lazyIcon82 = AppUtils.createLazyValue(new ToolIconSupplier(21));
        // lazyIcon83 is read only per call, by getConnectionIcon() and indicator(), so it is not
        // built at class load.
        lazyIcon83 = AppUtils.createLazyValue(new ToolIconSupplier(22));
        // lazyIcon84 is handed out as lazyVoteIcon without being forced.
        lazyIcon84 = AppUtils.createLazyValue(new ToolIconSupplier(23));
        lazyIcon85 = AppUtils.createLazyValue(new ToolIconSupplier(24));
        // lazyIcon86 backs getLazyIcon85 and locale.
        lazyIcon86 = AppUtils.createLazyValue(new ToolIconSupplier(25));
        lazyIcon87 = AppUtils.createLazyValue(new ToolIconSupplier(26));
        // lazyIcon88 is forced at class load by day, and night forces lazyIcon95. Both are built
        // even if only one is ever read.
        lazyIcon88 = AppUtils.createLazyValue(new ToolIconSupplier(27));
        lazyIcon89 = AppUtils.createLazyValue(new ToolIconSupplier(28));
        lazyIcon90 = AppUtils.createLazyValue(new ToolIconSupplier(29));
        lazyIcon91 = AppUtils.createLazyValue(new ActionIconSupplier(2));
        lazyIcon92 = AppUtils.createLazyValue(new ActionIconSupplier(3));
        lazyIcon93 = AppUtils.createLazyValue(new ActionIconSupplier(4));
        // lazyIcon94 is handed out unforced as outsideAir.
        lazyIcon94 = AppUtils.createLazyValue(new ActionIconSupplier(5));
        lazyIcon95 = AppUtils.createLazyValue(new ActionIconSupplier(6));
        lazyIcon96 = AppUtils.createLazyValue(new ActionIconSupplier(7));
        // lazyIcon97 backs getLazyIcon96, car and vehicle(). Through car it also backs cardIcon,
        // rowIcon and getCarIcon().
        lazyIcon97 = AppUtils.createLazyValue(new ActionIconSupplier(8));
        // lazyIcon98 backs getLazyIcon97 and shortcuts.
        lazyIcon98 = AppUtils.createLazyValue(new ActionIconSupplier(9));
        // lazyIcon99 backs hint and getHelpIcon().
        lazyIcon99 = AppUtils.createLazyValue(new ActionIconSupplier(10));
        lazyIcon100 = AppUtils.createLazyValue(new GeneralIconSupplier(1));
        lazyIcon101 = AppUtils.createLazyValue(new GeneralIconSupplier(13));
        // This is the block's last assignment, so every initializer below can read any holder.
        // Delete, the only reader of lazyIcon103, depends on that.
        lazyIcon103 = AppUtils.createLazyValue(new GeneralIconSupplier(24));
    }

    /**
     * Starts a builder from the name and fixed numbers, then adds one entry per string in
     * pathData, in array order, and builds. Each string goes through i0.G_2.a and then to i0.e_2.b
     * with the same fixed arguments. An empty array builds the vector with no entries added.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector buildVectorIcon(String name, String... pathData) {
        float size = 24;
        androidx.compose.ui.graphics.vector.ImageVector.Builder vectorBuilder = i0.e_2.invoke(name, size, size, 24.0f, 24.0f, 0L, 0, false, 224);
        for (String path : pathData) {
            i0.e_2.b(vectorBuilder, i0.G_2.a(path), 0, null, null, 0.0f, d0.X_2.invoke(d0.u_2.b), 0.0f, 1.75f, 1, 1, 0.0f, 15446);
        }
        return vectorBuilder.build();
    }

    /**
     * Works like buildVectorIcon with other fixed numbers, except that the path loop sits between
     * the i0.e_2.a call and clearGroup(). Every string in pathData is added inside that bracket,
     * so new additions belong in the loop, not after clearGroup().
     */
    public static androidx.compose.ui.graphics.vector.ImageVector buildBadgeIcon(String name, String... pathData) {
        androidx.compose.ui.graphics.vector.ImageVector.Builder vectorBuilder = i0.e_2.invoke(name, 43, 20, 58.5f, 27.0f, 0L, 0, false, 224);
        i0.e_2.a(vectorBuilder, null, -24.0f, -16.5f, null, 319);
        for (String path : pathData) {
            i0.e_2.b(vectorBuilder, i0.G_2.a(path), 0, null, d0.X_2.invoke(d0.u_2.b), 0.0f, null, 0.0f, 0.0f, 0, 0, 0.0f, 16374);
        }
        vectorBuilder.clearGroup();
        return vectorBuilder.build();
    }

    /**
     * Every getLazyIconN calls getValue() on each call. A kotlin.Lazy keeps its value once
     * initialized, so each call returns the same icon. The cast targets a raw kotlin.Lazy, so a
     * holder yielding another type fails here with ClassCastException.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon1() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon1.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon10() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon10.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon102() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon102.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon11() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon11.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon12() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon12.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon13() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon13.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon14() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon14.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon15() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon15.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon16() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon16.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon17() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon17.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon20() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon20.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon21() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon21.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon22() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon22.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon23() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon23.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon25() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon25.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon26() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon26.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon27() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon27.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon28() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon28.getValue();
    }

    /**
     * From here to getLazyIcon35 each getter is offset from its field: 29 reads lazyIcon30, 31 to
     * 34 read lazyIcon32 to lazyIcon35, and 35 reads lazyIcon37.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon29() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon30.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon3() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon3.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon31() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon32.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon32() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon33.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon33() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon34.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon34() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon35.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon35() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon37.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon36() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon36.getValue();
    }

    /**
     * Reads lazyIcon6, the ArtworkLoader(24) holder.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon38() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon6.getValue();
    }

    /**
     * Reads lazyIcon4, the ArtworkLoader(0) holder.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon39() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon4.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon4() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon5.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon40() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon40.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon42() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon44.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon43() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon42.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon44() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon43.getValue();
    }

    /**
     * From here down, most getters read the holder one number above their own (51 reads 52, 73
     * reads 74, 85 reads 86, 97 reads 98). getLazyIcon78 and getLazyIcon79 break this pattern.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon51() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon52.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon57() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon58.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon62() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon63.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon66() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon67.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon70() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon71.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon72() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon73.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon73() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon74.getValue();
    }

    /**
     * Reads lazyIcon9, the same holder as trunk and engine.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon78() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon9.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon79() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon79.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon85() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon86.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon96() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon97.getValue();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLazyIcon97() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon98.getValue();
    }

    // Icons under the names their callers use, each the supplier icon of the same meaning (name
    // given in the comment). Fields are read when the class loads, after the holders above.
    public static final androidx.compose.ui.graphics.vector.ImageVector Warning = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon27.getValue(); // uyari
    // The screens of app.torvetro.ui (map, settings search, status pages): supplier icons where one has the
    // meaning, else the Material outlined icon.
    public static final androidx.compose.ui.graphics.vector.ImageVector Location = androidx.compose.material.icons.outlined.LocationOnKt.getLocationOn(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    /**
     * Material icons are read once here through the Icons.Outlined extension getters and kept in
     * the field.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector Pin = androidx.compose.material.icons.outlined.PushPinKt.getPushPin(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    public static final androidx.compose.ui.graphics.vector.ImageVector Edit = androidx.compose.material.icons.outlined.EditKt.getEdit(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    /**
     * lazyIcon103 is assigned at the end of the static block. Placed above the block, this
     * initializer would call getValue() on null and fail the class load.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector Delete = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon103.getValue(); // cop
    /**
     * recirculation() returns this field, and airInside calls recirculation() during class
     * initialization. Refresh must therefore stay above airInside, or airInside silently stores
     * null.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector Refresh = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon71.getValue(); // dongu
    /**
     * Built once here; linkIcon() calls the same Material getter again on each call instead of
     * returning this field.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector Link = androidx.compose.material.icons.outlined.LinkKt.getLink(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    public static final androidx.compose.ui.graphics.vector.ImageVector palette = androidx.compose.material.icons.outlined.PaletteKt.getPalette(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    public static final androidx.compose.ui.graphics.vector.ImageVector assistant = androidx.compose.material.icons.outlined.AssistantKt.getAssistant(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    /**
     * gauge and dial both read lazyIcon30 and so hold the same instance.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector gauge = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon30.getValue(); // sayac
    public static final androidx.compose.ui.graphics.vector.ImageVector dial = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon30.getValue(); // sayac
    public static final androidx.compose.ui.graphics.vector.ImageVector notifications = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon36.getValue(); // zil
    public static final androidx.compose.ui.graphics.vector.ImageVector units = androidx.compose.material.icons.outlined.StraightenKt.getStraighten(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    public static final androidx.compose.ui.graphics.vector.ImageVector lock = androidx.compose.material.icons.outlined.LockKt.getLock(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    public static final androidx.compose.ui.graphics.vector.ImageVector update = androidx.compose.material.icons.outlined.SystemUpdateKt.getSystemUpdate(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    /**
     * sentry copies license and sentryIcon copies sentry, each at its own line, so the chain only
     * works in this order.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector license = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon35.getValue(); // kalkan
    public static final androidx.compose.ui.graphics.vector.ImageVector design = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon82.getValue(); // katman
    public static final androidx.compose.ui.graphics.vector.ImageVector widgetAdd = androidx.compose.material.icons.outlined.WidgetsKt.getWidgets(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    public static final androidx.compose.ui.graphics.vector.ImageVector locale = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon86.getValue(); // kure
    /**
     * Uses the same holder as getLazyIcon66 and labelIcon().
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector range = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon67.getValue(); // pil
    /**
     * ArrowForwardIos copies this field, so it must stay below it.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector chevron = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon74.getValue(); // sag
    /**
     * Add, Plus and plus each call getValue() on lazyIcon21. A Lazy keeps one value once
     * initialized, so all three get the same instance.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector Add = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon21.getValue(); // arti
    public static final androidx.compose.ui.graphics.vector.ImageVector Plus = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon21.getValue(); // arti
    public static final androidx.compose.ui.graphics.vector.ImageVector plus = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon21.getValue(); // arti
    public static final androidx.compose.ui.graphics.vector.ImageVector Minus = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon22.getValue(); // eksi
    public static final androidx.compose.ui.graphics.vector.ImageVector minus = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon22.getValue(); // eksi
    /** The stepper row's buttons (torvetro.ui.SectionContent): minus before the value, plus after it. */
    public static final androidx.compose.ui.graphics.vector.ImageVector leadingIcon = minus;
    /**
     * leadingIcon and trailingIcon copy minus and plus as they are when this line runs; placed
     * above those two fields, they would be null.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector trailingIcon = plus;
    public static final androidx.compose.ui.graphics.vector.ImageVector Back = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon14.getValue(); // geri
    public static final androidx.compose.ui.graphics.vector.ImageVector back = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon14.getValue(); // geri
    public static final androidx.compose.ui.graphics.vector.ImageVector Home = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon25.getValue(); // ev
    public static final androidx.compose.ui.graphics.vector.ImageVector Settings = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon34.getValue(); // ayar
    public static final androidx.compose.ui.graphics.vector.ImageVector settingsIcon = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon34.getValue(); // ayar
    public static final androidx.compose.ui.graphics.vector.ImageVector Close = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon23.getValue(); // kapat
    public static final androidx.compose.ui.graphics.vector.ImageVector closeIcon = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon23.getValue(); // kapat
    /**
     * selectedMark copies Check, so the selection-list mark and Check are one instance.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector Check = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon3.getValue(); // tik
    /** The mark on the chosen option of a selection list (the "tik" icon). */
    public static final androidx.compose.ui.graphics.vector.ImageVector selectedMark = Check; // tik
    public static final androidx.compose.ui.graphics.vector.ImageVector Fan = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon77.getValue(); // fan
    public static final androidx.compose.ui.graphics.vector.ImageVector Seat = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon76.getValue(); // koltuk
    public static final androidx.compose.ui.graphics.vector.ImageVector SeatVent = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon80.getValue(); // koltukHava
    public static final androidx.compose.ui.graphics.vector.ImageVector RearDefrost = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon75.getValue(); // arkaBuz
    public static final androidx.compose.ui.graphics.vector.ImageVector rearDefrost = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon75.getValue(); // arkaBuz
    public static final androidx.compose.ui.graphics.vector.ImageVector Steering = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon79.getValue(); // direksiyon
    /**
     * The heat names copy the plain ones, so heated and plain steering or seat controls show one
     * drawing.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector SteeringHeat = Steering; // direksiyon
    public static final androidx.compose.ui.graphics.vector.ImageVector SeatHeat = Seat; // koltuk
    /**
     * Uses ToolIconSupplier(5), a different holder from the rear defrost's ToolIconSupplier(12).
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector FrontDefrost = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon70.getValue(); // buz, beside arkaBuz
    public static final androidx.compose.ui.graphics.vector.ImageVector frontDefrost = FrontDefrost; // buz
    public static final androidx.compose.ui.graphics.vector.ImageVector Power = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon78.getValue(); // guc
    /**
     * Reads lazyIcon9, which getLazyIcon78 also reads; engine copies this field further down.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector trunk = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon9.getValue(); // bagaj
    public static final androidx.compose.ui.graphics.vector.ImageVector window = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon10.getValue(); // cam
    public static final androidx.compose.ui.graphics.vector.ImageVector route = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon26.getValue(); // rota
    /**
     * car is the eager copy of lazyIcon97. cardIcon, rowIcon and getCarIcon() return car, while
     * vehicle() and getLazyIcon96 read the holder.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector car = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon97.getValue(); // arac
    public static final androidx.compose.ui.graphics.vector.ImageVector phone = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon39.getValue(); // telefon
    public static final androidx.compose.ui.graphics.vector.ImageVector music = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon15.getValue(); // muzik
    public static final androidx.compose.ui.graphics.vector.ImageVector tires = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon66.getValue(); // lastik
    public static final androidx.compose.ui.graphics.vector.ImageVector tireIcon = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon66.getValue(); // lastik
    /** The shortcut card's header icon (the "izgara" grid of tiles, ActionIconSupplier(9)). */
    /** The vote chip's icon of the community cards (the "yildiz" star, ToolIconSupplier(23)), still lazy. */
    @SuppressWarnings("unchecked")
    public static final kotlin.Lazy<androidx.compose.ui.graphics.vector.ImageVector> lazyVoteIcon = lazyIcon84; // yildiz
    /**
     * Reads lazyIcon98, which getLazyIcon97 also reads.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector shortcuts = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon98.getValue(); // izgara
    /**
     * doors and Door both force lazyIcon102 and hold the same instance; getLazyIcon102 reads it
     * per call.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector doors = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon102.getValue(); // kapi
    public static final androidx.compose.ui.graphics.vector.ImageVector Door = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon102.getValue(); // kapi
    public static final androidx.compose.ui.graphics.vector.ImageVector next = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon19.getValue(); // sonraki
    public static final androidx.compose.ui.graphics.vector.ImageVector nextIcon = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon19.getValue(); // sonraki
    public static final androidx.compose.ui.graphics.vector.ImageVector previous = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon18.getValue(); // onceki
    public static final androidx.compose.ui.graphics.vector.ImageVector previousIcon = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon18.getValue(); // onceki
    /**
     * playIcon and pauseIcon are the eager forms of play() and pause(), read from the same
     * holders.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector playIcon = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon16.getValue(); // oynat
    public static final androidx.compose.ui.graphics.vector.ImageVector pauseIcon = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon17.getValue(); // duraklat
    // The bar's buttons and the climate card: supplier icons where one has the meaning, else the Material icon.
    public static final androidx.compose.ui.graphics.vector.ImageVector Freeze = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon33.getValue(); // cevir (the "dondur" screen rotation)
    public static final androidx.compose.ui.graphics.vector.ImageVector Recent = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon37.getValue(); // gecmis
    /**
     * Reset is the eager form of lazyIcon72: resetIcon() returns this field, while restartIcon()
     * reads the holder.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector Reset = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon72.getValue(); // geriOk
    public static final androidx.compose.ui.graphics.vector.ImageVector Split = androidx.compose.material.icons.outlined.VerticalSplitKt.getVerticalSplit(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    /**
     * Temperature and Thermostat, further down, each call the Thermostat getter separately.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector Temperature = androidx.compose.material.icons.outlined.ThermostatKt.getThermostat(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    /**
     * AirConditioner, ClimateControl and climate copy this field below, so all four are one
     * Material icon.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector ClimateApp = androidx.compose.material.icons.outlined.AcUnitKt.getAcUnit(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    // The settings rows (hint beside a row, the home-interface switch) and the gauge glyphs.
    public static final androidx.compose.ui.graphics.vector.ImageVector hint = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon99.getValue(); // soru
    /**
     * Reads lazyIcon25, the same holder as Home, so the switch and the home icon are one instance.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector interfaceToggle = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon25.getValue(); // ev (the app as home screen)

    /** The link (connection) chip's icon of a community card: the Material outlined link. */
    public static androidx.compose.ui.graphics.vector.ImageVector linkIcon() {
        // Calls the Material getter on each call instead of reusing the Link field, which reads
        // the same getter once.
        return androidx.compose.material.icons.outlined.LinkKt.getLink(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    /**
     * Reads lazyIcon32 on each call. charging() delegates here, and evCharger holds the same
     * instance, read once at class load.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector chargingIcon() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon32.getValue(); // fis
    }

    /**
     * Reads lazyIcon67, the same holder as range and getLazyIcon66.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector labelIcon() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon67.getValue(); // pil (the percent row)
    }

    /**
     * Reads lazyIcon10, the same holder as window and windowIcon().
     */
    public static androidx.compose.ui.graphics.vector.ImageVector singleWindowsIcon() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon10.getValue(); // cam
    }

    /**
     * Reads lazyIcon72 on each call, while resetIcon() returns the Reset field; once the class is
     * initialized, both give the same instance.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector restartIcon() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon72.getValue(); // geriOk, as Reset
    }

    /** The reset icon (geriOk, as Reset) under the name the meter's reset control reads. */
    public static androidx.compose.ui.graphics.vector.ImageVector resetIcon() {
        // Returns the field, which class initialization has set before any caller outside the
        // class can run this.
        return Reset;
    }

    /**
     * Material Stop, built through the getter on each call.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector stop() {
        return androidx.compose.material.icons.outlined.StopKt.getStop(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    /** The "cam" icon. */
    public static androidx.compose.ui.graphics.vector.ImageVector windowIcon() {
        // ScrollUp calls this during class initialization; that works because lazyIcon10 is
        // assigned far above.
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon10.getValue();
    }

    /** The "kapat" icon. */
    public static androidx.compose.ui.graphics.vector.ImageVector closeIcon() {
        // Shares lazyIcon23 with the Close and closeIcon fields; Java keeps this method and the
        // field of the same name apart.
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon23.getValue();
    }

    /** The "kapat" icon. */
    public static androidx.compose.ui.graphics.vector.ImageVector close() {
        // Reads the same holder as closeIcon().
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon23.getValue();
    }

    /** The "ev" icon. */
    public static androidx.compose.ui.graphics.vector.ImageVector homeIcon() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon25.getValue();
    }

    /** The "ayar" icon. */
    public static androidx.compose.ui.graphics.vector.ImageVector settingsIcon() {
        // Shares a name with the settingsIcon field; both read lazyIcon34.
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon34.getValue();
    }

    /** The "oynat" icon. */
    public static androidx.compose.ui.graphics.vector.ImageVector play() {
        // run() delegates here.
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon16.getValue();
    }

    /** The "duraklat" icon. */
    public static androidx.compose.ui.graphics.vector.ImageVector pause() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon17.getValue();
    }

    /** The "sonraki" icon. */
    public static androidx.compose.ui.graphics.vector.ImageVector next() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon19.getValue();
    }

    /** The "arti" icon. */
    public static androidx.compose.ui.graphics.vector.ImageVector add() {
        // add() and addIcon() both read lazyIcon21 on each call, like Add and Plus.
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon21.getValue();
    }

    /** The "arti" icon. */
    public static androidx.compose.ui.graphics.vector.ImageVector addIcon() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon21.getValue();
    }

    /** The "ok" icon. */
    public static androidx.compose.ui.graphics.vector.ImageVector arrow() {
        // This method and getLazyIcon20 are the only readers of lazyIcon20.
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon20.getValue();
    }

    /** The "arac" icon. */
    public static androidx.compose.ui.graphics.vector.ImageVector vehicle() {
        // Reads lazyIcon97 directly, the holder the car field was copied from.
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon97.getValue();
    }

    /** The clock icon (Material outlined schedule). */
    public static androidx.compose.ui.graphics.vector.ImageVector schedule() {
        // clock() delegates here.
        return androidx.compose.material.icons.outlined.ScheduleKt.getSchedule(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    /** The "dongu" icon. */
    public static androidx.compose.ui.graphics.vector.ImageVector refresh() {
        // Returns the Refresh field rather than reading lazyIcon71 again.
        return Refresh;
    }

    /** The lock icon (as the field). */
    public static androidx.compose.ui.graphics.vector.ImageVector lock() {
        // The field and the method share the name lock; the method returns the field, as
        // getLockIcon() does.
        return lock;
    }

    /** The "sayac" icon (as the field). */
    public static androidx.compose.ui.graphics.vector.ImageVector gauge() {
        // Returns the gauge field, the class-load copy of lazyIcon30.
        return gauge;
    }

    // Names the car cards, the climate panel, the dashboard's trigger list and the detection pages
    // read: the supplier icon of the meaning (its name in the comment), else the Material outlined
    // icon.
    public static final androidx.compose.ui.graphics.vector.ImageVector AirConditioner = ClimateApp;
    public static final androidx.compose.ui.graphics.vector.ImageVector ClimateControl = ClimateApp; // the car's own climate app
    public static final androidx.compose.ui.graphics.vector.ImageVector climate = ClimateApp;
    /**
     * AirFlow copies SeatVent and airOutside copies AirFlow, so the outside-air toggle shows the
     * lazyIcon80 drawing.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector AirFlow = SeatVent; // koltukHava (havaSurucu / havaYolcu)
    // The climate card's air source toggle: inside air is the recirculation icon, outside air the air flow icon.
    public static final androidx.compose.ui.graphics.vector.ImageVector airInside = recirculation();
    public static final androidx.compose.ui.graphics.vector.ImageVector airOutside = AirFlow;
    public static final androidx.compose.ui.graphics.vector.ImageVector ArrowForwardIos = chevron; // sag
    /** The Wi-Fi settings row (WifiPrompt): the filled Wi-Fi glyph. */
    public static final androidx.compose.ui.graphics.vector.ImageVector wifi = androidx.compose.material.icons.filled.WifiKt.getWifi(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    /**
     * tileIcon, liveIcon, LiveView and recording() reuse this field. The three fields copy it at
     * their own lines, so camera must stay above them.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector camera = androidx.compose.material.icons.outlined.VideocamKt.getVideocam(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    public static final androidx.compose.ui.graphics.vector.ImageVector cardIcon = car; // arac
    /** The digital-twin card's rows (commands.CardPanelLambda): the car icon, as the card's own. Guess: no file names the row icon's drawing. */
    public static final androidx.compose.ui.graphics.vector.ImageVector rowIcon = car; // arac
    /**
     * Reads lazyIcon32, the same holder as chargingIcon().
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector evCharger = ((androidx.compose.ui.graphics.vector.ImageVector) lazyIcon32.getValue()); // fis
    /**
     * Unlock copies this field further down.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector lockOpen = androidx.compose.material.icons.outlined.LockOpenKt.getLockOpen(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    /**
     * Copies license; sentryIcon in turn copies this field.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector sentry = license; // kalkan
    // The security tab's tiles and buttons (DashboardTabScreen): supplier icons of the same meaning.
    public static final androidx.compose.ui.graphics.vector.ImageVector screenAlertIcon = Warning; // uyari
    /**
     * kotlin.LazyKt.lazy defers the Material Pets getter until the first getValue(). Its default
     * mode lets one thread compute the value while others wait.
     */
    public static final kotlin.Lazy<androidx.compose.ui.graphics.vector.ImageVector> petIcon =
            kotlin.LazyKt.lazy(() -> androidx.compose.material.icons.outlined.PetsKt.getPets(androidx.compose.material.icons.Icons.Outlined.INSTANCE));
    /**
     * tileIcon and liveIcon both copy camera.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector tileIcon = camera; // kamera
    public static final androidx.compose.ui.graphics.vector.ImageVector sentryIcon = sentry; // kalkan
    public static final androidx.compose.ui.graphics.vector.ImageVector liveIcon = camera; // kamera
    // The status timeline's event and command icons (app.panel.VehicleStatus): supplier icons of the same meaning, else the Material one.
    public static final androidx.compose.ui.graphics.vector.ImageVector Security = androidx.compose.material.icons.outlined.SecurityKt.getSecurity(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    public static final androidx.compose.ui.graphics.vector.ImageVector LiveView = camera; // kamera
    /**
     * engine copies trunk, the lazyIcon9 icon.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector engine = trunk; // bagaj
    /**
     * Copies lock, the Material outlined lock.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector SecureScreen = lock; // kilit
    public static final androidx.compose.ui.graphics.vector.ImageVector Unlock = lockOpen; // kilit acik
    public static final androidx.compose.ui.graphics.vector.ImageVector BatteryCharging = androidx.compose.material.icons.outlined.BatteryChargingFullKt.getBatteryChargingFull(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    /**
     * Built once here, while info() and status() call the Info getter again on each call.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector Info = androidx.compose.material.icons.outlined.InfoKt.getInfo(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    /**
     * Calls windowIcon() at class load, so it gets lazyIcon10's icon, the same as window.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector ScrollUp = windowIcon(); // cam
    /**
     * A second field from the Thermostat getter, alongside Temperature.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector Thermostat = androidx.compose.material.icons.outlined.ThermostatKt.getThermostat(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    public static final androidx.compose.ui.graphics.vector.ImageVector recordingsIcon = androidx.compose.material.icons.outlined.VideoLibraryKt.getVideoLibrary(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    /** Held lazily, as the callers read them (.value). */
    public static final kotlin.Lazy lane = lazyIcon26; // rota
    public static final kotlin.Lazy mediaPlaceholder = lazyIcon15; // muzik
    /**
     * A typed view of the raw lazyIcon94 holder; the ImageVector cast happens when a caller reads
     * the value.
     */
    public static final kotlin.Lazy<androidx.compose.ui.graphics.vector.ImageVector> outsideAir = lazyIcon94; // ruzgar
    /**
     * lazyOf wraps an already built value, so the CropFree icon is made at class load and
     * getValue() just returns it, unlike petIcon.
     */
    public static final kotlin.Lazy<androidx.compose.ui.graphics.vector.ImageVector> areaIcon = kotlin.LazyKt.lazyOf(androidx.compose.material.icons.outlined.CropFreeKt.getCropFree(androidx.compose.material.icons.Icons.Outlined.INSTANCE));

    /**
     * Delegates to chargingIcon(), so it reads lazyIcon32.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector charging() {
        return chargingIcon(); // fis
    }

    /** The recorder's row icon (BYD camera recording group). */
    public static androidx.compose.ui.graphics.vector.ImageVector recording() {
        // Returns the camera field.
        return camera;
    }

    public static androidx.compose.ui.graphics.vector.ImageVector clock() {
        return schedule();
    }

    /**
     * Material Sensors, built through the getter on each call.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector detectIcon() {
        return androidx.compose.material.icons.outlined.SensorsKt.getSensors(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    /**
     * Returns the Edit field.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector edit() {
        return Edit;
    }

    /**
     * enterLocation and leaveLocation use the Material Login and Logout icons, read on each call.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector enterLocation() {
        return androidx.compose.material.icons.outlined.LoginKt.getLogin(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    public static androidx.compose.ui.graphics.vector.ImageVector leaveLocation() {
        return androidx.compose.material.icons.outlined.LogoutKt.getLogout(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    /** The fan step buttons: minus and plus (eksi, arti). */
    public static androidx.compose.ui.graphics.vector.ImageVector fanDecrease() {
        // Minus is the same instance as minus and leadingIcon; fanIncrease returns Plus, the
        // lazyIcon21 icon.
        return Minus;
    }

    public static androidx.compose.ui.graphics.vector.ImageVector fanIncrease() {
        return Plus;
    }

    /**
     * Material LocalParking, read on each call.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector gearPark() {
        return androidx.compose.material.icons.outlined.LocalParkingKt.getLocalParking(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    /** The screen handed over to the car's own app (devredildi). */
    public static androidx.compose.ui.graphics.vector.ImageVector handover() {
        return androidx.compose.material.icons.outlined.SwapHorizKt.getSwapHoriz(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    /**
     * info(), status() and getInfoIcon() (through info()) all call the Info getter on each call.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector info() {
        return androidx.compose.material.icons.outlined.InfoKt.getInfo(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    public static androidx.compose.ui.graphics.vector.ImageVector manual() {
        return androidx.compose.material.icons.outlined.TouchAppKt.getTouchApp(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    public static androidx.compose.ui.graphics.vector.ImageVector patternTrigger() {
        return androidx.compose.material.icons.outlined.PatternKt.getPattern(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    /**
     * Returns Refresh; airInside calls this during class initialization.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector recirculation() {
        return Refresh; // dongu
    }

    public static androidx.compose.ui.graphics.vector.ImageVector rehearse() {
        return androidx.compose.material.icons.outlined.ReplayKt.getReplay(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    /**
     * Delegates to play(), which reads lazyIcon16.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector run() {
        return play(); // oynat
    }

    /**
     * Returns the Location field, the Material outlined LocationOn.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector safePlaceIcon() {
        return Location;
    }

    public static androidx.compose.ui.graphics.vector.ImageVector selectorIcon() {
        return androidx.compose.material.icons.outlined.ArrowDropDownKt.getArrowDropDown(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    /**
     * Returns Power, the lazyIcon78 icon.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector startup() {
        return Power; // guc
    }

    /**
     * Uses the same Material Info getter as info().
     */
    public static androidx.compose.ui.graphics.vector.ImageVector status() {
        return androidx.compose.material.icons.outlined.InfoKt.getInfo(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    /**
     * Returns Warning, the lazyIcon27 icon.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector watchAlertIcon() {
        return Warning; // uyari
    }

    /** The app's own icon (ComposeScreenRouter's ICON body, 22 units, kartStyle tint): "ev", the app as home screen. */
    public static androidx.compose.ui.graphics.vector.ImageVector mainIcon() {
        return homeIcon();
    }

    // The settings list's card icons (MenuScreenKt.SettingsScreen), under the names it reads them by.
    public static androidx.compose.ui.graphics.vector.ImageVector getCarIcon() {
        // Returns the car field, the class-load copy of lazyIcon97.
        return car; // arac
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getRouteIcon() {
        // Reads lazyIcon26 on each call; route holds the same instance.
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon26.getValue(); // rota
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getMediaIcon() {
        // Reads lazyIcon15, the holder also passed on as mediaPlaceholder.
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon15.getValue(); // muzik
    }

    /** Automation and appearance cards: the "ayar" icon. */
    public static androidx.compose.ui.graphics.vector.ImageVector getTuneIcon() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon34.getValue(); // ayar
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getConnectionIcon() {
        // Reads lazyIcon83 on each call; indicator() delegates here.
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon83.getValue(); // sinyal
    }

    /** Startup, language and gauge cards: a plain list. */
    public static androidx.compose.ui.graphics.vector.ImageVector getListIcon() {
        // Material ListAlt, built through the getter on each call.
        return androidx.compose.material.icons.outlined.ListAltKt.getListAlt(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getHelpIcon() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon99.getValue(); // soru
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getNotificationIcon() {
        // Returns the notifications field, the lazyIcon36 icon.
        return notifications; // zil
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getLockIcon() {
        return lock;
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getUpdateIcon() {
        // getUpdateIcon() and updateIcon() both return the update field.
        return update;
    }

    public static androidx.compose.ui.graphics.vector.ImageVector updateIcon() { return update; }

    public static androidx.compose.ui.graphics.vector.ImageVector getLicenseIcon() {
        return license; // kalkan
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getDiagnosticsIcon() {
        // This is the only reader of lazyIcon65.
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon65.getValue(); // grafik
    }

    public static androidx.compose.ui.graphics.vector.ImageVector getInfoIcon() {
        // Delegates to info().
        return info();
    }

    /** The phone-control card's icon, read through the Lazy (telefon). Declared after the static block. */
    public static final kotlin.Lazy phoneIcon = lazyIcon39;

    /** The measurements card's icon, read through the Lazy (sayac). */
    public static final kotlin.Lazy measurementsIcon = lazyIcon30;

    /** The energy usage card's icon (the "yaprak" leaf, GeneralIconSupplier(0)). */
    public static final androidx.compose.ui.graphics.vector.ImageVector consumption = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon1.getValue(); // yaprak

    /** The outside-temperature chip's icons: a thermometer (Material), and the sun / moon for day and night. */
    public static final androidx.compose.ui.graphics.vector.ImageVector thermometer = androidx.compose.material.icons.outlined.DeviceThermostatKt.getDeviceThermostat(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    /**
     * day and night are forced at class load from lazyIcon88 and lazyIcon95, so both are built
     * even if only one is read.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector day = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon88.getValue(); // gunes
    public static final androidx.compose.ui.graphics.vector.ImageVector night = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon95.getValue(); // ay

    /** The map's compass (the "pusula" icon, ToolIconSupplier(3)), read through the Lazy (ThemeAwareContent). */
    public static final kotlin.Lazy compass = lazyIcon68; // pusula

    /** The icon ThemeAwareContent shows instead of the compass while its flag is set: the Material navigation arrow. */
    public static androidx.compose.ui.graphics.vector.ImageVector activeIcon() {
        // Material Navigation, built through the getter on each call.
        return androidx.compose.material.icons.outlined.NavigationKt.getNavigation(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    /** The connected mark of the status line (StatusTextContent): the connection icon ("sinyal"). */
    public static androidx.compose.ui.graphics.vector.ImageVector indicator() {
        // Delegates to getConnectionIcon(), so it reads lazyIcon83.
        return getConnectionIcon(); // sinyal
    }

    /** The account step's icons (screens.LoginContent): a linked account (the "kisi" person icon) and offline use (the "bulut" cloud). */
    public static final androidx.compose.ui.graphics.vector.ImageVector linkedIcon = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon38.getValue(); // kisi
    /**
     * Reads lazyIcon40, the holder getLazyIcon40 also reads.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector offlineIcon = (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon40.getValue(); // bulut
}
