/*
 * Passes a non-null File to the fragment's view model for upload; a null File shows the generic
 * something-went-wrong toast instead.
 */
package com.elsavo.app.v2.productdetailsv2

import com.application.services.partner.R
import com.elsavo.app.hpuikit.HPToastPOJO
import java.io.File

class FileResultCallback(private val fragment: HPProductDetailsV2Fragment) : (File?) -> Unit {
    override fun invoke(file: File?) {
        if (file != null) {
            fragment.viewModel.uploadImage(file)
        } else {
            fragment.showToast(HPToastPOJO(fragment.getString(R.string.something_went_wrong)))
        }
    }
}
