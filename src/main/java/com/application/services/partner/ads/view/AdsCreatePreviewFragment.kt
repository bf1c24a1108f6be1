/*
 * Shows a preview of an ad campaign as a list. The preview is loaded through AdsPreviewViewModel
 * and the result reaches the screen through three observers, with three buttons that hand work to
 * their own click handlers. bindViews creates the binding and view model, asks the view model to
 * load the preview, and then builds the toolbar, list, click handlers and observers in that order.
 * updateTutorialState, called back through PreviewViewCallback, changes the next button's label
 * and the edit button's visibility while the tutorial preference is on.
 */
package com.application.services.partner.ads.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.ads.screens.videoads.billing.NavigationClickListener
import com.application.services.partner.ads.viewmodels.AdsPreviewViewModel
import com.application.services.partner.ads.viewmodels.AdsViewModelFactory
import com.application.services.partner.ads.viewmodels.PreviewViewCallback
import com.application.services.partner.ads.viewrenderers.AdsPreviewRenderer
import com.application.services.partner.promos.databinding.AdsPreviewFragmentBinding
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

class AdsCreatePreviewFragment : AdsBaseFragment(), ListItemListener, PreviewViewCallback {

    /**
     * Null when there are no arguments or the key is missing, and loadPreview then gets null. A
     * non-numeric value makes toInt() throw inside bindViews.
     */
    val campaignValue by lazy { arguments?.getString(ARG_CAMPAIGN_VAL) }

    /**
     * Without a context this is false, and the value is cached after its first read.
     */
    private val isTablet by lazy { context?.let { ViewUtils2.isTablet(it) } ?: false }

    var viewModel: AdsPreviewViewModel? = null
    var binding: AdsPreviewFragmentBinding? = null

    lateinit var mAdapter: ListAdapter
    var renderer: AdsPreviewRenderer? = null

    /**
     * Records whether the next button last showed the get-started label, as set by
     * updateTutorialState.
     */
    var isGetStartedShown = false

    /**
     * Sends an event under the given page name with a fixed preview-page label plus the current
     * resource id and user id.
     */
    fun trackPreviewPage(pageName: String) {
        AnalyticsEvent2(
            pageName,
            arrayOf("ad_campaign_create_preview_page", AppPreferences.getResId(), AppPreferences.getUserId())
        ).send()
    }

    override fun updateTutorialState(position: Int, isVisible: Boolean) {
        // The preference defaults to true, so this runs until the key is stored as false. For
        // example, position 0 with isVisible true shows "let get started" and hides the edit
        // button, while position 2 with isVisible false shows "next" and shows the edit button.
        if (AppPreferences.getPreferenceBoolean("should_show_ads_preview_tutorial", true)) {
            binding?.btnNext?.text =
                if (isVisible) ResourceUtils2.getString(R.string.let_get_started)
                else ResourceUtils2.getString(com.application.services.partner.R.string.next)
            isGetStartedShown = isVisible
            binding?.btnEdit?.visibility =
                if (position > 0) View.VISIBLE
                else View.GONE
        }
    }

    override val layoutId get() = R.layout.ads_preview_fragment

    override fun bindViews(view: View, savedInstanceState: Bundle?) {
        binding = AdsPreviewFragmentBinding.bind(view)
        // Scoped to this fragment, so the same view model instance comes back when the view is
        // recreated.
        val previewViewModel = ViewModelProvider(this, AdsViewModelFactory(MerchantApp.getInstance()))[AdsPreviewViewModel::class.java]
        viewModel = previewViewModel

        // The tablet flag is passed on as 1 or 0
        previewViewModel.loadPreview(
            campaignValue?.toInt(),
            1.takeIf { isTablet } ?: 0
        )

        initToolbar()
        // Must run after viewModel is assigned, because setupRecyclerView checks viewModel's
        // curator to decide whether to add a renderer.
        setupRecyclerView()
        initOnClickListeners()
        observeViewModel()
    }

    private fun initToolbar() {
        binding?.toolbar?.let {
            it.setNavigationOnClickListener(NavigationClickListener(this, 3))
        }
    }

    private fun setupRecyclerView() {
        binding?.rvAdsPreview?.let {
            val renderers: ArrayList<ViewRenderer<*, *>> =
                if (viewModel?.curator != null) arrayListOf(AdsPreviewRenderer(this))
                else arrayListOf()
            renderer = renderers.firstOrNull() as? AdsPreviewRenderer
            // mAdapter is assigned only when rvAdsPreview exists, so reading it before this runs
            // throws.
            mAdapter = ListAdapter(renderers)

            with(it) {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                // Removing the animator stops item change animations on this list.
                itemAnimator = null
                adapter = mAdapter
            }
        }
    }

    private fun initOnClickListeners() {
        binding?.btnCreateAd?.let { ViewUtils2.setClickListener(it, AdsCreateClickHandler(this)) }
        binding?.btnEdit?.let { ViewUtils2.setClickListener(it, AdsEditClickHandler(this)) }
        binding?.btnNext?.let { ViewUtils2.setClickListener(it, AdsPreviewClickHandler(this)) }
    }

    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they stop before binding is cleared in
        // onDestroyView.
        viewModel?.previewData?.observe(viewLifecycleOwner, AdsPreviewObserver(this, 3))
        viewModel?.events?.observe(viewLifecycleOwner, AdsPreviewEventObserver(this, 3))
        viewModel?.uiState?.observe(viewLifecycleOwner, AdsPreviewStateObserver(this, 4))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the destroyed view is not kept alive while the fragment
        // remains.
        binding = null
    }

    override fun onItemAction(v: ListItem, position: Int, action: String) {
    }

    override fun onItemClick(v: ListItem, position: Int) {
    }

    companion object {
        private const val ARG_CAMPAIGN_VAL = "arg_campaign_val"
    }
}
