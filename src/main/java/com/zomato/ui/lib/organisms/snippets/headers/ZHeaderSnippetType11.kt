/*
 * Builds header type 11 in code as a title over a subtitle and rebinds both from the model on each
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

/** Header snippet type 11's view: its title over its subtitle. */
class ZHeaderSnippetType11 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<HeaderSnippetDataType11> {
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
    }

    /**
     * Unlike the other headers it keeps no reference to the model; a null model is passed on as
     * null title and subtitle data.
     */
    override fun setData(t: HeaderSnippetDataType11?) {
        title.bindTextData(ZTextData.create(24, t?.titleData))
        subtitle.bindTextData(ZTextData.create(13, t?.subtitleData))
    }
}
