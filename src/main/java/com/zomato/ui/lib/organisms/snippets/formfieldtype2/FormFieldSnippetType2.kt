package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.PhoneNumberData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.snippets.PhoneNumberSnippet

/**
 * A server form (form field type 2): a title and subtitle over its input fields (text boxes and
 * phone numbers, each made here, its view id kept by the field's id) and a bottom block of a title
 * and a subtitle, on the form's colour.
 */
class FormFieldSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: FormFieldSnippetInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<FormFieldDataType2> {

    /** Told when the form's data changed, with the action (and the actions) it asks for, if any. */
    interface FormFieldSnippetInteraction {
        fun onFormFieldType2SnippetInteracted(
            formFieldDataType2: FormFieldDataType2?,
            data: ActionItemData?,
            items: List<ActionItemData>?
        )
    }

    var formData: FormFieldDataType2? = null
        private set

    /** The view id of each field's view, by the field's id. */
    var viewIdsByFieldId: HashMap<String?, Int>? = null
        private set

    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    private val fieldsContainer = LinearLayout(context).apply { orientation = VERTICAL }
    val bottomTitleView = ZTextView(context)
    private val bottomSubtitleView = ZTextView(context)

    init {
        orientation = VERTICAL
        val padding = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_base, context)
        setPadding(padding, padding, padding, padding)
        addView(titleView)
        addView(subtitleView)
        addView(fieldsContainer)
        addView(bottomTitleView)
        addView(bottomSubtitleView)
    }

    override fun setData(t: FormFieldDataType2?) {
        formData = t
        t ?: return
        ViewUtils2.setTextData(titleView, ZTextData.create(34, t.titleData))
        ViewUtils2.setTextData(subtitleView, ZTextData.create(22, t.subtitleData))
        setBackgroundColor(ViewUtils2.getColorFromData(context, t.bgColor) ?: Color.TRANSPARENT)
        fieldsContainer.removeAllViews()
        val ids = HashMap<String?, Int>()
        t.inputFields?.forEach { field ->
            val view: View = when (val data = field.data) {
                is TextFieldData -> TextBoxSnippet(context).apply { setData(data) }
                is PhoneNumberData -> PhoneNumberSnippet(context).apply { setData(data) }
                else -> return@forEach
            }
            view.id = View.generateViewId()
            ids[field.id] = view.id
            fieldsContainer.addView(view)
        }
        viewIdsByFieldId = ids
        ViewUtils2.setTextData(
            bottomTitleView,
            ZTextData.create(23, t.bottomContainerData?.titleData, colorResId = R.color.sushi_grey_600)
        )
        ViewUtils2.setTextData(bottomSubtitleView, ZTextData.create(22, t.bottomContainerData?.subtitleData))
    }

    /** The bottom block's subtitle shows [subtitle] (the value of the field [fieldId]); hidden when blank. */
    fun setBottomSubtitle(subtitle: String, @Suppress("UNUSED_PARAMETER") fieldId: String) {
        bottomSubtitleView.text = subtitle
        bottomSubtitleView.visibility = if (subtitle.isBlank()) View.GONE else View.VISIBLE
    }

    /** Puts [text] in the input of the field [fieldId]. */
    fun setFieldText(fieldId: String?, text: String?) {
        when (val view = viewIdsByFieldId?.get(fieldId)?.let { findViewById<View>(it) }) {
            is TextBoxSnippet -> view.getEditText().editText.setText(text)
            is PhoneNumberSnippet -> view.setPhoneNumberText(text)
        }
    }
}
