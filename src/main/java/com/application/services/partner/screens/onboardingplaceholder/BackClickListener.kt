/*
 * Calls dismiss on the fragment's activity when it is a BaseActivity; a detached fragment or any
 * other activity type makes the tap do nothing.
 */
package com.application.services.partner.screens.onboardingplaceholder

import android.view.View
import com.application.services.partner.ui.activities.BaseActivity
import kotlin.jvm.internal.Lambda

class BackClickListener(private val fragment: OnBoardingPlaceholderFragment) :
    Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(it: View) {
        (fragment.activity as? BaseActivity)?.dismiss()
    }
}
