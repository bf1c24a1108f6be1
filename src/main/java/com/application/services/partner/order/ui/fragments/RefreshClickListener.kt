/*
 * Click handler that ignores the clicked view and runs the fragment's onPullToRefresh.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View

class RefreshClickListener(private val fragment: OrderFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.onPullToRefresh()
    }
}
