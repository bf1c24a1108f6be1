package com.application.services.partner.zmfeaturetour.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R as PartnerR
import com.application.services.partner.zmfeaturetour.databinding.FragmentInsightsBinding
import com.application.services.uikit.utils.ResourceUtils2
import com.zomato.zimageloader.ZImageLoader

/**
 * A tab screen of the tour (the insights tab, and with [tabIndex] 5 the growth tab): the tour's
 * banner, the step card of the current step and the hand arrow over the tab it shows.
 */
open class InsightsTourFragment : TourBaseFragment() {

    private var binding: FragmentInsightsBinding? = null

    /** The bottom tab (1 to 5) this screen points at. */
    protected open val tabIndex: Int = 3

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentInsightsBinding.inflate(inflater, container).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        ZImageLoader.o(binding.ivBanner, tourViewModel.banner?.imageUrl, null)
        val tabs = binding.bottomTabs
        val (icon, label) = when (tabIndex) {
            1 -> tabs.iconTab1 to tabs.tvTab1
            2 -> tabs.iconTab2 to tabs.tvTab2
            4 -> tabs.iconTab4 to tabs.tvTab4
            5 -> tabs.iconTab5 to tabs.tvTab5
            else -> tabs.iconTab3 to tabs.tvTab3
        }
        val red = ResourceUtils2.getColor(PartnerR.color.sushi_red_500)
        icon.setTextColor(red)
        label.setTextColor(red)
        tourViewModel.currentTourStep.observe(viewLifecycleOwner) { setupStepDetails(binding.viewStepDetails) }
        view.post { if (this.binding != null) pointHandArrow(binding.ivHandArrow, icon, tabs.root) }
    }
}

/** The growth tab's screen of the tour: as the insights one, pointing at the growth tab. */
class GrowthTourFragment : InsightsTourFragment() {
    override val tabIndex: Int = 5
}
