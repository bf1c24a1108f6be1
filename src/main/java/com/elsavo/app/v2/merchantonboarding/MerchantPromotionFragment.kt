package com.elsavo.app.v2.merchantonboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentMerchantPromotionBinding
import com.elsavo.app.onboarding.OnboardingClickListener

/**
 * The promotion the terms page offers an eligible merchant: its text ("promotion" argument) and until when it holds
 * ("valid_till"); without arguments (not eligible, or no answer) neither shows. Its start-buying button (the merged
 * `OnboardingClickListener` case 25) fires the terms page's [MerchantTCVM.startBuyingEvent], which opens the tabs.
 */
class MerchantPromotionFragment : Fragment() {

    /** The terms page's model (this page sits inside the terms page). */
    val viewModel: MerchantTCVM by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMerchantPromotionBinding.inflate(inflater, container, false)
        val promotion = arguments?.getString("promotion")
        val validTill = arguments?.getString("valid_till")
        binding.tvPromotion.text = promotion
        binding.tvPromotion.visibility = if (promotion.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvValidTill.text = validTill?.let { getString(R.string.merchant_promotion_valid_till, it) }
        binding.tvValidTill.visibility = if (validTill.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.btnStartBuying.setOnClickListener(OnboardingClickListener(this, 25))
        return binding.root
    }
}
