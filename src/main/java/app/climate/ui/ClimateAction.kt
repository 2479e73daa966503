/*
 * Captures a closure's shared mutable references and forwards them to MenuActions when invoked, so
 * one class serves several menu callbacks chosen by kind. Kinds 0 and 1 call handleAction with
 * identical arguments apart from the final Boolean. Any other kind sends an "ekran"/"dondur"
 * command through dispatchCommand. The Ref wrappers are shared with the code that built this
 * object, so values written through them by either side are seen by the other.
 */
package app.climate.ui

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ClimateAction : () -> Unit {
    val kind: Int
    val firstRef: Ref.ObjectRef<Any?>
    val context: Context
    val secondRef: Ref.ObjectRef<Any?>
    val thirdRef: Ref.ObjectRef<Any?>
    val firstInt: Ref.IntRef
    val scope: CoroutineScope
    val fourthRef: Ref.ObjectRef<Any?>
    val fifthRef: Ref.ObjectRef<Any?>
    val sixthRef: Ref.ObjectRef<Any?>
    val holder: UiStateHolder
    val secondInt: Ref.IntRef
    val seventhRef: Ref.ObjectRef<Any?>
    val offset: Float
    val floatRef: Ref.FloatRef
    val eighthRef: Ref.ObjectRef<Any?>
    /**
     * Extra holds a ClimateController for kinds 0 and 1, and a Ref.IntRef for the dispatch kind;
     * invoke casts it accordingly, so the constructor used must match the kind.
     */
    val extra: Any

    constructor(
        firstRef: Ref.ObjectRef<Any?>,
        context: Context,
        secondRef: Ref.ObjectRef<Any?>,
        thirdRef: Ref.ObjectRef<Any?>,
        firstInt: Ref.IntRef,
        scope: CoroutineScope,
        fourthRef: Ref.ObjectRef<Any?>,
        fifthRef: Ref.ObjectRef<Any?>,
        sixthRef: Ref.ObjectRef<Any?>,
        holder: UiStateHolder,
        secondInt: Ref.IntRef,
        seventhRef: Ref.ObjectRef<Any?>,
        offset: Float,
        floatRef: Ref.FloatRef,
        eighthRef: Ref.ObjectRef<Any?>,
        extra: Ref.IntRef
    ) {
        // This constructor always produces kind 2, the dispatch branch, and is the only one that
        // takes a Ref.IntRef as extra.
        this.kind = 2
        this.firstRef = firstRef
        this.context = context
        this.secondRef = secondRef
        this.thirdRef = thirdRef
        this.firstInt = firstInt
        this.scope = scope
        this.fourthRef = fourthRef
        this.fifthRef = fifthRef
        this.sixthRef = sixthRef
        this.holder = holder
        this.secondInt = secondInt
        this.seventhRef = seventhRef
        this.offset = offset
        this.floatRef = floatRef
        this.eighthRef = eighthRef
        this.extra = extra
    }

    /**
     * This constructor takes the kind explicitly and a ClimateController as extra; invoke treats
     * any kind other than 0 or 1 as the dispatch branch, which casts extra to Ref.IntRef.
     */
    constructor(
        firstRef: Ref.ObjectRef<Any?>,
        firstInt: Ref.IntRef,
        secondRef: Ref.ObjectRef<Any?>,
        holder: UiStateHolder,
        offset: Float,
        scope: CoroutineScope,
        thirdRef: Ref.ObjectRef<Any?>,
        fourthRef: Ref.ObjectRef<Any?>,
        fifthRef: Ref.ObjectRef<Any?>,
        sixthRef: Ref.ObjectRef<Any?>,
        seventhRef: Ref.ObjectRef<Any?>,
        eighthRef: Ref.ObjectRef<Any?>,
        extra: ClimateController,
        context: Context,
        floatRef: Ref.FloatRef,
        secondInt: Ref.IntRef,
        kind: Int
    ) {
        this.kind = kind
        this.firstRef = firstRef
        this.firstInt = firstInt
        this.secondRef = secondRef
        this.holder = holder
        this.offset = offset
        this.scope = scope
        this.thirdRef = thirdRef
        this.fourthRef = fourthRef
        this.fifthRef = fifthRef
        this.sixthRef = sixthRef
        this.seventhRef = seventhRef
        this.eighthRef = eighthRef
        this.extra = extra
        this.context = context
        this.floatRef = floatRef
        this.secondInt = secondInt
    }

    override fun invoke() {
        when (kind) {
            // Arguments follow the second constructor's parameter order; the trailing flag is
            // false for kind 0 and true for kind 1.
            0 -> MenuActions.handleAction(
                firstRef, firstInt, secondRef, holder, offset, scope, thirdRef, fourthRef, fifthRef,
                sixthRef, seventhRef, eighthRef, extra as ClimateController, context, floatRef, secondInt, false
            )
            1 -> MenuActions.handleAction(
                firstRef, firstInt, secondRef, holder, offset, scope, thirdRef, fourthRef, fifthRef,
                sixthRef, seventhRef, eighthRef, extra as ClimateController, context, floatRef, secondInt, true
            )
            else -> {
                // A new command object is built on every call; the dispatch arguments below follow
                // the first constructor's parameter order, not handleAction's.
                val command = AccountState(group = "ekran", target = "dondur")
                MenuActions.dispatchCommand(
                    firstRef, context, secondRef, thirdRef, firstInt, scope, fourthRef, fifthRef, sixthRef,
                    holder, secondInt, seventhRef, offset, floatRef, eighthRef, extra as Ref.IntRef, command
                )
            }
        }
    }
}
