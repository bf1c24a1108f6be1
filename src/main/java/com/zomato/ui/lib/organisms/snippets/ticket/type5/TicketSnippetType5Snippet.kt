/*
 * Builds the ticket card entirely in code. The constructor assembles the title, a column of four
 * ContainerRow instances with a fifth beside them, and the tag row, and wires the three click
 * handlers once. Each setData stores the item, rebinds every row through ContainerRow.bind, then
 * styles the card itself: background, then border, then separator. That order matters because the
 * border either draws a plain rounded outline or adds a stroke to the gradient drawable that
 * background has just set. Views are never recreated, so every bind has to reset whatever the last
 * one set.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type5

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.TypedClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickHandler
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetClickListener

/**
 * The ticket card of ZTicketSnippetType5Data: its title, then the top, middle, second middle and
 * bottom rows (each a left image, title, subtitle, icon and button on its colour or gradient) with the
 * right row beside them, then the two bottom tags; on the card's gradient inside its border. A tap on
 * the card, on the right row's icon or on the bottom row's button goes to [listener] through the kit's
 * merged click groups (TypedClickListener 12, TextSnippetClickListener 1, SnippetClickHandler 9), which
 * read [data] as it is at click time.
 */
class TicketSnippetType5Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: TicketSnippetType5Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZTicketSnippetType5Data> {

