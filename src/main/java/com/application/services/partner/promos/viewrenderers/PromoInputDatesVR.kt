/*
 * Renders a promo start/end date row in a recycler list. createViewHolder inflates the layout. It
 * also attaches the start and end click listeners and styles the insight box once per holder.
 * bindViewHolder then copies a PromoDatesItem into those views on every bind, colouring each
 * button by its isActive flag. Colours come from ResourceUtils2.mContext rather than the parent's
 * context.
 */
package com.application.services.partner.promos.viewrenderers

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.PromoDateSelectorBinding
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

class PromoInputDatesVR(val datesSelectorListener: DatesSelectorListener? = null) :
    ViewRenderer<PromoDatesItem, BindingViewHolder<PromoDatesItem>>(PromoDatesItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<PromoDatesItem> {
        val binding = PromoDateSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = BindingViewHolder<PromoDatesItem>(binding)
        // The listeners are built once per holder rather than on each bind, so they get the holder
        // itself instead of a fixed item.
        ViewUtils2.setClickListener(binding.btnStartDate, StartDateClickListener(viewHolder, this, parent))
        ViewUtils2.setClickListener(binding.btnEndDate, EndDateClickListener(viewHolder, this, parent))

        // The rounded insight background uses no item data, so it is set once here instead of on
        // every bind.
        ViewUtils2.setRoundedBackground(
            binding.insightContainer,
            getColor(com.application.services.partner.zmfeaturepromos.R.color.insights_text_bg_color),
            R.dimen.sushi_corner_radius,
            getColor(R.color.color_transparent),
            R.dimen.sushi_spacing_nano
        )
        return viewHolder
    }

    override fun bindViewHolder(item: PromoDatesItem, holder: BindingViewHolder<PromoDatesItem>) {
        // If the holder carries some other binding type, the bind does nothing.
        val binding = holder.binding as? PromoDateSelectorBinding ?: return
        binding.tvTitle.text = item.title
        // The subtitle and both date texts go through setTextOrHide, while the title is always
        // assigned directly.
        ViewUtils2.setTextOrHide(binding.tvSubTitle, item.subtitle)
        ViewUtils2.setTextOrHide(binding.tvStartDate, item.startDate.dateText)
        ViewUtils2.setTextOrHide(binding.tvEndDate, item.endDate.dateText)

        binding.btnStartDate.apply {
            val styleInfo = item.startDate
            val title = styleInfo.buttonText
            text = title
            // The stroke is colorTertiaryVariant in both branches, so only the fill colour tells
            // active (blue) from inactive.
            if (styleInfo.isActive) {
                setButtonColor(getColor(R.color.sushi_blue_500))
                setStrokeColor(ColorStateList.valueOf(getColor(R.color.colorTertiaryVariant)))
            } else {
                setButtonColor(getColor(R.color.colorTertiaryVariant))
                setStrokeColor(ColorStateList.valueOf(getColor(R.color.colorTertiaryVariant)))
            }
        }

        // The end button follows the same active/inactive colour rule as the start button.
        binding.btnEndDate.apply {
            val styleInfo = item.endDate
            if (styleInfo.isActive) {
                setButtonColor(getColor(R.color.sushi_blue_500))
                setStrokeColor(ColorStateList.valueOf(getColor(R.color.colorTertiaryVariant)))
            } else {
                setButtonColor(getColor(R.color.colorTertiaryVariant))
                setStrokeColor(ColorStateList.valueOf(getColor(R.color.colorTertiaryVariant)))
            }
            text = styleInfo.buttonText
        }
        binding.apply {
            // The insight shows only when showInsight is true and the text has non-blank content.
            // For example, showInsight true with "  " hides the container. The let below always
            // runs here, since a null insight already fails the blank check.
            if (item.showInsight && !item.insight.isNullOrBlank()) {
                item.insight?.let {
                    tvInsight.text = it
                    insightContainer.visibility = View.VISIBLE
                }
            } else {
                insightContainer.visibility = View.GONE
            }
        }

        ViewUtils2.setTextOrHide(binding.tvErrorMsg, item.errorMsg)
    }

    // Resolves a color with the app-wide context and its theme
    private fun getColor(colorRes: Int): Int =
        ResourceUtils2.mContext.resources.getColor(colorRes, ResourceUtils2.mContext.theme)
}
