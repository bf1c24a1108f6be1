package com.zomato.ui.lib.data.connectingLink

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type6.ClickHandler
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Connecting link type 1: its title and, at the end, its right button ([anchorView], under which
 * the dropdown opens). The shown button text is the selected dropdown option's, else the button's.
 */
class ConnectingLinkSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ConnectingLinkSnippetType1Data> {

    interface Interaction {
        fun onRightButtonClicked(buttonData: ButtonData?)
    }

    /** Vertical padding of the dropdown's list and padding of each of its options. */
    val padding: Int = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_macro, context)
    val itemPadding: Int = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_base, context)

    private val title = ZTextView(context)
    val anchorView = ZTextView(context)

    var snippetData: ConnectingLinkSnippetType1Data? = null
        private set

    init {
        orientation = HORIZONTAL
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(anchorView)
        anchorView.setOnClickListener(ClickHandler(this, 5))
    }

    override fun setData(t: ConnectingLinkSnippetType1Data?) {
        snippetData = t
        title.bindTextData(ZTextData.create(24, t?.titleData))
        val selected = t?.radioDropdown?.items?.firstOrNull { it?.isSelected == true }
        anchorView.text = selected?.titleData?.text ?: t?.rightButtonData?.text
    }
}
