package com.elsavo.app.v2.quicklinksdetail

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.utilities.SpringInterpolator

/** A quick link's page: its sections of products, loaded by [viewModel]; its back button closes the host. */
class HPQLDetailFragment : BaseHPFragment() {

    val viewModel: QuickLinksDetailVM by lazy { ViewModelProvider(this)[QuickLinksDetailVM::class.java] }

    /** The cart icon's bounce when a product is added (as the product page's). */
    val cartAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(activity, R.anim.cart_anim).apply {
            interpolator = SpringInterpolator(0.4, 20.0)
        }
    }
}
