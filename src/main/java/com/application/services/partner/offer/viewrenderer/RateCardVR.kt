/*
 * Renders one rate-card offer row inside a RecyclerView. createViewHolder runs once per holder: it
 * styles the four performance cards, sets up a nested details list and attaches the two
 * detail-button click listeners. bindViewHolder runs on every reuse and fills the header, the
 * tags, the performance cards and the action buttons from a RateCardRVData. Because holders are
 * recycled, each optional view is explicitly shown or hidden on every bind, so nothing is left
 * over from an earlier item. Colors are resolved through ResourceUtils.mContext rather than
 * through the parent view's context.
 */
package com.application.services.partner.offer.viewrenderer

import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.application.services.partner.R
import com.application.services.partner.offer.model.snippet.KeyValueText
import com.application.services.partner.promos.databinding.LayoutOfferRatecardBinding
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.ColorParser
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.applyBorder
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.setClickListener
import com.application.services.uikit.utils.setViewEnabled
import com.application.services.uikit.utils.recyclerview.adapter.list.ItemListAdapter
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.spans.BadgeSpan

class RateCardVR (@JvmField val listener: RateCardActionListener): ViewRenderer<RateCardRVData, BindingViewHolder<RateCardRVData>>(RateCardRVData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<RateCardRVData> {
        val viewBinding = LayoutOfferRatecardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = BindingViewHolder<RateCardRVData>(viewBinding)
        // If the binding is not a LayoutOfferRatecardBinding, every setup step below is skipped
        // and an unstyled holder is returned.
        val holderBinding = holder.binding as? LayoutOfferRatecardBinding
        holderBinding?.performanceCard1?.applyCardStyle()
        holderBinding?.performanceCard2?.applyCardStyle()
        holderBinding?.performanceCard3?.applyCardStyle()
        holderBinding?.performanceCard4?.applyCardStyle()
        holderBinding?.detailsRv?.apply {
            layoutManager = LinearLayoutManager(this.context)
            // Only a TitleVR renderer is registered, so the nested list is prepared for items that
            // TitleVR handles.
            adapter = ItemListAdapter(arrayListOf<ViewRenderer<*, *>>(TitleVR(null)))
        }
        // Listeners are attached once here instead of in bindViewHolder, and each gets the holder
        // rather than an item; bindItem records the current item on that holder during binding.
        holderBinding?.detailsButton1?.setClickListener(FirstDetailsClickListener(this, holder))
        holderBinding?.detailsButton2?.setClickListener(SecondDetailsClickListener(this, holder))
        return holder
    }

    override fun bindViewHolder(item: RateCardRVData, holder: BindingViewHolder<RateCardRVData>) {
        // A failed cast returns before bindItem, so the holder keeps whatever item it held before.
        val binding = holder.binding as? LayoutOfferRatecardBinding ?: return
        holder.bindItem(item)
        val rateCardData = item

        // Header background gradient
        val backgroundLD = rateCardData.bgGradient

        // A null bgGradient clears the header background; a gradient that yields no drawable falls
        // back to solid sushi_blue_100.
        binding.header.background = backgroundLD?.let {
            it.getGradientDrawable(ResourceUtils.mContext)
                ?: ColorDrawable(ResourceUtils.mContext.resources.getColor(R.color.sushi_blue_100, ResourceUtils.mContext.theme))
        }
        // Tag colors
        val tagColorVal = rateCardData.offerTypeTag?.color
        // sushi_blue_300 is passed as the default color for when the tag has no color of its own;
        // the same color tints both the badge and the tag border.
        val tagTextColor = ColorParser.parseColor(ResourceUtils.getColor(R.color.sushi_blue_300), tagColorVal)

        // Tag with badge
        val ratecardTag = binding.offerTypeTag

        // Builds three-space padding, then the count, then three spaces, then the tag text, then
        // three trailing spaces. For example, count 5 with text "New" gives "   5   New   ".
        val tagText = SpannableStringBuilder()
        tagText.append("   ")
        val count = rateCardData.tagCount
        if (count != null) {
            tagText.append(count.toInt().toString())
            // The span starts at index 3 and ends at the current length, so the badge covers only
            // the count digits: index 3 to 4 for "5".
            tagText.setSpan(
                BadgeSpan(ResourceUtils.getColor(R.color.sushi_white), tagTextColor),
                3,
                tagText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The gap after the badge is added only when tag text follows it, so a count with no
            // text ends in a single run of padding.
            if (!rateCardData.offerTypeTag?.text.isNullOrBlank()) {
                tagText.append("   ")
            }
        }
        rateCardData.offerTypeTag?.text?.let { tagText.append(it) }
        tagText.append("   ")
        ratecardTag.setTextOrHide(tagText)

        binding.offerTypeTag.applyBorder(
            tagTextColor,
            R.dimen.sushi_spacing_micro,
            ResourceUtils.getColor(R.color.color_transparent),
            R.dimen.sushi_spacing_femto
        )

        // Header title and subtitle
        binding.headerTitle.setTextOrHide(rateCardData.title ?: rateCardData.offerConstruct?.title)
        binding.headerSubtitle.setTextOrHide(rateCardData.subtitle)
        binding.offerStatusTag.setTextOrHide(rateCardData.statusTag?.value)

        // Tag color logic
        val (tagColor2, backGroundColor) = when (rateCardData.statusTag?.key) {
            "active" -> Pair(
                ResourceUtils.mContext.resources.getColor(R.color.sushi_green_700, ResourceUtils.mContext.theme),
                ResourceUtils.mContext.resources.getColor(R.color.sushi_green_100, ResourceUtils.mContext.theme)
            )
            "scheduled" -> Pair(
                ResourceUtils.mContext.resources.getColor(R.color.sushi_yellow_800, ResourceUtils.mContext.theme),
                ResourceUtils.mContext.resources.getColor(R.color.sushi_yellow_100, ResourceUtils.mContext.theme)
            )
            "inactive" -> Pair(
                ResourceUtils.mContext.resources.getColor(R.color.sushi_merchant_grey_800, ResourceUtils.mContext.theme),
                ResourceUtils.mContext.resources.getColor(R.color.sushi_merchant_grey_100, ResourceUtils.mContext.theme)
            )
            else -> {
                Pair(
                    ResourceUtils.mContext.resources.getColor(R.color.sushi_black, ResourceUtils.mContext.theme),
                    ResourceUtils.mContext.resources.getColor(R.color.sushi_white, ResourceUtils.mContext.theme)
                )
            }
        }
        // The pale shade goes in the first color slot and the dark shade in the second, matching
        // the text color set just below.
        binding.offerStatusTag.applyBorder(
            backGroundColor,
            R.dimen.sushi_spacing_micro,
            tagColor2,
            R.dimen.separator_thin_height
        )

        // Set colors to the tag
        binding.offerStatusTag.setTextColor(tagColor2)
        // Hide the performance section if the offer is scheduled or has no performance data
        val status = rateCardData.statusTag?.key == "scheduled"

        // A scheduled offer hides the whole performance section even when it has data; the
        // individual cards below are still bound either way.
        binding.performance.isVisible = !status && !rateCardData.performanceData.isNullOrEmpty()
        //Performance Data
        val listOfPerformanceData: List<KeyValueText>? = rateCardData.performanceData

        // Performance Card 1
        val performanceData1 = listOfPerformanceData?.getOrNull(0)
        // Cards 1 to 4 show list indices 0 to 3; each value becomes the title and each key the
        // subtitle. With a two-entry list, cards 1 and 2 are shown, cards 3 and 4 are hidden, and
        // any entries past the fourth are ignored.
        binding.performanceCard1.apply {
            if(listOfPerformanceData != null && performanceData1 != null){
                isVisible = true
                binding.performanceTitle1.setTextOrHide(performanceData1.value)
                binding.performanceSubtitle1.setTextOrHide(performanceData1.key)
            } else {
                isVisible = false
            }
        }

        // Performance Card 2
        val performanceData2 = listOfPerformanceData?.getOrNull(1)
        // Same pattern as card 1, using index 1.
        binding.performanceCard2.apply {
            if(listOfPerformanceData != null && performanceData2 != null){
                isVisible = true
                binding.performanceTitle2.setTextOrHide(performanceData2.value)
                binding.performanceSubtitle2.setTextOrHide(performanceData2.key)
            } else {
                isVisible = false
            }
        }

        // Performance Card 3
        val performanceData3 = listOfPerformanceData?.getOrNull(2)
        // Same pattern, using index 2.
        binding.performanceCard3.apply {
            if(listOfPerformanceData != null && performanceData3 != null){
                isVisible = true
                binding.performanceTitle3.setTextOrHide(performanceData3.value)
                binding.performanceSubtitle3.setTextOrHide(performanceData3.key)
            } else {
                isVisible = false
            }
        }

        // Performance Card 4
        val performanceData4 = listOfPerformanceData?.getOrNull(3)
        // Same pattern, using index 3.
        binding.performanceCard4.apply {
            if(listOfPerformanceData != null && performanceData4 != null){
                isVisible = true
                binding.performanceTitle4.setTextOrHide(performanceData4.value)
                binding.performanceSubtitle4.setTextOrHide(performanceData4.key)
            } else {
                isVisible = false
            }
        }

        //Details data
        (binding.detailsRv.adapter as? ItemListAdapter)?.submitList(rateCardData.detailsList)
        // Details action buttons
        val actions = rateCardData.actionButtons

        // The container is hidden when there are no actions. Only the first two actions get
        // buttons; any others are dropped.
        binding.detailsButtonsContainer.isVisible = !actions.isNullOrEmpty()

        val detailsButton1Data = actions?.getOrNull(0)
        binding.detailsButton1.apply {
            if(actions != null && detailsButton1Data != null){
                isVisible = true
                setTextOrHide(detailsButton1Data.text)
                // The action's color is mapped to a button color by RateCardRVData.getButtonColor.
                setButtonColor(RateCardRVData.getButtonColor(detailsButton1Data.color))
                // A missing enabled flag means the button is enabled.
                setViewEnabled(detailsButton1Data.enabled ?: true)
            } else {
                isVisible = false
            }
        }

        // Same pattern as the first button, using index 1, so a single action leaves this button
        // hidden.
        val detailsButton2Data = actions?.getOrNull(1)
        binding.detailsButton2.apply {
            if(actions != null && detailsButton2Data != null){
                isVisible = true
                setTextOrHide(detailsButton2Data.text)
                setButtonColor(RateCardRVData.getButtonColor(detailsButton2Data.color))
                setViewEnabled(detailsButton2Data.enabled ?: true)
            } else {
                isVisible = false
            }
        }
    }

    /**
     * Shared card border: transparent and colorSecondary colors with the corner_radius and
     * separator_thin_height dimensions. It is applied once per holder in createViewHolder, not on
     * each bind.
     */
    private fun LinearLayout.applyCardStyle() {
        applyBorder(
            ResourceUtils.mContext.resources.getColor(R.color.color_transparent, ResourceUtils.mContext.theme),
            R.dimen.corner_radius,
            ResourceUtils.mContext.resources.getColor(R.color.colorSecondary, ResourceUtils.mContext.theme),
            R.dimen.separator_thin_height
        )
    }
}
