package com.application.services.partner.support.ui.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.ViewUtils2

/** The concern's submission: a loader while it runs; the raised ticket is told and the sheet closes; an error is shown. */
class TicketSubmitHandler(private val sheet: RaiseConcernBottomSheet) : Observer<Resource<String?>> {

    override fun onChanged(value: Resource<String?>) {
        sheet.binding?.progressBar?.visibility = if (value.status == Resource.ResourceStatus.LOADING) View.VISIBLE else View.GONE
        val context = sheet.context ?: return
        when (value.status) {
            Resource.ResourceStatus.SUCCESS -> {
                ViewUtils2.showToast(context, context.getString(R.string.ticket_raised_successfully, value.data))
                sheet.dismissAllowingStateLoss()
            }
            Resource.ResourceStatus.ERROR -> ViewUtils2.showError(context, value.message)
            Resource.ResourceStatus.LOADING -> Unit
        }
    }
}
