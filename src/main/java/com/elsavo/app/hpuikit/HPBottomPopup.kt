package com.elsavo.app.hpuikit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The supplies kit's popup from the bottom of the screen; a tap on its call to action goes to [clickListener]
 * (the merged `ClickDispatcher` 0 closes the popup first when it was shown full-screen).
 */
class HPBottomPopup : BottomSheetDialogFragment() {

    /** Who hears a tap on the popup's call to action. */
    var clickListener: View.OnClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.view_hp_bottom_pop_up, container, false)
}
