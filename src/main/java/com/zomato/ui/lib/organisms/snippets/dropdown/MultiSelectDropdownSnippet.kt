/*
 * Renders a multi-select dropdown form field in which each picked option appears as a removable
 * chip in a flow layout above a filterable auto-complete input. setData stores the
 * ZDropdownLayoutData and styles the label and error text. Through setDropdownData it then splits
 * the options into preselected ones, shown as chips, and the rest, offered as suggestions.
 * onItemClick appends a chip and records the key in optionsSelectedID, while refreshState rebuilds
 * optionsSelectedID and the suggestion list from the chips that remain. The shared layoutData is
 * changed in place (optionsSelectedID, isValid, isValueChanged) and passed to formFieldInteraction
 * after each change, while focus and validation swap border colour, label, hint and padding.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.utils.aerobar.TouchHandler
import com.application.services.uikit.customviews.ViewTouchListener
import com.google.android.exoplayer2.offline.k_2
import com.google.android.material.textfield.TextInputLayout
import com.elsavo.app.hpuikit.molecule.FocusChangeDispatcher
import com.elsavo.app.hpuikit.molecule.TouchDispatcher
import com.elsavo.app.v2.widgets.hpcreditheader.ClickDispatchListener
import com.zomato.android.zcommons.viewModels.DispatchRunnable
import com.zomato.chatsdk.chatuikit.rv.viewholders.DispatchingClickListener
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.inputtext.InputTextAction
import com.zomato.ui.atomiclib.data.radiobutton.type6.ClickHandler
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionHeaderClickListener
import com.zomato.ui.lib.utils.FilterableStringAdapter
import com.zomato.ui.lib.utils.MultiAutoCompleteTextView

class MultiSelectDropdownSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: FormFieldInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ZDropdownLayoutData>, AdapterView.OnItemClickListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Guards the auto-focus in setData so it runs only on the first bind with isDefaultSelected,
     * not on every rebind.
     */
    var isAutoFocusDone: Boolean = false
    var layoutData: ZDropdownLayoutData? = null
    /**
     * Adapter for the suggestion popup, replaced on every setDropdownData call; while it is null,
     * updateItems calls on it do nothing.
     */
    var selectionListener: FilterableStringAdapter? = null
    /**
     * Size of optionsSelectedID, kept in step by setDropdownData, onItemClick and refreshState; it
     * feeds the "@" substitution in customLabelText.
     */
    var selectedCount: Int = 0
    var hasError: Boolean = false
    var isOpen: Boolean = false
    /**
     * Set from layoutData.rightIcon in setData; decides whether the icon comes back when the chip
     * area is empty.
     */
    var hasRightIcon: Boolean = false
    var formFieldInteraction: FormFieldInteraction? = interaction
    /**
     * Labels of options not yet selected, in option order, given to each new
     * FilterableStringAdapter.
     */
    val optionsLabels: ArrayList<String> = ArrayList()
    /**
     * Holds the keys of options that are not selected; the suggestion list is rebuilt by mapping
     * these keys back to display names.
     */
    val selectedKeys: ArrayList<String?> = ArrayList()
    /**
     * Colours are resolved once at construction; the rootLayout border switches between
     * borderColor when idle, textColor when focused and errorColor on error.
     */
    val hintColor: Int = ContextCompat.getColor(context, R.color.sushi_grey_400)
    val textColor: Int = ContextCompat.getColor(context, R.color.sushi_black)
    val errorColor: Int = ContextCompat.getColor(context, R.color.sushi_red_700)
    val borderColor: Int = ContextCompat.getColor(context, R.color.sushi_grey_300)
    val backgroundColor: Int = ContextCompat.getColor(context, R.color.sushi_white)
    /**
     * Built by a method call during property initialization, which works because
     * getHintColorStateList reads no instance state.
     */
    val colorStateList: ColorStateList = getHintColorStateList(hintColor, backgroundColor)
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            layoutData?.options?.forEach { option ->
                PartnerUtils.trimToString(editable) == option.displayName
            }
            // Every edit to the input reports the current layoutData to formFieldInteraction, even
            // when no chip has changed.
            layoutData?.let { data ->
                formFieldInteraction?.handleFormField(data)
            }
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
    }
    /**
     * Inflation has to come before the findViewById properties below: Kotlin runs property
     * initializers in declaration order, so moving this lower would leave those views null.
     */
    val containerView: View? = View.inflate(context, R.layout.layout_multi_selection_dropdown_serach_snippet, this)
    val rootLayout: LinearLayout? = findViewById(R.id.root_layout)
    val flowLayout: FlowLayout? = findViewById(R.id.flow_layout)
    val inputLayout: TextInputLayout? = findViewById(R.id.edit_text)
    val multiAutoCompleteTextView: MultiAutoCompleteTextView? = findViewById(R.id.dropdown)
    val scrollableView: ScrollView? = findViewById(R.id.scroll_view)
    val errorText: ZTextView? = findViewById(R.id.error_text)
    val labelText: ZTextView? = findViewById(R.id.label_text)
    val constraintLayout: ConstraintLayout? = findViewById(R.id.scroll_parent)
    val rightIconView: ZIconFontTextView? = findViewById(R.id.right_icon)
    val editTextFrame: FrameLayout? = findViewById(R.id.edit_text_frame)

    /**
     * Runs after all the property initializers above, so the views and colours it uses are already
     * set.
     */
    init {
        setRootLayoutBackground(borderColor)
        containerView?.parent?.requestDisallowInterceptTouchEvent(true)
        // This view is the item-click listener, so picking a suggestion lands in onItemClick.
        multiAutoCompleteTextView?.onItemClickListener = this
        multiAutoCompleteTextView?.onFocusChangeListener = FocusChangeDispatcher(this, 3)
        multiAutoCompleteTextView?.listener = DropdownSearchListener(this)
        multiAutoCompleteTextView?.setOnDismissListener(DropdownDismissListener(this))
        inputLayout?.editText?.setOnKeyListener(DropdownKeyListener(this))
        inputLayout?.editText?.setOnClickListener(ClickHandler(this, 15))
        flowLayout?.setOnTouchListener(TouchHandler(this, 6))
        flowLayout?.setOnClickListener(AccordionHeaderClickListener(this, 6))
        rightIconView?.setOnClickListener(DispatchingClickListener(this, 23))
        // Remove the top margin that TextInputLayout keeps above its input frame
        try {
            // Reads a private field of TextInputLayout by reflection; if the field is missing or
            // cannot be read, the exception is logged and the default margin stays.
            val declaredField = TextInputLayout::class.java.getDeclaredField("inputFrame")
            declaredField.isAccessible = true
            val inputFrame = declaredField.get(inputLayout) as? FrameLayout
            val params = inputFrame?.layoutParams as? ViewGroup.MarginLayoutParams
            params?.topMargin = 0
            inputFrame?.layoutParams = params
        } catch (e: Exception) {
            AtomicInitHolder.logException(e)
        }
    }

    /**
     * The label comes from text when given, otherwise from editable. The chip is inflated
     * unattached and given a rounded background in chipBgColor, or grey_100 when that colour can't
     * be resolved. It is then appended and the chip area made visible. optionsSelectedID is not
     * touched here; onItemClick and setDisplayName record the selection themselves.
     */
    fun addChip(editable: Editable? = null, text: String? = null) {
        val chipView = LayoutInflater.from(context).inflate(R.layout.custom_chip_layout, this, false)
        val textView = chipView.findViewById<ZTextView>(R.id.text)
        val closeIcon = chipView.findViewById<ZIconFontTextView>(R.id.closeIcon)
        val pillColor = context?.let { ViewUtils.getColorFromData(it, layoutData?.multiSelectionConfig?.chipBgColor) }
        val chipColor = pillColor ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
        ViewUtils.setRoundedBackground(chipView, chipColor, context.resources.getDimension(R.dimen.dimen_20), Color.TRANSPARENT, 0)
        textView.text = text ?: editable
        chipView.setOnTouchListener(ViewTouchListener(this, 7))
        chipView.isClickable = true
        closeIcon.setOnClickListener(ClickDispatchListener(26, this, chipView))
        closeIcon.setOnTouchListener(TouchDispatcher(this, 3))
        // Inserting at the current child count appends, so chips stay in the order they were
        // added.
        val childCount = flowLayout?.childCount ?: 0
        flowLayout?.addView(chipView, childCount)
        constraintLayout?.visibility = View.VISIBLE
        scrollableView?.visibility = View.VISIBLE
        val flow = flowLayout
        // Once there is at least one chip, the right icon is hidden.
        if (flow != null && flow.childCount > 0) {
            rightIconView?.visibility = View.GONE
        } else {
            rightIconView?.visibility = if (hasRightIcon) View.VISIBLE else View.GONE
        }
        flowLayout?.post(k_2(this, 28))
    }

    /**
     * ColorStateList uses the first state set that matches, so the order matters. Focused plus
     * enabled gives focusedColor, every other combination gives defaultColor, and the empty set,
     * placed last, acts as the catch-all. This class passes backgroundColor as focusedColor.
     */
    fun getHintColorStateList(defaultColor: Int, focusedColor: Int): ColorStateList {
        val states = arrayOf(
            Pair(intArrayOf(android.R.attr.state_focused, android.R.attr.state_enabled), focusedColor),
            Pair(intArrayOf(-android.R.attr.state_focused, android.R.attr.state_enabled), defaultColor),
            Pair(intArrayOf(android.R.attr.state_active), defaultColor),
            Pair(intArrayOf(-android.R.attr.state_enabled), defaultColor),
            Pair(intArrayOf(), defaultColor)
        )
        // The pairs are split into the two parallel arrays ColorStateList expects, matched index
        // for index.
        return ColorStateList(states.map { it.first }.toTypedArray(), states.map { it.second }.toIntArray())
    }

    // "@" in the count label is replaced by the number of selected options
    private val customLabelText: String?
        get() {
            // Example: extraHint "@ selected" with selectedCount 3 gives "3 selected"; with no
            // selection or no extraHint, the plain hint is used.
            if (selectedCount != 0 && layoutData?.extraHint != null) {
                return layoutData?.extraHint?.replace("@", selectedCount.toString(), false)
            }
            return layoutData?.hint
        }

    /**
     * Rebuilds the chips from optionsSelectedID and pushes the remaining labels to the current
     * adapter. When at least one id is preselected, it hides the input and shows the label in
     * hintColor. A null data skips the chip rebuild and leaves visibility as it was.
     */
    private fun setDisplayName(data: ZDropdownLayoutData?) {
        if (data != null) {
            // Clearing first keeps a rebind from duplicating chips.
            flowLayout?.removeAllViews()
            // One chip is added per preselected id, in optionsSelectedID order. Keys must match exactly,
            // including case.
            data.optionsSelectedID?.forEach { selectedId ->
                data.options?.forEach { option ->
                    if (option.key.equals(selectedId, false)) {
                        addChip(text = option.displayName)
                    }
                }
            }
        }
        // Maps each unselected key back to its option's display name, in selectedKeys order.
        val labels = ArrayList<String>()
        for (key in selectedKeys) {
            val option = layoutData?.options?.firstOrNull { key == it?.key }
            labels.add(option?.displayName.toString())
        }
        // setDropdownData calls this before creating the new adapter, so the update goes to
        // whichever adapter was bound before.
        selectionListener?.updateItems(labels)
        val selectedIds = data?.optionsSelectedID
        if (selectedIds != null) {
            // An empty but non-null list shows the input again; a null list leaves visibility
            // unchanged.
            if (selectedIds.size > 0) {
                inputLayout?.visibility = View.GONE
                editTextFrame?.visibility = View.GONE
                showLabel(hintColor)
            } else {
                inputLayout?.visibility = View.VISIBLE
                editTextFrame?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Order matters here: setDropdownFields must fill optionsLabels and selectedKeys before
     * setDisplayName and the adapter read them. The hint and text style are read from layoutData
     * rather than data, so setData assigns layoutData before calling this.
     */
    private fun setDropdownData(data: ZDropdownLayoutData?) {
        selectedCount = data?.optionsSelectedID?.size ?: 0
        val inputLayout = this.inputLayout
        if (inputLayout != null) {
            inputLayout.hint = layoutData?.hint
            inputLayout.editText?.let { editText ->
                val resources = inputLayout.context.resources
                // The text type falls back from the text font to the placeholder font, then to a
                // fixed default.
                val textType = layoutData?.text?.font?.let { ViewUtils.getTextViewType(it) }
                    ?: layoutData?.placeholder?.font?.let { ViewUtils.getTextViewType(it) }
                    ?: 23
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel value returned by
                // getDimension.
                editText.setTextSize(0, resources.getDimension(ZTextView.getTextSizeDimen(textType)))
            }
            inputLayout.editText?.let { editText ->
                val color = ViewUtils.getColorFromData(inputLayout.context, layoutData?.text?.color)
                editText.setTextColor(color ?: textColor)
            }
            val imeAction = InputTextAction.from(layoutData?.imeAction)
            // When InputTextAction.from gives null, IME_ACTION_NEXT is used.
            ViewUtils.setImeAction(inputLayout, imeAction ?: InputTextAction.IME_ACTION_NEXT)
            inputLayout.setDefaultHintTextColor(colorStateList)
        }
        setDropdownFields(data)
        setDisplayName(data)
        val labels = optionsLabels
        // A new adapter is built on every bind from the optionsLabels filled by setDropdownFields.
        val adapter = FilterableStringAdapter(context, R.layout.dropdown_popup_item, labels)
        selectionListener = adapter
        adapter.setDropDownViewResource(R.layout.dropdown_popup_item)
        multiAutoCompleteTextView?.setAdapter(selectionListener)
    }

    /**
     * Options whose key is already in optionsSelectedID are skipped so they are not offered again. An
     * option with a null label still has its key recorded but adds no suggestion.
     */
    private fun setDropdownFields(data: ZDropdownLayoutData?) {
        // Both lists are cleared so each bind starts fresh. Example: options a:"A", b:"B", c with
        // null label, selected [a] gives selectedKeys [b, c] and optionsLabels ["B"].
        optionsLabels.clear()
        selectedKeys.clear()
        data?.options?.forEach { option ->
            if (data.optionsSelectedID?.contains(option.key) == true) {
                return@forEach
            }
            selectedKeys.add(option.key)
            val label = option.displayName
            if (label != null) {
                optionsLabels.add(label)
            }
        }
    }

    /**
     * Redraws rootLayout with the same fill and macro radius every time; only the stroke colour
     * changes, which is how idle, focus and error states are shown.
     */
    private fun setRootLayoutBackground(strokeColor: Int) {
        val layout = rootLayout
        if (layout != null) {
            val radius = ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context)
            ViewUtils.setRoundedBackground(
                layout,
                backgroundColor,
                radius.toFloat(),
                strokeColor,
                ViewUtils.getDimensionPixelOffset(R.dimen.dimen_one_point_five, context)
            )
        }
    }

    /**
     * Clears the error flag, the built-in TextInputLayout error and the separate errorText.
     */
    fun hideError() {
        hasError = false
        inputLayout?.isErrorEnabled = false
        inputLayout?.error = null
        inputLayout?.setHintTextColor(colorStateList)
        errorText?.visibility = View.GONE
    }

    /**
     * Chips are the source of truth. optionsSelectedID and the remaining suggestions are rebuilt from
     * the chips currently in flowLayout.
     */
    fun refreshState() {
        // An empty chip area brings back the right icon if one is configured and resets its glyph
        // to the down triangle.
        val firstFlow = flowLayout
        if (firstFlow != null && firstFlow.childCount > 0) {
            rightIconView?.visibility = View.GONE
        } else {
            rightIconView?.visibility = if (hasRightIcon) View.VISIBLE else View.GONE
            isOpen = false
            rightIconView?.text = AtomicInitHolder.getString(R.string.icon_down_triangle)
        }
        val flow = flowLayout
        // No chips: the input and hint come back and the field is marked invalid; the label stays
        // only while the view has focus.
        if (flow != null && flow.childCount == 0) {
            scrollableView?.visibility = View.GONE
            constraintLayout?.visibility = View.GONE
            if (hasFocus()) {
                showLabel(textColor)
            } else {
                labelText?.visibility = View.GONE
            }
            inputLayout?.visibility = View.VISIBLE
            editTextFrame?.visibility = View.VISIBLE
            inputLayout?.hint = layoutData?.hint
            inputLayout?.setHintTextColor(colorStateList)
            layoutData?.isValid = false
        } else {
            // With chips: leftover typed text is cleared, bottom padding is tight while focused
            // and base otherwise, and the field is valid.
            inputLayout?.editText?.text?.clear()
            if (hasFocus()) {
                constraintLayout?.let {
                    ViewUtils.setPaddingDimens(it, null, R.dimen.sushi_spacing_base, null, R.dimen.sushi_spacing_femto)
                }
            } else {
                constraintLayout?.let {
                    ViewUtils.setPaddingDimens(it, null, R.dimen.sushi_spacing_base, null, R.dimen.sushi_spacing_base)
                }
            }
            showLabel(if (hasFocus()) textColor else hintColor)
            layoutData?.isValid = true
        }
        selectedKeys.clear()
        // If optionsSelectedID is null, both clear and add do nothing, so it stays null and
        // selectedCount becomes 0.
        layoutData?.optionsSelectedID?.clear()
        val chipsLayout = flowLayout
        if (chipsLayout != null) {
            // Each chip is matched by comparing its first child's text with every option's
            // displayName, so two options sharing a label both get their keys added. Example:
            // chips "A", "B" with options a:"A", b:"B", c:"C" give optionsSelectedID [a, b],
            // selectedKeys [c] and selectedCount 2.
            for (chip in chipsLayout.children) {
                layoutData?.options?.forEach { option ->
                    val chipTextView = (chip as? LinearLayout)?.children?.elementAt(0) as? ZTextView
                    val chipText = chipTextView?.text?.toString()
                    if (chipText == option?.displayName) {
                        layoutData?.optionsSelectedID?.add(option?.key)
                    }
                }
            }
        }
        selectedCount = layoutData?.optionsSelectedID?.size ?: 0
        val updatedFlow = flowLayout
        if (updatedFlow == null || updatedFlow.childCount != 0) {
            showLabel(if (hasFocus()) textColor else hintColor)
        }
        val data = layoutData
        if (data != null) {
            // The remaining keys are all options absent from the rebuilt selection, in option
            // order.
            data.options?.forEach { option ->
                val selectedIds = layoutData?.optionsSelectedID
                if (selectedIds != null && !selectedIds.contains(option?.key)) {
                    selectedKeys.add(option?.key)
                }
            }
            // Marks the value as changed and hands the updated data to formFieldInteraction.
            layoutData?.isValueChanged = true
            formFieldInteraction?.handleFormField(data)
        }
        val labels = ArrayList<String>()
        for (key in selectedKeys) {
            val option = layoutData?.options?.firstOrNull { key == it?.key }
            labels.add(option?.displayName.toString())
        }
        selectionListener?.updateItems(labels)
    }

    /**
     * Each call posts its own DispatchRunnable 500 ms later; an earlier pending one is not
     * cancelled.
     */
    fun requestFocusDelayed() {
        postDelayed(DispatchRunnable(this, 9), 500L)
    }

    /**
     * The text comes from customLabelText, so selectedCount should be up to date before this is
     * called.
     */
    fun showLabel(color: Int) {
        labelText?.text = customLabelText
        labelText?.visibility = View.VISIBLE
        labelText?.setTextColor(color)
    }

    /**
     * An error is shown only when there are no chips and isValid is false; every other case clears
     * it. The border turns errorColor, the built-in TextInputLayout error stays off in favour of
     * errorText, and every child of inputLayout gets a size_3 top padding.
     */
    fun showError(isValid: Boolean) {
        layoutData?.options?.forEach { option ->
            PartnerUtils.trimToString(inputLayout?.editText?.text) == option.displayName
        }
        val flow = flowLayout
        if (flow != null && flow.childCount == 0) {
            if (!isValid) {
                hasError = true
                setRootLayoutBackground(errorColor)
                inputLayout?.isErrorEnabled = false
                inputLayout?.error = null
                errorText?.visibility = View.VISIBLE
                for (i in 0 until (inputLayout?.childCount ?: 0)) {
                    inputLayout?.getChildAt(i)?.setPadding(
                        0,
                        context.resources.getDimensionPixelSize(R.dimen.size_3),
                        0,
                        0
                    )
                }
            } else {
                hideError()
            }
        } else {
            hideError()
        }
    }

    /**
     * On focus, the input is shown, the cursor moves to the end of the text, a delayed runnable is
     * posted, the border uses textColor and the error flag resets. On blur, the result depends on
     * the chips and the typed text, and isValid is set to match. When showHint is false, the hint
     * is removed after either branch.
     */
    fun handleFocusChange(hasFocus: Boolean, showHint: Boolean) {
        val spacingFemto = R.dimen.sushi_spacing_femto
        val spacingBase = R.dimen.sushi_spacing_base
        if (hasFocus) {
            inputLayout?.visibility = View.VISIBLE
            editTextFrame?.visibility = View.VISIBLE
            constraintLayout?.let {
                ViewUtils.setPaddingDimens(it, null, spacingBase, null, spacingFemto)
            }
            inputLayout?.editText?.requestFocus()
            inputLayout?.editText?.let { editText ->
                editText.setSelection(inputLayout?.editText?.length() ?: 0)
            }
            requestFocusDelayed()
            setRootLayoutBackground(textColor)
            hasError = false
            showLabel(textColor)
            inputLayout?.setHintTextColor(getHintColorStateList(hintColor, backgroundColor))
            inputLayout?.hint = layoutData?.hint
        } else {
            // The border keeps errorColor on blur if an error was flagged.
            setRootLayoutBackground(if (hasError) errorColor else borderColor)
            isOpen = false
            labelText?.setTextColor(hintColor)
            val flow = flowLayout
            // No chips: empty text restores the plain hint with no label, while text typed but
            // never picked shows the label in errorColor. Either way the field is invalid and the
            // input stays visible.
            if (flow != null && flow.childCount == 0) {
                val currentText = inputLayout?.editText?.text
                if (currentText != null && currentText.length == 0) {
                    labelText?.visibility = View.GONE
                    inputLayout?.setHintTextColor(colorStateList)
                    inputLayout?.hint = layoutData?.hint
                    constraintLayout?.let {
                        ViewUtils.setPaddingDimens(it, null, spacingBase, null, spacingFemto)
                    }
                } else {
                    showLabel(errorColor)
                    inputLayout?.hint = null
                    constraintLayout?.let {
                        ViewUtils.setPaddingDimens(it, null, spacingBase, null, spacingBase)
                    }
                }
                layoutData?.isValid = false
                inputLayout?.visibility = View.VISIBLE
                editTextFrame?.visibility = View.VISIBLE
            } else {
                // Chips present: stray text is cleared and the input hidden so only the chips
                // show, and the field is valid.
                inputLayout?.editText?.text?.clear()
                inputLayout?.visibility = View.GONE
                editTextFrame?.visibility = View.GONE
                constraintLayout?.let {
                    ViewUtils.setPaddingDimens(it, null, spacingBase, null, spacingBase)
                }
                layoutData?.isValid = true
            }
            rightIconView?.text = AtomicInitHolder.getString(R.string.icon_down_triangle)
            isOpen = false
        }
        if (!showHint) {
            inputLayout?.hint = null
        }
    }

    /**
     * The chip shows the input's text at the moment of the click, and then the input is cleared.
     * The key is appended to optionsSelectedID and dropped from the remaining keys, so the option
     * leaves later suggestions. Example: options a:"A", b:"B" with nothing selected; clicking "B"
     * gives optionsSelectedID [b], selectedKeys [a] and selectedCount 1.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        addChip(editable = inputLayout?.editText?.text)
        inputLayout?.editText?.text?.clear()
        val data = layoutData
        if (data != null) {
            val options = data.options
            if (options != null) {
                // A null or empty list is replaced by a new ArrayList before the key is added.
                if (data.optionsSelectedID.isNullOrEmpty()) {
                    data.optionsSelectedID = ArrayList()
                }
                // The picked option is the first one whose label equals the clicked item. If none
                // matches, a null key is added to optionsSelectedID.
                val selectedOption = options.firstOrNull { option ->
                    option.displayName == (parent?.getItemAtPosition(position) as? String)
                }
                val key = selectedOption?.key
                data.optionsSelectedID?.add(key)
                // remove drops the first matching key; a null key removes a null entry if one
                // exists.
                selectedKeys.remove(key)
                selectedCount = data.optionsSelectedID?.size ?: 0
                showLabel(if (hasFocus()) textColor else hintColor)
            }
            // isValid and isValueChanged are set and the listener notified even when options is
            // null.
            layoutData?.isValid = true
            layoutData?.isValueChanged = true
            formFieldInteraction?.handleFormField(data)
        }
        val labels = ArrayList<String>()
        for (key in selectedKeys) {
            val option = layoutData?.options?.firstOrNull { key == it?.key }
            labels.add(option?.displayName.toString())
        }
        selectionListener?.updateItems(labels)
    }

    fun setInteraction(formFieldInteraction: FormFieldInteraction) {
        this.formFieldInteraction = formFieldInteraction
    }

    /**
     * A null argument is ignored and the previous binding stays. layoutData is assigned first
     * because setDropdownData, addChip and customLabelText read it rather than the parameter.
     */
    override fun setData(data: ZDropdownLayoutData?) {
        if (data == null) {
            return
        }
        layoutData = data
        // The label gets the placeholder text and styling, then is hidden until focus or a
        // selection calls showLabel.
        labelText?.text = data.placeholder?.text
        labelText?.let {
            ViewUtils.setTextData(it, ZTextData.create(12, TextData(data.placeholder?.text)))
        }
        labelText?.setTextColor(hintColor)
        labelText?.let {
            ViewUtils.setRoundedBackground(
                it,
                backgroundColor,
                context.resources.getDimension(R.dimen.sushi_spacing_femto),
                Color.TRANSPARENT,
                0
            )
        }
        labelText?.visibility = View.GONE
        errorText?.let {
            ViewUtils.setTextData(
                it,
                ZTextData.create(11, data.errorData, null, null, null, null, null, 0, R.color.sushi_red_700)
            )
        }
        errorText?.visibility = View.GONE
        // The right icon's visibility follows whether rightIcon is present in the data.
        hasRightIcon = layoutData?.rightIcon != null
        if (hasRightIcon) {
            rightIconView?.visibility = View.VISIBLE
        } else {
            rightIconView?.visibility = View.GONE
        }
        setDropdownData(data)
        multiAutoCompleteTextView?.setHorizontallyScrolling(false)
        multiAutoCompleteTextView?.isVerticalScrollBarEnabled = true
        // Removing the watcher before adding it stops repeated setData calls from registering it
        // more than once.
        multiAutoCompleteTextView?.removeTextChangedListener(textWatcher)
        multiAutoCompleteTextView?.addTextChangedListener(textWatcher)
        multiAutoCompleteTextView?.movementMethod = LinkMovementMethod.getInstance()
        // Auto-focus happens once per view instance, the first time data with isDefaultSelected
        // arrives.
        if (layoutData?.isDefaultSelected == true && !isAutoFocusDone) {
            isAutoFocusDone = true
            inputLayout?.requestFocus()
            requestFocusDelayed()
        }
    }
}
