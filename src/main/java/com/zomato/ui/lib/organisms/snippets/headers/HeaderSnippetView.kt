/*
 * Shows header type 1 as a single title in a vertical layout, rebound from the model on each
 * setData.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** The header snippet (type 1): its title; a tap on it does nothing of its own. */
class HeaderSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<HeaderSnippetType1Data> {

    private val title = ZTextView(context)

    /**
     * Records the last bound model, null included; only setData writes it.
     */
    var data: HeaderSnippetType1Data? = null
        private set

    init {
        orientation = VERTICAL
        addView(title)
    }

    override fun setData(t: HeaderSnippetType1Data?) {
        data = t
        // A null model still binds, passing null title data to ZTextData.create.
        title.bindTextData(ZTextData.create(24, t?.titleData))
    }
}
