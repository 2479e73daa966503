/*
 * Wraps a one-argument call and its receiver in one function object whose invoke picks its
 * behaviour from the integer kind fixed at construction. The constructors pass arity, flags, owner
 * class, receiver, name and signature up to BoundFunctionReference, and two of them fill these in
 * for the rule objects or a ScreenState receiver. Most kinds cast the argument and receiver and
 * forward to a single method. Some do the work inline, such as hashing a string, computing a
 * clamped duration, claiming or releasing a shared callback slot under a lock, rate-limiting
 * decoded messages, or moving view focus with FocusFinder.
 */
package app.transfer

import kotlin.Function0
import kotlin.Function1
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import app.automation.AutomationRules
import app.automation.CommandParser
import app.automation.Step
import app.climate.theme.ScreenState
import app.recording.Dl5BmmRule
import app.recording.MathUtils
import app.recording.OwnerGate
import app.recording.SampleIndex
import app.recording.SegmentBuilder
import app.recording.StepType
import app.recording.StorageLocator
import app.recording.TimestampIndex
import app.recording.VideoChunk
import app.sync.SignalWhitelist
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.byd.AracOkuyucu
import app.torvetro.arac.byd.Metrik
import app.torvetro.arac.byd.V5Komutlari
import java.io.File
import java.security.MessageDigest

