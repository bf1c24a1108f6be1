/*
 * Builds and fills one ad-performance metrics row for a recycler list. createViewHolder inflates
 * the row layout, finds every child view by id and wraps them in a binding; bindViewHolder later
 * reads that binding back from the holder. Binding fills the title, subtitle, info and data texts,
 * an optional icon, extra-info text with a size tier, a highlighted or transparent background, an
 * optional secondary header/text block under a separator, and an optional tag with parsed colours.
 * Theme colours and dimensions come from ResourceUtils2.mContext rather than from the row's own
 * context.
 */
package com.application.services.partner.ads.viewrenderers

import com.application.services.partner.utils.logException
import androidx.viewbinding.ViewBindings
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.AdPerformanceItemMetricsBinding
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.tags.SushiTag
import com.zomato.zimageloader.ZImageLoader
import com.application.services.partner.zmfeaturepromos.R as PromosR

class AdPerformanceItemMetricsVR : ViewRenderer<AdPerformanceItemMetricsRVData, BindingViewHolder<ViewBinding>>(
    AdPerformanceItemMetricsRVData::class.java
) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ViewBinding> {
        val view = LayoutInflater.from(parent.context)
            .inflate(PromosR.layout.item_view_perf_metrics, parent, false)
        // Look up every required child; the first missing one ends the lookup and is reported by its id
        var id = PromosR.id.adTag
        // Each successful lookup moves on to the next id; the block only reaches its return when
        // all eleven children are found.
        run lookup@{
            val adTag = ViewBindings.findChildViewById<SushiTag>(view, id) ?: return@lookup
            id = PromosR.id.dataInfoBarrier
            // The barrier is only checked for presence; it is not passed into the binding.
            ViewBindings.findChildViewById<Barrier>(view, id) ?: return@lookup
            id = PromosR.id.ivIcon
            val ivIcon = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = PromosR.id.singleLine
            val singleLine = ViewBindings.findChildViewById<LineSeparator>(view, id) ?: return@lookup
            id = PromosR.id.tvDataInfo
            val tvDataInfo = ViewBindings.findChildViewById<SushiTextView>(view, id) ?: return@lookup
            id = PromosR.id.tvExtraInfo
            val tvExtraInfo = ViewBindings.findChildViewById<SushiTextView>(view, id) ?: return@lookup
            id = PromosR.id.tvInfo
            val tvInfo = ViewBindings.findChildViewById<SushiTextView>(view, id) ?: return@lookup
            id = PromosR.id.tvSubtitle
            val tvSubtitle = ViewBindings.findChildViewById<SushiTextView>(view, id) ?: return@lookup
            id = PromosR.id.tvSubtitle2
            val tvSubtitle2 = ViewBindings.findChildViewById<SushiTextView>(view, id) ?: return@lookup
            id = PromosR.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<SushiTextView>(view, id) ?: return@lookup
            id = PromosR.id.tvTitle2
            val tvTitle2 = ViewBindings.findChildViewById<SushiTextView>(view, id) ?: return@lookup
            val binding = AdPerformanceItemMetricsBinding(
                view as ConstraintLayout, adTag, ivIcon, singleLine, tvDataInfo, tvExtraInfo,
                tvInfo, tvSubtitle, tvSubtitle2, tvTitle, tvTitle2
            )
            // Returning here leaves createViewHolder entirely, so the throw below runs only after
            // a failed lookup.
            return BindingViewHolder(binding)
        }
        // Example: if ivIcon is absent, id is still PromosR.id.ivIcon here, so the message names
        // that view's resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindViewHolder(item: AdPerformanceItemMetricsRVData, holder: BindingViewHolder<ViewBinding>) {
        // A holder whose binding is of another type is left untouched rather than failing.
        val binding = holder.binding as? AdPerformanceItemMetricsBinding ?: return

        // Set texts
        ViewUtils2.bindText(binding.tvTitle, item.title)
        ViewUtils2.bindText(binding.tvSubtitle, item.subTitle)
        ViewUtils2.bindText(binding.tvInfo, item.info)
        ViewUtils2.bindText(binding.tvDataInfo, item.dataInfo)

        // set icon
        item.icon?.let {
            // The icon is shown only when a value is present; a null icon hides the view so it
            // takes no space.
            ZImageLoader.loadImage(binding.ivIcon, it, 2, null, null, null)
            binding.ivIcon.visibility = View.VISIBLE
        } ?: run {
            binding.ivIcon.visibility = View.GONE
        }

        // set extra info
        ViewUtils2.bindText(binding.tvExtraInfo, item.extraInfo)

        // A null or blank size type leaves the text size as it already is.
        item.extraInfoTextSizeType?.run {
            if (isNotBlank()) {
                // Only the exact string "medium" selects the larger size; any other non-blank
                // value, such as "small" or "Medium", selects the smaller one.
                when(this) {
                    "medium" -> {
                        // getDimension already returns pixels, so the size is set in
                        // COMPLEX_UNIT_PX to avoid scaling it a second time.
                        binding.tvExtraInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_textsize_100))
                    }
                    else -> {
                        binding.tvExtraInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_textsize_050))
                    }
                }
            }
        }

        // The background is set on both branches, so the row never keeps the previous item's
        // highlight.
        if (item.bgHighlighted) {
            binding.root.setBackgroundColor(ResourceUtils2.mContext.resources.getColor(R.color.ads_performance_bg_color, ResourceUtils2.mContext.theme))
        } else {
            binding.root.setBackgroundColor(ResourceUtils2.mContext.resources.getColor(R.color.color_transparent, ResourceUtils2.mContext.theme))
        }

        val tvTitle2 = binding.tvTitle2
        val tvSubTitle2 = binding.tvSubtitle2
        val viewLineSeperator = binding.singleLine

        // The separator is shown only when the secondary block has data; without it, the separator
        // and both secondary text views are hidden.
        item.data?.let {
            viewLineSeperator.visibility = View.VISIBLE
            ViewUtils2.bindText(tvTitle2, it.header)
            ViewUtils2.bindText(tvSubTitle2, it.text)
        } ?: run {
            viewLineSeperator.visibility = View.GONE
            tvTitle2.visibility = View.GONE
            tvSubTitle2.visibility = View.GONE

        }

        val adTag = binding.adTag
        item.adTag?.let { adTagTemp ->
            ViewUtils2.bindText(binding.adTag, adTagTemp.tagText)
            // Starts from the theme's primary colour and replaces it only when the item supplies a
            // non-blank colour string that parses.
            var tagBgColor = ResourceUtils2.mContext.resources.getColor(R.color.colorPrimary, ResourceUtils2.mContext.theme)
            if (!adTagTemp.tagBgColor.isNullOrBlank()) {
                try {

                    // Color.parseColor throws on a string it cannot read; in that case the error
                    // is logged and the default colour stays. Example: "#FF0000" gives red, "abc"
                    // keeps colorPrimary.
                    tagBgColor =  Color.parseColor(adTagTemp.tagBgColor)
                } catch (e: Exception) {
                    "MerchantLogger".logException(e, "Error occured")
                }
            }
            adTag.tagColor = tagBgColor

            // Same fallback as the background: the teal default stays unless a non-blank text
            // colour parses.
            var textColor = ResourceUtils2.mContext.resources.getColor(R.color.sushi_teal_500, ResourceUtils2.mContext.theme)
            if (!adTagTemp.textColor.isNullOrBlank()) {
                try {

                    textColor =  Color.parseColor(adTagTemp.textColor)
                }catch (e : Exception) {
                    "MerchantLogger".logException(e, "Error occured")
                }
            }
            adTag.setTextColor(textColor)
        } ?: run {
            // Without tag data, the tag view is hidden.
            adTag.visibility = View.GONE

        }


    }
}
