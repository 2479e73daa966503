/*
 * Implements a no-argument callback whose behaviour is chosen by caseId, with each constructor
 * loading the same nine fields with a different meaning. Case 0 either runs the stored callback or
 * collects the Android runtime permissions still missing and hands them to an activity-result
 * launcher, falling back to AracHelpers.syncAudioState when none are missing. Case 1 runs a chain
 * of list, flag and text checks over states and three functions; case 2 resets states and forwards
 * a CardModel; case 3 pauses or starts a MediaPlayer; the default case updates a set and launches
 * RemovePhoneSelection. Each constructor must be paired with the case it serves, because invoke
 * casts the fields to the types that case expects.
 */
package app.ui2;

import app.automation.Card;
import app.input.MediaUtilsKt;
import app.recording.AracHelpers;
import app.recording.CameraPermissionChoice;
import app.torvetro.ui.CardModel;
import app.torvetro.ui.DrawerMenu;
import app.torvetro.ui.RemovePhoneSelection;
import app.torvetro.ui.VideoPlayerUi;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.List;
import java.util.Set;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

/**
 * Fields are typed loosely (MutableState or Object) so one class can serve every case; what a
 * field holds depends on caseId, not on its name.
 */
public final class ActionLambda implements kotlin.jvm.functions.Function0<Object> {
    public final MutableState granted;
    public final MutableState permissionState;
    public final MutableState cameraGranted;
    public final MutableState audioGranted;
    public final Object context;
    public final MutableState dialogState;
    /**
     * Selects the branch in invoke. The first constructor fixes 0, the third 1 and the fourth 3,
     * while the second takes the value from its argument, which makes it the only constructor that
     * can reach case 2 or the default branch.
     */
    public final int caseId;
    public final Object callback;
    public final Object permissionLauncher;

    /**
     * Case 0 constructor. SettingsContentLambda builds it inside remember, so the same instance is
     * kept across recomposition until the callback, context or launcher changes.
     */
    public ActionLambda(MutableState granted, MutableState permissionState, MutableState cameraGranted, MutableState audioGranted, MutableState dialogState, kotlin.jvm.functions.Function0 callback, Context context, androidx.activity.compose.ManagedActivityResultLauncher permissionLauncher) {
        this.caseId = 0;
        this.callback = callback;
        this.permissionLauncher = permissionLauncher;
        this.granted = granted;
        this.permissionState = permissionState;
        this.cameraGranted = cameraGranted;
        this.audioGranted = audioGranted;
        this.context = context;
        this.dialogState = dialogState;
    }

    /**
     * Generic constructor whose argument order differs from the field order: the first argument
     * lands in callback, the second in permissionLauncher and the eighth, a MutableState, in
     * context.
     */
    public ActionLambda(Object callback, Object permissionLauncher, MutableState granted, MutableState permissionState, MutableState cameraGranted, MutableState audioGranted, MutableState dialogState, MutableState context, int caseId) {
        this.caseId = caseId;
        this.callback = callback;
        this.permissionLauncher = permissionLauncher;
        this.granted = granted;
        this.permissionState = permissionState;
        this.cameraGranted = cameraGranted;
        this.audioGranted = audioGranted;
        this.dialogState = dialogState;
        this.context = context;
    }

    /**
     * Case 1 constructor. checkCondition goes to callback, processAction to permissionLauncher and
     * the third function to context, and invoke later casts all three back to Function0.
     */
    public ActionLambda(kotlin.jvm.functions.Function0 checkCondition, kotlin.jvm.functions.Function0 processAction, kotlin.jvm.functions.Function0 context, MutableState granted, MutableState title, MutableState description, MutableState getter, MutableState setter) {
        this.caseId = 1;
        this.callback = checkCondition;
        this.permissionLauncher = processAction;
        this.context = context;
        this.granted = granted;
        this.permissionState = title;
        this.cameraGranted = description;
        this.audioGranted = getter;
        this.dialogState = setter;
    }

