package lorvabex.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** Loads the outlet breakdown for the page: loading first, then the rows or the error. */
class ReportingBreakdownLoader(
    private val viewModel: ReportingViewModel,
    private val selectedTab: String?,
    private val selectedDate: String?,
    private val selectedTimePeriod: String?,
    private val filter: String?,
) : suspend (LiveDataScope<Resource<List<ListItem>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<List<ListItem>>>) {
        scope.emit(Resource.loading())
        scope.emit(viewModel.fetchOutletBreakdown(selectedTab, selectedDate, selectedTimePeriod, filter))
    }
}
