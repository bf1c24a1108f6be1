package lorvabex.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.partner.utils.GsonProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.FlowCollector
import lorvabex.data.ReportingFab
import lorvabex.data.ReportingTabData

/** What the reporting tab answers besides the filter and selection callbacks. */
interface ReportingFragmentCallbacks {
    /** A period (radio) picked on the tab's sheet. */
    fun onFilterRadioChanged(item: FilterTypeItem.FilterRadioItem)
}

/** A pull on the tab loads it again with what it shows. */
class ReportingRefreshListener(private val fragment: ReportingFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val vm = fragment.viewModel ?: return
        fragment.loadReportingData(vm.selectedTab, vm.selectedFilterMap, vm.startDate, vm.endDate, vm.selectedCategories)
    }
}

/** Carries out the click actions the view model hands the tab. */
class ReportingEventHandler(private val fragment: ReportingFragment) : Observer<ClickActionData> {
    override fun onChanged(value: ClickActionData) {
        fragment.helperLazy.value.handleClickAction(value)
    }
}

/** Shows the tab's floating button with its text, or hides it when the tab has none. */
class ReportingStateCollector(private val fragment: ReportingFragment) : FlowCollector<ReportingFab?> {
    override suspend fun emit(value: ReportingFab?) {
        val fab = fragment._binding?.extendedFab ?: return
        fab.visibility = if (value?.text.isNullOrBlank()) View.GONE else View.VISIBLE
        fab.text = value?.text
    }
}

/** The period card: opens the tab's filter sheet over it. */
class FilterCardClickListener(private val fragment: ReportingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.viewModel?.filterMap.isNullOrEmpty()) return
        FilterBottomSheetFragment.newInstance("reporting_tab", screenName = "reporting_tab")
            .show(fragment.childFragmentManager, FilterBottomSheetFragment.TAG)
    }
}

/** Shows a tab whose data came with the page (no fetch): its rows go where a fetch's would. */
suspend fun loadReportingTab(fragment: ReportingFragment, data: ReportingTabData) {
    val rows = fragment.viewModel?.applyTab(data) ?: return
    fragment.resultObserver.onChanged(Resource.success(rows))
}

/** A widget's info: the sheet's title and the texts it explains the widget with. */
class ReportingWidgetInfoBottomSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val data = arguments?.getString(ARG_DATA)?.let { GsonProvider.getGson().fromJson(it, OpenBottomSheetAction::class.java) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply {
                text = data?.pageTitle?.getValue() ?: arguments?.getString(ARG_TITLE)
                textSize = 18f
            })
            data?.bottomText?.getValue()?.let { addView(TextView(context).apply { text = it }) }
        }
    }

    companion object {
        private const val ARG_DATA = "arg_data"
        private const val ARG_TITLE = "arg_title"

        fun newInstance(data: OpenBottomSheetAction?, title: String) = ReportingWidgetInfoBottomSheet().apply {
            arguments = Bundle().apply {
                putString(ARG_DATA, data?.let { GsonProvider.getGson().toJson(it) })
                putString(ARG_TITLE, title)
            }
        }
    }
}
