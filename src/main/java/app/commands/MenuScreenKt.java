/*
 * Builds the system-settings area of a Jetpack Compose UI with composable functions that drive the
 * Composer by hand. ScreenRoute checks screenState.layout. When it is null it draws
 * SettingsScreen; otherwise it wraps the chosen RunMode page in PageScaffold with a title and
 * breadcrumb. SettingsScreen reads app preferences and several global state sources, turns each
 * into a localized summary, and passes nineteen InfoCard entries to a ListSlot inside
 * PageScaffold. MenuItemRow draws one InfoCard as a padded clickable container. Each function
 * wraps its work in a restart group and keeps each remembered value in its own replace group, so
 * group calls must stay balanced and in the same order on every pass.
 */
package app.commands;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.torvetro.arac.byd.KilitKlimaKapisi;
import app.torvetro.arac.byd.Strings;
import app.torvetro.arac.byd.YetenekDeposu;
import app.torvetro.arac.guncelleme.Guncelleyici;
import app.torvetro.arac.lisans.LisansYoneticisi;
import app.torvetro.arac.veri.AracKimligi;

import actions.StateRouterAction;

import cards.CardSlot;

import app.sync.CloudState;
import app.sync.CloudSync;

import app.trip.AppPreferences;
import app.trip.CarSnapshot;
import app.trip.ModelInfo;

import app.climate.ui.ComposeHelpers;

import i18n.Localizer;

import app.license.auto.LicenseStatus;

import lists.ListSlot;

import app.pinlock.AppLock;
import app.pinlock.LockState;

import app.actions.LayoutMath;
import app.actions.FrameStats;
import app.actions.WifiTracker;

import scopes.StateRecompose;

import app.automation2.NetworkStatusFormatter;
import app.automation2.SettingsScreensKt;

import app.torvetro.ui2.ComponentUtils;
import app.torvetro.ui2.DashboardComponents;
import app.torvetro.ui2.LightMode;
import app.torvetro.ui2.ThemeManager;
import app.torvetro.ui2.ThemeStyle;

import app.climate.theme.ActionRouter;
import app.climate.theme.AppIcons;
import app.climate.theme.CarColorPalette;
import ui.ItemLabel;
import app.climate.theme.RunMode;
import app.climate.theme.Screen;
import app.climate.theme.ScreenState;
import app.climate.theme.TextStyles;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;

public abstract class MenuScreenKt {

