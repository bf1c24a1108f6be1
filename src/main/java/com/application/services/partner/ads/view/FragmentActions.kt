package com.application.services.partner.ads.view

import android.view.View
import androidx.fragment.app.Fragment
import com.application.services.partner.offer.ui.home.OffersHomeFragment

/**
 * The growth pages' click listeners, one class for several of them: [type] says which page [fragment] is.
 * 3: the offers home's toolbar back closes the page.
 */
class FragmentClickListener(private val fragment: Fragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            3 -> (fragment as OffersHomeFragment).activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}

/**
 * The growth pages' posted steps, one class for several of them: [type] says which page [fragment] is.
 * 3: the offers home's "track" link shows its offer tracking tab.
 */
class FragmentRunnable(private val fragment: Fragment, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            3 -> (fragment as OffersHomeFragment).viewBinding?.viewPager?.setCurrentItem(1, false)
        }
    }
}
