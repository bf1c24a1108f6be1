/*
 * Builds a form text box from a TextFieldData and keeps that data object in step with what the
 * user types. setData styles the title, subtitle, icons, side button, input mode, filters and
 * colours, attaches a FieldTextWatcher and then loads the initial text. Each later edit goes
 * through the watcher, which writes the trimmed text back into the same data object, sets
 * isValueChanged and isValid, switches the cross icon and side button, resets the error look and
 * reports the data to the FormFieldInteraction. currentData and previousText are the state that
 * setData writes and the watcher, the error methods and validateInput read, so setData must run
 * before the others can do anything useful. Error styling swaps ColorStateLists from
 * buildStateColorList, and delayed focus requests on the main-thread handler are dropped on each
 * rebind and on detach.
 */
package com.zomato.ui.lib.organisms.snippets.textbox

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.ArrowKeyMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.elsavo.app.hpuikit.molecule.FocusChangeDispatcher
import com.elsavo.app.v2.widgets.ordersuccesshelp.OrderSuccessHelpClickListener
import com.zomato.sushilib.atoms.drawables.SushiIconDrawable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.inputtext.InputTextAction
import com.zomato.ui.atomiclib.data.text.IconTextConfig
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setRoundedBgWithStrokeAndCorners
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toTextViewType
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.molecules.EditorActionHandler
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.CarouselClickListener
import com.zomato.ui.lib.organisms.snippets.savings.type2.SnippetClickRouter
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.instructions.v4.SnippetClickListener as InstructionsClickListener
import com.zomato.ui.lib.utils.LayoutAnimationUtils

/**
 * interaction can be given here or set later through setInteraction. inputFilter is fixed for the
 * life of the view and is applied again on every bind in which the field is not inactive.
 */
