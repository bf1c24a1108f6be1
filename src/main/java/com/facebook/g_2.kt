package com.facebook

import com.elsavo.app.v2.productdetailsv2.HPProductBigImageV2Fragment

/**
 * A merged Runnable (under a shrunk name): [id] picks what runs against [target] with [arg]. Written for the
 * case the supplies pages pass: 22 scrolls the v2 big-image strip to picture [arg] (HPProductBigImageV2Fragment).
 */
class g_2(private val id: Int, private val target: Any, private val arg: Any?) : Runnable {
    override fun run() {
        when (id) {
            22 -> (target as HPProductBigImageV2Fragment).binding.imagesRv.smoothScrollToPosition(arg as Int)
        }
    }
}
