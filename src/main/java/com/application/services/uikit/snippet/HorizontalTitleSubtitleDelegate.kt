/*
 * Renders a HorizontalTrackingTextData item as a RecyclerView row. createViewHolder inflates the
 * layout, checks each needed view by id, builds the binding by hand and attaches a click handler
 * to the root once per holder. bindViewHolder later fills that binding from the item. The info
 * pairs go into four fixed title/subtitle slots through bindInfoPair, which sets both texts or
 * clears both, so a reused row keeps no info text from an earlier item.
 */
package com.application.services.uikit.snippet

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.model.AppUtils
import com.application.services.uikit.databinding.HorizontalTitleSubtitleDataBinding
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.applyBgConfig
import com.application.services.uikit.utils.applyLayoutConfig
import com.application.services.uikit.utils.bindText
import com.application.services.uikit.utils.setOnClick
import com.application.services.uikit.utils.setTextData
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.zomato.sushilib.atoms.textviews.SushiTextView

class HorizontalTitleSubtitleDelegate(
    val interaction: ListItemListener
) : ViewRenderer<HorizontalTrackingTextData, BindingViewHolder<HorizontalTrackingTextData>>(
    HorizontalTrackingTextData::class.java
) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<HorizontalTrackingTextData> {
        val view = AppUtils.inflateView(parent, "parent", R.layout.layout_horizontal_title_subtitle_data, parent, false)

        // Every view of the layout is required; a missing one fails with its resource name
        fun <T : View> requireView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The four info containers are only checked for presence; none of them is passed to the
        // binding.
        requireView<LinearLayout>(R.id.info_container_1)
        requireView<LinearLayout>(R.id.info_container_2)
        requireView<LinearLayout>(R.id.info_container_3)
        requireView<LinearLayout>(R.id.info_container_4)
        // The arguments are positional, so their order must match the binding constructor's
        // parameters; the cast throws ClassCastException if the layout root is not a
        // ConstraintLayout.
        val binding = HorizontalTitleSubtitleDataBinding(
            view as ConstraintLayout,
            requireView(R.id.tv_action),
            requireView(R.id.tv_info_subtitle_1),
            requireView(R.id.tv_info_subtitle_2),
            requireView(R.id.tv_info_subtitle_3),
            requireView(R.id.tv_info_subtitle_4),
            requireView(R.id.tv_info_title_1),
            requireView(R.id.tv_info_title_2),
            requireView(R.id.tv_info_title_3),
            requireView(R.id.tv_info_title_4),
            requireView(R.id.tv_subtitle),
            requireView(R.id.tv_title)
        )


        val holder = BindingViewHolder<HorizontalTrackingTextData>(binding)
        // The handler gets the delegate and the holder itself, so it is built once here rather
        // than on every bind.
        binding.root.setOnClick(HorizontalItemClickHandler(this, holder))
        return holder
    }

    /**
     * The safe cast makes this a no-op when the holder carries a binding of another type.
     */
    override fun bindViewHolder(
        item: HorizontalTrackingTextData,
        holder: BindingViewHolder<HorizontalTrackingTextData>
    ) {
        (holder.binding as? HorizontalTitleSubtitleDataBinding)?.run {

            // Despite its name, margin holds the whole layout config, applied to the root together
            // with the background config.
            val margin = item.layoutConfigData
            root.applyLayoutConfig(margin)
            root.applyBgConfig(item.bgConfigData)
            tvTitle.bindText(item.title)
            tvSubtitle.bindText(item.subtitle)
            tvAction.bindText(item.actionText)
            // Slots past the list size or a null list are cleared; pairs after the fourth are
            // ignored.
            bindInfoPair(item.infoTextPairs?.getOrNull(0), tvInfoTitle1, tvInfoSubtitle1)
            // With two pairs, slots 1 and 2 are filled, getOrNull(2) and getOrNull(3) return null,
            // and slots 3 and 4 are cleared.
            bindInfoPair(item.infoTextPairs?.getOrNull(1), tvInfoTitle2, tvInfoSubtitle2)
            bindInfoPair(item.infoTextPairs?.getOrNull(2), tvInfoTitle3, tvInfoSubtitle3)
            bindInfoPair(item.infoTextPairs?.getOrNull(3), tvInfoTitle4, tvInfoSubtitle4)
        }
    }

    /**
     * A null pair clears the text of both views.
     */
    private fun bindInfoPair(
        infoTextPair: Pair<TextData, TextData>?,
        title: SushiTextView,
        subtitle: SushiTextView
    ) = infoTextPair?.run {
        // The pair's first value always goes to the title view and the second to the subtitle
        // view.
        title.setTextData(first)
        subtitle.setTextData(second)
    } ?: run {
        title.text = null
        subtitle.text = null
    }
}
