package com.elsavo.app.v2.productrequest

import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.v2.base.BaseHPFragment

/**
 * The "request a product" page ("REQUEST_NEW_PRODUCT"): the request it was opened with (its arguments'
 * [ARG_REQUEST_DATA]) and the product name typed, which its submit button sends through [viewModel].
 */
class HPProductRequestFragment : BaseHPFragment() {

    val viewModel: HPProductRequestVM by lazy {
        ViewModelProvider(this)[HPProductRequestVM::class.java].also {
            it.interactor.requestData = arguments?.getParcelable(ARG_REQUEST_DATA)
        }
    }

    companion object {
        const val ARG_REQUEST_DATA = "product_request_data"
    }
}
