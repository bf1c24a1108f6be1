package com.elsavo.app.v2.zpl

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.OwnerData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.popup.zplotpbottomsheet.ZPLOTPBottomSheet

/**
 * The pay-later device check: the owner picked gets the check's OTP (its sheet hands the owner back); an OK result
 * tells checkout ([REQUEST_CODE]) to go on.
 */
class HPZPLDeviceActivity : BaseHPActivity() {

    lateinit var viewModel: HPZPLDeviceVM

    /** The owner the check's OTP went to, as the page shows it. */
    var ownerData: OwnerData? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[HPZPLDeviceVM::class.java]
        setupBaseObservers(viewModel)
        viewModel.redirectionEvent.observe(this) { RedirectionController.redirect(this, it) }
        viewModel.screenState.observe(this) { state ->
            // The OTP step opens the OTP sheet, once.
            if (state == HPZPLDeviceVM.ScreenState.OTP && supportFragmentManager.findFragmentByTag(OTP_SHEET_TAG) == null) {
                ZPLOTPBottomSheet().show(supportFragmentManager, OTP_SHEET_TAG)
            }
        }
    }

    /** Shows [ownerData] as the owner the OTP went to; [verified] (the OTP sheet's hand-back) makes the page's result OK. */
    fun setOwnerData(ownerData: OwnerData?, verified: Boolean) {
        this.ownerData = ownerData
        if (verified && ownerData != null) setResult(RESULT_OK)
    }

    companion object {
        const val REQUEST_CODE = 1101

        private const val OTP_SHEET_TAG = "zpl_otp_sheet"
    }
}
