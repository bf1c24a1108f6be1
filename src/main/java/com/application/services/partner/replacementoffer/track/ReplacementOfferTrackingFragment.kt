/*
 * Screen that shows replacement offer tracking: it binds the layout, collects the view model's
 * ReplacementOfferTrackingState and renders either a no-content view or the toolbar, list and
 * primary button. The view model is created lazily through OfferViewModelFactory, and loadData
 * runs on each view creation as well as on a no-content retry. Item clicks open VideoFragment for
 * image snippets that carry a video action. Other clickable items, and the primary button, go
 * through listHelper.
 */
package com.application.services.partner.replacementoffer.track

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.ads.view.FragmentCallbacks
import com.application.services.partner.ads.view.NavigationClickListener
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.base.approval.pending.GrowthApprovalFragmentCallback
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.offer.utils.OfferViewModelFactory
import com.application.services.partner.promos.databinding.CampaignCreationStatusBinding
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.VideoClickAction
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.MerchantPrefs
import com.application.services.partner.utils.VideoFragment
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.setButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.partner.utils.ViewUtils
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.partner.zmfeaturepromos.R
import kotlinx.coroutines.flow.FlowCollector

class ReplacementOfferTrackingFragment :
    BaseFragment(R.layout.fragment_replacement_offer_tracking),
    ListItemListener,
    ValueSelectionView,
    OtpVerificationBottomSheet.OtpVerificationListener {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null whenever the fragment has
     * no view.
     */
    private var binding: CampaignCreationStatusBinding? = null

    /**
     * Built on first use from the repository's items, with this fragment as the argument; the
     * first access therefore also creates viewModel.
     */
    private val adapter by lazy { ListAdapter(viewModel.trackingRepository.getAdapterItems(this)) }
    /**
     * The activity is passed only if it implements ViewHost; otherwise null is passed.
     */
    val listHelper: ClickActionHandler by lazy {
        ClickActionHandler(
            activity as? ViewHost,
            this,
            SOURCE_KEY
        )
    }

    /**
     * Returns listHelper's snippets, not the adapter's current contents.
     */
    override fun getItems(): List<ListItem> {
        return listHelper.snippets
    }

    override fun provideViewModel(): OtpViewModel = viewModel

    override fun dismiss() {}

    /**
     * Scoped to this fragment by ViewModelProvider, so repeated view creations reuse one instance;
     * requireContext throws if this is first read before the fragment is attached.
     */
    val viewModel by lazy {
        val viewModelFactory =
            OfferViewModelFactory(requireContext())
        ViewModelProvider(
            this,
            viewModelFactory
        )[ReplacementOfferTrackingViewModel::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val layoutBinding: CampaignCreationStatusBinding = CampaignCreationStatusBinding.bind(view)
        binding = layoutBinding

        // Each emitted state redraws the screen, and only while the view lifecycle is at least
        // STARTED.
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner, collector = FlowCollector { state ->
            binding?.progressBar?.isVisible = state.isLoading

            // Both views start hidden on every state; the toolbar is shown again only when the
            // state has no no-content data.
            layoutBinding.ncv.isVisible = false
            layoutBinding.toolbar.isVisible = false
            // A non-null ncv takes precedence, so the list, title and button are not updated and
            // keep what an earlier state set.
            state.ncv?.let {
                layoutBinding.ncv.setData(it, NoContentViewRetryListener(this))
            } ?: kotlin.run {
                layoutBinding.toolbar.isVisible = true
                // A null title leaves the previous toolbar title in place.
                state.pageTitle?.let { layoutBinding.toolbar.title = it.text }
                adapter.setData(state.uiList)
                binding?.createOfferButton?.apply {
                    // Hidden when the state has no button data; otherwise the button's data and
                    // click listener are replaced on every emission.
                    isVisible = state.primaryButtonData != null
                    state.primaryButtonData?.let {
                        setButtonData(it)
                        setOnClickListener(ButtonClickListener(this@ReplacementOfferTrackingFragment, it))
                    }
                }
            }

            // A toast appears only when take() yields a message.
            state.errorMessage?.take()?.let {
                ViewUtils2.showToast(requireContext(), it)
            }
        })
        viewModel.uiEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ReplacementOfferTrackingViewModel.ReplacementOfferTrackingUiEvent.OpenProductSelection -> {
                }
            }
        }
        // Both result listeners are tied to viewLifecycleOwner, so they are removed with the view
        // and registered again on the next onViewCreated.
        parentFragmentManager.setFragmentResultListener(
            "generic_icon_pressed",
            viewLifecycleOwner, FragmentCallbacks(this, 8))

        parentFragmentManager.setFragmentResultListener(
            "replacement_offer_create_success",
            viewLifecycleOwner, GrowthApprovalFragmentCallback(this, 5)
        )

        // Runs on every view creation, so a recreated view reloads its data, not just the first
        // one.
        viewModel.loadData()

        binding?.toolbar?.setNavigationOnClickListener(NavigationClickListener(this, 9))

        binding?.recyclerView?.apply {
            val recyclerView: RecyclerView = this
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = this@ReplacementOfferTrackingFragment.adapter
            // Declares that content changes do not resize the RecyclerView, which lets it skip
            // some layout passes.
            recyclerView.setHasFixedSize(true)
        }
        // Fires on every onViewCreated, with the source key and the merchant id as arguments.
        AnalyticsEvent(
            "screen_impression",
            arrayOf(SOURCE_KEY, MerchantPrefs.getMerchantId())).track()
    }

    override fun showRadioItem(item: FilterTypeItem.FilterRadioItem) {

    }

    override fun showSelectedValues(selectedValues: Map<String, Set<String>>) {
    }

    override fun onItemAction(item: ListItem?, position: Int, actionId: String?) {
    }

    override fun onItemClick(item: ListItem?, position: Int) {
        // ImageSnippetData is matched first, so an image snippet whose action is not a
        // VideoClickAction is ignored, even if it were also a ClickableItem.
        when (item) {
            is ImageSnippetData -> {
                val clickAction= item.clickAction?.actionData
                if (clickAction is VideoClickAction) {
                    // Stores every config on the view model and selects the first; an empty or
                    // null list leaves selectedVideoConfig null, and that null is still passed on.
                    viewModel.videoConfigs = clickAction.getVideoConfigs()
                    viewModel.selectedVideoConfig = viewModel.videoConfigs?.getOrNull(0)
                    // topTitle is the current toolbar title with its first letter capitalized, or
                    // null when there is no binding.
                    showFragment(
                        VideoFragment.newInstance(
                            data = viewModel.selectedVideoConfig,
                            buttonData = clickAction.getButtonConfig()?.buildButtonData(),
                            topTitle = binding?.toolbar?.title?.toString()?.let(ViewUtils::capitalizeFirstLetter),
                            sourceScreen = "EA37"
                        )
                    )
                }
            }
            is ClickableItem -> {
                // Same handler path as the primary button's ButtonClickListener.
                listHelper.handleClickAction(item.clickAction)
            }
        }
    }

    override fun showButton(buttonData: ButtonData?) {
    }

    override fun showClickAction(clickAction: ClickAction?, config: IdentityConfig?) {
    }

    fun handleResultData(resultData: MutableMap<String, Any>?) {
    }

    companion object {
        /**
         * Used both as the ClickActionHandler source and as the first argument of the impression
         * event.
         */
        const val SOURCE_KEY = "replacement_offer_tracking"
    }
}
