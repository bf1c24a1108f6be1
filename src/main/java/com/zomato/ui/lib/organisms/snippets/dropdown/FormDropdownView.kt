/*
 * Shows a dropdown form field bound to a ZDropdownLayoutData. setData copies the hint, builds the
 * popup rows from the options that have a display name and shows the text of the first selected
 * key. A row click writes that option's key back into the same data object's optionsSelectedID,
 * marks it valid, records whether the value changed and hands the data to the
 * FormFieldInteraction. Clicks do nothing until setData has bound data.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import com.application.services.partner.R
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction

class FormDropdownView(context: Context, private var interaction: FormFieldInteraction? = null) :
    FrameLayout(context),
    DataBindable<ZDropdownLayoutData>,
    AdapterView.OnItemClickListener {

    private val inputLayout: TextInputLayout
    private val autoCompleteView: MaterialAutoCompleteTextView
    private val optionTexts = ArrayList<String>()
    private var dropdownData: ZDropdownLayoutData? = null
    /**
     * Holds the key that was selected at bind time; clicks do not update it, so isValueChanged is
     * always measured against the last bound value.
     */
    private var selectedKey: String? = null
    private var selectedText: String? = null

    init {
        inflate(context, R.layout.form_field_dropdown, this)
        inputLayout = findViewById(R.id.edit_text)
        autoCompleteView = findViewById(R.id.dropdown)
        // Hides the layout's error text view.
        inputLayout.findViewById<View>(R.id.textinput_error)?.visibility = View.GONE
        autoCompleteView.onItemClickListener = this
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        dropdownData?.let {
            val list = it.options?.filter { option -> option.displayName != null }
            if (list != null) {
                // A null or empty list is replaced with a fresh one, and the list is then cleared,
                // so after a click it holds exactly one key, or none if the option has no key.
                if (it.optionsSelectedID.isNullOrEmpty())
                    it.optionsSelectedID = arrayListOf()

                it.optionsSelectedID?.clear()
                // The position indexes the options that have display text, matching the popup rows
                // built in setData.
                list[position].key?.let { key -> it.optionsSelectedID?.add(key) }

                it.isValid = true
                // For example, if the bound key is "a", picking key "b" gives true, picking "a"
                // gives false, and an option with a null key gives false.
                it.isValueChanged = list[position].key?.let { key -> key != selectedKey } == true
            }
            // The data is reported even when it has no options.
            interaction?.handleFormField(it)
        }
    }

    fun setInteraction(formFieldInteraction: FormFieldInteraction) {
        this.interaction = formFieldInteraction
    }

    override fun setData(data: ZDropdownLayoutData?) {
        data ?: return
        dropdownData = data

        inputLayout.hint = dropdownData?.hint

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
        // Only the first entry of optionsSelectedID counts; if no option has that key, selectedKey
        // is still set but the shown text stays empty.
        data.optionsSelectedID?.let { indexes ->
            val i = ListUtils2.getItemOrNull(0, indexes) as? String?
            if (i != null) {
                selectedKey = i
                data.options?.firstOrNull { it.key.equals(i) }?.let {
                    selectedText = it.displayName
                }
            }
        }

        autoCompleteView.text = SpannableStringBuilder(selectedText ?: "")
        autoCompleteView.setAdapter(
            ArrayAdapter(context, R.layout.dropdown_popup_item, optionTexts).apply {
                setDropDownViewResource(R.layout.dropdown_popup_item)
            }
        )
    }

}
