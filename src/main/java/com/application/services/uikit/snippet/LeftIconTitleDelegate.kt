/*
 * Renders a LeftIconTitleData item as a RecyclerView row. createViewHolder builds the binding by
 * hand from required views and attaches ItemClickHandler to the inner main container, not to the
 * root. bindViewHolder sizes that container as a share of the screen width, applies background and
 * layout configs to the main container, the right container and the root, then binds the tag,
 * three texts and two icons.
 */
package com.application.services.uikit.snippet

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.model.AppUtils
import com.application.services.uikit.databinding.LayoutLeftIconTitleSubtitleBinding
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.applyBgConfig
import com.application.services.uikit.utils.applyLayoutConfig
import com.application.services.uikit.utils.bindTag
import com.application.services.uikit.utils.bindText
import com.application.services.uikit.utils.setIconData
import com.application.services.uikit.utils.setOnClick
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

class LeftIconTitleDelegate(
    val interaction: ListItemListener
) : ViewRenderer<LeftIconTitleData, BindingViewHolder<LeftIconTitleData>>(
    LeftIconTitleData::class.java
) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<LeftIconTitleData> {
        val view = AppUtils.inflateView(parent, "parent", R.layout.layout_left_icon_title_subtitle, parent, false)

        // Every view of the layout is required; a missing one fails with its resource name
        fun <T : View> requireView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val binding = LayoutLeftIconTitleSubtitleBinding(
            view as ConstraintLayout,
            requireView(R.id.bottomIconTv),
            requireView(R.id.left_icon),
            requireView(R.id.mainContainerCl),
            requireView(R.id.right_container),
            requireView(R.id.subtitle1),
            requireView(R.id.subtitle2),
            requireView(R.id.tag),
            requireView(R.id.title)
        )

        val holder = BindingViewHolder<LeftIconTitleData>(binding)
        binding.mainContainerCl.setOnClick(ItemClickHandler(this, holder))
        return holder
    }

    override fun bindViewHolder(
        item: LeftIconTitleData,
        holder: BindingViewHolder<LeftIconTitleData>
    ) {
        // Returns without binding anything when the holder carries a binding of another type.
        val binding = holder.binding as? LayoutLeftIconTitleSubtitleBinding ?: return
        val mainContainerCl = binding.mainContainerCl

        // This unchecked cast requires the main container's parent to be a ConstraintLayout; any
        // other parent throws here.
        val layoutParams = mainContainerCl.layoutParams as ConstraintLayout.LayoutParams
        // A ratio of exactly 1f gives MATCH_PARENT; otherwise the width comes from the full
        // display width, e.g. 0.8 on a 1080 px screen gives 864 px, with no parent padding
        // subtracted.
        layoutParams.width = if (item.widthRatio == 1f) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            (ResourceUtils2.mContext.resources.displayMetrics.widthPixels * item.widthRatio).toInt()
        }
        // Assigning the params back through the setter requests a new layout; changing the width
        // field alone would not.
        mainContainerCl.layoutParams = layoutParams

        mainContainerCl.applyBgConfig(item.mainContainerBgConfigData)

        binding.rightContainer.applyBgConfig(item.rightContainerBgConfigData)

        mainContainerCl.applyLayoutConfig(item.mainContainerLayoutConfigData)

        binding.root.applyBgConfig(item.bgConfigData)

        binding.root.applyLayoutConfig(item.layoutConfigData)

        binding.tag.bindTag(item.tagData)

        binding.title.bindText(item.title)

        binding.subtitle1.bindText(item.subtitle1)

        binding.subtitle2.bindText(item.subtitle2)

        // Both the left icon and the bottom icon text view are filled through setIconData.
        binding.leftIcon.setIconData(item.leftIconData)

        binding.bottomIconTv.setIconData(item.bottomIconData)
    }

    companion object
}
