package com.application.services.partner.ui.fragments

import androidx.lifecycle.Observer
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse

/** The server sheet closes once the server has carried out its action; a refused action leaves it open. */
class ClickResultHandler(private val fragment: GenericBottomSheetFragment) : Observer<Resource<GenericApiResponse>> {
    override fun onChanged(value: Resource<GenericApiResponse>) {
        if (value.status == Resource.ResourceStatus.SUCCESS) fragment.dismissAllowingStateLoss()
    }
}
