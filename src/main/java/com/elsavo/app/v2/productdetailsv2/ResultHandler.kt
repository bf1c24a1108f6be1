package com.elsavo.app.v2.productdetailsv2

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTAAction
import kotlinx.coroutines.launch

/**
 * The v2 product page's results: a screen it opened came back (the cart may have changed, so the product is shown
 * again), or a widget sheet answered with its call to action ("bs_widget_data_key").
 */
class ResultHandler(private val fragment: HPProductDetailsV2Fragment) :
    ActivityResultCallback<ActivityResult>, FragmentResultListener {

    override fun onActivityResult(result: ActivityResult) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.resumeProduct() }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        @Suppress("DEPRECATION")
        result.getParcelable<CTAAction>("bs_widget_data_key")?.let { fragment.viewModel.handleBottomSheetAction(it) }
    }
}