    // Main settings list with one card per section.
    public static final void SettingsScreen(ScreenState screenState, Composer composer, int i) {
        // The group key is a fixed constant that identifies this call site in the slot table.
        // Changing it makes Compose treat the group as new and drop the values remembered inside
        // it.
        composer.startRestartGroup(-30071875);
        int changed;
        // Bits 1 to 3 of i describe screenState. When the caller left them at 0, the composer is
        // asked and stores 4 for changed or 2 for unchanged; with i = 0 and an unchanged
        // screenState, changed becomes 2.
        if ((i & 6) == 0) {
            changed = (composer.changed(screenState) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        // Skipping needs screenState marked unchanged and the lowest bit clear. For example, 2 & 3
        // == 2 passes, while 4 & 3 == 0 and 3 & 3 == 3 both fall through and recompose.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CarColorPalette textStyle = (CarColorPalette) composer.consume(TextStyles.defaultTextStyle);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceGroup(-477708156);
            // Reuses a remembered AppPreferences when the slot holds one. The empty sentinel means
            // this is the first pass, and then ComposeHelpers.createPreferences supplies the
            // preferences.
            Object rememberedPreferences = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            AppPreferences appPreferences = (AppPreferences) (rememberedPreferences == empty
                    ? ComposeHelpers.createPreferences(context, composer) : rememberedPreferences);
            composer.endReplaceGroup();
            // These State handles are read further down. Network and cloud feed the connection
            // card, light mode and style feed the appearance card, and lock, update, license and
            // model info each feed their own card.
            State networkState = K.d_2.x(WifiTracker.state, composer);
            State cloudState = K.d_2.x(CloudSync.state, composer);
            State lightMode = K.d_2.x(ThemeManager.kipFlow, composer);
            State themeStyle = K.d_2.x(ThemeManager.stilFlow, composer);
            State lockState = K.d_2.x(AppLock.stateView, composer);
            State updateState = K.d_2.x(Guncelleyici.INSTANCE.getDurum(), composer);
            State licenseState = K.d_2.x(LisansYoneticisi.INSTANCE.getDurum(), composer);
            State modelInfo = K.d_2.x(AracKimligi.INSTANCE.getBilgi(), composer);
            // Read directly from appPreferences and used twice: once to choose the phone summary
            // and once to choose the on/off label.
            boolean isPhoneControlEnabled = appPreferences.isPhoneControlEnabled();
            State localMode = K.d_2.x(KilitKlimaKapisi.INSTANCE.getYerel(), composer);
            // This unboxes the State value, so a null here would throw NullPointerException.
            boolean local = (Boolean) localMode.getValue();
            composer.startReplaceGroup(-477684633);
            // composer.changed(local) runs before rememberedValue on every pass so the slots stay
            // aligned. Features are recomputed only on first composition or when local flips, and
            // only the first element of the pair from partitionByAuth is kept.
            boolean localChanged = composer.changed(local);
            Object rememberedFeatures = composer.rememberedValue();
            if (localChanged || rememberedFeatures == empty) {
                rememberedFeatures = (List) NetworkStatusFormatter.partitionByAuth((Boolean) localMode.getValue()).getFirst();
                composer.updateRememberedValue(rememberedFeatures);
            }
            List features = (List) rememberedFeatures;
            composer.endReplaceGroup();

            androidx.compose.ui.graphics.vector.ImageVector carIcon = AppIcons.getCarIcon();
            RunMode carPage = RunMode.ARACIM;
            String carTitle = carPage.getTitle();
            String carSummary = carPage.getSummary();
            composer.startReplaceGroup(-477673804);
            // Keeps just screenState's three flag bits, where 4 means it changed. Every
            // StateAction below is rebuilt when this is 4 and reused otherwise, so a new
            // screenState never leaves a card holding the old one.
            int stateChanged = changed & 0xe;
            boolean carChanged = stateChanged == 4;
            Object carAction = composer.rememberedValue();
            if (carChanged || carAction == empty) {
                // StateAction pairs screenState with an integer variant. Across the cards the
                // variants run from 16 to 25, each card using a different one.
                carAction = new StateAction(screenState, 23);
                composer.updateRememberedValue(carAction);
            }
            kotlin.jvm.functions.Function0 onCar = (kotlin.jvm.functions.Function0) carAction;
            composer.endReplaceGroup();
            InfoCard infoCard = new InfoCard(carIcon, carTitle, carSummary, null, onCar, 24);

            androidx.compose.ui.graphics.vector.ImageVector navIcon = AppIcons.getRouteIcon();
            // This card has no RunMode entry here, so its title and summary come straight from
            // translation keys rather than getTitle and getSummary.
            String navTitle = Localizer.localize("dz.nav.baslik");
            String navSummary = Localizer.localize("dz.nav.alt");
            composer.startReplaceGroup(-477669830);
            boolean navChanged = stateChanged == 4;
            Object navAction = composer.rememberedValue();
            if (navChanged || navAction == empty) {
                navAction = new StateAction(screenState, 19);
                composer.updateRememberedValue(navAction);
            }
            kotlin.jvm.functions.Function0 onNav = (kotlin.jvm.functions.Function0) navAction;
            composer.endReplaceGroup();
            InfoCard infoCard2 = new InfoCard(navIcon, navTitle, navSummary, null, onNav, 24);

            androidx.compose.ui.graphics.vector.ImageVector mediaIcon = AppIcons.getMediaIcon();
            RunMode mediaPage = RunMode.MEDYA;
            String mediaTitle = mediaPage.getTitle();
            String mediaSummary = mediaPage.getSummary();
            composer.startReplaceGroup(-477664953);
            boolean mediaChanged = stateChanged == 4;
            Object mediaAction = composer.rememberedValue();
            if (mediaChanged || mediaAction == empty) {
                mediaAction = new StateAction(screenState, 20);
                composer.updateRememberedValue(mediaAction);
            }
            kotlin.jvm.functions.Function0 onMedia = (kotlin.jvm.functions.Function0) mediaAction;
            composer.endReplaceGroup();
            InfoCard infoCard3 = new InfoCard(mediaIcon, mediaTitle, mediaSummary, null, onMedia, 24);

            // Uses the same route icon as the navigation card above.
            androidx.compose.ui.graphics.vector.ImageVector abrpIcon = AppIcons.getRouteIcon();
            RunMode abrpPage = RunMode.ABRP;
            String abrpTitle = abrpPage.getTitle();
            String abrpSummary = abrpPage.getSummary();
            composer.startReplaceGroup(-477659770);
            boolean abrpChanged = stateChanged == 4;
            Object abrpAction = composer.rememberedValue();
            if (abrpChanged || abrpAction == empty) {
                abrpAction = new StateAction(screenState, 21);
                composer.updateRememberedValue(abrpAction);
            }
            kotlin.jvm.functions.Function0 onAbrp = (kotlin.jvm.functions.Function0) abrpAction;
            composer.endReplaceGroup();
            InfoCard infoCard4 = new InfoCard(abrpIcon, abrpTitle, abrpSummary, null, onAbrp, 24);

            androidx.compose.ui.graphics.vector.ImageVector automationIcon = AppIcons.getTuneIcon();
            RunMode automationPage = RunMode.OTOMASYON;
            String automationTitle = automationPage.getTitle();
            String automationSummary = automationPage.getSummary();
            composer.startReplaceGroup(-477654261);
            boolean automationChanged = stateChanged == 4;
            Object automationAction = composer.rememberedValue();
            if (automationChanged || automationAction == empty) {
                automationAction = new StateAction(screenState, 22);
                composer.updateRememberedValue(automationAction);
            }
            kotlin.jvm.functions.Function0 onAutomation = (kotlin.jvm.functions.Function0) automationAction;
            composer.endReplaceGroup();
            InfoCard infoCard5 = new InfoCard(automationIcon, automationTitle, automationSummary, null, onAutomation, 24);

            androidx.compose.ui.graphics.vector.ImageVector connectionIcon = AppIcons.getConnectionIcon();
            String connectionTitle = Localizer.localize("ys.s.baglanti");
            // The summary combines network type, IP address and internet reachability from the
            // Wi-Fi tracker with the consent and pending fields of the cloud sync state. All five
            // are read on each pass.
            String connectionSummary = NetworkStatusFormatter.networkStatusText(
                    ((FrameStats) networkState.getValue()).getNetworkType(),
                    ((FrameStats) networkState.getValue()).getIpAddress(),
                    ((FrameStats) networkState.getValue()).getInternetConnected(),
                    ((CloudState) cloudState.getValue()).consent,
                    ((CloudState) cloudState.getValue()).pending);
            String connectionExtra = Localizer.localize("ek.baglantiBaslik");
            composer.startReplaceGroup(-477644836);
            // Router-based actions are keyed on screenState.actions rather than on screenState, so
            // they are rebuilt only when that ActionRouter instance changes.
            ActionRouter actions = screenState.actions;
            boolean actionsChanged = composer.changed(actions);
            Object connectionAction = composer.rememberedValue();
            if (actionsChanged || connectionAction == empty) {
                // The connection card is the only one built with two router actions, variants 0
                // and 1, plus an extra heading text. Across the cards, router variants 0 to 8 are
                // each used once.
                connectionAction = new RouterAction(actions, 0);
                composer.updateRememberedValue(connectionAction);
            }
            kotlin.jvm.functions.Function0 onConnection = (kotlin.jvm.functions.Function0) connectionAction;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-477642755);
            boolean connectionDetailChanged = composer.changed(actions);
            Object connectionDetailAction = composer.rememberedValue();
            if (connectionDetailChanged || connectionDetailAction == empty) {
                connectionDetailAction = new RouterAction(actions, 1);
                composer.updateRememberedValue(connectionDetailAction);
            }
            kotlin.jvm.functions.Function0 onConnectionDetail = (kotlin.jvm.functions.Function0) connectionDetailAction;
            composer.endReplaceGroup();
            InfoCard infoCard6 = new InfoCard(connectionIcon, connectionTitle, connectionSummary, connectionExtra,
                    onConnection, onConnectionDetail);

            androidx.compose.ui.graphics.vector.ImageVector phoneIcon = (androidx.compose.ui.graphics.vector.ImageVector) AppIcons.phoneIcon.getValue();
            String phoneTitle = Localizer.localize("sy.telefonKontrol");
            composer.startReplaceGroup(-477637975);
            String phoneSummary;
            if (isPhoneControlEnabled) {
                String on = Localizer.localize("ys.s.acik");
                composer.startReplaceGroup(-477635920);
                // The label function is remembered with no key, so one ItemLabel instance serves
                // for the life of this composition.
                Object rememberedLabel = composer.rememberedValue();
                if (rememberedLabel == empty) {
                    rememberedLabel = new ItemLabel(8);
                    composer.updateRememberedValue(rememberedLabel);
                }
                kotlin.jvm.functions.Function1 label = (kotlin.jvm.functions.Function1) rememberedLabel;
                composer.endReplaceGroup();
                // When enabled, the summary is the on label, a middle dot, then text built from
                // the remembered features with ", " between items and the label function applied.
                // When disabled, it is just the off label.
                phoneSummary = ComposeHelpers.concat(on, " \u00b7 ", B3.p_2.A0(features, ", ", null, null, 0, label, 30));
            } else {
                phoneSummary = Localizer.localize("ys.s.kapali");
            }
            // The outer group wraps both branches, so the inner replace group exists only when
            // control is enabled, while the slots after it keep their place either way.
            composer.endReplaceGroup();
            kotlin.Pair[] noArgs = new kotlin.Pair[0];
            // Repeats the on/off choice through the overload that takes an argument array, here
            // empty. The result is passed as the phone card's fourth field.
            String phoneState = isPhoneControlEnabled ? Localizer.localize("ys.s.acik", noArgs)
                    : Localizer.localize("ys.s.kapali", noArgs);
            composer.startReplaceGroup(-477632203);
            boolean phoneChanged = composer.changed(actions);
            Object phoneAction = composer.rememberedValue();
            if (phoneChanged || phoneAction == empty) {
                phoneAction = new RouterAction(actions, 2);
                composer.updateRememberedValue(phoneAction);
            }
            kotlin.jvm.functions.Function0 onPhone = (kotlin.jvm.functions.Function0) phoneAction;
            composer.endReplaceGroup();
            InfoCard infoCard7 = new InfoCard(phoneIcon, phoneTitle, phoneSummary, phoneState, onPhone, 16);

            androidx.compose.ui.graphics.vector.ImageVector startupIcon = AppIcons.getListIcon();
            String startupTitle = Localizer.localize("ao.baslik");
            SharedPreferences prefs = appPreferences.prefs;
            // The acilistaGoster preference defaults to true, so with no stored value the on label
            // is shown.
            String startupSummary = prefs.getBoolean("acilistaGoster", true) ? Localizer.localize("ys.s.acik")
                    : Localizer.localize("ys.s.kapali");
            composer.startReplaceGroup(-477626732);
            boolean startupChanged = composer.changed(actions);
            Object startupAction = composer.rememberedValue();
            if (startupChanged || startupAction == empty) {
                startupAction = new RouterAction(actions, 3);
                composer.updateRememberedValue(startupAction);
            }
            kotlin.jvm.functions.Function0 onStartup = (kotlin.jvm.functions.Function0) startupAction;
            composer.endReplaceGroup();
            InfoCard infoCard8 = new InfoCard(startupIcon, startupTitle, startupSummary, null, onStartup, 24);

            androidx.compose.ui.graphics.vector.ImageVector helperIcon = AppIcons.getHelpIcon();
            RunMode helperPage = RunMode.YARDIMCI;
            String helperTitle = helperPage.getTitle();
            String helperSummary = helperPage.getSummary();
            composer.startReplaceGroup(-477613354);
            boolean helperChanged = stateChanged == 4;
            Object helperAction = composer.rememberedValue();
            if (helperChanged || helperAction == empty) {
                helperAction = new StateAction(screenState, 24);
                composer.updateRememberedValue(helperAction);
            }
            kotlin.jvm.functions.Function0 onHelper = (kotlin.jvm.functions.Function0) helperAction;
            composer.endReplaceGroup();
            InfoCard infoCard9 = new InfoCard(helperIcon, helperTitle, helperSummary, null, onHelper, 24);

            // Reuses the tune icon that the automation card also shows.
            androidx.compose.ui.graphics.vector.ImageVector appearanceIcon = AppIcons.getTuneIcon();
            String appearanceTitle = RunMode.GORUNUM.getTitle();
            // Ordinal 0 maps to the automatic label, 1 to night and 2 to day. A further constant
            // added to LightMode would throw NoWhenBranchMatchedException here.
            int ordinal = ((LightMode) lightMode.getValue()).ordinal();
            String lightLabel;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    lightLabel = Localizer.localize("ys.s.isik.gunduz");
                } else {
                    lightLabel = Localizer.localize("ys.s.isik.gece");
                }
            } else {
                lightLabel = Localizer.localize("ys.s.isik.otomatik");
            }
            kotlin.Pair[] appearanceArgs = new kotlin.Pair[2];
            appearanceArgs[0] = new kotlin.Pair("isik", lightLabel);
            // The key is "tema." followed by the ThemeStyle's key, so each style needs a matching
            // translation entry.
            String styleLabel = Localizer.localize("tema.".concat(((ThemeStyle) themeStyle.getValue()).key));
            appearanceArgs[1] = new kotlin.Pair("stil", styleLabel);
            // Both placeholders, isik and stil, are filled before the summary template is
            // localized.
            String appearanceSummary = Localizer.localize("ys.s.gorunumOzet", appearanceArgs);
            composer.startReplaceGroup(-477599787);
            boolean appearanceChanged = stateChanged == 4;
            Object appearanceAction = composer.rememberedValue();
            if (appearanceChanged || appearanceAction == empty) {
                appearanceAction = new StateAction(screenState, 25);
                composer.updateRememberedValue(appearanceAction);
            }
            kotlin.jvm.functions.Function0 onAppearance = (kotlin.jvm.functions.Function0) appearanceAction;
            composer.endReplaceGroup();
            InfoCard infoCard10 = new InfoCard(appearanceIcon, appearanceTitle, appearanceSummary, null, onAppearance, 24);