// Bound function references, dispatched by kind.
public class LambdaAdapter : BoundFunctionReference, Function1<Any?, Any?> {
    /**
     * Selects the branch of invoke. Several values share a branch, such as 0 and 1, or 9 and 19,
     * and any value not listed falls to the ScreenState text branch.
     */
    @JvmField
    val kind: Int;

    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) :
            super(arity, flags, owner, receiver, name, signature) {
        this.kind = kind;
    }

    /**
     * When kind is 22 the reference is bound to AutomationRules and its camAdimiMi method; any
     * other kind binds Dl5BmmRule and its durum method, with the signature strings passed up
     * unchanged.
     */
    constructor(kind: Int) : super(
        1, 0,
        if (kind == 22) AutomationRules::class.java else Dl5BmmRule::class.java,
        if (kind == 22) AutomationRules else Dl5BmmRule,
        if (kind == 22) "camAdimiMi" else "durum",
        if (kind == 22) "camAdimiMi\$app_release(Lapp/torvetro/arac/otomasyon/Otomasyon\$Adim;)Z"
        else "durum(Lapp/torvetro/arac/kamera/Dl5BmmKurali\$Grup;)Lapp/torvetro/arac/kamera/Dl5BmmKurali\$Durum;"
    ) {
        this.kind = kind;
    }

    /**
     * Binds a ScreenState receiver, which invoke reaches through the else branch unless kind
     * matches one of the listed cases.
     */
    constructor(receiver: Any?, kind: Int) : super(1, 0, ScreenState::class.java, receiver, "ipucu", "ipucu(Ljava/lang/String;)V") {
        this.kind = kind;
    }

    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0, 1 -> {
                // Kinds 0 and 1 both hand the event to the static reportTransfer, with the
                // receiver cast as the manager.
                ClipTransferManager.reportTransfer(receiver as ClipTransferManager, p as TransferEvent);
                Unit;
            }
            2 -> {
                val inputStr = p as String;
                val digest = MessageDigest.getInstance("SHA-256");
                // The fixed prefix and newline are hashed together with the input, so the result
                // differs from a plain SHA-256 of the string. Only the first 16 of the 32 digest
                // bytes are kept, giving 32 lowercase hex characters.
                val bytes = "torvetro-arsiv/1\n$inputStr".toByteArray(Charsets.UTF_8);
                val hash = digest.digest(bytes);
                hash.take(16).joinToString("") { "%02x".format(it) };
            }
            3 -> {
                val fileSize = (p as Number).toLong();
                // Zero or negative sizes give 600 000. Otherwise size times 4 plus 90 000 goes to
                // MathUtils.clamp with bounds 120 000 and 1 200 000; for example, 10 000 gives 130
                // 000 before clamping.
                if (fileSize <= 0L) 600_000L else MathUtils.clamp(fileSize * 4L + 90_000L, 120_000L, 1_200_000L);
            }
            4 -> {
                val ticket = p as Function0<*>;
                synchronized(receiver as OwnerGate) {
                    // Claims the slot and returns true only when both pendingCallback and
                    // pendingAction are empty; a caller arriving while either is set gets false
                    // and nothing changes. Locking on the receiver makes the check and the set a
                    // single step.
                    if (OwnerGate.pendingCallback == null && OwnerGate.pendingAction == null) { OwnerGate.pendingCallback = ticket; true; } else { false; };
                };
            }
            5 -> {
                val ticket = p as Function0<*>;
                synchronized(receiver as OwnerGate) {
                    // The identity comparison means only the ticket that claimed the slot can
                    // clear it; any other ticket leaves the slot as it is.
                    if (OwnerGate.pendingCallback === ticket) { OwnerGate.pendingCallback = null; };
                };
                Unit;
            }
            6 -> {
                val raw = p as ByteArray;
                val dispatcher = receiver as CommandDispatcher;
                synchronized(dispatcher) {
                    // Messages that arrive after close are dropped without reply. Payloads over 16
                    // KiB, or bytes that the strict decoder rejects as UTF-8, count a strike
                    // without being parsed.
                    if (!dispatcher.closed) {
                        if (raw.size > 16 * 1024) { dispatcher.countStrike(); } else {
                            val text = try { Charsets.UTF_8.newDecoder().onMalformedInput(java.nio.charset.CodingErrorAction.REPORT).onUnmappableCharacter(java.nio.charset.CodingErrorAction.REPORT).decode(java.nio.ByteBuffer.wrap(raw)).toString(); } catch (e: java.nio.charset.CharacterCodingException) { null; };
                            if (text == null) { dispatcher.countStrike(); } else {
                                // An IntegerFailure sends an error to its value when one is
                                // present, and counts a strike either way.
                                when (val parsed = ArtworkLoader.parse(text)) {
                                    is IntegerFailure -> { parsed.value?.let { dispatcher.sendError(it.toInt(), "gecersiz"); }; dispatcher.countStrike(); }
                                    is RequestFailure -> {
                        val now = System.currentTimeMillis();
                        // The counters reset whenever the wall-clock second or minute changes, so
                        // the windows are fixed buckets rather than sliding ones: the 31st message
                        // within one second is rejected even if the previous second was quiet.
                        val sec = now / 1000; if (sec != dispatcher.cooldownStart) { dispatcher.cooldownStart = sec; dispatcher.pendingCount = 0; };
                        val min = now / 60_000; if (min != dispatcher.lastCheck) { dispatcher.lastCheck = min; dispatcher.errorCount = 0; };
                        // at most 30 messages per second and 600 per minute
                        val perSecond = ++dispatcher.pendingCount;
                        val perMinute = ++dispatcher.errorCount;
                        // A message over either limit gets an error with its request code and
                        // bumps sentCount, and the third such rejection in a row closes the
                        // dispatcher. An accepted message resets that run to zero, and only
                        // non-SessionInfo requests update startedAt.
                        if (perSecond <= 30 && perMinute <= 600) {
                        dispatcher.sentCount = 0;
                        if (parsed.request !is SessionInfo) { dispatcher.startedAt = now; };
                        dispatcher.dispatch(parsed.request);
                        } else { dispatcher.sendError(parsed.request.code, "sinir"); if (++dispatcher.sentCount >= 3) { dispatcher.close("sinir"); }; };
                                    }
                                }
                            }
                        }
                    };
                };
                Unit;
            }
            7 -> {
                val byteName = p as String;
                // Returns true for any name that starts with "light.", or whose text before the
                // first '(' is in readableSignals. So "x(1)" is looked up as "x", and a name
                // without '(' is looked up whole.
                run { (byteName.startsWith("light.") || byteName.substringBefore('(') in SignalWhitelist.readableSignals) };
            }
            8, 11, 12, 13, 14 -> Dl5BmmRule.stateOf(p as StepType);
            15, 16, 18 -> StorageLocator.testWritable(p as File);
            17 -> run { // one-minute cache of the last check
                val dir = p as File; val now = System.nanoTime() / 1_000_000;
                val cached = StorageLocator.cachedSelection;
                // Reuses the last result when the same path was checked less than 60 s ago, timed
                // by a monotonic millisecond clock derived from nanoTime. A different path or an
                // older entry reruns testWritable and replaces the single cached triple.
                if (cached != null && cached.second == dir.path && now - cached.first < 60_000L) { cached.third; } else { StorageLocator.testWritable(dir).also { StorageLocator.cachedSelection = Triple(now, dir.path, it); }; };
            }
            9, 19 -> (receiver as SampleIndex).findClosest((p as Number).toLong());
            10, 20 -> (receiver as TimestampIndex).findNearest((p as Number).toLong());
            21 -> { (receiver as SegmentBuilder).addSample(p as VideoChunk); Unit; }
            22 -> run {
                val entry = p as Step;
                // True only for steps of type "arac" whose value parses to a command type that is
                // a key of CAM_YUZDE; a failed parse checks a null type against those keys.
                run { (entry.type == "arac" && CommandParser.parse(entry.value)?.type in AracKomutlari.CAM_YUZDE.keys) };
            }
            23 -> run {
                val cameraName = p as String;
                (receiver as V5Komutlari).acikMi(cameraName);
            }
            24 -> {
                val key = (p as b0.b_2).a;
                val scope = receiver as S0.o_2;
                val view = S0.j_2.c(scope);
                if (view.isFocused || view.hasFocus()) { b0.o_2.b; } else { val owner = (u0.f_2.w(scope) as v0.t_2).focusOwner; val root = u0.f_2.w(scope) as View;
                if (b0.d_2.E(view, b0.d_2.J(key), S0.j_2.b(owner, root, view))) b0.o_2.b else b0.o_2.c; };
            }
            25 -> {
                val key = (p as b0.b_2).a;
                val scope = receiver as S0.o_2;
                val view = S0.j_2.c(scope);
                if (!view.hasFocus()) { b0.o_2.b; } else { val owner = (u0.f_2.w(scope) as v0.t_2).focusOwner; val root = u0.f_2.w(scope) as View;
                // A host view that is not a ViewGroup has nothing inside to search, so the root
                // must take focus; check throws IllegalStateException if it refuses.
                if (view !is ViewGroup) { check(root.requestFocus()) { "host view did not take focus" }; b0.o_2.b; } else {
                // The direction falls back to 130 when no mapping is returned for the key.
                val rect = S0.j_2.b(owner, root, view); val dir = b0.d_2.J(key) ?: 130;
                val finder = FocusFinder.getInstance();
                val focused = scope.t;
                // Searches from the recorded focused view when there is one, otherwise from the
                // computed rectangle. A target is used only if S0.j_2.a accepts it together with
                // the host view; otherwise focus returns to the root.
                val target = if (focused != null) finder.findNextFocus(root as ViewGroup, focused, dir) else finder.findNextFocusFromRect(root as ViewGroup, rect, dir);
                if (target != null && S0.j_2.a(view, target)) { target.requestFocus(dir, rect); b0.o_2.c; } else { check(root.requestFocus()) { "host view did not take focus" }; b0.o_2.b; }; }; };
            }
            26 -> (receiver as AracOkuyucu).oku(p as Metrik);
            else -> { (receiver as ScreenState).sendText(p as String); Unit; }
        };
    }
}
