/*
 * Binds V3ImageTextSnippetDataType43 into a card with a background image or Lottie animation, a
 * title with optional icons, two subtitles, an error line, an optional checkbox and a centred
 * amount field. setData stores the data and calls setupTextfield, setupCheckbox and
 * setupBackground in turn. Every edit to the field then passes through the text watcher into
 * onAmountInputChanged, which trims bad input, applies the min and max limits, adds grouping
 * separators and shows or clears the error. snippetData and prefix are shared by all of these, and
 * prefix must be set before the field text because the watcher reads it. A footer SAVE copies the
 * typed amount back into the data and reports it through the checkbox listener, while any other
 * footer action restores the saved value.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type43

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.application.services.partner.R
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.snippets.KeyboardFooterPayload
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.setDimenMargins
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.math.RoundingMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * interaction receives every outcome and may be null, in which case edits are still validated but
 * nothing is reported. imeActionEnabled turns on the DONE key and its editor-action listener only
 * when it is exactly true.
 */
class ImageTextSnippetType43View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null,
    val imeActionEnabled: Boolean? = false
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType43> {
    val textInputField: ZTextInputField
    val title: ZTextView
    val bgImage: ZRoundedImageView
    val bgLottie: ZLottieAnimationView
    val subtitle1: ZTextView
    val subtitle2: ZTextView
    val subtitle3: ZTextView
    val checkBox: ZCheckBox
    var prefix: String = ""
    /**
     * The format is applied to Int amounts only, so the fraction part and rounding mode have no
     * effect there; with comma grouping symbols, 1234 becomes 1,234.
     */
    val amountFormat = DecimalFormat("##,##,##0.##", DecimalFormatSymbols.getInstance()).apply {
        roundingMode = RoundingMode.FLOOR
    }
    var snippetData: V3ImageTextSnippetDataType43? = null
    /**
     * The listener is kept as a field so that setupCheckbox can reattach it after binding and
     * handleKeyboardFooterPayload can call it directly.
     */
    val checkedChangeListener: CompoundButton.OnCheckedChangeListener

    /**
     * Upper limit for the whole-number part, falling back to 9999 when the data sets no max limit.
     */
    private val maxAmount: Int
        get() = snippetData?.textField?.maxValueLimitData?.amount ?: 9999

    interface Interaction {
        fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isValid: Boolean)
        fun onZV3ImageTextSnippetType43CheckboxToggled(isChecked: Boolean, data: V3ImageTextSnippetDataType43)
        fun onZV3ImageTextSnippetType43FocusChanged(hasFocus: Boolean, data: V3ImageTextSnippetDataType43)
        fun onZV3ImageTextSnippetType43TitleClicked(actionItemData: ActionItemData);
        fun onErrorStateChanged(isError: Boolean)
    }

    init {
        inflate(context, R.layout.layout_v3_image_text_snippet_type_43, this)
        textInputField = findViewById(R.id.text_input_field_layout)
        title = findViewById(R.id.title)
        bgImage = findViewById(R.id.bg_image)
        bgLottie = findViewById(R.id.bg_lottie)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        checkBox = findViewById(R.id.check_box)

        textInputField.setEndIconVisible(false)
        textInputField.setZTextViewType(23)
        // The vertical padding and the grey stroke match the normal, non-error look that
        // clearError restores.
        textInputField.editText?.setPadding(0,
            ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_between, context),
            0,
            ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_between, context))
        textInputField.editText?.gravity = Gravity.CENTER
        textInputField.gravity = Gravity.CENTER
        textInputField.setDimenMargins(
            top = R.dimen.sushi_spacing_pico,
            bottom = R.dimen.sushi_spacing_micro)
        ViewUtils.setRoundedBackgroundWithStroke(
            textInputField.editText,
            ContextCompat.getColor(context, R.color.sushi_white),
            ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini, context).toFloat(),
            ContextCompat.getColor(context, R.color.sushi_grey_300),
            ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico, context),
            ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano, context).toFloat(),
            ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano, context).toFloat()
        )

        val customTextChanger = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs on every change, including those made by setText inside this class, so each
            // keystroke first clears any error. If the text no longer starts with the prefix (for
            // example after deleting into it), the field is reset to just the prefix. Worked case
            // with prefix "$" and default limits: "$1234" splits into ["$1234"], the digits give
            // "1234", and onAmountInputChanged rewrites the field to "$1,234". That rewrite
            // re-enters here and produces "1234" again, but setCommaSeperated then sees identical
            // text and stops.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                clearError()
                if (!s.toString().startsWith(prefix)) {
                    textInputField.editText?.setText(prefix)
                    Selection.setSelection(textInputField.editText?.text, textInputField.editText?.length() ?: 0)
                }
                if (s != null && s.isNotEmpty()) {
                    val text = s.toString()
                    val amount = text.split('.')
                    val newText = amount.getOrNull(0)?.replace(Regex("[^0-9]"), "") ?: text.replace(Regex("[^0-9]"), "")
                    val newCompleteText = if (amount.getOrNull(1)?.isNotEmpty() == true) "$newText.${amount.getOrNull(1)}" else newText
                    // Reached when only the prefix or non-digits remain, so an empty amount shows
                    // the error line with no text.
                    if (newCompleteText == "") {
                        showError(null)
                    }
                    onAmountInputChanged(newCompleteText, text, amount, false)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        }

        textInputField.editText?.apply {
            // The field stays hidden until setupTextfield finds text-field data.
            setVisibility(View.INVISIBLE)
            if (imeActionEnabled == true) {
                imeOptions = EditorInfo.IME_ACTION_DONE
            }
            // Only digits can be typed; the prefix, grouping separators and any '.' reach the
            // field only through setText calls in this class.
            keyListener = DigitsKeyListener.getInstance("0123456789")
            addTextChangedListener(customTextChanger)
        }

        textInputField.editText?.setOnFocusChangeListener { _: View, hasFocus: Boolean ->
            snippetData?.let { data -> interaction?.onZV3ImageTextSnippetType43FocusChanged(hasFocus, data) }
        }

        if (imeActionEnabled == true) {
            textInputField.editText?.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    snippetData?.textField?.let {
                        val text = textInputField.editText!!.text?.toString() ?: ""
                        // The prefix and separators are stripped before parsing, so "$1,234" gives
                        // 1234; text with no digits gives null.
                        val amount = text.removePrefix(prefix).replace(Regex("[^0-9]"), "").toIntOrNull()

                        // Null, anything below the min limit (default 1), and zero or negatives
                        // are invalid, and one trailing character is trimmed from the field when
                        // it is not empty.
                        val isValid = if(amount==null || amount<(snippetData?.textField?.minValueLimitData?.amount ?: 1) || amount <= 0) {
                            if (text.isNotEmpty()) removeLastCharacter(text)
                            false
                        } else {
                            true
                        }

                        interaction?.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isValid)
                    }
                }
                // Returning false lets the framework still apply its default DONE handling.
                false
            }
        }

        title.compoundDrawablePadding = ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro, context)
        // The click callback reads the prefix icon from snippetData on each click, so it follows
        // whatever data is bound later.
        ViewUtils.setIconClickListener(title, { snippetData?.titleData?.prefixIcon }) { actionItemData: ActionItemData? ->
            actionItemData?.let {
                interaction?.onZV3ImageTextSnippetType43TitleClicked(it)
            }
        }

        checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            clearError()
            snippetData?.let {
                interaction?.onZV3ImageTextSnippetType43CheckboxToggled(isChecked, it)
            }
        }
    }

    /**
     * SAVE strips everything up to and including the first prefix, so "$1,234" is stored as
     * "1,234" in the bound data and is shown again by the next setupTextfield. Setting an
     * unchecked box to checked fires the listener through the checkbox; an already checked box
     * would not fire, so the listener is called directly and the interaction is still told. Any
     * other action rebinds the saved value and drops the edits.
     */
    fun handleKeyboardFooterPayload(keyboardFooterPayload: KeyboardFooterPayload) {
        clearError()
        if (keyboardFooterPayload.action == KeyboardFooterPayload.Action.SAVE) {
            val text = textInputField.editText!!.text
            val stringText = text?.toString() ?: ""
            val finalText = if (prefix.isNotEmpty() && stringText.contains(prefix)) {
                stringText.substring(stringText.indexOf(prefix) + prefix.length)
            } else {
                stringText
            }
            snippetData?.textField?.subtitleData?.text = finalText
            if (!checkBox.isChecked) {
                checkBox.isChecked = true
            } else {
                checkedChangeListener.onCheckedChanged(checkBox, true)
            }
        } else {
            setupTextfield(snippetData)
        }
    }

    /**
     * Called at the start of every text change and footer action, so onErrorStateChanged(false) is
     * sent often, even when no error was showing.
     */
    fun clearError() {
        subtitle3?.isVisible = false
        ViewUtils.setRoundedBackgroundWithStroke(
            textInputField.editText,
            ContextCompat.getColor(context, R.color.sushi_white),
            ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini, context).toFloat(),
            ContextCompat.getColor(context, R.color.sushi_grey_300),
            ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico, context),
            ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano, context).toFloat(),
            ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano, context).toFloat()
        )
        interaction?.onErrorStateChanged(false)
    }

    /**
     * Expects non-empty text; the cursor is moved to the end because setText would otherwise reset
     * it. The setText call re-runs the text watcher on the shortened value.
     */
    fun removeLastCharacter(text: String) {
        textInputField.editText!!.setText(text.substring(0, text.length - 1))
        Selection.setSelection(textInputField.editText!!.text, textInputField.editText!!.length());
    }

    /**
     * The red stroke depends on whether subtitle3 ends up visible after its text is set, but
     * onErrorStateChanged(true) is sent in every case.
     */
    fun showError(errorText: TextData?) {
        subtitle3?.let { errorTextView ->
            ViewUtils.setTextData(
                errorTextView,
                ZTextData.create(
                    11,
                    errorText,
                    textColorAttr = R.attr.themeColor700,
                    colorResId = R.color.sushi_red_700
                )
            )
        }
        if (subtitle3?.visibility == View.VISIBLE) {
            ViewUtils.setRoundedBackgroundWithStroke(
                textInputField.editText,
                ContextCompat.getColor(context, R.color.sushi_white),
                ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini, context).toFloat(),
                ContextCompat.getColor(context, R.color.sushi_red_600),
                ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico, context),
                ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano, context).toFloat(),
                ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano, context).toFloat()
            )
        }
        interaction?.onErrorStateChanged(true)
    }

    /**
     * Trims the last typed character when it breaks a rule: more than two decimals, a value
     * above the max limit, a zero below the min limit, or a misplaced '.'. A whole number within the limits is
     * reformatted with commas. enableAction becomes false only for an out-of-range whole number.
     */
    fun onAmountInputChanged(newCompleteText: String, text: String, amount: List<String>, shouldUpdateCommaSeparation: Boolean) {
        var enableAction = true
        val value = newCompleteText.toDoubleOrNull()
        if (value != null) {
            val intAmount = value.toInt()
            // A trailing '.' is handled separately below, so a half-typed decimal is not formatted
            // or checked against the limits.
            if (text.lastOrNull() != '.') {
                val decimalPart = amount.getOrNull(1)
                if (decimalPart != null && decimalPart.isNotEmpty()) {
                    if (decimalPart.length > 2) {
                        removeLastCharacter(text)
                    } else if (intAmount > maxAmount) {
                        removeLastCharacter(text)
                        showError(snippetData?.textField?.maxValueLimitData?.errorText)
                        // Returning early skips the keyboard-action notification at the end.
                        return
                    }
                } else if (intAmount <= maxAmount && intAmount >= (snippetData?.textField?.minValueLimitData?.amount ?: 1)) {
                    // The cursor is moved to the end because reformatting replaces the whole text,
                    // for example after "$1234" becomes "$1,234".
                    setCommaSeperated(intAmount)
                    Selection.setSelection(textInputField.editText!!.text, textInputField.editText!!.length())
                } else {
                    // Only values above the max or at most zero are trimmed; a positive value
                    // below the min limit stays in the field but still shows the min error.
                    if (intAmount > maxAmount || intAmount <= 0) removeLastCharacter(text)
                    showError(if (intAmount > maxAmount) snippetData?.textField?.maxValueLimitData?.errorText else snippetData?.textField?.minValueLimitData?.errorText)
                    enableAction = false
                }
            } else if (text.length >= 3) {
                if (text.substring(0, text.length - 1).contains('.')) {
                    removeLastCharacter(text)
                }
            } else {
                // A trailing '.' in text shorter than three characters, prefix included, is
                // trimmed.
                removeLastCharacter(text)
            }
        } else if (text.lastOrNull() == '.') {
            removeLastCharacter(text)
        }

        // The text watcher passes false, so this notification happens only for callers that pass
        // true while the DONE action is enabled.
        if (shouldUpdateCommaSeparation && imeActionEnabled == true) {
            interaction?.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(enableAction)
        }
    }

    private fun setCommaSeperated(amount: Int) {
        val commaSeperatedAmount = "$prefix${amountFormat.format(amount)}"
        // This equality guard stops the reformat-then-rewatch loop; without it setText would fire
        // the watcher endlessly.
        if(commaSeperatedAmount != textInputField.editText!!.text.toString())
            textInputField.editText!!.setText(commaSeperatedAmount)
    }

    private fun setupBackground(data: V3ImageTextSnippetDataType43) {
        // The corner radius is given in dp and converted to pixels; the same radius is applied to
        // the background image.
        val cornerRadius = data.cornerRadius?.let { ViewUtils.dpToPxFloat(it.toFloat()) } ?: 0f
        ViewUtils.getColorFromData(context, data.bgColor)?.let { color ->
            ViewUtils.setRoundedBackground(this, color, cornerRadius, color, 0)
        } ?: run {
            // With no usable colour, the background is cleared so a recycled view does not keep
            // the previous colour.
            background = null
        }
        ViewUtils.setCornerRadius(cornerRadius, 0, bgImage)
    }

    private fun setupCheckbox(data: V3ImageTextSnippetDataType43) {
        // The listener is detached before isChecked is set so that binding does not report a
        // toggle; it is reattached only when checkbox data exists.
        checkBox.setOnCheckedChangeListener(null)
        data.checkbox?.let { checkboxData ->
            checkBox.visibility = View.VISIBLE
            checkBox.isChecked = checkboxData.getChecked() ?: false
            checkBox.setOnCheckedChangeListener(checkedChangeListener)
        } ?: run {
            checkBox.visibility = View.GONE
        }
    }

    private fun setupTextfield(data: V3ImageTextSnippetDataType43?) {
        // The prefix is set before any setText because the watcher checks each new text against
        // it.
        prefix = data?.textField?.preTextfieldText?.text ?: ""

        data?.textField?.let {
            textInputField.isVisible = true
            textInputField.editText!!.isVisible = true
            textInputField.editText!!.setText(prefix)
            textInputField.editText!!.textAlignment = View.TEXT_ALIGNMENT_CENTER
            // Writes prefix plus the saved amount, which passes through the watcher and gets
            // validated and formatted like typed input.
            textInputField.editText!!.setText("$prefix${it.subtitleData?.text ?: ""}")
            Selection.setSelection(textInputField.editText!!.text, textInputField.editText!!.length())
            // Focus is cleared on both the EditText and its container so the bind does not leave
            // the field focused.
            textInputField.editText!!.clearFocus()
            textInputField.clearFocus()
        } ?: run {
            textInputField.isVisible = false
        }
    }

    override fun setData(data: V3ImageTextSnippetDataType43?) {
        snippetData = data
        // A null bind stores null and leaves every view showing the previous data.
        if (data == null) return
        ViewUtils.setImageDataWithRatio(
            bgImage,
            ZImageData.create(data.bgImage),
            1.7f
        )
        // The Lottie view sits over the image and is shown only when an animation URL is present,
        // and playback starts as soon as the URL is set.
        val bgAnimationUrl = snippetData?.bgImage?.animationData?.url
        if (!bgAnimationUrl.isNullOrEmpty()) {
            bgLottie.visibility = View.VISIBLE
            bgLottie.setAnimationFromUrl(snippetData?.bgImage?.animationData?.url)
            bgLottie.playAnimation()
        } else {
            bgLottie.visibility = View.GONE
        }
        ViewUtils.setTextData(
            title,
            ZTextData.create(33, snippetData?.titleData, colorResId = R.color.sushi_grey_900)
        )
        val titlePrefixCode = snippetData?.titleData?.prefixIcon?.getTrimmedCode()
        val titleSuffixCode = snippetData?.titleData?.suffixIcon?.getTrimmedCode()
        // Icons are rebuilt into the title text only when a prefix or suffix icon code exists; the
        // drawables are cleared first so a reused view shows no old ones.
        if (!titlePrefixCode.isNullOrEmpty() || !titleSuffixCode.isNullOrEmpty()) {
            title.setTextDrawableStart(null)
            title.setTextDrawableEnd(null)
            val titleText = title.text
            val textColor = ViewUtils.getColorFromData(context, snippetData?.titleData?.color)
                ?: ContextCompat.getColor(context, R.color.sushi_black)
            // Icon colour falls back from the prefix icon to the suffix icon, then to the title colour
            val iconColor = ViewUtils.getColorFromData(context, snippetData?.titleData?.prefixIcon?.color)
                ?: ViewUtils.getColorFromData(context, snippetData?.titleData?.suffixIcon?.color)
                ?: ViewUtils.getColorFromData(context, snippetData?.titleData?.color)
                ?: ContextCompat.getColor(context, R.color.sushi_black)
            // Both icons share the single colour chosen above.
            title.text = ViewUtils.getTextWithIcons(
                context,
                titleText,
                textColor,
                snippetData?.titleData?.prefixIcon?.getTrimmedCode(),
                snippetData?.titleData?.suffixIcon?.getTrimmedCode(),
                title.textSize,
                true,
                intArrayOf(iconColor)
            )
        }
        ViewUtils.setTextData(
            subtitle1,
            ZTextData.create(12, snippetData?.subtitle1Data, colorResId = R.color.sushi_grey_700)
        )
        ViewUtils.setTextData(
            subtitle2,
            ZTextData.create(13, snippetData?.subtitle2Data, colorResId = R.color.sushi_grey_900)
        )
        // The text field is set up before the checkbox, so the prefix and saved amount are in
        // place before the checkbox listener is reattached.
        setupTextfield(data)
        setupCheckbox(data)
        setupBackground(data)
        val trackingData = snippetData
        // An impression event is sent only for data not yet flagged as tracked, and only when a
        // provider and a tracking list exist. It runs as a coroutine on the Default dispatcher in
        // GlobalScope, outside any view lifecycle.
        if (trackingData != null && !trackingData.isTracked) {
            val provider = AtomicInitHolder.provider
            if (provider != null) {
                provider.getTracker()
                snippetData?.trackingDataList?.let { trackingDataList ->
                    @Suppress("UNCHECKED_CAST")
                    GlobalScope.launch(
                        Dispatchers.Default,
                        block = AtomicTrackingEvent(trackingDataList, "impression", null, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
