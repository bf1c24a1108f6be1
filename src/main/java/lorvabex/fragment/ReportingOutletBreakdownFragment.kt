/*
 * Shows a reporting breakdown of outlets as a list of cards, with optional top and bottom header
 * sections above it. onViewCreated binds the views, creates ReportingViewModel through its
 * factory, sets up the list adapter and starts the first load. loadBreakdown runs
 * ReportingBreakdownLoader on the IO dispatcher through a liveData builder. Its observer toggles
 * the progress bar, fills the headers from view model fields, submits the list, or shows a toast
 * on error. Picking a radio filter reloads with that filter. Each load cancels the one before it,
 * so only the latest result reaches the views.
 */
package lorvabex.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.statistics.databinding.ReportingOutletBreakdownBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.customviews.CustomTextSpan
import com.application.services.uikit.customviews.UnderlineConfig
import com.application.services.uikit.snippet.CardContainerVR
import com.application.services.uikit.snippet.MultiLineTextSnippetVR
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ColorParser
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.zomato.sushilib.atoms.drawables.SushiIconDrawable
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import lorvabex.ReportingViewModelFactory
import lorvabex.viewmodel.ReportingBreakdownLoader
import lorvabex.viewmodel.ReportingViewModel

class ReportingOutletBreakdownFragment : BaseFragment(R.layout.fragment_reporting_outlet_breakdown), ValueSelectionView {

    /**
     * Built in onViewCreated with a card-container renderer and attached to the RecyclerView; each
     * successful load replaces its list.
     */
    var adapter: ListAdapter? = null

    /**
     * Stays null when the fragment has no context in onViewCreated; loadBreakdown then returns
     * without loading.
     */
    var viewModel: ReportingViewModel? = null

    /**
     * Set in onViewCreated and cleared in onDestroyView, so outside the view's lifetime it is null
     * and every use goes through a null check.
     */
    var binding: ReportingOutletBreakdownBinding? = null

    /**
     * Job of the most recent load; cancelling it marks that load's results as stale so its
     * observer ignores them.
     */
    private var breakdownJob: Job? = null

    /**
     * ValueSelectionView callbacks other than showRadioItem do nothing in this fragment.
     */
    override fun dismiss() {}

    /**
     * Supplies no items to the selection view.
     */
    override fun getItems(): List<ListItem> {
        return emptyList()
    }