            androidx.compose.ui.graphics.vector.ImageVector notificationIcon = AppIcons.getNotificationIcon();
            String notificationTitle = Localizer.localize("ys.s.bildirim");
            String notificationSummary = Localizer.localize("ys.s.bildirimOzet");
            composer.startReplaceGroup(-477595594);
            boolean notificationChanged = composer.changed(actions);
            Object notificationAction = composer.rememberedValue();
            if (notificationChanged || notificationAction == empty) {
                notificationAction = new RouterAction(actions, 4);
                composer.updateRememberedValue(notificationAction);
            }
            kotlin.jvm.functions.Function0 onNotification = (kotlin.jvm.functions.Function0) notificationAction;
            composer.endReplaceGroup();
            InfoCard infoCard11 = new InfoCard(notificationIcon, notificationTitle, notificationSummary, null, onNotification, 24);

            androidx.compose.ui.graphics.vector.ImageVector languageIcon = AppIcons.getListIcon();
            String languageTitle = Localizer.localize("ys.s.birimDil");
            // The stored language value is turned into display text by
            // SettingsScreensKt.formatLanguageSummary.
            String languageSummary = SettingsScreensKt.formatLanguageSummary(appPreferences.getLanguage());
            composer.startReplaceGroup(-477591274);
            boolean languageChanged = composer.changed(actions);
            Object languageAction = composer.rememberedValue();
            if (languageChanged || languageAction == empty) {
                languageAction = new RouterAction(actions, 5);
                composer.updateRememberedValue(languageAction);
            }
            kotlin.jvm.functions.Function0 onLanguage = (kotlin.jvm.functions.Function0) languageAction;
            composer.endReplaceGroup();
            InfoCard infoCard12 = new InfoCard(languageIcon, languageTitle, languageSummary, null, onLanguage, 24);

