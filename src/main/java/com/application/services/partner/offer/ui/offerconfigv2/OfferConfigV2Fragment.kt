/*
 * Hosts the offer configuration screen. It checks and binds the required views of its layout,
 * shows a list whose renderers come from the view model's snippet curator, and renders the view
 * model's state while the view is at least STARTED. Taps on list rows go either straight to the
 * view model or through a lazily created ClickActionHandler. Fragment results under two keys are
 * listened for while the view lives and cleared when it is destroyed. Every new view triggers a
 * fresh load built from the "bundle" argument.
 */
package com.application.services.partner.offer.ui.offerconfigv2

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.ads.screens.videoads.billing.NavigationClickListener
import com.application.services.partner.ads.view.IndexedResultListener
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.offer.ui.customoffer.FragmentResultListener
import com.application.services.partner.offer.utils.OfferViewModelFactory
import com.application.services.partner.promos.databinding.OfferConfigV2Binding
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.ClickActionContract
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.OpenDatePickerAction
import com.application.services.partner.ui.snippet.model.clickaction.OpenMenuItemSelectionAction
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.UriUtils
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.snippet.FormElementSelectorData
import com.application.services.uikit.snippet.SnippetCellData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.zomato.sushilib.atoms.buttons.SushiButton

class OfferConfigV2Fragment :
    BaseFragment(R.layout.fragment_offer_config_v2), ListItemListener, ValueSelectionView,
    ClickActionContract {
    /**
     * Created on first access; requireContext throws if the fragment is not attached, so nothing
     * may touch this before attach.
     */
    val viewModel by lazy {
        val factory = OfferViewModelFactory(requireContext())
        ViewModelProvider(this, factory).get(OfferConfigV2ViewModel::class.java)
    }

    /**
     * Set in onViewCreated and nulled in onDestroyView; callers use safe calls, so uses outside
     * the view's lifetime do nothing.
     */
    var binding: OfferConfigV2Binding? = null

    /**
     * Built once per fragment instance and kept across view recreations; building it also creates
     * the view model.
     */
    val adapter by lazy {
        ListAdapter(
            viewModel.snippetCurator.createRenderers(this)
        )
    }

    /**
     * These ValueSelectionView callbacks are intentionally empty here.
     */
    override fun showButton(data: ButtonData?) {}

    override fun showSelectedValues(selectedValues: Map<String, Set<String>>) {
    }

    override fun isAddUserScreen(): Boolean {
        return true
    }

    override fun dismiss() {}


    /**
     * The activity is cast with as?, so the handler gets null when the host is not a ViewHost.
     */
    private val helper by lazy {
        (ClickActionHandler(
            activity as? ViewHost,
            this,
            "offer_config_v2"
        ))
    }

    /**
     * The adapter outlives the view, so it is detached before the binding is dropped. Clearing
     * both result keys discards any result still stored for the old view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.rv?.adapter = null
        this.binding = null
        parentFragmentManager.clearFragmentResult("preview_v2_success")
        childFragmentManager.clearFragmentResult("result_menu_item_selection")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every view of the layout is required; a missing one fails with its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val actionButton = view.findViewById<SushiButton>(R.id.action_button)
            ?: throw missingView(R.id.action_button)
        // The divider is only checked for presence and is not passed to the binding.
        view.findViewById<LineSeparator>(R.id.divider)
            ?: throw missingView(R.id.divider)
        val ncv = view.findViewById<NoContentView>(R.id.ncv)
            ?: throw missingView(R.id.ncv)
        val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
            ?: throw missingView(R.id.progress_bar)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv)
            ?: throw missingView(R.id.rv)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            ?: throw missingView(R.id.toolbar)

        // The layout root must be a ConstraintLayout, otherwise this cast throws.
        this.binding = OfferConfigV2Binding(
            view as ConstraintLayout,
            actionButton,
            ncv,
            progressBar,
            recyclerView,
            toolbar,
        )


        // With a fixed size and no item animator, list updates apply without change animations.
        binding?.rv?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = this@OfferConfigV2Fragment.adapter
            itemAnimator = null
        }

        binding?.actionButton?.let {
            ViewUtils2.setClickListener(it, ActivateTapListener(this))
        }

        toolbar.setNavigationOnClickListener(NavigationClickListener(this, 9))


        // The collection is tied to viewLifecycleOwner. It pauses below STARTED and ends with the
        // view, so each new view starts its own collection.
        viewModel.state.LifecycleCollector(
            viewLifecycleOwner, Lifecycle.State.STARTED, OfferConfigV2StateCollector(this)
        )

        // A result for this key is delivered only while viewLifecycleOwner is at least STARTED.
        parentFragmentManager.setFragmentResultListener(
            "preview_v2_success",
            viewLifecycleOwner,
            IndexedResultListener(this, 4)
        )

        childFragmentManager.setFragmentResultListener(
            "result_menu_item_selection",
            viewLifecycleOwner,
            FragmentResultListener(this, 2)
        )


        // This runs on every view creation, so returning from the back stack loads the offers
        // again.
        reloadOffers()

        // Each entry of the "bundle" argument becomes a "key : value" string spread as varargs.
        // For example, {a=1} gives "a : 1". Without a bundle, no extra strings are passed.
        AnalyticsEvent2(
            "screen_impression",
            "offer_config_v2",
            AppPreferences.getAnalyticsId(),
            *(arguments?.getBundle(
                "bundle"
            )?.let {
                UriUtils.bundleToMap(it).map { entry ->
                    "${entry.key} : ${entry.value}"
                }.toTypedArray()
            } ?: emptyArray())
        ).track()
    }

    /**
     * Also called by ReloadHandler. A missing "bundle" argument loads with an empty map.
     */
    fun reloadOffers() {
        viewModel.loadOffers(
            arguments?.getBundle("bundle")?.let { bundle ->
                UriUtils.bundleToMap(bundle)
            } ?: emptyMap<String, String?>()
        )
    }

    override fun showRadioItem(item: FilterTypeItem.FilterRadioItem) {
        viewModel.onRadioOptionSelected(item)
    }

    override fun showClickAction(action: ClickAction?, identityConfig: IdentityConfig?) {}


    /**
     * Radio rows and snippet cells go straight to the view model. Other rows go through the
     * helper. Rows of any other type do nothing.
     */
    override fun onItemClick(item: ListItem, position: Int) {
        when (item) {
            is TextWithRightRadioModel -> {
                // This runs in viewModelScope, so it is not cancelled when the view is destroyed.
                viewModel.viewModelScope.launch { viewModel.handleRadioSelection(item) }
            }

            is SnippetCellData -> {
                viewModel.onSnippetCellClicked(item)
            }

            else -> helper.let { helper ->
                when (item) {
                    is FormElementSelectorData -> {
                        // The tapped row's identity: a date or option picked next is its value.
                        viewModel.selectedIdentityConfig = item.identityConfig
                        // The action is changed in place. focusMenuItemTitle is written into the
                        // row's own OpenMenuItemSelectionAction, so the value stays on the list
                        // item. The same object is then handed to the helper.
                        val action = item.clickActionData
                        // Both the type string and the actionData class must match. Otherwise the
                        // action, possibly null, passes through unchanged.
                        val modifiedAction = if (action?.type == "open_menu_item_selection_bottom_sheet" &&
                            action.actionData is OpenMenuItemSelectionAction
                        ) {
                            val menuAction = action.actionData as OpenMenuItemSelectionAction
                            menuAction.focusMenuItemTitle = viewModel.focusMenuItemTitle
                            action
                        } else action

                        helper.handleClickAction(modifiedAction)
                    }

                    is ClickableItem -> {
                        helper.handleClickAction(item.clickAction)
                    }
                }
            }
        }
    }

    /**
     * position and actionId are ignored, and only ClickableItem rows act.
     */
    override fun onItemAction(item: ListItem, position: Int, actionId: String) {
        if (item !is ClickableItem) return
        helper.handleClickAction(item.clickAction)
    }

    /**
     * The view model receives the date together with the picker action. selectedIdentityConfig was
     * set when the form row was tapped.
     */
    override fun onDatePicked(dateInMillis: Long, action: OpenDatePickerAction) {
        viewModel.onDatePicked(dateInMillis, action)
    }

    /**
     * Reading this creates the helper if it does not exist yet.
     */
    override fun getItems(): List<ListItem> = helper.snippets

    companion object
}
