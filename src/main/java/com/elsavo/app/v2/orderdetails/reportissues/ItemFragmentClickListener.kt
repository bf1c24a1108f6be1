/*
 * Handles clicks on the report-issue item screen by myActionId: 0 pops the host activity's
 * fragment back stack, and any other id posts null to the view model's loading LiveData, then
 * submits the report on the view model's IO dispatcher.
 */
package com.elsavo.app.v2.orderdetails.reportissues

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ItemFragmentClickListener(
    val myFragment: HPReportIssuesItemFragment,
    val myActionId: Int
) : View.OnClickListener {

    override fun onClick(targetView: View?) {
        when (myActionId) {
            0 -> {
                myFragment.activity?.supportFragmentManager?.popBackStack()
            }
            else -> {
                val vm = myFragment.viewModel
                vm.loading.postValue(null)
                vm.viewModelScope.launch(vm.ioDispatcher) {
                    vm.interactor.submitReportIssue()
                }
            }
        }
    }
}
