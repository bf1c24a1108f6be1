/*
 * Builds image-text type 24 cards from an ImageTitleCardView inside an ImageTextType24Holder,
 * which carries the listener and the bound item. bindView stores the item on the holder and then
 * passes it to the card, and the card's click listener, set at creation, reads both from the
 * holder at tap time.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextType24

/** Image-text type 24's cards (the plain card: image, title, subtitle); a tap goes to [listener] with the card's data. */
class V2ImageTextSnippetType24VR(private val listener: ImageTextType24.ImageTextType24Listener? = null) :
    BaseViewRenderer<ImageTextSnippetDataType24, ImageTextType24.ImageTextType24Holder>(ImageTextSnippetDataType24::class.java) {

    override fun createViewHolder(parent: ViewGroup): ImageTextType24.ImageTextType24Holder {
        val view = ImageTitleCardView<ImageTextSnippetDataType24>(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val holder = ImageTextType24.ImageTextType24Holder(view, listener)
        // Reading holder.data at tap time means a recycled card reports the item it shows now;
        // before the first bind it passes whatever data the holder starts with.
        view.setOnClickListener { holder.listener?.onSnippetClicked(holder.data) }
        return holder
    }

    /**
     * The cast to ImageTitleCardView<ImageTextSnippetDataType24> cannot be checked at run time
     * because generic types are erased, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bindView(item: ImageTextSnippetDataType24, viewHolder: ImageTextType24.ImageTextType24Holder?) {
        // The item is stored on the holder first, so a tap on the card reports the item now bound
        // and not the one from before.
        viewHolder?.data = item
        (viewHolder?.itemView as? ImageTitleCardView<ImageTextSnippetDataType24>)?.setData(item)
    }
}