            androidx.compose.ui.graphics.vector.ImageVector lockIcon = AppIcons.getLockIcon();
            String lockTitle = Localizer.localize("ys.s.kilit");
            String lockSummary;
            // There are three cases. A closed lock gives the off label, a lockout of zero or less
            // gives the immediate label, and anything longer describes the delay.
            if (!((LockState) lockState.getValue()).open) {
                lockSummary = Localizer.localize("ys.s.kapali");
            } else if (((LockState) lockState.getValue()).lockoutMs <= 0L) {
                lockSummary = Localizer.localize("ys.s.kilitHemen");
            } else {
                long lockoutMs = ((LockState) lockState.getValue()).lockoutMs;
                long minuteMs = 60000;
                // This is integer division. 300000 ms gives 5 with remainder 0, so a key built by
                // Strings.prefixed from 5 and uk.sure. is used; 90000 ms gives 1 but leaves 30000,
                // so formatDuration handles it instead.
                long minutes = lockoutMs / minuteMs;
                String duration;
                // Whole preset minute values have their own translation keys.
                if (B3.m_2.x0(new Long[]{1L, 5L, 15L}).contains(minutes)
                        && ((LockState) lockState.getValue()).lockoutMs % minuteMs == 0L) {
                    duration = Localizer.localize(Strings.prefixed(minutes, "uk.sure."));
                } else {
                    duration = DashboardComponents.formatDuration(((LockState) lockState.getValue()).lockoutMs);
                }
                // The chosen duration text fills the sure placeholder.
                lockSummary = Localizer.localize("ys.s.kilitAcik", new kotlin.Pair("sure", duration));
            }
            composer.startReplaceGroup(-477574317);
            boolean lockChanged = composer.changed(actions);
            Object lockAction = composer.rememberedValue();
            if (lockChanged || lockAction == empty) {
                lockAction = new RouterAction(actions, 6);
                composer.updateRememberedValue(lockAction);
            }
            kotlin.jvm.functions.Function0 onLock = (kotlin.jvm.functions.Function0) lockAction;
            composer.endReplaceGroup();
            InfoCard infoCard13 = new InfoCard(lockIcon, lockTitle, lockSummary, null, onLock, 24);

