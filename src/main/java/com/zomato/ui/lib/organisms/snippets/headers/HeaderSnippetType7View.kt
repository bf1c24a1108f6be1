/*
 * Lays out header type 7 in code as a title, a subtitle and a bottom button in a column, and
 * rebinds all three from the model on each setData; the button's tap is routed through a
 * dispatching listener built with this view.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.rv.viewholders.DispatchingClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Header snippet type 7's view: the title over the subtitle and the bottom button, whose tap goes to [interaction]. */
class HeaderSnippetType7View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<HeaderSnippetDataType7> {

    interface Interaction {
        fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?)
    }

    /**
     * The last bound model, null included; only setData writes it.
     */
    var data: HeaderSnippetDataType7? = null
        private set

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val bottomButton = ZButton(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
        addView(bottomButton)
        // Set once at construction, so rebinding never replaces the button's listener.
        bottomButton.setOnClickListener(DispatchingClickListener(this, 24))
    }

    override fun setData(t: HeaderSnippetDataType7?) {
        data = t
        title.bindTextData(ZTextData.create(26, t?.titleData))
        subtitle.bindTextData(ZTextData.create(13, t?.subtitleData))
        bottomButton.setButtonData(t?.bottomButton)
        // The button is hidden only when there is no button data; a null model hides it too, since
        // t?.bottomButton is then null.
        bottomButton.visibility = if (t?.bottomButton == null) View.GONE else View.VISIBLE
    }
}
