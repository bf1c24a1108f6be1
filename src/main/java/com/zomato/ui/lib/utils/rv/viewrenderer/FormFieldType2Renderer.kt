/*
 * Renders form cards built from FormFieldDataType2 items in a recycler list and applies partial
 * updates sent as payloads. createViewHolder creates a full-width FormFieldSnippetType2, and
 * rebindView runs the base bind and then handles each FormFieldEvent in the payload list. Most
 * handlers walk formData.inputFields, match a field by id and by type ("textbox" or
 * "phone_number"), and write the new value into that field's data model. They then use
 * viewIdsByFieldId to find the child snippet view and push the same value into it. If the holder,
 * the view id or the snippet is missing, that step is skipped without error.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.data.PhoneNumberData
import com.zomato.ui.lib.data.PhoneNumberDataStateInfo
import com.zomato.ui.lib.data.SelectCountryCodeActionResultData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.formfieldtype2.FormFieldSnippetType2
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.snippets.PhoneFocusRunnable
import com.zomato.ui.lib.snippets.PhoneNumberSnippet

/**
 * The one interaction callback passed in here is given to every snippet this renderer creates, and
 * ContactAutofill reports back through it.
 */
class FormFieldType2Renderer(private val interaction: FormFieldSnippetType2.FormFieldSnippetInteraction) :
    BaseViewRenderer<FormFieldDataType2, BaseViewHolder<FormFieldDataType2>>(FormFieldDataType2::class.java) {
    /**
     * Each holder wraps a new FormFieldSnippetType2 that fills the parent's width and wraps its
     * content height.
     */
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<FormFieldDataType2> {
        val context: Context = parent.context
        val formFieldSnippetType2 = FormFieldSnippetType2(context, interaction = interaction)
        formFieldSnippetType2.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseViewHolder(formFieldSnippetType2, formFieldSnippetType2)
    }

    /**
     * Payloads are handled in list order, so later events act on the state left by earlier ones.
     * With an empty list, only the base bind runs.
     */
    override fun rebindView(
        item: FormFieldDataType2,
        holder: BaseViewHolder<FormFieldDataType2>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // This is null when the holder is null or holds another view type. In that case every
        // branch below does nothing.
        val formFieldSnippetType2 = holder?.itemView as? FormFieldSnippetType2
        payloads.forEach { payload ->
            when (payload) {
                is FormFieldEvent.SnippetUpdated -> {
                    formFieldSnippetType2?.let { formField ->
                        val updatedRtcData = payload.update?.snippetResponse?.snippetData as? FormFieldDataType2
                        // The update's title is written into formData, so the later setData call
                        // renders it. If the update or its bottom container is null, the stored
                        // title becomes null.
                        formField.formData?.bottomContainerData?.titleData =
                            updatedRtcData?.bottomContainerData?.titleData
                        ViewUtils2.setTextData(
                            formField.bottomTitleView,
                            ZTextData.create(
                                23,
                                updatedRtcData?.bottomContainerData?.titleData,
                                colorResId = R.color.sushi_grey_600
                            )
                        )
                        formField.formData?.bottomContainerData?.subtitleData =
                            updatedRtcData?.bottomContainerData?.subtitleData
                        // These are overwritten for each matching input field, so the last one
                        // wins. For example, with fields [textbox A, phone B], subtitleData comes
                        // from A, while fieldId and errorText come from B, because the phone
                        // branch does not touch subtitleData.
                        var subtitleData = ""
                        var fieldId = ""
                        var errorText: String? = null
                        updatedRtcData?.inputFields?.forEach { field ->
                            when {
                                field.type == "textbox" -> {
                                    val textBoxData = field.data as? TextFieldData
                                    val updatedTextBoxData =
                                        formField.formData?.inputFields?.find { it.id.equals(field.id) }?.data as? TextFieldData
                                    subtitleData = updatedTextBoxData?.text?.text ?: ""
                                    // If the data is not TextFieldData or its id is null, toString
                                    // gives the text "null", and that text is then used as the
                                    // field key.
                                    fieldId = textBoxData?.id.toString()
                                    errorText = textBoxData?.initialErrorText?.text
                                }
                                field.type == "phone_number" -> {
                                    val phoneNumberData = field.data as? PhoneNumberData
                                    // For a phone field, the error text is taken from imeAction's
                                    // text.
                                    errorText = phoneNumberData?.imeAction?.text
                                    fieldId = phoneNumberData?.id.toString()
                                }
                            }
                        }
                        // The merged formData is re-rendered first. The subtitle and error are
                        // applied after it, and the error is only set when it is non-empty, so a
                        // null or empty one leaves the field's current text alone.
                        formField.setData(formField.formData)
                        formField.setBottomSubtitle(subtitleData, fieldId)
                        if (!errorText.isNullOrEmpty()) {
                            formField.setFieldText(fieldId, errorText)
                        }
                    }
                }

                is FormFieldEvent.EnabledChanged -> {
                    // Only fields with enabled == false are considered. Fields where enabled is
                    // true or null hit the final continue and leave canFocus unchanged.
                    formFieldSnippetType2?.let { formField ->
                        formField.formData?.inputFields?.let { fields ->
                            // Cleared once a field is handled; the next matching field is then skipped and sets it again
                            var canFocus = true
                            for (field in fields) {
                                val type = field.type
                                val viewIdsByFieldId = formField.viewIdsByFieldId
                                if (type == "textbox" && field.enabled == false) {
                                    val snippetId = viewIdsByFieldId?.get(field.id)
                                    val snippet = snippetId?.let { formField.findViewById<TextBoxSnippet>(it) }
                                    // A textbox gets focus only when its snippet is found, its
                                    // input passes validation and the event reports enabled. In
                                    // every other case it is skipped without taking the focus
                                    // slot.
                                    if (!canFocus || snippet == null || !snippet.validateInput() || !payload.enabled) {
                                        canFocus = true
                                        continue
                                    }
                                    snippet.requestFocusDelayed()
                                } else if (type == "phone_number" && field.enabled == false) {
                                    val snippetId = viewIdsByFieldId?.get(field.id)
                                    val snippet = snippetId?.let { formField.findViewById<PhoneNumberSnippet>(it) }
                                    if (!canFocus || snippet == null) {
                                        canFocus = true
                                        continue
                                    }
                                    // If the current number already matches the pattern built from
                                    // maxLines' text (empty when absent), the field is focused at
                                    // once. canFocus stays true, so the next disabled field is
                                    // still handled.
                                    val phoneNumber = snippet.phoneNumberData?.phoneNumber
                                    if (phoneNumber != null) {
                                        val instance = Editable.Factory.getInstance()
                                        val maxPhoneNumber = snippet.phoneNumberData?.maxLines?.text ?: ""
                                        if (PhoneNumberSnippet.matchesPattern(phoneNumber, instance.newEditable(maxPhoneNumber))) {
                                            snippet.requestFocusDelayed()
                                            canFocus = true
                                            continue
                                        }
                                    }
                                    // The shown number is reset to formattedValue before the
                                    // enabled check, so this also happens when the event reports
                                    // disabled.
                                    snippet.setPhoneNumberText(snippet.phoneNumberData?.formattedValue)
                                    if (!payload.enabled) {
                                        canFocus = true
                                        continue
                                    }
                                    // Focus is requested through PhoneFocusRunnable after 500 ms.
                                    // Execution then falls through to clear canFocus.
                                    snippet.postDelayed(
                                        PhoneFocusRunnable(snippet, 1),
                                        500L
                                    )
                                } else {
                                    continue
                                }
                                canFocus = false
                            }
                        }
                    }
                }

                is FormFieldEvent.ContactAutofill -> {
                    // Every field whose type and id match is updated, because the loop does not
                    // stop at the first match. Each one gets both its data model and its visible
                    // edit text set.
                    formFieldSnippetType2?.let { formField ->
                        val phoneNumber = payload.contactDetails.second
                        val textBox = payload.contactDetails.first
                        val viewIdsByFieldId = formField.viewIdsByFieldId
                        var shouldUpdate = false
                        formField.formData?.inputFields?.let { fields ->
                            for (field in fields) {
                                val fieldType = field.type
                                // This alias points to the same map read above; it is not a copy.
                                val viewIdsByIds = viewIdsByFieldId
                                val fieldData = field.data
                                if (fieldType == "phone_number" && field.id.equals(payload.phoneFieldId)) {
                                    shouldUpdate = true
                                    (fieldData as? PhoneNumberData)?.value = TextData(phoneNumber)
                                    val snippetId = viewIdsByIds?.get(field.id)
                                    val snippet =
                                        snippetId?.let { formField.findViewById<PhoneNumberSnippet>(it) }
                                    val phoneNumberEditText =
                                        snippet?.findViewById<ZTextInputField>(R.id.edit_text)
                                            ?.getEditText()
                                    phoneNumberEditText?.setText(SpannableStringBuilder(phoneNumber))
                                } else if (fieldType == "textbox" && field.id.equals(payload.textFieldId)) {
                                    shouldUpdate = true
                                    (fieldData as? TextFieldData)?.text = TextData(textBox)
                                    val snippetId = viewIdsByIds?.get(field.id)
                                    val snippet = snippetId?.let { formField.findViewById<TextBoxSnippet>(it) }
                                    val textBoxEditText =
                                        snippet?.findViewById<ZTextInputField>(R.id.edit_text)
                                            ?.getEditText()
                                    textBoxEditText?.setText(SpannableStringBuilder(textBox))
                                }
                            }
                        }

                        // The callback fires at most once per event, with the whole formData and
                        // two nulls. It fires only when at least one field id matched, so an event
                        // naming ids the form lacks reports nothing.
                        if (shouldUpdate) {
                            formField.interaction?.onFormFieldType2SnippetInteracted(
                                formField.formData,
                                null,
                                null
                            )
                        }
                    }
                }

                is FormFieldEvent.VisibilityChanged -> {
                    (holder?.itemView as? FormFieldSnippetType2)?.let { formField ->
                        formField.formData?.inputFields?.let { fields ->
                            for (field in fields) {
                                // Only the first field with this id is handled, and its type is
                                // not checked before the lookup as a TextBoxSnippet.
                                if (field.id.equals(payload.fieldId)) {
                                    val snippetId = formField.viewIdsByFieldId?.get(field.id)
                                    snippetId?.let { formField.findViewById<TextBoxSnippet>(it) }?.let { textBox ->
                                        textBox.progressBar.visibility =
                                            if (payload.visible) View.VISIBLE else View.GONE
                                        // The spinner and the side button are shown in turn.
                                        // visible = true shows the progress bar and hides the
                                        // button, and false does the reverse.
                                        textBox.sideButton.visibility = if (payload.visible) View.GONE else View.VISIBLE
                                    }
                                    break
                                }
                            }
                        }
                    }
                }

                is FormFieldEvent.TextUpdated -> {
                    (holder?.itemView as? FormFieldSnippetType2)?.setFieldText(payload.key, payload.value)
                }

                is FormFieldEvent.DataMapUpdated -> {
                    // Only the map entry under the event's own fieldId is used; other keys are
                    // ignored. A missing entry becomes TextData(null).
                    formFieldSnippetType2?.let { formField ->
                        val fieldId = payload.fieldId
                        val dataMap = payload.dataMap
                        formField.formData?.inputFields?.let { fields ->
                            for (field in fields) {
                                val type = field.type
                                // Every textbox field with this id is updated, both in formData
                                // and in its edit text.
                                if (type == "textbox" && field.id.equals(fieldId)) {
                                    val textData = field.data as? TextFieldData
                                    textData?.text = TextData(dataMap[fieldId])
                                    val snippetId = formField.viewIdsByFieldId?.get(field.id)
                                    val snippet =
                                        snippetId?.let { formField.findViewById<TextBoxSnippet>(it) }
                                    snippet?.findViewById<ZTextInputField>(R.id.edit_text)?.getEditText()
                                        ?.setText(SpannableStringBuilder(dataMap[fieldId]))
                                }
                            }
                        }
                    }
                }

                is FormFieldEvent.CountryCodeSelected -> {
                    formFieldSnippetType2?.let { formField ->
                        val fieldId = payload.fieldId
                        val countryData = payload.countryData
                        formField.formData?.inputFields?.let { fields ->
                            for (field in fields) {
                                if (field.type == "phone_number" && field.id.equals(
                                        fieldId
                                    )
                                ) {
                                    // The country code is first stored on the field's model in
                                    // formData.
                                    val phoneNumberData = field.data as? PhoneNumberData

                                    phoneNumberData?.apply {
                                        countryCode = countryData.countryCode
                                        countryIsdCode = countryData.countryIsdCode
                                    }

                                    val snippetId = formField.viewIdsByFieldId?.get(field.id)
                                    val snippet =
                                        snippetId?.let { formField.findViewById<PhoneNumberSnippet>(it) }

                                    // The snippet's own phoneNumberData is written separately from
                                    // the formData field. So the snippet gets the new code whether
                                    // or not it shares that object.
                                    snippet?.apply {
                                        if (this.phoneNumberData?.stateInfo == null) {
                                            // stateInfo is created first so that the safe-call
                                            // assignment to its countryIsdCode below is not
                                            // silently dropped.
                                            this.phoneNumberData?.stateInfo = PhoneNumberDataStateInfo()
                                        }

                                        // Update all related fields
                                        this.phoneNumberData?.countryIsdCode = countryData.countryIsdCode
                                        this.phoneNumberData?.countryCode = countryData.countryCode
                                        this.phoneNumberData?.stateInfo?.countryIsdCode =
                                            this.phoneNumberData?.countryIsdCode
                                        // The ISD code is also stored in the format map under
                                        // "country_isd_code". Nothing is stored when format is
                                        // null.
                                        this.phoneNumberData?.format?.put(
                                            "country_isd_code",
                                            this.phoneNumberData?.countryIsdCode
                                        )

                                        // This is called only after every value above is set, so
                                        // the refresh sees the full new country data.
                                        refreshState()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * These events are sent as rebind payloads. They are plain classes rather than data classes,
     * so two events with equal fields are still different objects.
     */
    sealed class FormFieldEvent {
        /**
         * enabled defaults to true. When it is false, textbox fields and the delayed phone focus
         * are skipped.
         */
        class EnabledChanged(@Suppress("UNUSED_PARAMETER") ignoreDiffUtils: Boolean, val enabled: Boolean = true) : FormFieldEvent()
        class TextUpdated(val key: String?, val value: String?) : FormFieldEvent()
        class VisibilityChanged(val fieldId: String?, val visible: Boolean) : FormFieldEvent()
        class CountryCodeSelected(val fieldId: String?, val countryData: SelectCountryCodeActionResultData) : FormFieldEvent()

        // contactDetails -> first: text field value, second: phone number
        class ContactAutofill(val contactDetails: Pair<String, String>, val phoneFieldId: String?, val textFieldId: String?) : FormFieldEvent()

        // data map -> key fieldId, value value
        class DataMapUpdated(val fieldId: String?, val dataMap: Map<String, String>) : FormFieldEvent()

        /**
         * A null update still clears the stored bottom title and subtitle, since both are assigned
         * from it.
         */
        class SnippetUpdated(val update: UpdateSnippetActionData?) : FormFieldEvent()
    }
}
