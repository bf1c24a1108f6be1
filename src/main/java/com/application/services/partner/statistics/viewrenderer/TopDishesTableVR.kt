/*
 * Renders one row of a top-dishes statistics table in a RecyclerView. createViewHolder inflates
 * the row layout and assembles its binding by hand, and bindViewHolder fills that binding from a
 * TopDishRvData. Binding copies the dish name, revenue contribution and quantity sold into three
 * text views and colours the row: highlighted rows get an indigo background with white text,
 * others a theme-derived or overridden background with secondary text.
 */
package com.application.services.partner.statistics.viewrenderer

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.partner.statistics.databinding.TopDishesItemBinding
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.ViewUtils
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.application.services.partner.zmfeaturestats.R as FeatureStatsR

class TopDishesTableVR : ViewRenderer<TopDishRvData, BindingViewHolder<TopDishesItemBinding>>(TopDishRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<TopDishesItemBinding> {
        // attachToRoot is false, so the RecyclerView attaches the row itself later.
        val view = LayoutInflater.from(parent.context).inflate(FeatureStatsR.layout.top_dishes_item, parent, false)
        // Bind the required child views by hand, remembering the first one that is missing
        var missingId = FeatureStatsR.id.separator1
        // Both separators are only checked for presence; neither is passed into the binding.
        if (ViewBindings.findChildViewById<View>(view, FeatureStatsR.id.separator1) != null) {
            missingId = FeatureStatsR.id.separator2
            if (ViewBindings.findChildViewById<View>(view, FeatureStatsR.id.separator2) != null) {
                missingId = FeatureStatsR.id.tvMenuItem
                val tvMenuItem = ViewBindings.findChildViewById<SushiTextView>(view, FeatureStatsR.id.tvMenuItem)
                if (tvMenuItem != null) {
                    missingId = FeatureStatsR.id.tvQuantitySold
                    val tvQuantitySold = ViewBindings.findChildViewById<SushiTextView>(view, FeatureStatsR.id.tvQuantitySold)
                    if (tvQuantitySold != null) {
                        missingId = FeatureStatsR.id.tvRevenueContribution
                        val tvRevenueContribution = ViewBindings.findChildViewById<SushiTextView>(view, FeatureStatsR.id.tvRevenueContribution)
                        if (tvRevenueContribution != null) {
                            // The layout root must be a ConstraintLayout, otherwise this cast
                            // throws.
                            val binding = TopDishesItemBinding(view as ConstraintLayout, tvMenuItem, tvQuantitySold, tvRevenueContribution)
                            return BindingViewHolder(binding)
                        }
                    }
                }
            }
        }
        // missingId names the first absent view in check order; for example, if tvMenuItem is
        // absent, the message names tvMenuItem even though tvQuantitySold is never looked up.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindViewHolder(
        data: TopDishRvData,
        holder: BindingViewHolder<TopDishesItemBinding>
    ) {
        (holder.binding as? TopDishesItemBinding)?.apply {
            // Nothing in this block runs when the holder's binding is not a TopDishesItemBinding;
            // the layout config is applied before the texts and colours.
            ViewUtils.applyLayoutConfig(root, data.layoutData.layoutConfig)

            tvMenuItem.text = data.name
            tvRevenueContribution.text = data.revenueContribution
            tvQuantitySold.text = data.quantitySold

            if (!data.isHighlighted) {
               holder.itemView.context?.let {
                   val typedValue = TypedValue()
                   val theme = it.theme
                   // With resolveRefs true, resourceId is non-zero when colorPrimary points at a
                   // colour resource, and otherwise data holds the raw colour value.
                   theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
                   var colorOfPrimary = typedValue.resourceId
                   if (colorOfPrimary == 0) colorOfPrimary = typedValue.data
                   // A zero resourceId keeps the raw colour; otherwise the resource is resolved
                   // through ResourceUtils.mContext and its theme.
                   val background_color = if (typedValue.resourceId == 0) colorOfPrimary else ResourceUtils.mContext.resources.getColor(colorOfPrimary, ResourceUtils.mContext.theme)
                   // A backgroundOverride of 0 counts as unset and falls back to the theme colour;
                   // any non-zero value is used as is.
                   root.setBackgroundColor(data.colorData.colors.backgroundOverride.takeIf{it!=0}?:background_color)
               }
                // These text colours are set outside the context check, so they apply even when
                // the background was not set.
                tvMenuItem.setTextColor(ResourceUtils.getColor(R.color.textColorSecondary))
                tvRevenueContribution.setTextColor(ResourceUtils.getColor(R.color.textColorSecondary))
                tvQuantitySold.setTextColor(ResourceUtils.getColor(R.color.textColorSecondary))
            } else if (holder.itemView.context != null) {
                // The highlighted branch ignores backgroundOverride and always uses the indigo
                // colour.
                root.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_indigo_400))
                tvMenuItem.setTextColor(ResourceUtils.getColor(R.color.sushi_white))
                tvRevenueContribution.setTextColor(ResourceUtils.getColor(R.color.sushi_white))
                tvQuantitySold.setTextColor(ResourceUtils.getColor(R.color.sushi_white))
            }
        }
    }

}
