/*
 * Supplies the body of one lazy-list item: the list calls it with its item scope, the item index,
 * the composer and change flags, and the variant fixed at construction decides how the index is
 * read and what is emitted. The six constructor values carry different types per variant and are
 * cast inside each branch, so a wrong kind of value only fails at the cast. Each branch first
 * folds scope and index changes into a dirty mask and may skip. Otherwise it opens a replace
 * group, emits its rows or nodes, and closes every group and node it opened before returning Unit.
 */
package app.ui2

import android.content.Context
import android.graphics.BitmapFactory
import app.torvetro.arac.byd.ComposeHelpers
import dashboard.CardType
import components.Buttons
import components.SectionCards
import components.UiUtils
import controls.CardContent
import history.HistoryEntry
import history.HistoryKinds
import historyui.HistoryScreenDefaults
import historyui.HistoryViewModel
import app.i18n.Localization
import languages.Languages
import app.trip.Recording
import app.climate.theme.Dimens
import settings.SettingItem
import theme.AppTheme
import theme.Images
import theme.ListRows
import theme.TextFormats
import theme.ThemeLocals
import timeformat.TimeFormats
import widgets.HistoryTrailing
import widgets.SettingsColors
import widgets.SettingsRows
import app.climate.theme.TextStyles
import java.io.Serializable
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.asImageBitmap
import theme.colors
import widgets.header

/**
 * Item content shared by several lazy lists, chosen by [variant]:
 * 0 recordings, 1 info cards, 2 settings with section headers, anything else history entries.
 */
