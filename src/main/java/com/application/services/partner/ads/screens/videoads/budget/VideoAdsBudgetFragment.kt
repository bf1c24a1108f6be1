package com.application.services.partner.ads.screens.videoads.budget

import com.application.services.partner.ads.view.AdsCreateBudgetFragment

/** The budget step of a video, impression or subscription ad: the product's suggested budgets ([ARG_PRODUCT_ID]). */
class VideoAdsBudgetFragment : AdsCreateBudgetFragment() {

    override fun product(): String? = arguments?.getString(ARG_PRODUCT_ID)

    companion object {
        const val ARG_PRODUCT_ID = "arg_product_id"
    }
}
