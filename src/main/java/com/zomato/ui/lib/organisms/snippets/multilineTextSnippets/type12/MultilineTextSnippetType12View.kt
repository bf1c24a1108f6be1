/*
 * Renders a vertical snippet: a header title, one row per bound item, and an optional bottom title
 * under a separator. init inflates the fixed layout and caches its children once, and setData then
 * does all binding from a ZMultilineTextSnippetDataType12. The click listener gets a lambda over
 * the stored data, so it sees whatever setData bound most recently.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setSnippetClickListener
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.SnippetClickListener

class MultilineTextSnippetType12View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<ZMultilineTextSnippetDataType12> {

    /**
     * Looked up once in init; the nullable types and safe calls let binding go on even if the
     * layout lacks one of these ids.
     */
    private val headerTitle: StaticTextView?
    private val itemContainer: LinearLayout?
    private val bottomSeparator: ZSeparator?
    private val bottomTitle: StaticTextView?
    var data: ZMultilineTextSnippetDataType12? = null
        private set

    interface Interaction {
        fun onMultiLineTextSnippetType12Clicked(snippetData: ZMultilineTextSnippetDataType12)
    }

    init {
        inflate(context, R.layout.layout_multiline_text_snippet_type_12, this)
        orientation = VERTICAL
        headerTitle = findViewById(R.id.header_title)
        itemContainer = findViewById(R.id.item_container)
        bottomSeparator = findViewById(R.id.bottom_separator)
        bottomTitle = findViewById(R.id.bottom_title)
        // The lambda reads data at click time, so this listener, set before any setData, still
        // gets later bindings.
        this.setSnippetClickListener({ data }, SnippetClickListener(this, 3))
        headerTitle?.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    }

    override fun setData(newData: ZMultilineTextSnippetDataType12?) {
        data = newData

        headerTitle?.setTextData(newData?.title)

        // Clearing first stops rows from piling up when setData runs again on the same view.
        itemContainer?.removeAllViews()

        data?.items?.forEach { item ->
            val view = inflate(context, R.layout.item_layout_multiline_text_snippet_type_12, null)
            view.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // Gravity is applied only when the row root is a LinearLayout; any other root is added
            // unchanged.
            val rootLl = view as? LinearLayout
            rootLl?.gravity = Gravity.CENTER_VERTICAL

            val title = view.findViewById<StaticTextView>(R.id.title)
            val subtitle = view.findViewById<StaticTextView>(R.id.subtitle)
            val image = view.findViewById<ZRoundedImageView>(R.id.image)

            image.setImageData(item.image, null)
            title.setTextData(item.title)
            subtitle.setTextData(item.subtitle)

            itemContainer?.addView(view)
        }

        val bottomData = data
        val textView = bottomTitle
        val separator = bottomSeparator
        val textData = bottomData?.bottomContainer
        // The bottom section is hidden unless its title could be bound
        var isBound = false
        // Example: with a bottomContainer but no bottomTitle view, the separator becomes VISIBLE
        // here and then GONE below, because isBound stays false.
        if (textData != null) {
            separator?.visibility = View.VISIBLE
            if (textView != null) {
                textView.setTextData(textData.title)
                isBound = true
            }
        }
        if (!isBound) {
            separator?.visibility = View.GONE
            textView?.visibility = View.GONE
        }
    }
}