class CardListContent(
    items: List<*>,
    primary: Any?,
    secondary: Any?,
    payload: Serializable?,
    target: Any?,
    variant: Int
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Set directly by the primary constructor for variant 2 and for history; the two secondary
     * constructors fix it to 1 and 0.
     */
    @JvmField val variant: Int = variant
    /**
     * Variant 0 and history read this as the SimpleDateFormat for dates, variant 1 as the
     * ArrayList of cards indexed by position, and variant 2 as the search text.
     */
    @JvmField val payload: Serializable? = payload
    /**
     * Indexed by item position in variant 0, variant 2 and history; variant 1 never indexes it and
     * passes it whole to each card's content.
     */
    @JvmField val items: List<*> = items
    /**
     * A Context in variants 0 and 1, the SettingItem click callback in variant 2, and the
     * HistoryViewModel for history trailing content.
     */
    @JvmField val target: Any? = target
    /**
     * The selected-recording state in variant 0, the first card state in variant 1, SettingsColors
     * in variant 2, and the ZoneId used to derive an entry's day in history.
     */
    @JvmField val primary: Any? = primary
    /**
     * The pending-delete id state in variant 0, the second card state in variant 1, the set of
     * checked setting keys in variant 2, and today's LocalDate in history.
     */
    @JvmField val secondary: Any? = secondary

    /**
     * Builds variant 1: the card list becomes payload and the Context becomes target.
     */
    constructor(
        payload: ArrayList<*>,
        items: List<*>,
        context: Context,
        primary: MutableState<*>,
        secondary: MutableState<*>
    ) : this(items, primary, secondary, payload, context, 1)

    /**
     * Builds variant 0, storing the date format as payload and the Context as target.
     */
    constructor(
        items: List<*>,
        primary: MutableState<*>,
        format: SimpleDateFormat,
        context: Context,
        secondary: MutableState<*>
    ) : this(items, primary, secondary, format, context, 0)

    /**
     * The four arguments are the item scope, the item index, the composer and the caller's change
     * flags; every branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = p1 as t.d_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                // Bits 2 or 4 and 16 or 32 record whether scope and index are unchanged or
                // changed, and they are computed here only when the caller's flags leave those
                // bits unset.
                if ((changed and 6) == 0) dirty = changed or (if (composer.changed(scope)) 4 else 2)
                if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)
                // With changed = 0 the mask becomes 2 or 16 = 18, and 18 and 0x93 is 18, not 146,
                // so a skip also needs the 0x80 bit from the caller and is allowed only while the
                // composer is skipping.
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Throws if index is past the end or the element is not a Recording.
                    val recording = items[index] as Recording
                    // Closed only after the card row and all of its children have ended.
                    composer.startReplaceGroup(1786859437)
                    val selected = primary as MutableState<Any?>
                    val current = selected.value as Recording?
                    val isSelected = current?.id == recording.id
                    val base = androidx.compose.ui.Modifier
                    val clipped = UiUtils.clip(androidx.compose.foundation.layout.c_2.g(base, 1.0f), y.e_2.a(14))
                    val cardColor: Long
                    if (isSelected) {
                        // The two branches open groups with different keys, so a change of
                        // selection replaces the color read instead of reusing the other branch's
                        // slots; the shared endReplaceGroup below closes whichever one opened.
                        composer.startReplaceGroup(-912187626)
                        cardColor = (composer.consume(ThemeLocals.localTheme) as AppTheme).colors.selected
                    } else {
                        composer.startReplaceGroup(-912187083)
                        cardColor = (composer.consume(ThemeLocals.localTheme) as AppTheme).colors.surface
                    }
                    composer.endReplaceGroup()
                    val rectangle = d0.P_2.a
                    val cardBackground = androidx.compose.foundation.a_2.b(clipped, cardColor, rectangle)
                    // The same 8 is passed again when shaping the thumbnail.
                    val padding = 8f
                    val cardModifier = androidx.compose.foundation.layout.a_2.n(cardBackground, padding)
                    val rowPolicy = s.h0_2.b(s.k_2.g(10f), androidx.compose.ui.Alignment.CenterVertically, composer, 54)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = W.a_2.d(composer, cardModifier)
                    val rowFactory = u0.j_2.b
                    // Emits the card row node: it is created on first insertion or reused
                    // afterwards, then given its measure policy, locals and modifier, and it stays
                    // open until the last of three endNode calls.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, u0.j_2.f, rowPolicy)
                    K.d_2.c0(composer, u0.j_2.e, rowLocals)
                    val rowSetHash = u0.j_2.g
                    // The composite key hash is written only on insertion or when the remembered
                    // hash differs, so it is not rewritten on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        ComposeHelpers.applyCompositeKeyHash(rowHash, composer, rowHash, rowSetHash)
                    }
                    K.d_2.c0(composer, u0.j_2.d, rowModifier)
                    val rowScope = s.l0_2.a

                    // Thumbnail bitmap, decoded once per file; any decoding failure shows no image.
                    composer.startReplaceGroup(-2066225774)
                    val thumbnail = recording.thumbnail
                    val thumbnailChanged = composer.changed(thumbnail)
                    var cachedImage = composer.rememberedValue()
                    val empty = Composer.Empty
                    // Composer.Empty marks the first run; after that, decoding repeats only when
                    // the thumbnail value changes. A null result is remembered like any other
                    // value, so a file that failed to decode is not retried until the thumbnail
                    // itself changes.
                    if (thumbnailChanged || cachedImage === empty) {
                        val decoded: androidx.compose.ui.graphics.ImageBitmap? = if (thumbnail != null) {
                            runCatching {
                                // decodeFile runs synchronously during composition; a null bitmap
                                // and any thrown exception both end as a null image.
                                val bitmap = BitmapFactory.decodeFile(thumbnail.absolutePath)
                                if (bitmap != null) bitmap.asImageBitmap() else null
                            }.getOrNull()
                        } else {
                            null
                        }
                        composer.updateRememberedValue(decoded)
                        cachedImage = decoded
                    }
                    val image = cachedImage as androidx.compose.ui.graphics.ImageBitmap?
                    composer.endReplaceGroup()

                    // Built from the plain base modifier rather than the card's, so the card's
                    // padding and background are not applied again to the thumbnail.
                    val thumbModifier = androidx.compose.foundation.a_2.b(
                        UiUtils.clip(
                            androidx.compose.foundation.layout.a_2.e(
                                androidx.compose.foundation.layout.c_2.s(base, 96f), 1.3333334f, false
                            ),
                            y.e_2.a(padding)
                        ),
                        d0.u_2.b,
                        rectangle
                    )
                    val boxPolicy = s.p_2.e(androidx.compose.ui.Alignment.TopStart, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = W.a_2.d(composer, thumbModifier)
                    // This factory and the three setters below are reused for every later node in
                    // this card.
                    val nodeFactory = u0.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = u0.j_2.f
                    K.d_2.c0(composer, setMeasurePolicy, boxPolicy)
                    val setLocals = u0.j_2.e
                    K.d_2.c0(composer, setLocals, boxLocals)
                    val setHash = u0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        ComposeHelpers.applyCompositeKeyHash(boxHash, composer, boxHash, setHash)
                    }
                    val setModifier = u0.j_2.d
                    K.d_2.c0(composer, setModifier, boxModifier)
                    // Wrapping the optional image in its own group keeps the slots after it stable
                    // whether an image is present or not; when the image is null the box emits no
                    // child.
                    composer.startReplaceGroup(853323231)
                    if (image != null) {
                        Images.image(
                            image, null, androidx.compose.foundation.layout.c_2.e(base, 1.0f), null, androidx.compose.ui.layout.ContentScale.Crop, 0.0f,
                            composer, 25008, 232
                        )
                    }
                    composer.endReplaceGroup()
                    composer.endNode()

                    // Weight 1 with fill makes the text column take the width left over by the
                    // thumbnail and the actions column.
                    val textModifier = with(rowScope) { base.weight(1.0f, true) }
                    val columnArrangement = androidx.compose.foundation.layout.Arrangement.Top
                    val startAlignment = androidx.compose.ui.Alignment.Start
                    val textPolicy = s.v_2.a(columnArrangement, startAlignment, composer, 0)
                    val textHash = composer.compoundKeyHash
                    val textLocals = composer.currentCompositionLocalMap
                    val textMaterialized = W.a_2.d(composer, textModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, setMeasurePolicy, textPolicy)
                    K.d_2.c0(composer, setLocals, textLocals)
                    if (composer.inserting || composer.rememberedValue() != textHash) {
                        ComposeHelpers.applyCompositeKeyHash(textHash, composer, textHash, setHash)
                    }
                    K.d_2.c0(composer, setModifier, textMaterialized)
                    val startedAt = recording.startedAt
                    // startedAt is read as epoch milliseconds and formatted with the caller's date
                    // format.
                    val dateText = (payload as SimpleDateFormat).format(Date(startedAt))
                    H.K1_2.b(
                        dateText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                        TextFormats.bodyStyle(composer), composer, 0, 3072, 57342
                    )
                    val size = recording.size
                    // A missing size shows an em dash instead of a formatted value.
                    val sizeText = size?.let { TextFormats.formatSize(it.toLong()) } ?: "\u2014"
                    val durationText = UiUtils.formatDuration(recording.duration)
                    val isProtected = recording.isProtected
                    // Joins size, duration and, only for protected recordings, the protected label
                    // with middle-dot separators; for a null size on an unprotected recording this
                    // is just the em dash, a middle dot and the duration text.
                    H.K1_2.b(
                        sizeText + " \u00b7 " + durationText +
                            (if (isProtected) ComposeHelpers.concat(" \u00b7 ", Localization.text("km.korunuyor")) else ""),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                        TextFormats.captionStyle(composer), composer, 0, 3072, 57342
                    )
                    val completed = recording.completed
                    val errorReason = recording.errorReason
                    val frameCount = recording.frameCount
                    // Healthy: finished, has frames and no error reason.
                    val isHealthy = completed && (frameCount ?: 0) > 0 && errorReason == null
                    // A completed recording with a null frameCount counts as 0 frames and is
                    // therefore shown as faulty. For a faulty one an explicit errorReason wins;
                    // otherwise the reason comes from the key built from endReason, so an
                    // endReason of X reads key km.bitis.X.
                    val statusText = if (isHealthy) {
                        Localization.text("km.saglam", Pair("kare", frameCount ?: 0))
                    } else {
                        val reason = errorReason ?: Localization.text("km.bitis." + recording.endReason)
                        Localization.text("km.sorunlu", Pair("neden", reason))
                    }
                    val captionStyle = TextFormats.captionStyle(composer)
                    val statusColor: Long
                    if (isHealthy) {
                        // Separate group keys per branch, as with the card color, keep the success
                        // and error reads in distinct slots.
                        composer.startReplaceGroup(853346451)
                        statusColor = (composer.consume(ThemeLocals.localTheme) as AppTheme).colors.success
                    } else {
                        composer.startReplaceGroup(853346964)
                        statusColor = (composer.consume(ThemeLocals.localTheme) as AppTheme).colors.error
                    }
                    composer.endReplaceGroup()
                    H.K1_2.b(
                        statusText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        D0.L_2.a(captionStyle, statusColor, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                        composer, 0, 3120, 55294
                    )
                    // Closes the text column.
                    composer.endNode()

                    val spacing = 4f
                    // Actions column: the play button on top, then a row holding the protect and
                    // delete buttons, with 4 as the spacing.
                    val actionsPolicy = s.v_2.a(s.k_2.g(spacing), startAlignment, composer, 6)
                    val actionsHash = composer.compoundKeyHash
                    val actionsLocals = composer.currentCompositionLocalMap
                    val actionsModifier = W.a_2.d(composer, base)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, setMeasurePolicy, actionsPolicy)
                    K.d_2.c0(composer, setLocals, actionsLocals)
                    if (composer.inserting || composer.rememberedValue() != actionsHash) {
                        ComposeHelpers.applyCompositeKeyHash(actionsHash, composer, actionsHash, setHash)
                    }
                    K.d_2.c0(composer, setModifier, actionsModifier)
                    val playLabel = Localization.text("km.oynat")
                    composer.startReplaceGroup(853354975)
                    // The play action is rebuilt only when a different recording instance arrives;
                    // the selection state object is passed in but is not part of the key.
                    val playChanged = composer.changedInstance(recording)
                    var playAction = composer.rememberedValue()
                    if (playChanged || playAction === empty) {
                        playAction = ItemClickAction(recording, 0, selected)
                        composer.updateRememberedValue(playAction)
                    }
                    composer.endReplaceGroup()
                    Buttons.textButton(playLabel, null, playAction as () -> Unit, composer, 0, 2)

                    val buttonsPolicy = s.h0_2.b(s.k_2.g(spacing), androidx.compose.ui.Alignment.Top, composer, 6)
                    val buttonsHash = composer.compoundKeyHash
                    val buttonsLocals = composer.currentCompositionLocalMap
                    val buttonsModifier = W.a_2.d(composer, base)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, setMeasurePolicy, buttonsPolicy)
                    K.d_2.c0(composer, setLocals, buttonsLocals)
                    if (composer.inserting || composer.rememberedValue() != buttonsHash) {
                        ComposeHelpers.applyCompositeKeyHash(buttonsHash, composer, buttonsHash, setHash)
                    }
                    K.d_2.c0(composer, setModifier, buttonsModifier)
                    // The protect button's label follows the current protection flag.
                    val protectLabel =
                        if (isProtected) Localization.text("km.korumaKaldir") else Localization.text("km.koru")
                    composer.startReplaceGroup(-1157259207)
                    val context = target as Context
                    // Kotlin's or does not short-circuit, so both changedInstance calls always run
                    // and each records its value in its own slot; with || a changed context would
                    // skip the recording check and misalign the slots.
                    val protectChanged = composer.changedInstance(context) or composer.changedInstance(recording)
                    var protectAction = composer.rememberedValue()
                    if (protectChanged || protectAction === empty) {
                        protectAction = ItemClickAction(1, context, recording, false)
                        composer.updateRememberedValue(protectAction)
                    }
                    composer.endReplaceGroup()
                    Buttons.textButton(protectLabel, null, protectAction as () -> Unit, composer, 0, 2)
                    // Holds the id of the recording that was tapped once for deletion, or null.
                    val pendingDelete = secondary as MutableState<Any?>
                    // A second tap on the same recording confirms the deletion.
                    val deleteLabel = if ((pendingDelete.value as String?) == recording.id) {
                        Localization.text("km.silOnay")
                    } else {
                        Localization.text("km.sil")
                    }
                    composer.startReplaceGroup(-1157254470)
                    // Keyed on recording and context only; the pending-delete and selection states
                    // are passed as objects, so a new pending id changes the label without
                    // rebuilding the action.
                    val deleteChanged = composer.changedInstance(recording) or composer.changedInstance(context)
                    var deleteAction = composer.rememberedValue()
                    if (deleteChanged || deleteAction === empty) {
                        deleteAction = DeleteRecordingAction(recording, context, pendingDelete, selected)
                        composer.updateRememberedValue(deleteAction)
                    }
                    composer.endReplaceGroup()
                    Buttons.textButton(deleteLabel, null, deleteAction as () -> Unit, composer, 0, 2)
                    // Closes, in order, the buttons row, the actions column and the card row
                    // opened above.
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                return Unit
            }
            1 -> {
                val scope = p1 as t.d_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) dirty = changed or (if (composer.changed(scope)) 4 else 2)
                if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Cards are indexed from payload, not items; items is handed whole to each
                    // card's content.
                    val card = (payload as ArrayList<*>)[index] as CardType
                    composer.startReplaceGroup(523261030)
                    val title = card.title()
                    // The description key is kart., then the card's anahtar, then .aciklama, so an
                    // anahtar of X reads kart.X.aciklama.
                    val description =
                        Localization.text(ComposeHelpers.append(StringBuilder("kart."), card.anahtar, ".aciklama"))
                    val firstState = primary as MutableState<Any?>
                    val secondState = secondary as MutableState<Any?>
                    val cards = items
                    val context = target as Context
                    // The card's content lambda gets the full item list, the Context, both states,
                    // this card and a variant of 3.
                    SectionCards.card(
                        title,
                        description,
                        S.f_2.c(-1810495606, CardContent(cards, context, firstState, card, secondState, 3), composer),
                        composer,
                        384
                    )
                    composer.endReplaceGroup()
                }
                return Unit
            }
            2 -> {
                val scope = p1 as t.d_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) dirty = changed or (if (composer.changed(scope)) 4 else 2)
                if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Entries are untyped: a String draws a section header, a SettingItem draws a
                    // row, and anything else emits an empty group.
                    val entry = items[index]
                    composer.startReplaceGroup(-1560103164)
                    if (entry is String) {
                        // Section header
                        composer.startReplaceGroup(-1560068414)
                        val languages = Languages.all
                        val header = entry.uppercase(Languages.current.locale)
                        val headerStyle = D0.L_2.a(
                            TextStyles.labelStyle(0.14f, 14, 600), (primary as SettingsColors).header, 0L, null, null,
                            null, 0L, null, 0, 0L, null, null, 16777214
                        )
                        H.K1_2.b(
                            header,
                            androidx.compose.foundation.layout.a_2.r(
                                androidx.compose.ui.Modifier, Dimens.scaled(1.5f, 8), Dimens.scaled(1.5f, 20), 0.0f,
                                Dimens.scaled(1.5f, 8), 4
                            ),
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle,
                            composer, 0, 0, 65532
                        )
                        composer.endReplaceGroup()
                    } else if (entry is SettingItem) {
                        composer.startReplaceGroup(-465959983)
                        // A row is checked when its key appears in the set held by secondary.
                        val checked = (secondary as Set<*>).contains(entry.key)
                        // Search mode is on for any non-blank query; a query of only spaces counts
                        // as not searching.
                        val searching = !(payload as String).isBlank()
                        composer.startReplaceGroup(-465958216)
                        // Again or rather than ||, so both change checks run and keep their slots.
                        val clickChanged = composer.changed(target as Function1<*, *>) or composer.changedInstance(entry)
                        var clickAction = composer.rememberedValue()
                        // The click action is recreated when the callback or the entry changes,
                        // and it is built from both.
                        if (clickChanged || clickAction === Composer.Empty) {
                            val onClick = target as (SettingItem) -> Unit
                            clickAction = ItemClickAction(onClick, 4, entry)
                            composer.updateRememberedValue(clickAction)
                        }
                        composer.endReplaceGroup()
                        SettingsRows.settingRow(entry, checked, searching, clickAction as () -> Unit, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        // An empty group with its own key keeps the group structure the same shape
                        // for entries that are neither headers nor settings.
                        composer.startReplaceGroup(-1559779308)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }
                return Unit
            }
            else -> {
                val scope = p1 as t.d_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) dirty = (if (composer.changed(scope)) 4 else 2) or changed
                if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val entry = items[index] as HistoryEntry
                    composer.startReplaceGroup(1682776186)
                    val title = entry.title
                    val kinds = HistoryKinds.all
                    val timestamp = entry.timestamp
                    // The entry's day is taken in the caller's zone and compared with the
                    // caller-supplied today, so every row in one pass uses the same reference
                    // date.
                    val day = Instant.ofEpochMilli(timestamp).atZone(primary as ZoneId).toLocalDate()
                    val today = secondary as LocalDate
                    // Today shows only the time, yesterday a labelled time, older entries the full date.
                    val whenText: String = if (day == today) {
                        TimeFormats.formatTime(timestamp)
                    } else if (day == today.minusDays(1L)) {
                        // For an entry dated exactly one day before today, the localized ge.dun
                        // text receives the formatted time as its saat argument.
                        Localization.text("ge.dun", Pair("saat", TimeFormats.formatTime(timestamp)))
                    } else {
                        (payload as SimpleDateFormat).format(Date(timestamp))
                    }
                    // listOfNotNull drops a null detail, leaving just the time or date; otherwise
                    // the two are joined by a middle dot.
                    val subtitle = listOfNotNull(whenText, entry.detail).joinToString(" \u00b7 ")
                    // The first row has no divider above it.
                    val showDivider = index > 0
                    val baseSpacing: Number = 4
                    val spacingLocal: ProvidableCompositionLocal<Any?> = HistoryScreenDefaults.spacing
                    // 4 divided by 1.5 gives about 2.67 for the vertical value.
                    val vertical = baseSpacing.toFloat() / 1.5f
                    val horizontal = Dimens.scaled(1.5f, 16)
                    val contentPadding = s.d0_2(vertical, horizontal, vertical, horizontal)
                    composer.startReplaceGroup(-1746823868)
                    val trailing: ComposableLambda?
                    if (entry.hasAction) {
                        val viewModel = target as HistoryViewModel
                        trailing = S.f_2.c(1511346278, HistoryTrailing(viewModel, 2), composer)
                    } else {
                        trailing = null
                    }
                    composer.endReplaceGroup()
                    ListRows.historyRow(
                        title, null, subtitle, entry.icon, showDivider, contentPadding, null, trailing, composer, 0, 66
                    )
                    composer.endReplaceGroup()
                }
                return Unit
            }
        }
    }
}