class TextBoxSnippet @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyleAttributes: Int = 0,
    private var interaction: FormFieldInteraction? = null,
    private val inputFilter: InputFilter? = null
) : FrameLayout(context, attributeSet, defaultStyleAttributes), DataBindable<TextFieldData> {
    /**
     * Bound to the main looper, so the delayed focus runnable runs on the UI thread. Its queue is
     * cleared in setData and in onDetachedFromWindow.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val defaultText = ""
    private val capitalsTag = "capitals"
    /**
     * Kept as a Float because it also fills cornerRadii. Other uses convert it back with toInt.
     */
    private val basePadding = getDimenPx(R.dimen.size_8, context).toFloat()
    private val smallPadding = getDimenPx(R.dimen.size_4, context)
    /**
     * Eight values, one x and one y radius for each of the four corners, all equal to basePadding.
     * The icon container's background uses them.
     */
    private val cornerRadii = floatArrayOf(
        basePadding, basePadding, basePadding, basePadding,
        basePadding, basePadding, basePadding, basePadding
    )
    private val animationDuration = 400L
    /**
     * Set only by setData. Until the first bind it is null, and the error methods then act as if
     * no flags were set, so resetErrorState takes its custom-colour branch.
     */
    var currentData: TextFieldData? = null
    private val defaultStrokeColor = ContextCompat.getColor(context, R.color.sushi_grey_300)
    private val errorColor = ContextCompat.getColor(context, R.color.sushi_red_700)
    private val errorTextColor = ContextCompat.getColor(context, R.color.sushi_red_500)
    private val hintColor = ContextCompat.getColor(context, R.color.sushi_grey_400)
    private val textColor = ContextCompat.getColor(context, R.color.sushi_black)
    private val inflatedView = inflate(context, R.layout.form_field_textbox, this)
    private val inputField: ZTextInputField = findViewById(R.id.edit_text)
    private val endIconContainer: LinearLayout = findViewById(R.id.edit_text_end_icon_container)
    private val titleView: ZTextView = findViewById(R.id.title)
    private val startIcon: ZIconFontTextView = findViewById(R.id.icon)
    private val rightIcon: ZIconFontTextView = findViewById(R.id.right_icon)
    private val rightIconSeparator: View = findViewById(R.id.right_icon_separator)
    val progressBar: ProgressBar = findViewById(R.id.progressBar)
    val sideButton: ZButton = findViewById(R.id.side_button)
    private val errorTextView: ZTextView = findViewById(R.id.error_text)
    private val subtitleView: ZTextView = findViewById(R.id.subtitle_tv)
    private val crossIcon: ZIconFontTextView = findViewById(R.id.cross_icon)
    private val iconContainer: FrameLayout = findViewById(R.id.icon_container)

    /**
     * Snapshot of the bound text taken in setData. The watcher compares each trimmed edit against
     * it to decide isValueChanged.
     */
    private var previousText: String? = null

    init {
        // Type 23 matches the fallback text type that setData uses when the data gives no font.
        inputField.setZTextViewType(23)
        inputField.maxLines = 1
        val editText = inputField.editText
        editText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimensionPixelOffset(ZTextView.getTextSizeRes(23)).toFloat()
        )
        // currentData is still null during init, so this always resolves to IME_ACTION_DONE.
        // setData applies the data's own IME action later.
        inputField.setImeAction(
            InputTextAction.from(currentData?.imeAction) ?: InputTextAction.IME_ACTION_DONE
        )
        // Only the bottom padding shrinks, by size_3. The other three sides keep the layout's
        // values.
        editText.setPadding(
            editText.paddingStart,
            editText.paddingTop,
            editText.paddingEnd,
            editText.paddingBottom - getDimenPx(R.dimen.size_3, context)
        )
        // setupFocusSearchForImeNext replaces this listener when it is called.
        editText.setOnEditorActionListener(EditorActionHandler(editText, 1))
        val padding = basePadding.toInt()
        crossIcon.setPadding(padding, padding, padding, padding)
        crossIcon.setOnClickListener(CarouselClickListener(this, 7))
        crossIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenPx(R.dimen.sushi_spacing_base, context).toFloat())
        iconContainer.setOnClickListener(SnippetClickRouter(this, 3))
        rightIcon.setOnClickListener(SnippetClickListener(this, 10))
        sideButton.setOnClickListener(InstructionsClickListener(this, 19))
        startIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenPx(R.dimen.size_27, context).toFloat())
        inputField.setEditTextFocusListener(FocusChangeDispatcher(this, 4))
    }

    /**
     * Watcher that setData attaches on each bind. It mutates the TextFieldData it was built with,
     * so after an edit the caller's data object holds the new text and flags, and it reaches back
     * into the snippet's views and interaction.
     */
    class FieldTextWatcher(
        private val data: TextFieldData,
        private val snippet: TextBoxSnippet
    ) : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            val value = data.text
            // The branch is chosen by whether data.text exists. Inside run, text is the
            // TextData2's own text, so the trimmed value is written into the bound object.
            value?.run {
                text = editable.toString().trim()
                val currentText = text
                // Example: previousText "abc" and the user types "abc " gives trimmed "abc", so
                // isValueChanged is false. An empty result is never counted as changed.
                data.isValueChanged = !currentText.isNullOrEmpty() && text != snippet.previousText
            } ?: run {
                // This path stores the untrimmed text and leaves isValueChanged as it was.
                data.text = TextData2(editable?.toString() ?: "")
            }

            // Read-only hides the cross icon whatever was typed. With a right button, the cross
            // icon and the side button swap, so only one of them shows at a time.
            if (snippet.currentData?.isReadOnly == true) {
                snippet.crossIcon.visibility = View.GONE
            } else if (snippet.currentData?.rightButton != null) {
                if (data.isValueChanged) {
                    snippet.crossIcon.visibility = View.VISIBLE
                    snippet.sideButton.visibility = View.GONE
                } else {
                    snippet.crossIcon.visibility = View.GONE
                    snippet.sideButton.visibility = View.VISIBLE
                }
            } else if (editable.isNullOrBlank()) {
                snippet.crossIcon.visibility = View.GONE
            } else {
                snippet.crossIcon.visibility = View.VISIBLE
            }

            // With no regex every value counts as valid. With a regex, blank text is invalid
            // because matchesPattern returns false for it.
            data.isValid = if (data.validationRegex != null) {
                matchesPattern(data.validationRegex, editable)
            } else {
                true
            }
            // The error look is cleared on every edit before the interaction is told. The error is
            // then shown again below only if the value still fails.
            snippet.resetErrorState()
            snippet.interaction?.handleFormField(data)

            // Posted to run after the current edit pass. The same tag 1 runnable is posted at the
            // end of setData.
            snippet.post(SnippetRunnable(snippet, 1))

            // Blank or whitespace-only text leaves the field without an error even when isValid is
            // false.
            if (data.text?.text.isNullOrBlank()) return

            if (data.isValid != true && data.showErrorStateOnRegexFail == true) {
                snippet.showError(data.errorText?.text)
            }
        }
    }

    /**
     * Clears the error in one of two ways. With the default error view, the input layout's own
     * error is turned off. Otherwise the custom colours are restored and the separate error text
     * view is hidden.
     */
    fun resetErrorState() {
        if (currentData?.shouldUseDefaultErrorView == true) {
            inputField.isErrorEnabled = false
            inputField.error = null
            errorTextView.visibility = View.GONE
        } else {
            // Unfocused boxes get grey_300. A focused box gets focusedBoxStrokeColor, or black
            // when that colour does not resolve.
            val boxStrokeColor = buildStateColorList(
                defaultStrokeColor,
                context?.resolveColor(currentData?.focusedBoxStrokeColor) ?: textColor
            )

            // The hint colour follows the same rule, but its unfocused colour comes from the
            // placeholder's colour, falling back to grey_400.
            val hintColorList = buildStateColorList(
                context?.resolveColor(currentData?.placeholder?.color) ?: hintColor,
                context?.resolveColor(currentData?.focusedBoxStrokeColor) ?: textColor
            )

            inputField.setDefaultHintTextColor(hintColorList)
            inputField.defaultHintTextColor = null
            inputField.setHintTextColor(hintColorList)
            inputField.setBoxStrokeColorStateList(boxStrokeColor)

            errorTextView.visibility = View.GONE
        }
    }

    /**
     * A null message with the default error view uses the input layout's built-in error, falling
     * back to the formatted text containing the placeholder. Any other case styles the custom
     * error text view red.
     */
    fun showError(message: String?) {
        if (currentData?.shouldUseDefaultErrorView == true && message == null) {
            inputField.isErrorEnabled = true
            inputField.error = currentData?.errorText?.text
                ?: resources.getString(R.string.formfield_error_text, currentData?.placeholder?.text)
            errorTextView.visibility = View.GONE
        } else {
            // A blank or null message keeps whatever text setData already put in errorTextView.
            // validateInput depends on this when it calls showError(null).
            if (!message.isNullOrBlank()) {
                errorTextView.text = message
            }

            // Each of these lists has a single colour for every state, so the box and hint stay
            // red whether or not the field has focus.
            val errorColorList = buildStateColorList(errorColor)
            val boxStrokeColor = buildStateColorList(
                context?.resolveColor(currentData?.placeholder?.color) ?: defaultStrokeColor
            )
            val hintColorList = buildStateColorList(errorColor)
            // Despite its name, boxStrokeColor feeds only the default hint colour: the placeholder
            // colour, or grey_300 when it does not resolve.
            inputField.setDefaultHintTextColor(boxStrokeColor)
            inputField.defaultHintTextColor = null
            inputField.setHintTextColor(hintColorList)
            inputField.setBoxStrokeColorStateList(errorColorList)
            errorTextView.visibility = View.VISIBLE

            // The shake runs on the error text view for 400 ms, and only when the data asks for
            // it.
            if (currentData?.shouldShowShakeAnimation == true)
                LayoutAnimationUtils(null).shake(errorTextView, animationDuration)
        }
    }

    /**
     * Posts the tag 0 runnable after 500 ms. Rebinding or detaching before then removes it from
     * the queue.
     */
    fun requestFocusDelayed() {
        handler.postDelayed(SnippetRunnable(this, 0), 500)
    }

    fun getEditText(): ZTextInputField = inputField

    /**
     * Returns true when the current text fails the regex and the error is shown, and false
     * otherwise. With no regex, or before the first bind, it only resets the error look and
     * returns false.
     */
    fun validateInput(): Boolean {
        val isInvalidRegex =
            currentData?.let {
                // Reads the text stored in the data, not the live edit text. A missing text is
                // checked as "", which matchesPattern treats as failing.
                !matchesPattern(it.validationRegex, Editable.Factory.getInstance().newEditable(it.text?.text ?: ""))
            } ?: true

        if (currentData?.validationRegex != null && isInvalidRegex) {
            showError(null)
            return true
        }

        resetErrorState()
        return false
    }

    fun getCurrentText(): CharSequence? {
        return inputField.inputText
    }

    fun setInteraction(formFieldInteraction: FormFieldInteraction) {
        interaction = formFieldInteraction
    }

    /** The form the box reports to (its click and focus listeners hand it the field's actions). */
    fun formFieldInteraction(): FormFieldInteraction? = interaction

    /**
     * Replaces the editor action listener installed in init. i is passed through as given.
     */
    fun setupFocusSearchForImeNext(i: Int) {
        inputField.editText.setOnEditorActionListener(FocusSearchEditorActionListener(i))
    }

    /**
     * Drops pending focus runnables so none fires after the view leaves the window. Runnables
     * queued with View.post are not on this handler.
     */
    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * Returning true for read-only data keeps every touch from reaching the child views, including
     * the edit text, icons and side button.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (currentData?.isReadOnly == true)
            return true
        else return super.onInterceptTouchEvent(ev)
    }

    /**
     * Null data is ignored, and the previous binding stays in place. The order of the steps below
     * matters: the watcher is attached before the text is loaded, and the focus and cursor are set
     * around that load.
     */
    override fun setData(data: TextFieldData?) {
        data ?: return
        currentData = data
        // Taken before the watcher is attached and before the text is reloaded, so it holds the
        // value the data arrived with.
        previousText = data.text?.text

        data.title?.let {
            titleView.setTextData(
                TextDataFactory.create(
                    23,
                    it,
                    colorResId = R.color.sushi_grey_900
                )
            )
        } ?: run {
            titleView.visibility = View.GONE
        }

        data.subtitle?.let {
            subtitleView.visibility = View.VISIBLE
            subtitleView.setTextData(
                TextDataFactory.create(
                    23,
                    it,
                    colorResId = R.color.sushi_grey_700
                )
            )
        } ?: run {
            subtitleView.visibility = View.GONE
        }

        // The error view is filled ahead of time, so a later showError(null) or a blank message
        // still shows errorText or the placeholder-based fallback.
        errorTextView.setTextData(
            TextDataFactory.create(
                22,
                data.errorText ?: TextData2(
                    resources.getString(
                        R.string.formfield_error_text,
                        currentData?.placeholder?.text
                    )
                ),
                colorResId = R.color.sushi_red_700
            )
        )

        // An initial error is shown at once, before the colours and the watcher are set up further
        // down.
        data.initialErrorText?.text?.let {
            showError(it)
        }

        startIcon.setIconData(data.iconData)
        // Checks currentData, which is the same object as data at this point.
        iconContainer.visibility = if (currentData?.iconData != null) View.VISIBLE else View.GONE

        iconContainer.setRoundedBgWithStrokeAndCorners(
            ContextCompat.getColor(context, R.color.sushi_white),
            cornerRadii,
            ContextCompat.getColor(context, R.color.sushi_grey_400),
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
        )

        currentData?.rightButton?.apply {
            sideButton.visibility = View.VISIBLE
            // Icon sizes on the right button data are converted to pixels in place. When no size
            // is given, sushi_textsize_400 is used. The given sizes are put back once the button
            // is set, so a rebind of the same data converts them, not the pixels.
            val givenPrefixSize = prefixIcon?.size
            val givenSuffixSize = suffixIcon?.size
            prefixIcon?.size =
                prefixIcon?.size?.dpToPx() ?: resources.getDimensionPixelSize(R.dimen.sushi_textsize_400)
            suffixIcon?.size = suffixIcon?.size?.dpToPx()
                ?: resources.getDimensionPixelSize(R.dimen.sushi_textsize_400)
            // The spacing resource passed with the button data is femto when the button has no
            // text and micro when it has text.
            sideButton.setButtonData(
                this,
                if (text.isNullOrEmpty()) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_micro
            )
            prefixIcon?.size = givenPrefixSize
            suffixIcon?.size = givenSuffixSize
            // Without a click action the press animation is removed.
            if (clickAction == null) {
                sideButton.stateListAnimator = null
            }
            sideButton.setPadding(
                basePadding.toInt(), basePadding.toInt(),
                basePadding.toInt(), basePadding.toInt()
            )
        } ?: run {
            sideButton.visibility = View.GONE
        }

        // Runs after the button block. When no layout config is given, the size_4 padding here
        // replaces the size_8 padding set above.
        currentData?.rightButtonLayoutConfigData?.let {
            ViewUtils2.applyLayoutConfig(sideButton, it)
        } ?: run {
            sideButton.setPadding(smallPadding, smallPadding, smallPadding, smallPadding)
        }

        // Rebuilt on every bind from the constructor filter plus AllCaps when inputType contains
        // "capitals".
        val inputFilters = mutableListOf<InputFilter>()
        inputFilter?.let {
            inputFilters.add(it)
        }

        if (data.inputType?.contains(capitalsTag) == true) {
            inputFilters.add(InputFilter.AllCaps())
        }

        inputField.run {
            // The font from the text is preferred, then the placeholder's font, and type 23 is the
            // fallback.
            val textSize =
                data.text?.font ?: data.placeholder?.font

            val size = if (textSize != null) textSize.toTextViewType() else 23

            editText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                editText.context.resources.getDimension(ZTextView.getTextSizeRes(size))
            )
            setEditTextColor(
                this@TextBoxSnippet.context.resolveColor(data.textColorData) ?: this@TextBoxSnippet.textColor
            )
        }

        // Inactive fields are not editable. The hint is turned off when there is no placeholder
        // text. Filters are not touched in this branch.
        if (data.isInactive == true) {
            inputField.isEditable = false
            data.placeholder?.text?.let {
                inputField.hint = it
                inputField.isHintEnabled = true
            } ?: run {
                inputField.hint = defaultText
                inputField.isHintEnabled = false
            }
        } else {
            inflatedView.isHapticFeedbackEnabled = true

            // Either a click action or read-only turns off typing, with input type TYPE_NULL. The
            // click and focus listeners are wired only when the action exists and the field is not
            // read-only.
            if (data.clickAction != null || data.isReadOnly == true) {
                inputField.isEditable = false
                inputField.inputType = InputType.TYPE_NULL
                inputField.hint = data.placeholder?.text ?: defaultText
                data.clickAction?.let {
                    if (data.isReadOnly != true) {
                        crossIcon.visibility = View.VISIBLE
                        inputField.editText.setOnClickListener(OrderSuccessHelpClickListener(29, this, it))
                        inputField.editText.setOnFocusChangeListener(ClickActionFocusListener(this, it))
                    } else {
                        crossIcon.visibility = View.GONE
                    }
                }
            } else {
                // The plain editable path. An unrecognised inputType falls back to
                // TYPE_CLASS_TEXT.
                inputField.hint = data.placeholder?.text ?: defaultText
                inputField.isHintEnabled = true
                inputField.isEditable = true
                crossIcon.visibility = View.VISIBLE
                inputField.editText.gravity = Gravity.NO_GRAVITY

                inputField.inputType = ViewUtils2.resolveInputType(data.inputType) ?: InputType.TYPE_CLASS_TEXT
            }

            // Filters are replaced only when there is something to add or an AllCaps from an
            // earlier bind must go. Example: an earlier bind with "capitals", and now no capitals
            // and no constructor filter, gives an empty array, which removes AllCaps.
            if (inputFilters.isNotEmpty() || inputField.editText.filters.any { it is InputFilter.AllCaps })
                inputField.editText.filters = inputFilters.toTypedArray()
        }

        // Uses the same "capitals" substring check as the filter, so this runs on every bind,
        // inactive or not.
        inputField.editText.isAllCaps = data.inputType?.contains(capitalsTag) == true
        inputField.setTextWatcher(FieldTextWatcher(data, this))

        // With no leftIcon the start drawable becomes null, which clears any icon from an earlier
        // bind.
        inputField.startIconDrawable = currentData?.leftIcon?.let { leftIcon ->
            SushiIconDrawable.Builder(context).apply {
                val iconSize = currentData?.leftIcon?.size
                val iconColor =
                    context?.resolveColor(currentData?.leftIcon?.color) ?: inputField.editText.currentTextColor
                setCode(leftIcon.code)
                drawable.setColor(iconColor)
                // Without a size, the icon is 0.9 times the edit text's pixel size, cut to an Int.
                // Example: 42 px gives 37.
                setSize(
                    iconSize ?: (inputField.editText.textSize * 0.9).toInt()
                )
                // SRC_IN keeps the glyph's shape and paints it fully in iconColor.
                drawable.colorFilter =
                    PorterDuffColorFilter(
                        iconColor,
                        PorterDuff.Mode.SRC_IN
                    )
            }.drawable
        }

        // Removes any delayed focus left from the previous bind before deciding on focus for this
        // one.
        handler.removeCallbacksAndMessages(null)
        // Focus is requested now and again after 500 ms through requestFocusDelayed.
        if (data.shouldConsumeFocus == true) {
            inputField.editText.requestFocus()
            requestFocusDelayed()
        } else {
            inputField.editText.clearFocus()
        }

        inputField.setImeAction(
            InputTextAction.from(currentData?.imeAction) ?: InputTextAction.IME_ACTION_DONE
        )

        // Read the text before the next line runs. The watcher is already attached, so setting the
        // empty text makes afterTextChanged overwrite data.text.text with "". The captured value
        // is what gets appended back.
        val inputText = data.text?.text
        if (inputText != null) {
            inputField.editText.setText(SpannableStringBuilder(defaultText))
            inputField.editText.text.let {
                if (it is SpannableStringBuilder) {
                    inputField.editText.text
                        ?.append(SpannableStringBuilder(inputText))
                        ?: inputField.editText.setText(SpannableStringBuilder(defaultText))
                } else {
                    inputField.editText.setText(SpannableStringBuilder(defaultText))
                }
            }
        } else {
            inputField.editText.setText(SpannableStringBuilder(defaultText))
        }

        // A given cursorPosition must lie within the loaded text, or setSelection throws. Without
        // one, the cursor goes to the end of the text.
        currentData?.cursorPosition?.let {
            inputField.editText.setSelection(it.toInt())
        } ?: run {
            inputField.editText.setSelection(inputField.editText.text?.length ?: 0)
        }

        rightIcon.setIconTextData(IconTextConfig.create(data.rightIconData))
        // The separator copies whatever visibility setIconTextData left on the right icon.
        rightIconSeparator.visibility = rightIcon.visibility

        // The movement method is removed only when the data is both inactive and asks for it to be
        // disabled. Every other case gets arrow-key movement.
        inputField.editText.movementMethod =
            if (data.disableMovementMethod == true && data.isInactive == true) {
                null
            } else {
                ArrowKeyMovementMethod.getInstance()
            }

        // Queued after all bind changes, so it runs once the new layout has been requested.
        post(SnippetRunnable(this, 1))

        // Both counts default to 1, which gives a single-line field unless the data widens it.
        inputField.minLines = data.minLines ?: 1
        inputField.maxLines = data.maxLines ?: 1

        // Error text and error stroke share one colour: the errorText colour, or red_500 when it
        // does not resolve.
        val resolvedErrorColor = context?.resolveColor(currentData?.errorText?.color) ?: errorTextColor
        inputField.setErrorTextColor(buildStateColorList(resolvedErrorColor))
        inputField.setBoxStrokeErrorColor(buildStateColorList(resolvedErrorColor))
    }

    companion object {
        @JvmStatic
        fun updateEditTextPadding(view: TextBoxSnippet) {
            setupEdittextPadding(view)
        }

        // Widens the end padding of the edit text so its content stays clear of the widest end-side view.
        private fun setupEdittextPadding(view: TextBoxSnippet) {
            // Measured widths are 0 until the views have been measured, so a call before layout
            // changes nothing.
            val endIconContainerPadding = view.endIconContainer.measuredWidth
            val sideButtonTotalWidth =
                view.sideButton.measuredWidth + ((view.sideButton.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
            val progressBarWidth = view.progressBar.measuredWidth
            // The current end padding is part of the maximum, so the padding only grows. Example:
            // container 96, button 120 plus margin 16 gives 136, progress 48 and current 40, so
            // the end padding becomes 136.
            val views = listOf(endIconContainerPadding, sideButtonTotalWidth, progressBarWidth, view.inputField.editText.paddingEnd)
            val maxWidth = views.reduce { acc, width -> maxOf(acc, width) }
            if (view.inputField.editText.paddingEnd != maxWidth) {
                view.inputField.editText.setPadding(
                    view.inputField.editText.paddingStart,
                    view.inputField.editText.paddingTop,
                    maxWidth,
                    view.inputField.editText.paddingBottom
                )
            }
        }

        /**
         * The colour arguments default to defaultColor, so a call with one argument gives a single
         * colour for every state.
         */
        private fun buildStateColorList(
            defaultColor: Int,
            focusedColor: Int = defaultColor,
            activeColor: Int = defaultColor,
            disabledColor: Int = defaultColor
        ): ColorStateList {
            // The first matching row wins: focused and enabled, then unfocused and enabled, then
            // active, then disabled. The empty row matches anything left over.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_focused, android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_focused, android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_active),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf()
            )

            val colors = intArrayOf(
                focusedColor,
                activeColor,
                defaultColor,
                disabledColor,
                defaultColor
            )

            return ColorStateList(states, colors)
        }


        /**
         * A missing pattern with non-blank text, or null text, counts as matching. Blank text
         * counts as failing even when there is no pattern.
         */
        fun matchesPattern(patternString: String?, text: Editable?): Boolean {
            val pattern = patternString?.toRegex()
            return when {
                // matches needs the whole text to fit. Example: pattern \d{3} gives "123" true and
                // "12a" false.
                text != null && pattern != null && !text.isNullOrBlank() -> {
                    return text.matches(pattern)
                }
                // Caught only when text is non-null and blank. isEmpty is already covered by
                // isNullOrBlank.
                text != null && (text.isNullOrBlank() || text.isEmpty())
                -> false
                else -> true
            }
        }
    }
}
