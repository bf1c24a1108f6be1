/*
 * Hosts a server-driven list of snippets fetched from the URL stored in its arguments, under a
 * collapsible app bar with action buttons. newInstance packs the URL and a string map into the
 * arguments. onViewStubInflated then binds the views, copies those arguments into the view model,
 * starts collecting its state and requests the first load. Each finished state feeds both the
 * adapter and presenter.snippets, and presenter can push its own list back to the adapter.
 * Choosing a radio filter merges its key and value into the view model's dependencies and reloads
 * the same URL.
 */
package com.application.services.partner.screens.generic

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.databinding.LayoutGenericSnippetFragmentBinding
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.ui.customviews.AppBarStateChangeListener
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.SnippetListener
import com.application.services.partner.utils.collectWithLifecycle
import com.application.services.partner.utils.emptyIfNull
import com.application.services.partner.utils.isLoading
import com.application.services.partner.utils.stringOrDefault
import com.application.services.partner.utils.toBundle
import com.application.services.partner.utils.toStringMap
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.application.services.uikit.utils.setSafeClickListener

class GenericSnippetFragment : TabsBaseFragment(), SnippetListener,
    ClickActionHandler.ApiResultListener, ValueSelectionView {

    companion object {
        /**
         * Nests the map under "bundle" and the URL under "api_url"; onViewStubInflated, bundleJson
         * and pageType read back exactly these keys. A null apiUrl is stored as is and later
         * handed to getGenericSnippet.
         */
        fun newInstance(apiUrl: String?, arguments: Map<String, String>): GenericSnippetFragment {
            return GenericSnippetFragment().apply {
                val bundle = Bundle().apply {
                    putBundle(
                        "bundle",
                        arguments.toBundle()
                    )
                    putString(
                        "api_url",
                        apiUrl
                    )
                }
                this.arguments = bundle
            }
        }

        // Shows the page title and back arrow only while the app bar is collapsed.
        fun GenericSnippetFragment.updateToolbar() {
            // A null navigationState falls into the else branch, so until a state is recorded the
            // toolbar shows neither title nor back arrow.
            when (navigationState) {
                AppBarStateChangeListener.State.COLLAPSED -> {
                    binding?.collapsingToolbar?.title = viewModel.state.value.pageTitle
                    binding?.collapsingToolbar?.navigationIcon =
                        ResourceUtils.mContext.resources.getDrawable(
                            R.drawable.ic_back_arrow,
                            ResourceUtils.mContext.theme
                        )
                }
                else -> {
                    binding?.collapsingToolbar?.title = ""
                    binding?.collapsingToolbar?.navigationIcon = null
                }
            }
        }
    }

    /**
     * Last recorded app bar state; updateToolbar and the navigation click listener both branch on
     * it and treat null like any non-collapsed state.
     */
    var navigationState: AppBarStateChangeListener.State? = null

    /**
     * Non-null only between onViewStubInflated and onDestroyView; every use goes through safe
     * calls, so callbacks arriving outside that window change nothing.
     */
    internal var binding: LayoutGenericSnippetFragmentBinding? = null


    /**
     * Built on first access with requireContext, so it must not be touched before the fragment is
     * attached; the factory receives the application context.
     */
    internal val viewModel: GenericSnippetViewModel by lazy {
        val applicationContext = requireContext().applicationContext
        androidx.lifecycle.ViewModelProvider(
            this,
            ViewModelFactory(applicationContext)
        ).get(
            GenericSnippetViewModel::class
                .java
        )
    }

    /**
     * Renderers come from the view model's curator, so the first access also creates the view
     * model.
     */
    internal val adapter: ListAdapter by lazy {
        ListAdapter(viewModel.snippetCurator.createRenderers(viewModel))
    }

    /**
     * The host activity is cast with as?, so a host that is not a ViewHost passes null rather than
     * throwing.
     */
    internal val presenter by lazy {
        ClickActionHandler(
            activity as? ViewHost,
            this,
            pageName,
            this
        )
    }

    /**
     * Flattened string form of the nested argument map, used only as the impression event payload;
     * null when no "bundle" argument exists.
     */
    private val bundleJson: String? by lazy {
        arguments?.getBundle("bundle")?.let { it.toStringMap().toString() }
    }

    override fun getLayoutResId() = R.layout.layout_generic_snippet_fragment

    override fun onViewStubInflated(view: View, savedInstanceState: Bundle?) {
        binding = LayoutGenericSnippetFragmentBinding.bind(view).apply {

            rv.layoutManager =
                SpanLayoutConfigGridLayoutManager(
                    rv.context,
                    spanLayoutConfigProvider = SnippetItemProvider(rv)
                )
            rv.adapter = adapter
            rv.setHasFixedSize(true)
            ncv.setPageName(pageName)
            // Shared by both toolbars: while collapsed the back arrow expands the app bar instead
            // of leaving, otherwise it finishes the host activity.
            val listenerFun = View.OnClickListener {
                when (navigationState) {
                    AppBarStateChangeListener.State.COLLAPSED -> {
                        genericPageAppbar.setExpanded(true)
                    }
                    else -> {
                        requireActivity().finish()
                    }
                }
            }
            toolbar.setNavigationOnClickListener(listenerFun)
            collapsingToolbar.setNavigationOnClickListener(listenerFun)
            collapsingBannerImage.setSafeClickListener(
                ImageClickHandler(this@GenericSnippetFragment)
            )
            genericPageAppbar.addOnOffsetChangedListener(
                AppBarStateHandler(
                    this@GenericSnippetFragment
                )
            )
            actionButton.setSafeClickListener(
                PrimaryButtonClickHandler(
                    this@GenericSnippetFragment
                )
            )
            secondaryButton.setSafeClickListener(
                SecondaryButtonClickHandler(
                    this@GenericSnippetFragment
                )
            )
        }
        // A missing nested bundle yields an empty map, so the title falls back to the pageTitle
        // already held in state.
        val map = arguments?.getBundle("bundle")?.toStringMap() ?: emptyMap()
        viewModel.currentUrl = arguments?.getString("api_url")
        viewModel.currentTitle = map.stringOrDefault(
            "page_title",
            viewModel.state.value.pageTitle
        )
        // The first load removes nothing and adds the whole argument map as dependencies before
        // getGenericSnippet is called below.
        viewModel.updateDependencies(emptyList(), map)
        // Collected only while the view is at least STARTED. While loading, the list and the
        // visibility of the app bar and buttons keep their previous values. Once loading ends, a
        // failed state hides the app bar and the button container. The list goes to both adapter
        // and presenter, so getItems matches what is on screen.
        viewModel.state.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED) { currentState ->
            binding?.apply {
                progressBar.visibility = if (currentState.isLoading) View.VISIBLE else View.GONE
                if (!currentState.isLoading) {
                    genericPageAppbar.visibility = if (currentState.isFailed) View.GONE else View.VISIBLE
                    adapter.setData(currentState.uiList)
                    presenter.snippets = currentState.uiList
                    actionButtonContainer.visibility = if (currentState.isFailed) View.GONE else View.VISIBLE
                }
            }
        }
        // Lists changed by the presenter go straight to the adapter without passing through the
        // view model state.
        presenter.onSnippetsChanged = { adapter.setData(it) }
        viewModel.clickActionEvent.observe(viewLifecycleOwner) {
            presenter.handleClickAction(it)
        }
        viewModel.emptyState.observe(
            viewLifecycleOwner,
            NoContentBinder(this)
        )
        // Reads the same argument stored in currentUrl above, so a refetch from showRadioItem hits
        // the same endpoint.
        viewModel.getGenericSnippet(arguments?.getString("api_url"))
        // Sent once per view creation, carrying the flattened argument map.
        AnalyticsEvent(
            "screen_impression",
            arrayOf(
                "snippet_fragment",
                AppPreferences.resId,
                bundleJson
            )
        ).send()
    }


    /**
     * Only the progress bar reacts to presenter-driven API calls; the list itself is updated
     * through onSnippetsChanged.
     */
    override fun onApiResult(result: Resource<GenericApiResponse>) {
        binding?.apply {
            progressBar.visibility = if (result.isLoading()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Returns the list from the last finished state, or the one the presenter set afterwards.
     */
    override fun getItems(): List<ListItem> {
        return presenter.snippets
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Extra data that is not an IdentityConfig is ignored. Example: paramsToRemove ["sort"], key
     * "sort_by", value "price" passes removal list ["sort"] and map {sort_by=price}, then reloads
     * currentUrl. A null key or value becomes an empty string.
     */
    override fun showRadioItem(item: FilterTypeItem.FilterRadioItem) {
        val identityConfig = item.extraData as? IdentityConfig
        identityConfig?.let {
            viewModel.updateDependencies(
                it.paramsToRemove ?: emptyList(),
                mapOf(it.key.emptyIfNull() to it.value.emptyIfNull())
            )
            viewModel.getGenericSnippet(viewModel.currentUrl)
            AnalyticsEvent(
                "click_action",
                arrayOf(
                    "filter_apply_tap",
                    AppPreferences.resId,
                    "snippet_fragment",
                    pageName,
                    item.title.toString(),
                    item.key.toString(),
                    it.value.emptyIfNull()
                )
            ).send()
        }
    }

    /**
     * These four callbacks have empty bodies, so multi-value selections, dismissal, button and
     * click-action requests have no effect on this screen.
     */
    override fun showSelectedValues(map: Map<String, Set<String>>) {
    }

    override fun dismiss() {
    }

    override fun showButton(buttonData: ButtonData?) {
    }

    override fun showClickAction(data: ClickAction?, config: IdentityConfig?) {
    }

    /**
     * The JvmName keeps this property's getter from clashing on the JVM with the getPageType
     * override below.
     */
    @get:JvmName("pageTypeArgument")
    private val pageType: String? by lazy {
        arguments?.getBundle("bundle")?.getString("page_type")
    }

    /**
     * Turns a missing page_type into an empty string for callers.
     */
    override fun getPageType(): String? {
        return pageType.emptyIfNull()
    }

    /**
     * Built from the raw pageType, so a missing page_type yields "generic_page_null".
     */
    private val pageName: String by lazy {
        "generic_page_$pageType"
    }
}
