/*
 * Shows the details of one payout cycle as a vertical list, loaded through
 * PayoutCycleDetailsViewModel for the start date, end date, cycle type and transaction type taken
 * from the fragment arguments. onViewCreated creates the view model, registers observers, builds
 * the adapter with its renderers and hides the button container, then starts loading through
 * observeData and sends a screen impression event. On each successful load the list is submitted,
 * the toolbar title is read from the view model's source response, and setupButtons binds the
 * primary and secondary buttons from that same response. Button taps coming through
 * ValueSelectionView go to the ClickActionHandler, whose snippets also back getItems.
 */
package com.application.services.partner.soa.soa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.soa.PayoutCycleDetailsItemVR
import com.application.services.partner.soa.databinding.PayoutCycleDetailsBinding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.value
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.zmfeaturesoa.R
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.snippet.SnippetVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.bind
import com.application.services.uikit.utils.expandcollapse.DummyViewVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.setOnClick
import com.application.services.uikit.utils.showError

class PayoutCycleDetailsFragment :
    BaseFragment(R.layout.fragment_settlements),
    ValueSelectionView {

    /**
     * Built lazily on first use; the activity is passed as null when it does not implement
     * ViewHost.
     */
    private val helper: ClickActionHandler by lazy { ClickActionHandler(activity as? ViewHost, this, "payout_cycle_details") }
    /**
     * Each of the four arguments falls back to an empty string when missing, and that value is
     * passed unchanged to getPayoutCycleDetails.
     */
    private val startDate by lazy { arguments?.getString("start_date") ?: "" }
    private val endDate by lazy { arguments?.getString("end_date") ?: "" }
    private val payoutCycleType by lazy { arguments?.getString("cycle_type") ?: "" }
    private val transactionType by lazy { arguments?.getString("transaction_type") ?: "" }

    /**
     * Set in onCreateView and cleared in onDestroyView, so every later access goes through a null
     * check and does nothing once the view is gone.
     */
    private var binding: PayoutCycleDetailsBinding? = null
    private var viewModel: PayoutCycleDetailsViewModel? = null
    private var adapter: ListAdapter? = null

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching to the container and keeps the binding for the rest of the
        // view's life.
        return PayoutCycleDetailsBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        // Cleared before the superclass call so no view reference outlives the fragment's view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is created only while a context is available; if it stays null, the
        // observers, the adapter and the data load below are all skipped.
        context?.let { context ->
            viewModel = ViewModelProvider(
                this@PayoutCycleDetailsFragment,
                RequestStatementViewModelFactory(context)
            )[PayoutCycleDetailsViewModel::class.java]
        }

        // Both observers use viewLifecycleOwner, so they stop delivering once the view is
        // destroyed and are registered again on the next view creation.
        viewModel?.detailsData?.observe(viewLifecycleOwner, ResourceObserver(this@PayoutCycleDetailsFragment))
        viewModel?.navigationEvent?.observe(viewLifecycleOwner, NavigationEventObserver(this@PayoutCycleDetailsFragment))

        binding?.let {
            it.tbPayoutCycleDetails.setNavigationOnClickListener(NavigationClickListener(this@PayoutCycleDetailsFragment))
            // The adapter is created only when the view model exists; the renderer list fixes
            // which item types the list can display, and the interaction object is shared by the
            // renderers that take one.
            adapter = viewModel?.run {
                val interaction = PayoutCycleSnippetInteraction(this@PayoutCycleDetailsFragment)
                ListAdapter(arrayListOf(PayoutCycleDetailsItemVR(interaction), TitleVR(interaction), SpaceVR(), SnippetVR(interaction), DummyViewVR()))
            }
            it.rvPayoutCycleDetails.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = this@PayoutCycleDetailsFragment.adapter
            }
            // Kept hidden until a successful load lets setupButtons decide whether any button is
            // shown.
            it.llButtonContainer.isVisible = false
        }

        observeData()
        AnalyticsEvent(
            "screen_impression",
            arrayOf("payout_cycle_details", AppPreferences.resId),
            isImpression = true
        ).send()
    }

    private fun observeData() {
        viewModel?.run {
            // The liveData builder wraps the view model's source with emitSource, creating a new
            // LiveData on each call, which is why this runs once per view creation.
            liveData {
                emitSource(this@run.getPayoutCycleDetails(startDate, endDate, payoutCycleType, transactionType))
            }.observe(viewLifecycleOwner) { resource ->
                resource ?: return@observe
                // The loading indicator shows only for LOADING; a SUCCESS or ERROR result hides it
                // again.
                binding?.loading?.isVisible = resource.status == Resource.ResourceStatus.LOADING
                when (resource.status) {
                    Resource.ResourceStatus.SUCCESS -> {
                        adapter?.submitList(resource.data)
                        binding?.let { binding ->
                            binding.tbPayoutCycleDetails.title = viewModel?.source?.response?.groupData?.header?.title?.value
                            // The list is hidden when the data is null or empty, for example when
                            // the load succeeds with no items.
                            binding.rvPayoutCycleDetails.isVisible = !resource.data.isNullOrEmpty()
                        }
                        // Buttons are rebound after every success, so each new response replaces
                        // the previous button setup.
                        setupButtons()
                    }
                    // Errors are shown only while a context exists; any other status only updates
                    // the loading indicator.
                    Resource.ResourceStatus.ERROR -> context?.let { context ->
                        showError(context, resource.message)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun setupButtons() {
        val buttons = viewModel?.source?.response?.groupData?.buttons
        binding?.let { binding ->
            binding.btnPrimary.run {
                bind(buttons?.primary?.buildButtonData()?.apply {
                    layoutConfigData = LayoutConfigData(
                        marginStart = com.application.services.partner.R.dimen.sushi_spacing_base,
                        marginEnd = com.application.services.partner.R.dimen.sushi_spacing_mini,
                        marginTop = com.application.services.partner.R.dimen.sushi_spacing_base,
                        gravity = 17
                    )
                })
                setOnClick(PrimaryButtonClickListener(this@PayoutCycleDetailsFragment, buttons))
            }

            binding.btnSecondary.run {
                bind(buttons?.secondary?.buildButtonData()?.apply {
                    layoutConfigData = LayoutConfigData(
                        marginStart = com.application.services.partner.R.dimen.sushi_spacing_base,
                        marginEnd = com.application.services.partner.R.dimen.sushi_spacing_base,
                        marginTop = com.application.services.partner.R.dimen.sushi_spacing_mini,
                        gravity = 17
                    )
                })
                setOnClick(SecondaryButtonClickListener(this@PayoutCycleDetailsFragment, buttons))
            }

            // The container is shown if either button ended up visible; for example, a response
            // with only a secondary button still shows the container.
            binding.llButtonContainer.isVisible = binding.btnPrimary.isVisible || binding.btnSecondary.isVisible
        }
    }

    override fun showButton(data: ButtonData?) {
        // Forwards the button's click action to the helper; a null button passes a null action.
        helper.handleClickAction(data?.clickAction)
    }

    override fun showClickAction(clickAction: ClickAction?, identityConfig: IdentityConfig?) {
    }

    override fun showRadioItem(item: FilterTypeItem.FilterRadioItem) {}

    override fun showSelectedValues(selectedValues: Map<String, Set<String>>) {}

    override fun dismiss() {}

    /**
     * Returns the helper's snippets rather than the adapter's current list.
     */
    override fun getItems(): List<ListItem> {
        return helper.snippets
    }
}
