/*
 * Builds the text separator rows as ZSeparator views, each as wide as the list and one dp high,
 * kept in an anonymous ViewHolder; nothing is bound here, and the click listener is set once, when
 * the view is made.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.separator.textseparator.TextSeparatorData2
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetClickInteraction

/** The list's text separator rows (a one-pixel line); a tap on one goes to [interaction] as a plain tap. */
class SeparatorSnippetVR(private val interaction: SnippetClickInteraction? = null) :
    BaseViewRenderer<TextSeparatorData2, RecyclerView.ViewHolder>(TextSeparatorData2::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val separator = ZSeparator(parent.context).apply {
            // ViewUtils2.dpToPx turns the one-dp height into pixels.
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ViewUtils2.dpToPx(1))
            // onClick takes no argument, so the interaction is not told which separator was
            // tapped.
            setOnClickListener { interaction?.onClick() }
        }
        return object : RecyclerView.ViewHolder(separator) {}
    }
}
