package com.google.android.exoplayer2

import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.v2.productdetails.HPProductBigImageFragment
import com.elsavo.app.v2.productdetails.HPProductDetailsFragment
import com.elsavo.app.v2.productdetails.centreThumbnail

/**
 * A merged Runnable (shrunk name; part M's kind): [id] picks what runs against [target] with [arg]. Written for the
 * supplies pages' cases: 19 centres the big-image strip on picture [arg] (HPProductBigImageFragment), 20 scrolls the
 * product page to row [arg] of its details list (HPProductDetailsFragment). Not written: 12 (Firebase's executor
 * task, a library case) and 27 (ActionsBottomSheet's posted setup).
 */
class t0(private val id: Int, private val target: Any, private val arg: Any?) : Runnable {
    override fun run() {
        when (id) {
            19 -> {
                val fragment = target as HPProductBigImageFragment
                val position = arg as Int
                val layoutManager = fragment.binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
                centreThumbnail(fragment.requireContext(), fragment.smoothScrollerLazy.value, layoutManager, position)
            }
            20 -> {
                val fragment = target as HPProductDetailsFragment
                val position = arg as Int
                val binding = fragment.binding
                val row = binding.configRv.layoutManager?.findViewByPosition(position) ?: return
                binding.productDetailNsv.smoothScrollTo(0, binding.configRv.top + row.top)
            }
        }
    }
}