    /**
     * The callbacks reachable through the three click handlers wired in init.
     */
    interface TicketSnippetType5Listener {
        fun onTicketSnippetType5Clicked(data: ActionItemData?)
        fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?)
        fun onTicketSnippetType5RightIconClicked(type: String?, view: View, data: IconData?)
    }

    /**
     * The private setter leaves setData as the only writer, so this holds the item from the last
     * bind.
     */
    var data: ZTicketSnippetType5Data? = null
        private set

    /** One container row: left image, title over subtitle, icon, button. */
    private inner class ContainerRow {
        /**
         * Each row owns its own root, and the card adds that root to its layout; the ContainerRow
         * object itself is never a view.
         */
        val root = LinearLayout(context).apply { orientation = HORIZONTAL; gravity = Gravity.CENTER_VERTICAL }
        val image = ZRoundedImageView(context)
        val title = ZTextView(context)
        val subtitle = ZTextView(context)
        val icon = ZIconFontTextView(context)
        val button = ZButton(context)

        init {
            val texts = LinearLayout(context).apply { orientation = VERTICAL; addView(title); addView(subtitle) }
            // The left image is a fixed ICON_DP square, converted to pixels.
            root.addView(image, LayoutParams(ViewUtils2.dpToPx(ICON_DP), ViewUtils2.dpToPx(ICON_DP)))
            root.addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            root.addView(icon)
            root.addView(button)
        }

        fun bind(container: ZTicketSnippetType5Data.ZContainerData?) {
            // A null container hides the whole row, but the lines below still run with nulls.
            root.visibility = if (container == null) View.GONE else View.VISIBLE
            image.visibility = if (container?.leftImageData == null) View.GONE else View.VISIBLE
            ViewUtils2.setImageData(image, container?.leftImageData, null)
            title.setTextData(container?.titleData)
            subtitle.setTextData(container?.subtitleData)
            ViewUtils2.setIconData(icon, container?.iconData)
            button.visibility = if (container?.buttonData == null) View.GONE else View.VISIBLE
            button.setButtonData(container?.buttonData)
            // The gradient is passed as is, and the colour data is resolved to an int, so
            // background can choose between them.
            background(root, container?.bgGradientData, container?.bgColor?.let { ViewUtils2.getColorFromData(context, it) })
            separator(root, container?.separator)
        }
    }

    private val title = ZTextView(context)
    private val top = ContainerRow()
    private val middle = ContainerRow()
    private val middle2 = ContainerRow()
    private val bottom = ContainerRow()
    private val right = ContainerRow()
    private val tags = LinearLayout(context).apply { orientation = HORIZONTAL }
    private val leftTag = ZTag(context)
    private val rightTag = ZTag(context)

    init {
        orientation = VERTICAL
        addView(title)
        val body = LinearLayout(context).apply { orientation = HORIZONTAL }
        val rows = LinearLayout(context).apply { orientation = VERTICAL }
        // Only top, middle, middle2 and bottom stack in the left column; right is added beside
        // that column, outside it.
        listOf(top, middle, middle2, bottom).forEach { rows.addView(it.root) }
        body.addView(rows, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        body.addView(right.root)
        addView(body)
        tags.addView(leftTag)
        tags.addView(rightTag, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { gravity = Gravity.END })
        addView(tags)
        // The listeners are set once at construction, and setData never replaces them. The kit
        // handlers get the listener and this view.
        setOnClickListener(TypedClickListener(12, listener, this))
        right.icon.setOnClickListener(TextSnippetClickListener(1, listener, this))
        bottom.button.setOnClickListener(SnippetClickHandler(9, listener, this))
    }

    override fun setData(t: ZTicketSnippetType5Data?) {
        // data is stored before any view is bound, so a handler firing during the bind already
        // sees the new item.
        data = t
        title.setTextData(t?.titleData)
        top.bind(t?.topContainerData)
        middle.bind(t?.middleContainerData)
        middle2.bind(t?.middleContainer2Data)
        bottom.bind(t?.bottomContainerData)
        right.bind(t?.rightContainerData)
        val tagData = t?.bottomTagContainer
        // A null tag container hides the whole tag row; the tag setters below still run with
        // nulls.
        tags.visibility = if (tagData == null) View.GONE else View.VISIBLE
        ZTag.setTagData(leftTag, tagData?.leftTagData)
        ZTag.setTagData(rightTag, tagData?.rightTagData)
        separator(tags, tagData?.separator)
        // No plain colour is passed, so without a card gradient the background is left to the
        // border step below or to whatever it already was.
        background(this, t?.bgGradientData, null)
        val border = ViewUtils2.getColorFromData(context, t?.borderColorData)
        // A border colour with no gradient draws a rounded outline 1 dp wide with CORNER_DP (12
        // dp) corners and a zero fill colour. With a gradient, it strokes the drawable set on the
        // line above instead; if the background is not a GradientDrawable, the as? cast yields
        // null and no stroke is drawn.
        if (border != null && t?.bgGradientData == null) {
            ViewUtils2.setRoundedBackground(this, 0, ViewUtils2.dpToPxFloat(CORNER_DP), border, ViewUtils2.dpToPx(1))
        } else if (border != null) {
            (background as? android.graphics.drawable.GradientDrawable)?.setStroke(ViewUtils2.dpToPx(1), border)
        }
        // The card's own separator goes last and replaces the card's foreground; each row and the
        // tag row carry their own.
        separator(this, t?.separator)
    }

    /** A gradient wins over a plain colour; neither leaves the view's background as it is. */
    private fun background(view: View, gradient: GradientColorData?, color: Int?) {
        // when takes the first branch that holds: the gradient, then the colour.
        when {
            // If createGradientDrawable returns null, the ?. chain yields null and the view's
            // background is cleared.
            gradient != null -> view.background = GradientColorData.createGradientDrawable(gradient, context)?.apply {
                cornerRadius = ViewUtils2.dpToPxFloat(CORNER_DP)
            }
            // A plain colour gets the same CORNER_DP rounding, with a stroke width of zero.
            color != null -> ViewUtils2.setRoundedBackground(view, color, ViewUtils2.dpToPxFloat(CORNER_DP), 0, 0)
        }
    }

    /** A separator's colour draws a 1 dp line under the row; no separator draws none. */
    private fun separator(view: View, separator: SnippetConfigSeparator?) {
        // If the separator or its colour is missing, the result is null and the foreground is
        // cleared, so a rebind removes a line an earlier bind drew.
        val color = ViewUtils2.getColorFromData(context, separator?.color)
        if (color == null) {
            view.foreground = null
            return
        }
        // A single colour layer is pinned to the bottom edge with a 1 dp height, so it covers only
        // that strip of the view.
        view.foreground = android.graphics.drawable.LayerDrawable(
            arrayOf(android.graphics.drawable.ColorDrawable(color))
        ).apply { setLayerGravity(0, Gravity.BOTTOM); setLayerHeight(0, ViewUtils2.dpToPx(1)) }
    }

    /**
     * Sizes are in dp and converted to pixels where used: ICON_DP for the row images, CORNER_DP
     * for every rounded corner.
     */
    private companion object {
        const val ICON_DP = 36
        const val CORNER_DP = 12f
    }
}
