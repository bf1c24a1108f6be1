package com.application.services.partner.ads.view

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.ads.viewmodels.AdsPreviewViewModel
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The preview's create button: the same step as its next button once the tutorial is over (the budget page). */
class AdsCreateClickHandler(val fragment: AdsCreatePreviewFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment) {
            trackPreviewPage("ad_campaign_preview_create_ad_tap")
            openFragment(AdsCreateBudgetFragment.newInstance(campaignValue))
        }
    }
}

/** The preview's back button: the previous page of the preview. */
class AdsEditClickHandler(val fragment: AdsCreatePreviewFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment) {
            trackPreviewPage("ad_campaign_preview_edit_tap")
            renderer?.showPage(-1)
        }
    }
}

/** The preview's rows, into the page's list; [type] names the page's case (3: the ad preview). */
class AdsPreviewObserver(val fragment: AdsCreatePreviewFragment, val type: Int) : Observer<List<ListItem>> {
    override fun onChanged(value: List<ListItem>) {
        fragment.mAdapter.submitList(value)
    }
}

/** A failed load's message, as a toast; [type] names the page's case (3: the ad preview). */
class AdsPreviewEventObserver(val fragment: AdsCreatePreviewFragment, val type: Int) : Observer<String?> {
    override fun onChanged(value: String?) {
        val context = fragment.context ?: return
        value?.takeIf { it.isNotBlank() }?.let { ViewUtils2.showToast(context, it) }
    }
}

/** The load's state: the loader while it loads, the buttons once the preview is in; [type] names the page's case (4: the ad preview). */
class AdsPreviewStateObserver(val fragment: AdsCreatePreviewFragment, val type: Int) : Observer<Int> {
    override fun onChanged(value: Int) {
        val binding = fragment.binding ?: return
        binding.pbLoading.visibility = if (value == AdsPreviewViewModel.STATE_LOADING) View.VISIBLE else View.GONE
        val loaded = if (value == AdsPreviewViewModel.STATE_LOADED) View.VISIBLE else View.GONE
        binding.btnNext.visibility = loaded
        binding.btnCreateAd.visibility = loaded
    }
}
