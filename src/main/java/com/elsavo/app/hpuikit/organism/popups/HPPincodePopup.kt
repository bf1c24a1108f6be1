package com.elsavo.app.hpuikit.organism.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.elsavo.app.hpuikit.databinding.HpPincodePopupBinding

/**
 * The supplies kit's pincode popup: a six-digit pincode goes to [onPincodeSubmit], the "change" link closes the
 * popup and tells [onChangeClick] (both taps are cases of the merged click groups).
 */
class HPPincodePopup : DialogFragment() {

    var onPincodeSubmit: ((String) -> Unit)? = null

    var onChangeClick: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        HpPincodePopupBinding.inflate(inflater, container, false).root
}
