package com.elsavo.app.v2.orderdetails

import android.view.View

/** [kind] 1: a tap on the order page's bottom bar secondary call to action runs its action. */
class OrderDetailsClickListener(private val fragment: HPOrderDetailsFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            1 -> fragment.viewModel.handleCta(fragment.viewModel.bottomCta.value?.secondaryCta)
        }
    }
}
