/*
 * Builds a vertical single-choice list from a list of titles. Each row is inflated from a layout,
 * its required children are checked, and it is appended to this layout. Clicks on a row or on its
 * radio button go to listener objects that get this group, the item, its index, the row binding
 * and a shared holder for the optional inflated edit text. selectOption keeps one row selected at
 * a time by tracking its radio button, card and edit text, and it reports each change through
 * listener.
 */
package com.application.services.uikit.customviews

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.EditText
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.partner.databinding.MultiLayoutBinding2
import com.application.services.partner.ui.fragments.OptionClickListener
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import kotlin.jvm.internal.Ref

class RadioGroupWithTextLeft @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var listener: TextChangeCallbackHolder? = null
    var selectedRadioButton: SushiRadioButton? = null
    var selectedCard: MaterialCardView? = null
    var selectedEditText: EditText? = null
    var titles: List<CharSequence> = emptyList()
    /**
     * -1 means nothing is selected yet, so the first selectOption call with any index goes ahead.
     */
    var selectedIndex = -1
    var textWatcher: SimpleTextWatcher? = null
    var inflateStubs = false
    fun selectOption(
        item: CharSequence,
        index: Int,
        radioButton: SushiRadioButton?,
        materialCardView: MaterialCardView?,
        editText: EditText?
    ) {
        // Selecting the row that is already selected does nothing and does not fire the callback
        // again.
        if (selectedIndex == index) return
        // The watcher is detached from the previously selected edit text before the selection
        // moves.
        selectedEditText?.removeTextChangedListener(textWatcher)
        selectedIndex = index
        // The old row is unchecked and its card hidden before the new row's card is shown and it
        // is checked. Then the callback fires with the new item and index.
        selectedRadioButton?.isChecked = false
        selectedCard?.visibility = GONE
        selectedRadioButton = radioButton
        selectedEditText = editText
        selectedCard = materialCardView
        selectedCard?.visibility = VISIBLE
        selectedRadioButton?.isChecked = true
        listener?.callback?.invoke(item, index)

    }

    fun bindOptions(
        titles: List<CharSequence>, inflateStubs: Boolean
    ) {
        this.titles = titles
        this.inflateStubs = inflateStubs
        this.orientation = VERTICAL
        // Rows are appended to any existing children; earlier rows are not removed.
        titles.forEachIndexed { index, item ->
            val view = LayoutInflater.from(context).inflate(R.layout.radio_button_text_left, this, false)
            // id of the child view reported when it is missing from the layout
            var missingId = R.id.editTextViewStub
            // Each nested check moves missingId on to the next required child. If a lookup fails,
            // the exception below names the view that was missing.
            val editTextViewStub = ViewBindings.findChildViewById<View>(view, R.id.editTextViewStub) as ViewStub?
            if (editTextViewStub != null) {
                missingId = R.id.phoneInputRadioLandline
                val phoneInputRadioLandline =
                    ViewBindings.findChildViewById<View>(view, R.id.phoneInputRadioLandline) as SushiRadioButton?
                if (phoneInputRadioLandline != null) {
                    missingId = R.id.title
                    val title = ViewBindings.findChildViewById<View>(view, R.id.title) as SushiTextView?
                    if (title != null) {
                        val root = view as LinearLayout
                        // 5 selects the binding variant of radio_button_text_left
                        val binding = MultiLayoutBinding2(
                            root, editTextViewStub, phoneInputRadioLandline, title, 5
                        )
                        title.text = item
                        this.addView(root)
                        // This holder is shared by both click listeners. It holds the inflated
                        // stub view only when inflateStubs is true; otherwise it stays empty.
                        val editTextView: Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>()
                        if (inflateStubs) {
                            editTextView.element = editTextViewStub.inflate()
                        }
                        root.setOnClickListener(
                            LandlineRadioClickListener(
                                this, item, index, binding, editTextView
                            )
                        )
                        phoneInputRadioLandline.setOnClickListener(
                            OptionClickListener(
                                this, item, index, binding, editTextView
                            )
                        )
                        // Returning here skips the throw for a row whose required children were
                        // all found.
                        return@forEachIndexed
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
