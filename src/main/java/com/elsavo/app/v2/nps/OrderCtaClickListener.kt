package com.elsavo.app.v2.nps

import android.view.View
import com.elsavo.app.v2.orderdetails.HPOrderDetailsFragment

/** [kind] 1: a tap on the order page's bottom bar primary call to action runs its action. */
class OrderCtaClickListener(private val fragment: HPOrderDetailsFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            1 -> fragment.viewModel.handleCta(fragment.viewModel.bottomCta.value?.primaryCta)
        }
    }
}