            androidx.compose.ui.graphics.vector.ImageVector updateIcon = AppIcons.getUpdateIcon();
            String updateTitle = Localizer.localize("ys.s.guncelleme");
            // The summary starts with the fixed text 0.15.33, the same string the about card
            // passes as surum.
            String updateSummary = "0.15.33 \u00b7 " + SettingsScreensKt.describeUpdateStatus((Guncelleyici.Durum) updateState.getValue());
            composer.startReplaceGroup(-477568692);
            boolean updateChanged = composer.changed(actions);
            Object updateAction = composer.rememberedValue();
            if (updateChanged || updateAction == empty) {
                updateAction = new RouterAction(actions, 7);
                composer.updateRememberedValue(updateAction);
            }
            kotlin.jvm.functions.Function0 onUpdate = (kotlin.jvm.functions.Function0) updateAction;
            composer.endReplaceGroup();
            InfoCard infoCard14 = new InfoCard(updateIcon, updateTitle, updateSummary, null, onUpdate, 24);

            androidx.compose.ui.graphics.vector.ImageVector licenseIcon = AppIcons.getLicenseIcon();
            String licenseTitle = Localizer.localize("sy.lisans");
            // The current LicenseStatus is described by SettingsScreensKt.describeLicense.
            String licenseSummary = SettingsScreensKt.describeLicense((LicenseStatus) licenseState.getValue());
            composer.startReplaceGroup(-477563916);
            boolean licenseChanged = composer.changed(actions);
            Object licenseAction = composer.rememberedValue();
            if (licenseChanged || licenseAction == empty) {
                licenseAction = new RouterAction(actions, 8);
                composer.updateRememberedValue(licenseAction);
            }
            kotlin.jvm.functions.Function0 onLicense = (kotlin.jvm.functions.Function0) licenseAction;
            composer.endReplaceGroup();
            InfoCard infoCard15 = new InfoCard(licenseIcon, licenseTitle, licenseSummary, null, onLicense, 24);

