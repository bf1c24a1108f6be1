/*
 * Shows one TextSnippetType1RvData item in a list row built from TagsItemBinding. createViewHolder
 * inflates the layout once per holder. At that point it attaches click listeners to the row root
 * and to the right icon, each built from the holder and this renderer. bindViewHolder then refills
 * the row every time it shows an item. Rows are recycled, so each bind sets every text, tag,
 * container visibility and touch listener again, for both present and absent data. That way
 * nothing from the previous item stays on screen.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.databinding.TagsItemBinding
import com.application.services.uikit.utils.ScaleTouchListener
import com.application.services.uikit.utils.applyBgConfig
import com.application.services.uikit.utils.applyLayoutConfig
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.bindTag
import com.application.services.uikit.utils.setSafeClickListener
import com.application.services.uikit.utils.setTextData
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

class TextSnippetType1VR(
    val interactionListener: ListItemListener? = null
) : ViewRenderer<TextSnippetType1RvData, BindingViewHolder<TextSnippetType1RvData>>(
    TextSnippetType1RvData::class.java
) {

    override fun bindViewHolder(renderItem: TextSnippetType1RvData, holder: BindingViewHolder<TextSnippetType1RvData>) {
        // If the holder holds some other binding type, nothing is bound and the row keeps whatever
        // it showed before.
        val binding = holder.binding as? TagsItemBinding ?: return
        with(binding) {
            root.applyBgConfig(renderItem.bgConfigData)
            root.applyLayoutConfig(renderItem.layoutConfigData)
            titleText.setTextData(renderItem.title)
            subtitleText.setTextData(renderItem.subtitle)
            tagFour.bindTag(renderItem.tag)

            ViewUtils2.setIconData(iconText, renderItem.rightIcon)
            // Containers are always bound, even with null data, and hidden when absent
            val leftContainer = renderItem.leftContainer
            tagsContainer.applyBgConfig(leftContainer?.bgConfigData)
            tagsContainer.applyLayoutConfig(leftContainer?.layoutConfig)
            labelOne.setTextData(leftContainer?.title)
            labelTwo.setTextData(leftContainer?.subtitle)
            tagsContainer.visibility = if (leftContainer != null) View.VISIBLE else View.GONE

            val rightContainer = renderItem.rightContainer
            secondaryContainer.applyBgConfig(rightContainer?.bgConfigData)
            secondaryContainer.applyLayoutConfig(rightContainer?.layoutConfig)
            textOne.setTextData(rightContainer?.title)
            textTwo.setTextData(rightContainer?.subtitle)
            secondaryContainer.visibility = if (rightContainer != null) View.VISIBLE else View.GONE

            // Only the first three bottom tags are shown. Missing slots are bound with null
            // through getOrNull. For example, a two-tag list fills tagOne and tagTwo, binds
            // tagThree with null and keeps flowLayout visible. A null or empty list hides
            // flowLayout.
            renderItem.bottomTags.let {
                tagOne.bindTag(it?.getOrNull(0))
                tagTwo.bindTag(it?.getOrNull(1))
                tagThree.bindTag(it?.getOrNull(2))
                flowLayout.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            // The touch listener is set or cleared on every bind, so a recycled row never keeps
            // the scale effect from an earlier item that enabled it.
            if (renderItem.enableTouchFeedback) {
                root.setOnTouchListener(
                    ScaleTouchListener(ScaleTouchListener.TouchEffectType.TYPE_SCALE)
                )
            } else {
                root.setOnTouchListener(null)
            }

        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<TextSnippetType1RvData> {
        val binding = TagsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = BindingViewHolder<TextSnippetType1RvData>(binding)

        (holder.binding as? TagsItemBinding)?.let { boundBinding ->
            boundBinding.iconText.let {
                // The tag and the click listener are set here, once per holder rather than on
                // every bind, so they stay in place across recycling.
                it.tag = "popup_window_view"
                it.setSafeClickListener(
                    TimeProvider(holder, this)
                )
            }
            // The whole-row click listener also gets the holder, so it can reach whichever item
            // the holder is showing when the click happens.
            boundBinding.root.setSafeClickListener(
                ViewClickHandler(holder, this)
            )
        }

        return holder
    }
}
