/*
 * Applies a reason picked from a popup list: the Reason at the clicked position is passed to the
 * interactor's selectReason on the view model's IO dispatcher. The popup is dismissed right away,
 * without waiting for that coroutine.
 */
package com.elsavo.app.v2.orderdetails.reportissues

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.beans.Reason
import kotlinx.coroutines.launch

class ReasonItemClickListener(
    val myFragment: HPReportIssuesItemFragment,
    val myReasons: List<Reason>,
    val myPopupWindow: ListPopupWindow
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val vm = myFragment.viewModel
        // position indexes myReasons directly, so this list must be the same one the popup's
        // adapter shows.
        val selected = myReasons[position]
        vm.viewModelScope.launch(vm.ioDispatcher) {
            vm.interactor.selectReason(selected)
        }
        myPopupWindow.dismiss()
    }
}
