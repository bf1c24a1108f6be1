package com.elsavo.app.v2.offers

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController

/** The offers page; its back button closes the activity it is on. The screens its actions name open from it. */
class HpOffersFragment : BaseHPFragment() {
    val viewModel: HpOffersVM by lazy { ViewModelProvider(this)[HpOffersVM::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.redirectionEvent.observe(this) { RedirectionController.redirect(activity, it) }
    }
}
