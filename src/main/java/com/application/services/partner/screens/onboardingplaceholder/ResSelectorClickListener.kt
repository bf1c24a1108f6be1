/*
 * On tap, opens a new ResSelectorFragment through the hosting BaseActivity. If the fragment is
 * detached or its activity is not a BaseActivity, nothing happens. Unlike
 * SwitchOutletClickListener, it sends no analytics event.
 */
package com.application.services.partner.screens.onboardingplaceholder

import android.view.View
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.ResSelectorFragment
import kotlin.jvm.internal.Lambda

class ResSelectorClickListener(private val fragment: OnBoardingPlaceholderFragment) :
    Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(it: View) {
        val activity = fragment.activity
        if (activity != null) {
            (activity as? BaseActivity)?.openFragment(ResSelectorFragment.newInstance())
        }
    }
}