    /**
     * Case 3 constructor. granted holds the flag that invoke clears on pause and sets on start,
     * and permissionState holds a flag that must be true for either action. permissionLauncher and
     * audioGranted hold the two MutableLongStates compared before a restart, dialogState holds the
     * float passed to VideoPlayerUi.trySetSpeed, and context holds a MutableIntState.
     */
    public ActionLambda(MutableState granted, MediaPlayer player, MutableState title, MutableLongState clock, MutableLongState getter, MutableFloatState value, MutableState description, MutableIntState cameraGranted) {
        this.caseId = 3;
        this.granted = granted;
        this.callback = player;
        this.permissionState = title;
        this.permissionLauncher = clock;
        this.audioGranted = getter;
        this.dialogState = value;
        this.cameraGranted = description;
        this.context = cameraGranted;
    }

    @Override
    public final Object invoke() {
        // Fields are copied into locals up front and each branch reinterprets them by casting, so
        // a caseId that does not match its constructor fails with ClassCastException.
        MutableState mutableState = this.cameraGranted;
        MutableState mutableState2 = this.dialogState;
        MutableState mutableState3 = this.audioGranted;
        MutableState mutableState4 = this.permissionState;
        MutableState mutableState5 = this.granted;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object obj = this.permissionLauncher;
        Object obj2 = this.context;
        Object obj3 = this.callback;
        switch (this.caseId) {
            case 0:
                // When granted is already true, the stored callback runs directly and no
                // permission is requested.
                if (((Boolean) mutableState5.getValue()).booleanValue()) {
                    ((kotlin.jvm.functions.Function0) obj3).invoke();
                    return unit;
                }
                CameraPermissionChoice cameraPermissionChoice = (CameraPermissionChoice) mutableState4.getValue();
                boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                boolean booleanValue2 = ((Boolean) mutableState3.getValue()).booleanValue();
                // getClass() serves as an explicit null check here: a null choice throws
                // NullPointerException before its flags are read.
                cameraPermissionChoice.getClass();
                // A permission is added only when the choice enables it and the matching granted
                // flag is false. For example, cameraEnabled true with camera not granted, plus
                // listenEnabled true with audio granted, yields only CAMERA.
                Set permissionSet = kotlin.collections.SetsKt.createSetBuilder();
                if (cameraPermissionChoice.cameraEnabled && !booleanValue) {
                    permissionSet.add("android.permission.CAMERA");
                }
                if (cameraPermissionChoice.listenEnabled && !booleanValue2) {
                    permissionSet.add("android.permission.RECORD_AUDIO");
                }
                Set requested = kotlin.collections.SetsKt.build(permissionSet);
                // When nothing is left to request, state is synced at once instead of opening the
                // system permission request.
                if (requested.isEmpty()) {
                    AracHelpers.syncAudioState((Context) obj2, mutableState, mutableState3, mutableState2, mutableState4, mutableState5);
                    return unit;
                }
                // The launcher receives an array of one or two permission strings, one for each
                // missing permission.
                String[] strArr = (String[]) requested.toArray(new String[0]);
                ((androidx.activity.compose.ManagedActivityResultLauncher) obj).launch(strArr);
                return unit;
            case 1:
                // Case 1: a non-empty list in granted short-circuits to the callback.
                if (!((List) mutableState5.getValue()).isEmpty()) {
                    ((kotlin.jvm.functions.Function0) obj3).invoke();
                    return unit;
                }
                // Otherwise, if the flag is set or the text is non-empty, both are reset.
                // dialogState is raised only when audioGranted is true, and the branch ends
                // without calling the two remaining functions.
                if (((Boolean) mutableState4.getValue()).booleanValue() || ((String) mutableState.getValue()).length() > 0) {
                    mutableState.setValue("");
                    mutableState4.setValue(Boolean.FALSE);
                    if (((Boolean) mutableState3.getValue()).booleanValue()) {
                        mutableState2.setValue(Boolean.TRUE);
                        return unit;
                    }
                    return unit;
                }
                // With nothing to reset, the context function runs only when the
                // permissionLauncher function returns false; a true result ends the action with no
                // further effect.
                if (!((Boolean) ((kotlin.jvm.functions.Function0) obj).invoke()).booleanValue()) {
                    ((kotlin.jvm.functions.Function0) obj2).invoke();
                    return unit;
                }
                return unit;
            case 2:
                // Case 2 clears a string, a flag, a list and an object state before it acts on the
                // CardModel held in callback.
                mutableState5.setValue("");
                mutableState4.setValue(Boolean.FALSE);
                mutableState.setValue(kotlin.collections.EmptyList.INSTANCE);
                mutableState3.setValue(null);
                CardModel cardModel = (CardModel) obj3;
                kotlin.jvm.functions.Function1 function1 = cardModel.action;
                // A card with its own action receives the DrawerMenu held in permissionLauncher,
                // and the name and flag updates below are skipped. Without an action, the card
                // name is stored and the state in context is set to false.
                if (function1 != null) {
                    function1.invoke((DrawerMenu) obj);
                    return unit;
                }
                mutableState2.setValue(cardModel.name);
                ((MutableState) obj2).setValue(Boolean.FALSE);
                return unit;
            case 3:
                List list = VideoPlayerUi.playbackSpeeds;
                MutableState mutableState6 = this.granted;
                boolean booleanValue3 = ((Boolean) mutableState6.getValue()).booleanValue();
                MediaPlayer mediaPlayer = (MediaPlayer) obj3;
                MutableState mutableState7 = this.permissionState;
                // While the flag is true, a true permissionState pauses the player and clears the
                // flag. While it is false, a true permissionState starts playback. When
                // permissionState is false, neither happens.
                if (booleanValue3) {
                    if (((Boolean) mutableState7.getValue()).booleanValue()) {
                        mediaPlayer.pause();
                        mutableState6.setValue(Boolean.FALSE);
                    }
                } else if (((Boolean) mutableState7.getValue()).booleanValue()) {
                    // Playback restarts from zero when the first long state is within 200 of the
                    // second or beyond it. For example, 9850 against 10000 gives 9850 >= 9800, so
                    // seekTo(0) runs first.
                    if (((MutableLongState) obj).getLongValue() >= ((MutableLongState) this.audioGranted).getLongValue() - 200) {
                        mediaPlayer.seekTo(0);
                    }
                    mediaPlayer.start();
                    MutableFloatState animatedFloatState = (MutableFloatState) this.dialogState;
                    // Speed is applied only when it differs from 1.0f, so the default rate needs
                    // no extra call.
                    if (animatedFloatState.getFloatValue() != 1.0f) {
                        VideoPlayerUi.trySetSpeed(mediaPlayer, animatedFloatState.getFloatValue());
                    }
                    mutableState6.setValue(Boolean.TRUE);
                }
                // Runs after every case-3 invocation, whether or not the player changed state.
                VideoPlayerUi.setFlagAndIncrement(mutableState, (MutableIntState) obj2);
                return unit;
            default:
                // The default branch clears granted, replaces the set in permissionState with the
                // result of B3.I_2.Q over that set and the card code, and then passes a new
                // RemovePhoneSelection to Y3.B_2.w along with the coroutine scope held in
                // permissionLauncher.
                mutableState5.setValue(null);
                mutableState4.setValue(B3.I_2.Q((Set) mutableState4.getValue(), ((Card) obj3).code));
                Y3.B_2.w((kotlinx.coroutines.CoroutineScope) obj, null, null, new RemovePhoneSelection((Card) obj3, mutableState, mutableState3, mutableState2, (MutableState) obj2, mutableState4, null), 3);
                return unit;
        }
    }
}
