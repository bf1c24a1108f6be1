/*
 * Builds a vertical ticket card from a top strip and four text views, added once in a fixed order.
 * Each setData call fills them from the bound data's getters, then colours the strip and draws the
 * card's rounded, bordered background. A tap reports whichever data was bound last.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type8

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The ticket card of TicketSnippetType8Data: the top strip's title on its colour, then the title and three subtitles on
 * the card's colour with its corner radius. A tap hands the data shown at that time to the interaction.
 */
class TicketSnippetType8View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TicketSnippetType8Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TicketSnippetType8Data> {

    interface TicketSnippetType8Interaction {
        fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?)
    }

    var data: TicketSnippetType8Data? = null
        private set

    private val topTitle = ZTextView(context)
    /**
     * Index 0 is the title and 1 to 3 are the subtitles, so their order here is their order on
     * screen.
     */
    private val texts = List(4) { ZTextView(context) }

    init {
        orientation = VERTICAL
        addView(topTitle)
        texts.forEach { addView(it) }
        // Reads data when tapped, not when the listener is set, so it reports the latest binding,
        // or null before any.
        setOnClickListener { interaction?.onTicketSnippetType8Clicked(data) }
    }

    override fun setData(t: TicketSnippetType8Data?) {
        data = t
        val top = t?.getTopContainer()
        topTitle.setTextData(ZTextData.create(22, top?.titleData))
        // A missing colour falls back to 0, which is transparent.
        topTitle.setBackgroundColor(ViewUtils2.getColorFromData(context, top?.getBgColor()) ?: 0)
        // Four entries, one per text view, so index i lands in texts[i]; only the title gets style
        // 24.
        listOf(t?.getTitleData(), t?.getSubtitleData(), t?.getSubtitle2Data(), t?.getSubtitle3Data())
            .forEachIndexed { i, text -> texts[i].setTextData(ZTextData.create(if (i == 0) 24 else 22, text)) }
        // Corner radius and border width come in dp and are turned into pixels; a missing one
        // becomes 0.
        ViewUtils2.setRoundedBackground(
            this, ViewUtils2.getColorFromData(context, t?.bgColor) ?: 0, ViewUtils2.dpToPxFloat((t?.getCornerRadius() ?: 0).toFloat()),
            ViewUtils2.getColorFromData(context, t?.getBorderColor()) ?: 0, ViewUtils2.dpToPx(t?.getBorderWidth() ?: 0)
        )
    }
}
