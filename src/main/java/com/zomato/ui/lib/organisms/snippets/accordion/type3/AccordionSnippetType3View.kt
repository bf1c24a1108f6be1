package com.zomato.ui.lib.organisms.snippets.accordion.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.rv.viewholders.DispatchingClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.collapseView
import com.zomato.ui.lib.utils.expandView

/**
 * Accordion type 3's view: the title row ([topView]) over the collapsible subtitle. A tap on the title row flips
 * the item open or shut and tells [interaction].
 */
class AccordionSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZAccordionSnippetDataType3> {

    interface Interaction {
        fun handleAccordionSnippetType3Tap(accordionSnippetDataType3: ZAccordionSnippetDataType3?)
    }

    var accordionSnippetItemData: ZAccordionSnippetDataType3? = null
        private set

    /** The item's id, the key of its expanded-state event. */
    val uniqueId: String get() = accordionSnippetItemData?.id.orEmpty()

    val topView = ZTextView(context)
    private val collapsibleView = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(topView)
        addView(collapsibleView)
        topView.setOnClickListener(DispatchingClickListener(this, 15))
    }

    override fun setData(t: ZAccordionSnippetDataType3?) {
        accordionSnippetItemData = t
        topView.bindTextData(ZTextData.create(24, t?.titleData))
        collapsibleView.bindTextData(ZTextData.create(13, t?.subtitleData))
        handleCollapsibleViewState(t?.isExpanded == true, false)
    }

    /** Shows the subtitle when expanded, hides it when not; [animate] slides it. */
    fun handleCollapsibleViewState(isExpanded: Boolean, animate: Boolean) {
        if (!animate) {
            collapsibleView.visibility = if (isExpanded) View.VISIBLE else View.GONE
        } else if (isExpanded) {
            expandView(collapsibleView, { heightPx -> (heightPx / collapsibleView.resources.displayMetrics.density).toLong() })
        } else {
            collapseView(collapsibleView, { heightPx -> (heightPx / collapsibleView.resources.displayMetrics.density).toLong() })
        }
    }
}