            androidx.compose.ui.graphics.vector.ImageVector gaugeIcon = AppIcons.getListIcon();
            RunMode gaugePage = RunMode.GOSTERGE;
            String gaugeTitle = gaugePage.getTitle();
            String gaugeSummary = gaugePage.getSummary();
            composer.startReplaceGroup(-477559050);
            boolean gaugeChanged = stateChanged == 4;
            Object gaugeAction = composer.rememberedValue();
            if (gaugeChanged || gaugeAction == empty) {
                gaugeAction = new StateAction(screenState, 16);
                composer.updateRememberedValue(gaugeAction);
            }
            kotlin.jvm.functions.Function0 onGauge = (kotlin.jvm.functions.Function0) gaugeAction;
            composer.endReplaceGroup();
            InfoCard infoCard16 = new InfoCard(gaugeIcon, gaugeTitle, gaugeSummary, null, onGauge, 24);

            androidx.compose.ui.graphics.vector.ImageVector measurementsIcon = (androidx.compose.ui.graphics.vector.ImageVector) AppIcons.measurementsIcon.getValue();
            RunMode measurementsPage = RunMode.OLCUMLER;
            String measurementsTitle = measurementsPage.getTitle();
            // currentValue can be null, and then the page's static summary is shown instead of a
            // count.
            CarSnapshot carSnapshot = screenState.currentValue();
            String measurementsSummary;
            if (carSnapshot != null) {
                kotlin.Pair[] countArgs = new kotlin.Pair[1];
                // The number of active measurements in the snapshot is formatted by formatNumber
                // and fills placeholder n.
                String count = DashboardComponents.formatNumber((double) SettingsScreensKt.countActiveMeasurements(carSnapshot), 0, 6);
                countArgs[0] = new kotlin.Pair("n", count);
                measurementsSummary = Localizer.localize("ys.s.olcumOzet", countArgs);
                // If localizing the count template returns null, the static summary is used here
                // as well.
                if (measurementsSummary == null) {
                    measurementsSummary = measurementsPage.getSummary();
                }
            } else {
                measurementsSummary = measurementsPage.getSummary();
            }
            composer.startReplaceGroup(-477550090);
            boolean measurementsChanged = stateChanged == 4;
            Object measurementsAction = composer.rememberedValue();
            if (measurementsChanged || measurementsAction == empty) {
                measurementsAction = new StateAction(screenState, 17);
                composer.updateRememberedValue(measurementsAction);
            }
            kotlin.jvm.functions.Function0 onMeasurements = (kotlin.jvm.functions.Function0) measurementsAction;
            composer.endReplaceGroup();
            InfoCard infoCard17 = new InfoCard(measurementsIcon, measurementsTitle, measurementsSummary, null, onMeasurements, 24);

