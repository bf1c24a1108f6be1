/*
 * A screen that lists delivery settings, which it reads from AdminStatusViewModel into a
 * RecyclerView. Turning a switch on submits the new status at once. Turning it off opens
 * AdminStatusToggleOffBottomSheet, passing it the query parameters of the item's deeplink. Other
 * row clicks go through ClickActionHandler, except for deeplinks whose action is
 * "update-outlet-settings". The view model's data and event flows are collected while the view is
 * STARTED, and onRetry and onRefresh both trigger a reload.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.LocationCardBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.ui.viewmodels.AdminStatusViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.ui.viewrenderers.SwitchIconTagRenderer
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.collectWithLifecycle
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.CheckChangeListener
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/**
 * A fragment that lists delivery settings.
 *
 * Use the [DeliverySettingsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class DeliverySettingsFragment : BaseFragment(R.layout.fragment_delivery_settings),
    AdminStatusSheetListener {

    /**
     * Stays null unless onViewCreated had a context, and every call on it is guarded with ?.
     */
    private var viewModel: AdminStatusViewModel? = null
    private var adapter: ListAdapter? = null
    /**
     * Built on first use, which is the first row click. The host is null when the activity is not
     * a ViewHost.
     */
    private val deeplinkHandler: ClickActionHandler by lazy {
        ClickActionHandler(activity as? ViewHost, this, "delivery_settings")
    }


    private var binding: LocationCardBinding? = null

    override fun onRetry() {
        viewModel?.reload()
    }
    override fun onRefresh() {
        viewModel?.reload()
    }
    /**
     * The binding is dropped before super so that no destroyed view is held.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        val root = view as ConstraintLayout

        val ncv: NoContentView? = root.findViewById(R.id.ncv)
        val rvDeliverySettings: RecyclerView? = root.findViewById(R.id.rvDeliverySettings)
        val tbDeliverySettings: Toolbar? = root.findViewById(R.id.tbDeliverySettings)

        // The views are checked in order, and the first missing one throws with its resource name.
        if (ncv == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.ncv)))
        }
        if (rvDeliverySettings == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.rvDeliverySettings)))
        }
        if (tbDeliverySettings == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tbDeliverySettings)))
        }

        binding = LocationCardBinding(
            root,
            ncv as NoContentView,
            rvDeliverySettings as RecyclerView,
            tbDeliverySettings as Toolbar
        )

        // Scoped to this fragment through ViewModelProvider, so the same AdminStatusViewModel is
        // returned for as long as the fragment's ViewModelStore exists.
        context?.let { localContext ->
            val factory = ViewModelFactory(localContext)
            viewModel = ViewModelProvider(
                this,
                factory
            )[AdminStatusViewModel::class.java]
        }

        // Runs on every view creation, including when the fragment returns from the back stack.
        viewModel?.reload()

        // Without a view model this is an empty list. Otherwise it is the view model's items with
        // the listener attached, followed by a SwitchIconTagRenderer. The cast requires
        // withClickListener to return a mutable list.
        val items = viewModel?.let { viewModel ->
            val checkChangeListener = object : CheckChangeListener {
                override fun onItemTextChanged(
                    item: ListItem,
                    position: Int,
                    text: String
                ) {
                }

                override fun onCheckChanged(
                    buttonView: CompoundButton,
                    position: Int,
                    isChecked: Boolean,
                    item: ListItem
                ) {
                    // This is null when the item is not a ClickableItem or has no deeplink URL.
                    // Otherwise it is the query map of that URL.
                    val deeplink = (item as? ClickableItem)?.clickAction?.deeplink?.url?.let{
                        StringUtils.parseUrl(it).let {
                            StringUtils.getQueryMap(it)
                        }
                    }
                    // Switching on submits directly. Switching off hands the query map to the
                    // bottom sheet as a nested Bundle under "bundle", and showing the sheet
                    // through childFragmentManager makes this fragment its parent.
                    when (isChecked) {
                        true -> {
                            viewModel.submitStatus(true, null, null, null, deeplink)
                        }
                        false -> {
                            AdminStatusToggleOffBottomSheet().apply {
                                arguments = Bundle().apply {
                                    putBundle("bundle", StringUtils.toBundle(deeplink))
                                }
                                show(
                                    this@DeliverySettingsFragment.childFragmentManager,
                                    AdminStatusToggleOffBottomSheet::class.java.canonicalName
                                )
                            }
                        }
                    }
                }

                // Serves as the row click handler and ignores items that are not ClickableItem.
                // For the titles "deeplink" and "open_generic_bottom_sheet", the action is skipped
                // only when the deeplink path is "update-outlet-settings". A null URL gives a null
                // path, so that action is still handled.
                override fun onDateItemChanged(
                    item: ListItem,
                    position: Int
                ) {
                    if (item is ClickableItem) {
                        when (item.clickAction?.title) {
                            "deeplink", "open_generic_bottom_sheet" -> {
                                val path = item.clickAction?.deeplink?.url?.let {
                                    StringUtils.getDeepLinkAction(StringUtils.parseUrl(it))
                                }
                                if(path != "update-outlet-settings") {
                                    deeplinkHandler.handleClickAction(
                                        item.clickAction
                                    )
                                }
                            }
                            else -> {
                                deeplinkHandler.handleClickAction(
                                    item.clickAction
                                )
                            }
                        }
                    }
                }
            }
            (viewModel.items.withClickListener(checkChangeListener) as MutableList<ViewRenderer<*, *>>).apply {
                add(SwitchIconTagRenderer(checkChangeListener))
            }
        } ?: ArrayList()

        // The adapter is kept in a field because the apply block below assigns it by qualified
        // reference.
        adapter = ListAdapter(items)
        (binding?.titleText as RecyclerView?)?.apply {
            // With setHasFixedSize(true), changes to the adapter's contents do not make the
            // RecyclerView re-measure its own size.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@DeliverySettingsFragment.adapter
            setHasFixedSize(true)
        }

        (binding?.subtitleText as Toolbar?)?.setNavigationOnClickListener { view ->
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // Collection is tied to the view lifecycle, so it pauses below STARTED and ends when the
        // view is destroyed. A null flow is skipped.
        viewModel?.let {
            it.dataFlow?.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED, DataObserver(this))
            it.eventFlow?.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED, EventObserver(this))
        }
    }

    companion object {
        /**
         * Takes no arguments and sets none.
         */
        fun newInstance(): DeliverySettingsFragment {
            return DeliverySettingsFragment()
        }
    }
}
