package com.elsavo.app.v2.productdetails

import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.HPToastPOJO

/**
 * Routes one observed value by index: 0 the header's app mode, 1 a toast, anything else a new media list (the
 * pager goes back to its first page).
 */
class ProductStateObserver(
    private val fragment: HPProductDetailsFragment,
    private val index: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (index) {
            0 -> AppModeInfoObserver(fragment).invoke(value)
            1 -> fragment.showToast(value as HPToastPOJO?)
            else -> fragment.binding.productImagesVp.setCurrentItem(0, false)
        }
    }
}