            androidx.compose.ui.graphics.vector.ImageVector diagnosticsIcon = AppIcons.getDiagnosticsIcon();
            String diagnosticsTitle = Localizer.localize("ys.s.tani");
            // Two separate flags are joined by a middle dot. olcumKaydiAcikMi, defaulting to
            // false, picks the recording label, and isDiscoveryLogEnabled picks the discovery
            // label.
            String diagnosticsSummary = (prefs.getBoolean("olcumKaydiAcikMi", false) ? Localizer.localize("ys.s.kayitAcik")
                    : Localizer.localize("ys.s.kayitKapali")) + " \u00b7 "
                    + (appPreferences.isDiscoveryLogEnabled() ? Localizer.localize("ys.s.kesifAcik")
                    : Localizer.localize("ys.s.kesifKapali"));
            composer.startReplaceGroup(-477539659);
            boolean diagnosticsChanged = stateChanged == 4;
            Object diagnosticsAction = composer.rememberedValue();
            if (diagnosticsChanged || diagnosticsAction == empty) {
                diagnosticsAction = new StateAction(screenState, 18);
                composer.updateRememberedValue(diagnosticsAction);
            }
            kotlin.jvm.functions.Function0 onDiagnostics = (kotlin.jvm.functions.Function0) diagnosticsAction;
            composer.endReplaceGroup();
            InfoCard infoCard18 = new InfoCard(diagnosticsIcon, diagnosticsTitle, diagnosticsSummary, null, onDiagnostics, 24);

