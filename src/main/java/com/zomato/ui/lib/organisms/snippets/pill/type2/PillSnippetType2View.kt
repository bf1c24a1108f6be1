/*
 * Lays out a wrapping row of pills above a text field. setData rebuilds the pills and shows the
 * field only when the first selected pill asks for text input; typed text is written back into the
 * bound data and reported to the interaction, but only when it differs from what the data already
 * holds.
 */
package com.zomato.ui.lib.organisms.snippets.pill.type2

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.ui.fragments.FocusChangeListener
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Pill snippet type 2: a row of pills, one of which is picked, and a text field shown while the
 * picked pill asks for text. The field's focus and its text go to the [interaction]; a pill's tap is
 * the merged ActionClickListener, case 14 (pill, this view, the pill's text view).
 */
class PillSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<PillType2Data> {

    interface Interaction {
        fun onPillSnippetType2InputFieldFocusChange(data: PillType2Data?)
        fun onPillSnippetType2TextChanged(data: PillType2Data?, query: String?)
        fun onPillSnippetType2Clicked(data: PillType2Data?, pillTag: PillSnippetType2Tag?)
    }

    /**
     * WRAP lets the pills flow onto new lines instead of being clipped on one line.
     */
    val flexboxLayout = FlexboxLayout(context).apply { flexWrap = FlexWrap.WRAP }
    val textInputField = ZTextInputField(context)

    var data: PillType2Data? = null
        private set

    init {
        orientation = VERTICAL
        addView(flexboxLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(textInputField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        textInputField.editText.onFocusChangeListener = FocusChangeListener(this, 5)
        textInputField.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // With nothing bound, typing is not recorded or reported.
                val current = data ?: return
                // This stops the setText in setData from being reported as user typing: binding
                // inputText "abc" sets "abc", which matches, so nothing fires. Null and empty
                // count as equal.
                if (current.inputText.orEmpty() == s?.toString().orEmpty()) return
                current.inputText = s?.toString()
                interaction?.onPillSnippetType2TextChanged(current, current.inputText)
            }
        })
    }

    override fun setData(t: PillType2Data?) {
        // Assigned before setText below, so the watcher compares the new text against this data
        // and not the previous one.
        data = t
        // Cleared first so a rebound view doesn't keep the previous data's pills.
        flexboxLayout.removeAllViews()
        t?.pills?.forEach { pill ->
            val pillView = StaticTextView(context)
            updatePill(pillView, pill)
            flexboxLayout.addView(pillView)
        }
        // Only the first selected pill decides; with none selected the field is hidden.
        val picked = t?.pills?.firstOrNull { it.isSelected == true }
        textInputField.visibility = if (picked?.showTextInput == true) View.VISIBLE else View.GONE
        textInputField.editText.setText(t?.inputText)
    }

    /** Marks [view], [pill]'s view, picked or not. */
    fun updatePill(view: View, pill: PillSnippetType2Tag) {
        // A null isSelected counts as not picked.
        view.isSelected = pill.isSelected == true
    }
}
