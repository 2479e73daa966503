package app.torvetro.arac.gosterge

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import app.input.localize
import app.sync.MapRouteLauncher
import app.torvetro.ui2.ThemeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class NavigationPanel(
    context: Context,
    onCloseControl: () -> Unit,
    onSizeControl: () -> Unit,
    private val onClose: (Boolean) -> Unit,
) : LinearLayout(context) {
    /**
     * Read once at construction; later theme changes do not recolor this panel.
     */
    private val ayarlar = ThemeManager.themeFlow.value.palette
    // Klavye açık mı; geri tuşu ve klavyeyi kapat düğmesi buna bakar.
    var expanded = false
        private set
    /**
     * SupervisorJob keeps one failed search from cancelling the scope; dispose cancels it.
     */
    private val sessionScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val durumView = TextView(context)
    private val baslikView = TextView(context)
    private val satir = LinearLayout(context)
    private val adres = AddressEditText(context, this)
    private val klavyeKapat: Button
    private val boyutButton: Button
    private val mirrorView: MirrorView
    val araButton: Button
    val baslik: TextView get() = baslikView
    val boyutDugmesi: Button get() = boyutButton

    init {
        orientation = VERTICAL
        setBackgroundColor(ayarlar.surface.toArgb())
        val pad = dp(8)
        setPadding(pad, dp(4), pad, dp(4))
        elevation = dp(12).toFloat()
        // Lets requestFocus in hideKeyboard move focus off the address field.
        isFocusableInTouchMode = true
        baslikView.text = localize("ay.baslik")
        baslikView.contentDescription = localize("ay.tasi")
        baslikView.textSize = 16f
        baslikView.isSingleLine = true
        baslikView.ellipsize = TextUtils.TruncateAt.END
        baslikView.setTextColor(ayarlar.textColor.toArgb())
        baslikView.gravity = Gravity.CENTER_VERTICAL
        val ustSatir = LinearLayout(context)
        ustSatir.gravity = Gravity.CENTER_VERTICAL
        ustSatir.addView(createButton("‹") { onClose(true) }.apply {
            contentDescription = localize("ay.geri")
        }, LayoutParams(dp(48), dp(48)))
        ustSatir.addView(baslikView, LayoutParams(0, dp(48), 1f))
        // Hidden until a touch on the address field opens the keyboard.
        klavyeKapat = createButton(localize("ay.klavyeKapat")) { hideKeyboard() }.apply {
            visibility = View.GONE
        }
        ustSatir.addView(klavyeKapat)
        boyutButton = createButton(localize("ay.buyut")) { onSizeControl() }
        ustSatir.addView(boyutButton)
        ustSatir.addView(createButton("×") { onCloseControl() }.apply {
            contentDescription = localize("ay.kapat")
        }, LayoutParams(dp(48), dp(48)))
        // -1 is MATCH_PARENT.
        addView(ustSatir, LayoutParams(-1, dp(52)))
        durumView.setTextColor(ayarlar.textColor.toArgb())
        durumView.textSize = 12f
        durumView.text = localize("ay.bekle")
        addView(durumView, LayoutParams(-1, dp(24)))
        mirrorView = MirrorView(context, 0, ProjectionCallback(this, 0), 6)
        addView(FrameLayout(context).apply{
            setBackgroundColor(Color.BLACK)
            addView(mirrorView, FrameLayout.LayoutParams(-1, -1))
        }, LayoutParams(-1, 0, 1f))
        satir.gravity = Gravity.CENTER_VERTICAL
        adres.hint = localize("ay.adres")
        adres.textSize = 16f
        adres.setTextColor(ayarlar.textColor.toArgb())
        adres.setHintTextColor(ayarlar.textColor.toArgb())
        adres.isSingleLine = true
        adres.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        adres.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // Caps the address at 500 characters.
        adres.filters = arrayOf(InputFilter.LengthFilter(500))
        adres.setOnTouchListener { v, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                expanded = true
                editing = true
                setExpanded(true)
                klavyeKapat.visibility = View.VISIBLE
                (context.getSystemService(InputMethodManager::class.java))
                    .showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
            }
            // Returns false so the field still gets the touch and places its cursor.
            false
        }
        // Focus hides the size button; this listener never shows it again.
        adres.setOnFocusChangeListener { _, focus -> if (focus) boyutButton.visibility = View.GONE }
        adres.setOnEditorActionListener { _, action, _ ->
            if (action == EditorInfo.IME_ACTION_SEARCH) { ara(); true } else false
        }
        satir.addView(adres, LayoutParams(0, dp(52), 1f))
        araButton = createButton(localize("ay.ara")) { ara() }
        satir.addView(araButton)
        addView(satir, LayoutParams(-1, dp(56)))
        mirrorView.setOnTouchListener(MirrorTouchListener(this))
    }

    /** The address field's search action (SubmitActionListener on IME_ACTION_SEARCH): runs the search. */
    fun submitSearch() = ara()

    private fun ara() {
        val adresDeger = adres.text.toString().trim()
        val kaynak = GaugeAssistController.helperStateFlow.value.packageName
        // Same supported-map check as setExpanded.
        val haritaAdaylari = MapRouteLauncher.isMapsPackage(kaynak) ||
            kaynak == "ru.yandex.yandexnavi"
        // A disabled button means a search is already running, so repeated taps are ignored.
        if (adresDeger.isEmpty() || !haritaAdaylari || !araButton.isEnabled) return
        hideKeyboard()
        // Stays disabled until the finally block in sendCommandCoroutine re-enables it.
        araButton.isEnabled = false
        sessionScope.launch {
            sendCommandCoroutine(this@NavigationPanel, kaynak!!, adresDeger)
        }
    }

    fun dispose() {
        // Makes dispose idempotent.
        if (disposed) return
        disposed = true
        closed = true
        hideKeyboard()
        // Cancelling first stops pending searches before the mirror is released.
        sessionScope.cancel()
        mirrorView.release()
    }

    /**
     * Truncates: 8 at density 2.75 gives 22 px.
     */
    private fun dp(v: Int) = (v * resources.displayMetrics.density).toInt()

    private fun createButton(text: String, onClick: () -> Unit) = Button(context).apply {
        this.text = text; contentDescription = text; minHeight = dp(48); minWidth = dp(48)
        textSize = 14f; setTextColor(ayarlar.textColor.toArgb()); setOnClickListener { onClick() }
    }

    fun setExpanded(value: Boolean) {
        // Collapsing hides the keyboard, which also calls onClose(false).
        if (!value) hideKeyboard()
        boyutButton.text = localize(if (value) "ay.kucult" else "ay.buyut")
        boyutButton.contentDescription = boyutButton.text
        satir.visibility = if (value) View.VISIBLE else View.GONE
        // Adres araması yalnızca desteklenen harita uygulamalarında gösterilir.
        val secili = GaugeAssistController.helperStateFlow.value.packageName
        val adresGoster = MapRouteLauncher.isMapsPackage(secili) ||
            secili == "ru.yandex.yandexnavi"
        adres.visibility = if (adresGoster) View.VISIBLE else View.GONE
        // The search button follows the address field's visibility.
        araButton.visibility = adres.visibility
    }

    var disposed = false
        private set

    /** [disposed] and [expanded] as fields, for GostergeJob (Java) checking the panel when a queued job runs. */
    @JvmField var closed = false
    @JvmField var editing = false

    fun hideKeyboard(): Boolean {
        // Treated as open if either flag shows it.
        val wasOpen = expanded || adres.hasFocus()
        expanded = false
        editing = false
        klavyeKapat.visibility = View.GONE
        if (wasOpen) {
            val imm = context.getSystemService(InputMethodManager::class.java)
            imm.hideSoftInputFromWindow(adres.windowToken, 0)
            // The panel takes focus first so the address field is left unfocused.
            requestFocus()
            adres.clearFocus()
        }
        // Called on every call, even when the keyboard was not open.
        onClose(false)
        return wasOpen
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Reopens the keyboard when the window regains focus while the field is still active.
        if (hasWindowFocus && expanded && adres.hasFocus() && !disposed)
            context.getSystemService(InputMethodManager::class.java).showSoftInput(adres, InputMethodManager.SHOW_IMPLICIT)
    }
}