            androidx.compose.ui.graphics.vector.ImageVector aboutIcon = AppIcons.getInfoIcon();
            String aboutTitle = Localizer.localize("ys.s.hakkinda");
            kotlin.Pair[] aboutArgs = new kotlin.Pair[2];
            aboutArgs[0] = new kotlin.Pair("surum", "0.15.33");
            // The current ModelInfo's describe() text fills the arac placeholder.
            String vehicle = ((ModelInfo) modelInfo.getValue()).describe();
            aboutArgs[1] = new kotlin.Pair("arac", vehicle);
            String aboutSummary = Localizer.localize("ys.s.hakkindaOzet", aboutArgs);
            composer.startReplaceGroup(-477533616);
            // The non-short-circuit | makes composer.changed(actions) run on every pass, even when
            // stateChanged is 4, keeping the slot reads in a fixed order; with || that call would
            // sometimes be skipped and later slots would shift. The action captures both
            // screenState and actions, so a change in either rebuilds it.
            boolean aboutChanged = stateChanged == 4 | composer.changed(actions);
            Object aboutAction = composer.rememberedValue();
            if (aboutChanged || aboutAction == empty) {
                aboutAction = new StateRouterAction(screenState, 8, actions);
                composer.updateRememberedValue(aboutAction);
            }
            kotlin.jvm.functions.Function0 onAbout = (kotlin.jvm.functions.Function0) aboutAction;
            composer.endReplaceGroup();
            // The array holds the cards in the order they were built, from the vehicle card at
            // index 0 to the about card at index 18, and this array is what becomes cardList.
            InfoCard[] infoCards = new InfoCard[19];
            InfoCard infoCard19 = new InfoCard(aboutIcon, aboutTitle, aboutSummary, null, onAbout, 24);
            infoCards[0] = infoCard;
            infoCards[1] = infoCard2;
            infoCards[2] = infoCard3;
            infoCards[3] = infoCard4;
            infoCards[4] = infoCard5;
            infoCards[5] = infoCard6;
            infoCards[6] = infoCard7;
            infoCards[7] = infoCard8;
            infoCards[8] = infoCard9;
            infoCards[9] = infoCard10;
            infoCards[10] = infoCard11;
            infoCards[11] = infoCard12;
            infoCards[12] = infoCard13;
            infoCards[13] = infoCard14;
            infoCards[14] = infoCard15;
            infoCards[15] = infoCard16;
            infoCards[16] = infoCard17;
            infoCards[17] = infoCard18;
            infoCards[18] = infoCard19;
            List cardList = B3.q.U(infoCards);
            // The profile state is passed to ListSlot together with the text style and the cards,
            // and ListSlot becomes the scaffold's content.
            MutableState profile = K.d_2.x(YetenekDeposu.INSTANCE.getProfil(), composer);
            // The title and subtitle come from Screen.SISTEM, and getOnBack supplies the back
            // handler.
            ComponentUtils.PageScaffold(Screen.SISTEM.getTitle(), Localizer.localize("sekme.SISTEM.alt"), screenState.getOnBack(),
                    null, null, null, false,
                    S.f_2.c(71651187, new ListSlot(textStyle, profile, cardList, 27), composer), composer, 12582912, 120);
        }
        // When a scope is returned, StateRecompose captures screenState and the original i rather
        // than changed, so a restart recomputes the flags from scratch. Variant 11 belongs to this
        // function; ScreenRoute uses 10 and 12.
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new StateRecompose(screenState, i, 11));
        }
    }

    /**
     * Draws one InfoCard as a padded container that runs the card's onClick, with the content
     * supplied by a CardSlot.
     */
    public static final void MenuItemRow(InfoCard infoCard, androidx.compose.ui.Modifier modifier, Composer composer, int i) {
        composer.startRestartGroup(-110868221);
        int changed;
        // Bits 1 to 3 track infoCard and bits 4 to 6 track modifier. When the caller left them at
        // 0, each is set to its changed value (4 or 32) or its unchanged value (2 or 16).
        if ((i & 6) == 0) {
            changed = (composer.changed(infoCard) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        // Testing i instead of changed gives the same answer, because changed differs from i only
        // in the low bits just set.
        if ((i & 0x30) == 0) {
            changed |= composer.changed(modifier) ? 32 : 16;
        }
        // 0x13 keeps the lowest bit plus the unchanged bits of both parameters. 18 equals 2 + 16,
        // so the row is skipped only when both are unchanged and the lowest bit is clear.
        if ((changed & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CarColorPalette textStyle = (CarColorPalette) composer.consume(TextStyles.defaultTextStyle);
            kotlin.jvm.functions.Function0 onClick = infoCard.onClick;
            // Both paddings use the scale factor 1.5, with base values 24 and 22. They are passed
            // in the order horizontal, vertical, horizontal, vertical.
            float horizontalPadding = LayoutMath.scale(1.5F, 24);
            float verticalPadding = LayoutMath.scale(1.5F, 22);
            // changed >> 3 & 0xe moves modifier's flags from bits 4 to 6 down into bits 1 to 3,
            // the first parameter of paddedContainer, so a changed modifier (32) arrives as 4.
            // 0x6000 is added on top of that.
            ComponentUtils.paddedContainer(modifier, onClick,
                    s.d0_2.invoke(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding), 0.0F,
                    S.f_2.c(1116511082, new CardSlot(textStyle, 20, infoCard), composer), composer,
                    changed >> 3 & 0xe | 0x6000, 8);
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // RowRecompose captures both arguments and the original flags so this same row can be
            // redrawn.
            recomposeScope.updateScope(new RowRecompose(infoCard, modifier, i, 1));
        }
    }

    /**
     * Chooses between the settings list and a single page, depending on screenState.layout.
     */
    public static final void ScreenRoute(ScreenState screenState, Composer composer, int i) {
        composer.startRestartGroup(209627616);
        int changed;
        if ((i & 6) == 0) {
            changed = (composer.changed(screenState) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // This replace group opens before the null check, so both paths must close it, and the
            // early return closes it itself.
            composer.startReplaceGroup(-1899551309);
            RunMode layout = screenState.layout;
            // Without an open page the settings list is shown.
            if (layout == null) {
                // changed & 0xe forwards only screenState's flags, so SettingsScreen can skip when
                // screenState is unchanged.
                SettingsScreen(screenState, composer, changed & 0xe);
                composer.endReplaceGroup();
                // Because the method returns early here, it must end its restart group and
                // register its own recompose lambda (variant 10). Skipping either would leave the
                // composer's groups unbalanced.
                ScopeUpdateScope recomposeScope = composer.endRestartGroup();
                if (recomposeScope != null) {
                    recomposeScope.updateScope(new StateRecompose(screenState, i, 10));
                }
                return;
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(76843149);
            String title;
            // The AYARLAR page takes its title from ys.s.tani, the same key as the diagnostics
            // card, rather than from its own getTitle.
            if (layout == RunMode.AYARLAR) {
                title = Localizer.localize("ys.s.tani");
            } else {
                title = layout.getTitle();
            }
            composer.endReplaceGroup();
            // The breadcrumb fills placeholder sayfa with the same title. Two separate PageSlot
            // objects, built with screenState and layout in opposite order, go into two different
            // scaffold arguments.
            ComponentUtils.PageScaffold(title, Localizer.localize("ya.sistem.yol", new kotlin.Pair("sayfa", title)), screenState.getOnBack(), null,
                    S.f_2.c(1149834844, new PageSlot(screenState, layout), composer), null, false,
                    S.f_2.c(1182740330, new PageSlot(layout, screenState), composer), composer,
                    12607488, 104);
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new StateRecompose(screenState, i, 12));
        }
    }
}
