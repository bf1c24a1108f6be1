/*
 * The fragment shows an offer preview screen as a list of snippet rows. It tints the status bar to
 * match the header and routes toolbar, back, footer and button taps into click-action handling. On
 * view creation it binds the views, collects the view model's state while started, observes side
 * effects, listens for child selection results, and then requests the preview using the map stored
 * in its arguments. Button data from the OTP flow is held in pendingClickAction and run after
 * dismiss pops the screen. The status bar color captured at creation is restored on back and on
 * view destruction.
 */
package com.application.services.partner.offer.ui.offerpreviewv2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R as PartnerR
import com.application.services.partner.ads.screens.videoads.billing.NavigationClickListener
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.offer.ui.customoffer.FragmentResultListener
import com.application.services.partner.offer.utils.OfferViewModelFactory
import com.application.services.partner.promos.databinding.FragmentOfferPreviewV2Binding
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet.OtpVerificationListener
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.MerchantPrefs
import com.application.services.partner.utils.toBundle
import com.application.services.partner.utils.toMap
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setDebouncedClickListener
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlinx.coroutines.launch

class OfferPreviewV2Fragment :
    BaseFragment(R.layout.fragment_offer_preview_v2),
    ListItemListener,
    ViewInteractionListener,
    OtpVerificationListener,
    ValueSelectionView {

    /**
     * Lazy so that requireContext runs only on first use; touching it before the fragment is
     * attached throws.
     */
    val viewModel: OfferPreviewViewModel by lazy {
        ViewModelProvider(this, OfferViewModelFactory(requireContext())).get(OfferPreviewViewModel::class.java)
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null outside the view's
     * lifetime.
     */
    var binding: FragmentOfferPreviewV2Binding? = null

    val adapter by lazy {
        // The renderers get this fragment as their listener, so row taps come back to onItemClick.
        ListAdapter(viewModel.snippetCurator.createRenderers(this))
    }

    /**
     * Written by showButton and consumed by dismiss after the screen has been popped.
     */
    var pendingClickAction: ClickAction? = null

    val interactionHelper by lazy {
        ClickActionHandler(activity as? ViewHost, this, "offer_preview_v2")
    }

    /**
     * Captured in onViewCreated before any tinting; updateStatusBarColor(true) writes it back, and
     * does nothing while it is still null.
     */
    var statusBarColor: Int? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Restoring goes through the activity window, not the binding, so it still works after the
        // binding is cleared.
        updateStatusBarColor(true)
    }

    override fun showRadioItem(item: FilterTypeItem.FilterRadioItem) {

    }

    /**
     * Only rows that are ClickableItem act on a tap; all other rows are ignored.
     */
    override fun onItemClick(data: ListItem, position: Int) {
        (data as? ClickableItem)?.let { handleClickAction(it.clickAction) }
    }

    /**
     * pendingItems are handed out once: they are reset to empty, so the next call falls back to
     * interactionHelper.snippets. For example, with three pending items the first call returns
     * those three and the second returns the snippets.
     */
    override fun getItems(): List<ListItem> {
        val items = viewModel.pendingItems
        viewModel.pendingItems = emptyList()
        return items.takeUnless { it.isNullOrEmpty() } ?: interactionHelper.snippets
    }

    override fun showClickAction(clickAction: ClickAction?, identityConfig: IdentityConfig?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentOfferPreviewV2Binding.bind(view).also { b ->
            statusBarColor = activity?.window?.statusBarColor

            b.offerPreviewRv.run {
                layoutManager = LinearLayoutManager(context)
                adapter = this@OfferPreviewV2Fragment.adapter
                setHasFixedSize(true)
            }

            b.offerPreviewToolbar.setNavigationOnClickListener(NavigationClickListener(this@OfferPreviewV2Fragment, 10))

            // Registered with viewLifecycleOwner so the callback is removed when the view is
            // destroyed.
            activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                BackPressedCallback(this@OfferPreviewV2Fragment)
            )

            b.offerPreviewActionButton1.setDebouncedClickListener(ButtonClickListener(this))
            b.offerPreviewActionButton2.setDebouncedClickListener(SecondaryButtonClickListener(this))
            b.textTnc.setDebouncedClickListener(TextClickListener(this))
            b.previewFooterBackground.setDebouncedClickListener(FooterClickListener(this@OfferPreviewV2Fragment))

            // Stretch the banner under the status bar by the root's offset in the window
            b.offerBannerContainer.run {
                val bgLocation = IntArray(2)
                b.root.getLocationInWindow(bgLocation)
                val statusBarHeight = bgLocation[1]
                // Worked example: if the root sits 72px down the window and the banner is 200px
                // tall, the new height is 272px and the top padding is 72px, so the content still
                // starts below the status bar.
                val backgroundHeight = layoutParams.height + statusBarHeight
                // The old height is read on the line above, before this local shadows
                // layoutParams; the replacement uses the CollapsingToolbarLayout params type.
                val layoutParams = CollapsingToolbarLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    backgroundHeight
                )
                setPadding(0, statusBarHeight, 0, 0)
                this.layoutParams = layoutParams
                visibility = View.VISIBLE
            }

            b.offerPreviewAppbar.addOnOffsetChangedListener(AppBarOffsetListener(this@OfferPreviewV2Fragment))
        }

        val stateFlow = viewModel.state
        val lifecycleOwner = viewLifecycleOwner
        val stateCollector = OfferStateCollector(this)
        // Launched in the view's scope and repeated at STARTED, so collection stops when the view
        // stops, restarts on start and ends with the view.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect(stateCollector)
            }
        }

        viewModel.sideEffects.observe(viewLifecycleOwner, Observer(SideEffectHandler(this)))

        // Selection results that child fragments post under this key go to FragmentResultListener
        // for as long as the view exists.
        childFragmentManager.setFragmentResultListener(
            "result_selection_action_values",
            viewLifecycleOwner,
            FragmentResultListener(this, 3)
        )

        // Runs after the collectors are registered, so the state produced by the fetch is
        // observed.
        loadOffers()

        logImpression()

    }

    override fun provideViewModel(): OtpViewModel? = viewModel

    override fun showButton(button: ButtonData?) {
        pendingClickAction = button?.clickAction
    }

    override fun dismiss() {
        // The result is posted before the pop so the parent's listener receives it. The pop is
        // skipped while the activity is finishing, but the pending action runs either way.
        parentFragmentManager.setFragmentResult("preview_v2_success", Bundle())
        if (activity?.isFinishing == false) parentFragmentManager.popBackStack(
            "OfferPreviewV2Fragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        handleClickAction(pendingClickAction)
    }

    override fun showSelectedValues(selectedValues: Map<String, Set<String>>) {

    }

    override fun onItemChanged(data: ListItem, position: Int, value: String) {

    }

    override fun onBackPressed(): Boolean {
        updateStatusBarColor(true)
        // Pop only while the screen is resumed
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            parentFragmentManager.popBackStack(
                "OfferPreviewV2Fragment",
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }

        // Returns true in every case, so the back press counts as handled even when the fragment
        // is not resumed and nothing is popped.
        return true
    }

    fun loadOffers() {
        // Missing arguments or a missing nested bundle yield an empty parameter map.
        val params = arguments?.getBundle(EXTRA_BUNDLE)?.toMap() ?: mapOf()
        // Runs in viewModelScope, so the fetch outlives this view and is not cancelled when it is
        // destroyed.
        viewModel.viewModelScope.launch {
            viewModel.fetchOfferPreview(params)
        }
    }

    fun handleClickAction(clickAction: ClickAction?) {
        // The shared handler gets the first chance. Only if it returns false does the title
        // "dismiss" trigger the activity's back press; any other title, or a null action, does
        // nothing.
        if (interactionHelper.handleClickAction(clickAction)) return

        when (clickAction?.title) {
            "dismiss" -> (activity as? ComponentActivity)?.onBackPressed()
        }
    }

    /**
     * Updates the status bar color based on the [restore] parameter.
     * If `restore` is `true`, restores the color saved in `statusBarColor`, otherwise sets the color
     * resolved from the current header state.
     * @param restore A boolean indicating whether to restore the saved color
     */
    fun updateStatusBarColor(restore: Boolean) {
        when {
            restore -> statusBarColor?.let { color -> activity?.window?.statusBarColor = color }
            else -> {
                // Reads the state's current value once; later header changes need another call.
                val color = resolveStatusBarColor(viewModel.state.value.headerState)
                activity?.window?.statusBarColor = color
            }
        }
    }

    private fun logImpression() {
        // Each argument entry becomes one extra parameter written as "key : value", e.g.
        // offer_id=5 gives "offer_id : 5". Without arguments no extra parameters are sent.
        AnalyticsEvent2(
            ANALYTICS_MODULE_TYPE,
            ANALYTICS_SCREEN_NAME,
            MerchantPrefs.resId,
            *(arguments?.getBundle(EXTRA_BUNDLE)?.let {
                it.toMap().map { m -> "${m.key} : ${m.value}" }?.toTypedArray()
            } ?: arrayOf())
        ).track()
    }

    companion object {
        private const val ANALYTICS_MODULE_TYPE = "screen_impression"
        private const val ANALYTICS_SCREEN_NAME = "offer_preview_v2"
        private const val EXTRA_BUNDLE = "arg_bundle"
        @JvmStatic
        fun newInstance(data: Map<String, Any?>): OfferPreviewV2Fragment {
            // The map is stored as a nested bundle under EXTRA_BUNDLE, which loadOffers and
            // logImpression read back.
            val args = Bundle().also { it.putBundle(EXTRA_BUNDLE, data.toBundle()) }

            val fragment = OfferPreviewV2Fragment()
            fragment.arguments = args

            return fragment
        }

        /**
         * Resolves the status bar color based on the state of the offer preview header.
         * @param headerState The [OfferPreviewHeaderState] used to resolve the status bar color. Can be `null`.
         * @return The first gradient color of the header, or the default status bar color.
         */
        @JvmStatic
        fun resolveStatusBarColor(headerState: OfferPreviewHeaderState?): Int {
            // The first gradient color wins. A null anywhere in the chain, or an empty color list,
            // falls back to the themed color resolved through ResourceUtils2.mContext.
            headerState?.gradientConfig?.colors?.firstOrNull()?.let { return it.resolveColor() }
            return ResourceUtils2.mContext.resources.getColor(
                PartnerR.color.statusBarColor,
                ResourceUtils2.mContext.theme
            )
        }
    }
}
