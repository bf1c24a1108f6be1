package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.databinding.BottomSheetDisableCustomerInfoBinding
import com.application.services.partner.ui.viewmodels.CustomerInfoAccessVM
import com.application.services.uikit.utils.ViewUtils2

/**
 * The sheet for stopping customer-info access (deep link cx-info-unregister): what unregistering
 * means, the unregister button and closing. The button is the first commit's
 * `UnregisterClickListener`, which observes its answer through part M's merged observer
 * (`DispatchingObserver` case 8: progress, the stored flag, the server's dialog, closing).
 */
class DisableCustomerInfoBottomSheet : BaseBottomSheetFragment() {

    var binding: BottomSheetDisableCustomerInfoBinding? = null

    var viewModel: CustomerInfoAccessVM? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_disable_customer_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[CustomerInfoAccessVM::class.java]
        binding = BottomSheetDisableCustomerInfoBinding.bind(view).apply {
            ViewUtils2.setClickListener(tvCloseSheet, DisableCustomerInfoCloseHandler(this@DisableCustomerInfoBottomSheet))
            btnUnregister.setOnClickListener { unregister(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Asks the server to stop the outlet's access, through the unregister button's listener. */
    fun unregister(view: View) = UnregisterClickListener(this).invoke(view)

    /** The state view's retry (ObserverDispatcher case 9): asks again. */
    class RetryListener(private val sheet: DisableCustomerInfoBottomSheet) : (Int) -> Unit {
        override fun invoke(state: Int) {
            sheet.binding?.btnUnregister?.let { sheet.unregister(it) }
        }
    }
}
