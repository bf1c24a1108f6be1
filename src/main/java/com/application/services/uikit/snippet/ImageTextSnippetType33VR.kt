/*
 * Renders ImageTextSnippetType33Data into a list row built from
 * LayoutImageTextSnippetType33Binding. createViewHolder inflates the layout once per holder and
 * attaches two click listeners. These listeners read the holder's item and adapter position only
 * when tapped, so recycled holders report whatever was bound last. bindViewHolder then pushes each
 * data field into its view through ViewUtils.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.uikit.databinding.LayoutImageTextSnippetType33Binding
import com.application.services.uikit.utils.ViewUtils
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

class ImageTextSnippetType33VR(
    val listener: ListItemListener? = null
) : ViewRenderer<ImageTextSnippetType33Data, BindingViewHolder<ImageTextSnippetType33Data>>(ImageTextSnippetType33Data::class.java) {

    override fun bindViewHolder(data: ImageTextSnippetType33Data, holder: BindingViewHolder<ImageTextSnippetType33Data>) {
        (holder.binding as? LayoutImageTextSnippetType33Binding)?.apply {
            // The root accepts taps only when the data carries a click action.
            root.isClickable = data.clickAction != null


            ViewUtils.setCardLayoutConfig(root, data.layoutConfigData)
            // The same layout config is applied to both the card and the inner container.
            ViewUtils.applyLayoutConfig(containerLayout, data.layoutConfigData)
            ViewUtils.setCardBgConfig(root, data.bgConfigData)
            // The container gets its own background, separate from the card's bgConfigData.
            ViewUtils.applyBgConfig(containerLayout, data.containerBgConfigData)
            ViewUtils.setIconData(startIcon, data.startIconData)
            ViewUtils.setImageData(startImage, data.startImageData)
            ViewUtils.setTextData(title, data.titleData)
            ViewUtils.setTextData(subtitle1, data.subtitle1Data)
            ViewUtils.setTextData(subtitle2, data.subtitle2Data)
            ViewUtils.setIconData(endIcon, data.endIconData)
            ViewUtils.setTextData(tvEnd, data.endTextData)
            ViewUtils.setTextData(tvStart, data.startTextData)

            (root.layoutParams as ViewGroup.LayoutParams).apply {
                // The default width of -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so the row
                // fills its parent unless a width is given. Assigning the params back to the view
                // makes the change take effect.
                width = data.width
                root.layoutParams = this
            }

            ViewUtils.setLottieData(startLottie, data.startLottieData)
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ImageTextSnippetType33Data> {
        val binding: LayoutImageTextSnippetType33Binding =
            LayoutImageTextSnippetType33Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return BindingViewHolder<ImageTextSnippetType33Data>(binding).apply {
            ViewUtils.setClickListener(binding.root) { item?.let { listener?.onItemClick(it, bindingAdapterPosition) } }

            // Taps on the first subtitle go to onItemAction, not onItemClick, so the listener can
            // tell them apart from a whole-row tap.
            ViewUtils.setClickListener(binding.subtitle1) { item?.let { listener?.onItemAction(it, bindingAdapterPosition, SUBTITLE_ACTION) } }
        }
    }

    companion object {
        /** The action a tap on the first subtitle reports. */
        const val SUBTITLE_ACTION = "subtitle1"
    }
}