    override fun onDestroyView() {
        // Cleared before super so later callbacks that read binding find null instead of views
        // from a destroyed layout.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Binds every required child view; the id of the first missing one is reported
        var missingId = R.id.clGroup
        binding = run bind@{
            val clGroup = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clGroup) ?: return@bind null
            missingId = R.id.ncv
            val ncv = ViewBindings.findChildViewById<NoContentView>(view, R.id.ncv) ?: return@bind null
            missingId = R.id.pbReportingOutletBreakdown
            val pbReportingOutletBreakdown = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbReportingOutletBreakdown)
                ?: return@bind null
            missingId = R.id.rvOutletBreakdown
            val rvOutletBreakdown = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvOutletBreakdown) ?: return@bind null
            missingId = R.id.tbReportingOutletBreakdown
            val tbReportingOutletBreakdown = ViewBindings.findChildViewById<Toolbar>(view, R.id.tbReportingOutletBreakdown)
                ?: return@bind null
            missingId = R.id.tvSubtitle
            val tvSubtitle = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvSubtitle) ?: return@bind null
            missingId = R.id.tvSubtitle2
            val tvSubtitle2 = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvSubtitle2) ?: return@bind null
            missingId = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvTitle) ?: return@bind null
            missingId = R.id.tvTitle2
            val tvTitle2 = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvTitle2) ?: return@bind null
            // The root view is cast to ConstraintLayout, so a layout with a different root type
            // fails here with a ClassCastException.
            ReportingOutletBreakdownBinding(
                view as ConstraintLayout, clGroup, ncv, pbReportingOutletBreakdown, rvOutletBreakdown,
                tbReportingOutletBreakdown, tvSubtitle, tvSubtitle2, tvTitle, tvTitle2
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // A missing context leaves viewModel null, which disables loading and the live-event
        // observer below.
        context?.let {
            viewModel = ViewModelProvider(this, ReportingViewModelFactory(it))[ReportingViewModel::class.java]
        }
        // Cards hold inner snippets of multi-line text or spacing; the adapter itself only knows
        // the card-container renderer.
        val snippetRenderers = arrayListOf<ViewRenderer<out ListItem, *>>(MultiLineTextSnippetVR(), SpaceVR())
        val renderers = arrayListOf<ViewRenderer<*, *>>(CardContainerVR(snippetRenderers))
        adapter = ListAdapter(renderers)
        // Copied to a local so the mutable property can be smart-cast after the null check.
        val currentBinding = binding
        if (currentBinding != null) {
            currentBinding.tbReportingOutletBreakdown.setNavigationOnClickListener(NavigationClickListener(this))
            val recyclerView = currentBinding.rvOutletBreakdown
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
            recyclerView.setHasFixedSize(true)
        }
        // A null filter makes loadBreakdown fall back to the filter stored in the arguments
        // bundle.
        loadBreakdown(null)
        viewModel?.liveEvent?.observe(viewLifecycleOwner, LiveEventObserver(this))
    }

    override fun showButton(data: ButtonData?) {}

    /**
     * Reads tab, date, time period and filter from the "arg_reporting_breakdown_bundle" argument.
     * Without that bundle or a view model it returns silently. A non-null filter argument
     * overrides the stored one.
     */
    fun loadBreakdown(filter: String?) {
        val bundle = arguments?.getBundle("arg_reporting_breakdown_bundle") ?: return
        val currentViewModel = viewModel ?: return
        val selectedTab = bundle.getString("selected_tab")
        val selectedDate = bundle.getString("selected_date")
        val selectedTimePeriod = bundle.getString("selected_time_period")
        val selectedFilter = filter ?: bundle.getString("filter")
        // Cancelling first means a slow earlier load can no longer overwrite a newer one.
        breakdownJob?.cancel()
        // The new Job is a child of the view model scope's Job, so clearing the view model also
        // cancels this load.
        val loadJob = Job(currentViewModel.viewModelScope.coroutineContext[Job])
        breakdownJob = loadJob
        // Every call creates a new LiveData and a new observer on viewLifecycleOwner, and older
        // observers stay attached. The isCancelled check is what makes their later emissions
        // no-ops.
        liveData(
            currentViewModel.viewModelScope.coroutineContext + loadJob + Dispatchers.IO,
            block = ReportingBreakdownLoader(currentViewModel, selectedTab, selectedDate, selectedTimePeriod, selectedFilter)
        ).observe(viewLifecycleOwner) { resource ->
            if (loadJob.isCancelled) return@observe
            // The bar shows only while LOADING; SUCCESS, ERROR and any other status hide it.
            binding?.pbReportingOutletBreakdown?.visibility =
                if (resource.status == Resource.ResourceStatus.LOADING) View.VISIBLE else View.GONE
            when (resource.status) {
                Resource.ResourceStatus.SUCCESS -> {
                    // The header content comes from view model fields, presumably filled by the
                    // loader; resource.data carries only the list items.
                    val loadedViewModel = viewModel
                    val topContainerData = loadedViewModel?.topContainerData
                    val bottomContainerData = loadedViewModel?.bottomContainerData
                    val currentBinding = binding
                    if (currentBinding != null) {
                        if (topContainerData != null) {
                            val tvTitle = currentBinding.tvTitle
                            val titleConfig = topContainerData.title
                            val titleTextData = if (titleConfig != null) {
                                titleConfig.toTextData().also { it.layoutConfigData = LayoutConfigData.createDefault() }
                            } else {
                                null
                            }
                            ViewUtils2.setTextData(tvTitle, titleTextData)
                            if (topContainerData.subtitle != null) {
                                // Subtitle value and button text are joined into one string. A
                                // null value or button contributes an empty part.
                                val subtitleValue = topContainerData.subtitle?.getValue() ?: ""
                                val fullText = subtitleValue + (topContainerData.button?.text ?: "")
                                val builder = SpannableStringBuilder(fullText)
                                val color = ResourceUtils2.mContext.resources.getColor(
                                    com.application.services.partner.R.color.textColorPrimary,
                                    ResourceUtils2.mContext.theme
                                )
                                val span = CustomTextSpan(fullText, UnderlineConfig(color))
                                // The span covers the button text that follows the subtitle value
                                val spanSubtitleValue = topContainerData.subtitle?.getValue()
                                // lastIndex + 1 equals the value's length. For a subtitle "Sales "
                                // (length 6) and button "View", the span covers indices 6 to 10.
                                // With a null subtitle value it starts at 0 and spans the whole
                                // text.
                                val spanStart = if (spanSubtitleValue != null) spanSubtitleValue.lastIndex + 1 else 0
                                builder.setSpan(span, spanStart, fullText.length, 0)
                                val tvSubtitle = currentBinding.tvSubtitle
                                val iconBuilder = SushiIconDrawable.Builder(tvSubtitle.context)
                                val iconCode = topContainerData.button?.icon?.getCode()
                                // Without an icon code the drawable gets an empty code.
                                iconBuilder.setCode(if (iconCode != null) IconConfig.glyph(iconCode) else "")
                                iconBuilder.setColorResource(com.application.services.partner.R.color.textColorSecondary)
                                iconBuilder.setSizeResource(com.application.services.partner.R.dimen.sushi_textsize_400)
                                // The icon drawable is appended after the spanned subtitle and
                                // button text.
                                tvSubtitle.text = ColorParser.appendIcon(builder, iconBuilder.drawable, 2)
                                // Needed so the span on the button text receives touch events.
                                tvSubtitle.movementMethod = LinkMovementMethod.getInstance()
                                // Taps on the subtitle go to TopContainerClickAction, which
                                // receives the top data and this fragment.
                                ViewUtils2.setClickListener(tvSubtitle, TopContainerClickAction(topContainerData, this))
                            }
                        }
                        if (bottomContainerData != null) {
                            val clGroup = currentBinding.clGroup
                            // The group is only made visible here and never hidden again, so it
                            // keeps showing after a later load that has no bottom data.
                            clGroup.visibility = View.VISIBLE
                            val tvTitle2 = currentBinding.tvTitle2
                            val bottomTitleConfig = bottomContainerData.title
                            val bottomTitleTextData = if (bottomTitleConfig != null) {
                                // The title keeps its own text but has its color replaced with the
                                // secondary text color.
                                bottomTitleConfig.toTextData().copy(
                                    textColor = ResourceUtils2.mContext.resources.getColor(
                                        com.application.services.partner.R.color.textColorSecondary,
                                        ResourceUtils2.mContext.theme
                                    )
                                )
                            } else {
                                null
                            }
                            ViewUtils2.setTextData(tvTitle2, bottomTitleTextData)
                            val tvSubtitle2 = currentBinding.tvSubtitle2
                            ViewUtils2.setTextData(tvSubtitle2, bottomContainerData.subtitle?.toTextData())
                            // The whole bottom group is the click target, handled by
                            // BottomContainerClickAction.
                            ViewUtils2.setClickListener(clGroup, BottomContainerClickAction(bottomContainerData, this))
                        }
                    }
                    // The cast to List<Nothing>? only satisfies the adapter's generic type and is
                    // not checked at runtime.
                    adapter?.submitList(resource.data as List<Nothing>?)
                }
                // Errors only show a toast with the resource message, and only while a context is
                // attached. The current list and headers stay as they were.
                Resource.ResourceStatus.ERROR -> {
                    context?.let {
                        ViewUtils2.showColoredToast(com.application.services.partner.R.color.sushi_merchant_grey_800, it, resource.message)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Click actions and multi-value selections are not handled here.
     */
    public override fun showClickAction(action: ClickAction?, config: IdentityConfig?) {}

    /**
     * Uses the id from extraData when it is an IdentityConfig. Otherwise the id is null, the load
     * falls back to the bundle's stored filter, and the analytics event records a null filter id.
     */
    public override fun showRadioItem(item: FilterTypeItem.FilterRadioItem) {
        loadBreakdown((item.extraData as? IdentityConfig)?.id)
        // The event sends the app preferences resource id together with the chosen filter id.
        AnalyticsEvent2(
            "reporting_outlet_breakdown_filter_applied",
            arrayOf(AppPreferences.getResId(), (item.extraData as? IdentityConfig)?.id)
        ).send()
    }

    public override fun showSelectedValues(map: Map<String, Set<String>>) {}

    /**
     * Empty companion object with no members.
     */
    companion object
}
