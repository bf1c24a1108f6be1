package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.application.services.partner.ui.fragments.NotificationCentreFragment
import com.application.services.partner.ui.fragments.ResStatusToggleBottomSheet
import com.application.services.partner.utils.WebViewClientImpl

/** The POS page's web view: the tab's spinner goes once the page loaded or failed. */
class WebViewFragmentListener(private val fragment: PosPlaceHolderOrderFragment) : WebViewClientImpl.Callback {
    override fun onPageFinished(url: String?) {
        fragment.binding?.posProgress?.visibility = View.GONE
    }

    override fun onPageError(description: String?) {
        fragment.binding?.posProgress?.visibility = View.GONE
    }
}

/**
 * The tab's online switch: on takes the outlet online; off asks why and for how long (the status sheet
 * of [toggleType]), and the tab takes the outlet offline with the answer.
 */
class ToggleRunnable(
    private val isChecked: Boolean,
    private val fragment: PosPlaceHolderOrderFragment,
    private val toggleType: Int,
) : Runnable {
    override fun run() {
        if (isChecked) {
            fragment.viewModel?.goOffline(1, null, null, 0, 0)
        } else if (fragment.isAdded) {
            ResStatusToggleBottomSheet.newInstance(toggleType).show(fragment.childFragmentManager, "ResStatusToggleBottomSheet")
        }
    }
}

/** The notification centre over the POS tab. */
class NotificationCentreDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(view.id, NotificationCentreFragment.newInstance("pos_order_screen"))
                .commit()
        }
    }

    fun show(manager: FragmentManager) = show(manager, "NotificationCentreDialog")
}
