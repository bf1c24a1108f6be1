package androidx.media3.ui

import android.view.View
import androidx.fragment.app.Fragment

/**
 * A merged click listener (under a shrunk name): [id] picks what a tap runs against [target]. Its callers pass
 * 5 (ZFBEditContactDetailsFragment) and 6 (EditContactDetailsFragment), both a contact page's toolbar arrow: the page's
 * activity goes back, through its back dispatcher, so the callbacks registered there run first.
 */
class k_2(private val target: Any?, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            5, 6 -> (target as Fragment).activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
