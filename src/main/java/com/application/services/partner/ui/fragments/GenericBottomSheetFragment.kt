/*
 * Shows a bottom sheet page made of a snippet list, a title row and up to two buttons. The page
 * data either comes ready-made in the "ui_data" argument or is loaded through
 * GenericSnippetViewModel from "view_tag" and the "extra_args" bundle, and renderPage binds it in
 * both cases. Button clicks go through the companion handleClickAction, which picks deeplink
 * navigation, dismissal, dialing, a host-provided callback LiveData or a view-model action by the
 * click action's title. List item clicks go to ClickActionHandler instead, and stepper changes
 * rebuild the changed item and write its quantity into the view model's extraParams under
 * "order_capacity".
 */
package com.application.services.partner.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericPageUIResponse
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.databinding.BottomSheetGenericBinding
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.ui.snippet.model.CallAction
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.SnippetTypeStepperConfig
import com.application.services.partner.ui.viewinteractions.FragmentHost
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.ui.viewmodels.GenericSnippetViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.snippet.StepperItem
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Acts as the ListItemListener for the adapter it builds, so snippet renderers report clicks and
 * stepper changes back to this fragment.
 */
class GenericBottomSheetFragment :
    BaseBottomSheetFragment(),
    ListItemListener {

    /**
     * The view-related fields stay null until onCreateView and onViewCreated run; each use
     * null-checks them and returns or skips when they are missing.
     */
    private var viewModel: GenericSnippetViewModel? = null
    private var titleBinding: BottomSheetBinding? = null
    private var binding: BottomSheetGenericBinding? = null
    private var adapter: ListAdapter? = null
    /**
     * The parent fragment is checked first, then the host context; if neither implements
     * ClickActionLiveDataProvider it stays null and "callback" clicks do nothing.
     */
    private var listener: ClickActionLiveDataProvider? = null
    /**
     * Lazy, so activity and the fragment are read at the first item click, after attachment,
     * rather than at construction.
     */
    private val snippetHelper by lazy<ClickActionHandler> { ClickActionHandler(activity as? ViewHost, this as? FragmentHost, "generic_snippet_bottom_sheet") }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? ClickActionLiveDataProvider ?: context as? ClickActionLiveDataProvider
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter; the
        // binding is kept for renderPage and handlePageData.
        return BottomSheetGenericBinding.inflate(layoutInflater, container, false)
            .also {
                binding = it
            }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the title row from the same root view; tapping the subtitle view dismisses the
        // sheet.
        BottomSheetBinding.bind(view)
            .also { binding -> binding.subtitleText.setOnClickListener { dismissAllowingStateLoss() } }
            .let { titleBinding = it }

        // The view model is scoped to this fragment, and its event stream is observed with the
        // view lifecycle, so the handler stops when the view is destroyed.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(MerchantApp.getInstance())
        )
            .get(GenericSnippetViewModel::class.java)
            .also { viewModel ->
                viewModel.event?.observe(
                    viewLifecycleOwner,
                    ViewEventHandler(this)
                )
            }

        // A missing or blank res_id leaves the view model's resId untouched; this runs before
        // fetchPageData, so resId is already set when loadPage is called.
        arguments?.getBundle("extra_args")
            ?.getString("res_id")
            ?.takeIf { it.isNotBlank() }
            ?.let { resId ->
                viewModel?.resId = resId
            }

        // When page data is passed in, loadPage is never called.
        val uiData = arguments?.getParcelable<GenericPageUIResponse>("ui_data")
        if (uiData != null) {
            renderPage(uiData)
        } else {
            fetchPageData()
        }
    }

    private fun fetchPageData() {
        // Without a view model nothing is loaded.
        val viewModel = viewModel ?: return
        val viewTag = arguments?.getString("view_tag")
        // The extra_args bundle is turned into a map by StringUtils.toMap; if the bundle is
        // absent, args is null.
        val args = arguments?.getBundle("extra_args")?.let { StringUtils.toMap(it) }
        viewModel
            .loadPage(viewTag = viewTag, args = args)
            .observe(
                viewLifecycleOwner,
                { resource -> handlePageData(resource) }
            )
    }

    private fun handlePageData(resource: Resource<GenericPageUIResponse>) {
        // The loader is visible only while LOADING; SUCCESS, ERROR and any other status hide it.
        binding?.pbLoader?.visibility =
            if (resource.status == Resource.ResourceStatus.LOADING) View.VISIBLE else View.GONE
        when (resource.status) {
            // resource.data may be null; renderPage then still sets up the list but skips all page
            // binding.
            Resource.ResourceStatus.SUCCESS -> renderPage(resource.data)

            // Errors with a null or blank message show nothing, and so does a detached fragment
            // with no context.
            Resource.ResourceStatus.ERROR ->
                resource.message
                    .takeIf { !it.isNullOrBlank() }
                    ?.let { message -> context?.let { ViewUtils2.showToast(it, message) } }

            else -> Unit
        }
    }

    /**
     * Sets up the RecyclerView first, then binds the title, close control, buttons, snippets,
     * bottom text and button orientation only when the data is non-null. Each call creates a new
     * adapter and adds another global layout listener.
     */
    private fun renderPage(uiData: GenericPageUIResponse?) {
        val binding = binding ?: return

        // Renderers get this fragment as their listener; with no view model the adapter is null
        // and the list stays empty.
        adapter = viewModel?.let { ListAdapter(it.itemsFactory.value.createRenderers(this)) }

        binding.rvSnippets.let { rv ->
            rv.layoutManager = LinearLayoutManager(requireContext())
            rv.adapter = adapter
            rv
                .viewTreeObserver
                .addOnGlobalLayoutListener(
                    BottomSheetLayoutListener(
                        binding,
                        this
                    )
                )
        }

        if (uiData != null) {
            // The title is set only when the view is a SushiTextView; otherwise the safe cast
            // gives null and the title is left as it is.
            val titleText = titleBinding?.titleText as? SushiTextView
            titleText?.text = uiData.pageTitle?.getValue()

            // Only an explicit closeable == true shows the close control; null or false hides it.
            titleBinding?.subtitleText?.visibility = if (uiData.closeable == true) View.VISIBLE else View.GONE

            // Every step of this chain receives and returns the primary button; the secondary
            // button is reached through binding inside the steps.
            binding.btnPrimary
                .let { button ->
                    ViewUtils2.bindButtonData(
                        button,
                        uiData.primaryButton?.buildButtonData()
                            ?.apply {
                                // 17 is Gravity.CENTER
                                layoutConfigData = LayoutConfigData(gravity = 17)
                            }
                    )
                    button
                }.let { button ->
                    ViewUtils2.bindButtonData(
                        binding.btnSecondary,
                        uiData.secondaryButton?.buildButtonData()
                            ?.apply {
                                layoutConfigData = LayoutConfigData(gravity = 17)
                            }
                    )
                    button
                }
                .also { button ->
                    when {
                        // snippets takes precedence over snippetList when both are present; if
                        // neither is set, no list is submitted.
                        uiData.snippets != null ->
                            viewModel?.also { viewModel ->
                                viewModel
                                    .buildSnippets(uiData.snippets.toMutableList())
                                    .observe(
                                        viewLifecycleOwner,
                                        { items -> adapter?.submitList(items) }
                                    )
                            }

                        uiData.snippetList != null ->
                            viewModel?.also { viewModel ->
                                viewModel
                                    .buildSnippets(uiData.snippetList.toMutableList())
                                    .observe(
                                        viewLifecycleOwner,
                                        { items -> adapter?.submitList(items) }
                                    )
                            }
                    }
                }
                .let { button ->
                    ViewUtils2.setClickListener(button) {
                        // The click action is read from uiData at click time, and the page's
                        // extraData is passed along.
                        handleClickAction(
                            this,
                            uiData.primaryButton?.clickAction,
                            uiData.extraData
                        )
                    }
                    button
                }
                .let { button ->
                    ViewUtils2.setClickListener(binding.btnSecondary) {
                        handleClickAction(
                            this,
                            uiData.secondaryButton?.clickAction,
                            uiData.extraData
                        )
                    }
                    button
                }
                .let { button ->
                    binding.separator.isVisible =
                        button.isVisible || binding.btnSecondary.isVisible
                    // The separator and button container show if either button is visible after
                    // binding, and hide only when neither is.
                    binding.llButtonContainer.isVisible =
                        button.isVisible || binding.btnSecondary.isVisible
                }

            val headerView = binding.bottomText
            // The bottom text gets base padding at start and end and macro padding at the bottom
            // from SpacingConfigurator.
            ViewUtils2.setTextData(headerView, uiData.bottomText?.getTextData()?.apply { layoutConfigData = LayoutConfigData().apply(SpacingConfigurator) })

            val separatorTop = binding.actionBtnSpace
            // The gap between the buttons appears only when both buttons are visible.
            separatorTop.isVisible = binding.btnPrimary.isVisible && binding.btnSecondary.isVisible

            // Any other or null orientation keeps the orientation set in the layout.
            when (uiData.buttonOrientation) {
                "vertical" -> binding.llButtonContainer.orientation = LinearLayout.VERTICAL
                "horizontal" -> binding.llButtonContainer.orientation = LinearLayout.HORIZONTAL
            }
        }
    }

    /**
     * Example: quantity 3, step 2, min 1, max 5; an increment gives 5, which is within bounds, so
     * the quantity becomes 5 with next disabled and previous enabled. A further increment gives 7,
     * which is out of bounds, so the quantity stays 5 and countText is unchanged. Non-stepper
     * items and payloads that are not SnippetTypeStepperConfig are ignored.
     */
    override fun onSnippetStepChanged(item: ListItem, position: Int, type: String?) {
        if (item is StepperItem) {
            val viewModel = viewModel ?: return
            val updatedStepCount = (item.payload as? SnippetTypeStepperConfig)?.let { config ->
                val nextValue = item.quantity + when (type) {
                    "increment" -> config.step()
                    "decrement" -> -config.step()
                    else -> 0
                }
                val withinBounds = nextValue in config.min()..config.max()
                val newQuantity = if (withinBounds) nextValue else item.quantity
                val nextText = if (withinBounds) {
                    item.countText?.copy(nextValue.toString())
                } else {
                    item.countText
                }
                item.copy(
                    labelText = item.labelText?.copy(config.text()?.getValue().toString().format(newQuantity.toString())),
                    countText = nextText,
                    quantity = newQuantity,
                    isNextEnabled = newQuantity < config.max(),
                    isPreviousEnabled = newQuantity > config.min()
                ).also { viewModel.extraParams["order_capacity"] = it.quantity.toString() }
            }
            if (updatedStepCount != null) {
                // Replaces the item at its reported position in a copy of the current list and
                // submits the copy.
                val newItemList = adapter?.currentList?.toMutableList().apply { this?.set(position, updatedStepCount) }
                adapter?.submitList(newItemList)
            }
        }
    }

    override fun getItemHeight(view: View): Int {
        // Reports the height measured by the last layout pass, which is 0 before the view has been
        // measured.
        return view.measuredHeight
    }

    /**
     * List item clicks go through ClickActionHandler, not the companion handler, and the sheet
     * also closes when the action title is "deeplink".
     */
    override fun onItemClick(item: ListItem, position: Int) {
        if (item is ClickableItem) {
            snippetHelper.handleClickAction(item.clickAction)
            if (item.clickAction?.title == "deeplink") {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * Cases are checked in order and only the first match runs, so a non-blank deeplink URL
         * wins over any title. The analytics event is sent afterwards whenever table is non-null,
         * even when no case matched.
         */
        private fun handleClickAction(
            fragment: GenericBottomSheetFragment,
            clickActionData: ClickActionData?,
            extraData: Map<String, String>?
        ) {
            when {
                clickActionData?.deeplink?.url?.takeIf { !it.isNullOrBlank() } != null -> {
                    // Navigation happens only if the activity is a DeepLinkHandler, but the sheet
                    // is dismissed either way.
                    val deeplink = clickActionData.deeplink!!.url
                    (fragment.activity as? DeepLinkHandler)?.also {
                        PartnerUtils.navigateToDeepLink(it, StringUtils.parseUrl(deeplink))
                    }
                    fragment.dismissAllowingStateLoss()
                }

                clickActionData?.title == "dismiss" -> fragment.dismissAllowingStateLoss()
                clickActionData?.title == "call" -> {
                    fragment.context?.also {
                        // When actionData is not a CallAction, a null number is passed to
                        // dialNumber.
                        GsonProvider.dialNumber(it, (clickActionData.actionData as? CallAction)?.phoneNumber)
                    }
                }

                // Without a listener nothing happens; the returned LiveData is observed with the
                // view lifecycle.
                clickActionData?.title == "callback" ->
                    if (fragment.listener != null) {
                        fragment.listener?.getClickActionLiveData(clickActionData)?.observe(
                            fragment.viewLifecycleOwner,
                            ClickCallbackHandler(fragment)
                        )
                    }

                // Any other non-null title is passed to the view model as an action name; a null
                // view model skips it.
                clickActionData?.title != null ->
                    fragment.viewModel
                        ?.also {
                            it.runClickAction(clickActionData.title!!)
                                .observe(
                                    fragment.viewLifecycleOwner,
                                    ClickResultHandler(fragment)
                                )
                        }
            }
            clickActionData?.table?.also {
                AnalyticsEvent2(it.toString()).send()
            }
        }
    }
}
