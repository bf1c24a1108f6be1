/*
 * Shows a typeable dropdown form field bound to a ZDropdownLayoutData, styled from the data's
 * text, placeholder, error color, IME action and input type. setData stores the data before
 * setDropdownData styles the field and fills the adapter. A text watcher then keeps
 * optionsSelectedID, isValid and isValueChanged in step with whatever text the field holds, and it
 * reports each change to the FormFieldInteraction. Picking a popup row records the matching
 * option's key, passes that option's click action to handleDropdownClick and reports the field.
 * The popup opens whenever the field gains focus, and once per view on bind when the data asks for
 * a default selection.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.inputtext.InputTextAction
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.utils.FilterableStringAdapter
import com.zomato.ui.lib.utils.InstantAutoCompleteTextView

class SearchableDropdownView(context: Context, private var interaction: FormFieldInteraction? = null) :
    FrameLayout(context),
    DataBindable<ZDropdownLayoutData>,
    AdapterView.OnItemClickListener {

    val inputLayout: TextInputLayout
    private val autoCompleteView: InstantAutoCompleteTextView
    private val optionTexts = ArrayList<String>()
    private var dropdownData: ZDropdownLayoutData? = null
    private var selectedKey: String? = null
    private var selectedText: String? = null
    /**
     * Set once and never reset, so the default-selection focus and popup happen at most once for
     * this view, even across rebinds.
     */
    private var focusRequested: Boolean = false

    private val greyColor = ContextCompat.getColor(context, R.color.sushi_grey_400)
    private val blackColor = ContextCompat.getColor(context, R.color.sushi_black)
    /**
     * A single watcher instance lets setData remove it and then add it back, so repeated binds
     * never stack watchers.
     */
    private val searchTextWatcher: TextWatcher = DropdownSearchTextWatcher()

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    init {
        inflate(context, R.layout.form_field_dropdown_search, this)
        inputLayout = findViewById(R.id.edit_text)
        autoCompleteView = findViewById(R.id.dropdown)
        inputLayout.findViewById<View>(R.id.textinput_error)?.visibility = View.GONE
        autoCompleteView.onItemClickListener = this
        // This also fires for the focus requested in setData.
        autoCompleteView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) autoCompleteView.showDropDown()
        }
    }

    /**
     * Styling reads dropdownData rather than the parameter, so dropdownData must already hold this
     * data; setData assigns it before calling here. Options and selection come from the parameter.
     */
    private fun setDropdownData(data: ZDropdownLayoutData) {
        //set data
        inputLayout.hint = dropdownData?.hint
        if (inputLayout.editText != null) {

            val defaultSize = 23
            // Size falls back from the text font to the placeholder font to 23; the chosen size is
            // mapped to a dimension resource and applied in pixels.
            val size =
                dropdownData?.text?.font?.let { it1 -> ViewUtils2.getFontSize(it1) }
                    ?: (dropdownData?.placeholder?.font?.let { ViewUtils2.getFontSize(it) }
                        ?: defaultSize)
            inputLayout.editText?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                inputLayout.context.resources.getDimension(ZTextView.getTextSizeRes(size))
            )
        }
        if (inputLayout.editText != null) {
            val textColor = ViewUtils2.resolveColor(
                inputLayout.context,
                dropdownData?.text?.color
            ) ?: blackColor
            inputLayout.editText?.setTextColor(textColor)
        }
        // Set ime action from data
        ViewUtils2.setImeAction(
            inputLayout,
            InputTextAction.from(dropdownData?.imeAction) ?: InputTextAction.IME_ACTION_DONE
        )

        // Unfocused hint states use the placeholder color, or grey without one; the focused hint
        // is black.
        val colorInt: Int = ViewUtils2.resolveColor(inputLayout.context, dropdownData?.placeholder?.color) ?: greyColor
        val colorFocused: Int = blackColor
        val hintColorSelector = createStateColorList(
            colorInt,
            colorFocused
        )

        inputLayout.defaultHintTextColor = hintColorSelector
        val colorInt1: Int = ViewUtils2.resolveColor(inputLayout.context, dropdownData?.errorTextColor)
            ?: ContextCompat.getColor(inputLayout.context, R.color.sushi_red_700)
        // The error selector uses one color for every state.
        val errorColorSelector = createStateColorList(
            colorInt1
        )
        inputLayout.setErrorTextColor(errorColorSelector)
        inputLayout.setBoxStrokeErrorColor(errorColorSelector)
        // Clears any error left over from a previous bind.
        inputLayout.setErrorEnabled(false)
        inputLayout.error = null
        // set options
        optionTexts.clear()
        data.options?.forEach {
            it.displayName?.let {
                optionTexts.add(it)
            }
        }

        // set selected
        selectedKey = null
        selectedText = null
        data.optionsSelectedID?.let { indexes ->
            val i = ListUtils2.getItemOrNull(0, indexes) as? String?
            if (i != null) {
                selectedKey = i
                data.options?.firstOrNull { it.key.equals(i) }?.let {
                    selectedText = it.displayName
                }
            }
        }

        // On the first bind the watcher is not attached yet, so this text does not reach
        // afterTextChanged; on later binds it does.
        autoCompleteView.setText(SpannableStringBuilder(selectedText ?: ""))
        autoCompleteView.setAdapter(
            FilterableStringAdapter(context, R.layout.dropdown_popup_item, optionTexts).apply {
                setDropDownViewResource(R.layout.dropdown_popup_item)
            }
        )
    }

    // Builds a selector for the focused, unfocused, active, disabled and default states
    private fun createStateColorList(
        defaultColor: Int,
        focusedColor: Int = defaultColor,
        notFocusedColor: Int = defaultColor,
        disabledColor: Int = defaultColor,
    ): ColorStateList {
        // ColorStateList uses the first entry whose states all match, so the order matters and the
        // empty set must come last as the catch-all. For example, a focused, enabled view gets
        // focusedColor, and a disabled view gets disabledColor.
        val stateColors = arrayOf(
            Pair(intArrayOf(android.R.attr.state_focused, android.R.attr.state_enabled), focusedColor),
            Pair(intArrayOf(-android.R.attr.state_focused, android.R.attr.state_enabled), notFocusedColor),
            Pair(intArrayOf(android.R.attr.state_active), defaultColor),
            Pair(intArrayOf(-android.R.attr.state_enabled), disabledColor),
            Pair(intArrayOf(), defaultColor),
        )
        val states = stateColors.map { it.first }.toTypedArray()
        val colors = stateColors.map { it.second }.toIntArray()
        return ColorStateList(states, colors)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        dropdownData?.let {
            it.options?.let { options ->
                if (it.optionsSelectedID.isNullOrEmpty())
                    it.optionsSelectedID = arrayListOf()
                it.optionsSelectedID?.clear()
                // The position indexes the adapter's current rows, which can differ from the
                // options order, so the row text is matched back to an option by display name, and
                // the first option with that name wins.
                val item = parent?.getItemAtPosition(position) as? String
                val data = options.find { it.displayName == item }
                val selectedKey = data?.key
                selectedKey?.let { key -> it.optionsSelectedID?.add(key) }
                // The key is compared with the key selected at bind time; a null key gives false.
                it.isValueChanged = selectedKey?.let { key -> key != this.selectedKey } == true
                var clickAction: ActionItemData? = null
                // clickAction stays null when no option matches, and handleDropdownClick is still
                // called with that null.
                options.find { it.key == selectedKey }?.apply {
                    clickAction = this.clickAction
                }
                interaction?.handleDropdownClick(clickAction)
            }
            // isValid is not set here; the text watcher sets it whenever the field's text changes.
            interaction?.handleFormField(it)
        }
    }

    fun setInteraction(formFieldInteraction: FormFieldInteraction) {
        this.interaction = formFieldInteraction
    }

    override fun setData(data: ZDropdownLayoutData?) {
        data ?: return
        dropdownData = data
        setDropdownData(data)

        // Without a resolvable input type, the field takes plain text with suggestions turned off.
        val resolvedInputType = ViewUtils2.resolveInputType(dropdownData?.inputType)
            ?: (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        autoCompleteView.inputType = resolvedInputType

        autoCompleteView.removeTextChangedListener(searchTextWatcher)
        autoCompleteView.addTextChangedListener(searchTextWatcher)

        // The popup is shown after 500 ms instead of at once, following the focus request.
        if (dropdownData?.isDefaultSelected == true && !focusRequested) {
            focusRequested = true
            inputLayout.requestFocus()
            postDelayed({
                autoCompleteView.showDropDown()
            }, 500)
        }
    }

    private inner class DropdownSearchTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * The trimmed text must equal a display name exactly. Every option is checked, so with
         * duplicate names the last one's key wins. For example, with options "Red"/r and "Blue"/b,
         * the text "Blue" gives isValid true and the key b, while "Bl" gives isValid false and an
         * empty optionsSelectedID.
         */
        override fun afterTextChanged(s: Editable?) {
            dropdownData?.let { data ->
                var foundMatch = false
                var selectedKey: String? = ""
                data.options?.forEach { option ->
                    if (PartnerUtils.trimToString(s) == option.displayName) {
                        foundMatch = true
                        selectedKey = option.key
                    }
                }

                data.isValid = foundMatch
                // A change counts only for a matched option whose key differs from the key
                // selected at bind time.
                data.isValueChanged = foundMatch && selectedKey != this@SearchableDropdownView.selectedKey
                if (data.optionsSelectedID.isNullOrEmpty()) {
                    data.optionsSelectedID = arrayListOf()
                }

                data.optionsSelectedID?.clear()
                if (foundMatch) {
                    // A matched option with a null key leaves the list empty even though the data
                    // is marked valid.
                    selectedKey?.let { key -> data.optionsSelectedID?.add(key) }
                }

                data.let { interaction?.handleFormField(it) }
            }
        }
    }
}
