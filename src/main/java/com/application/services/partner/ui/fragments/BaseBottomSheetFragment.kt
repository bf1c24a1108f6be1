package com.application.services.partner.ui.fragments

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import com.application.services.partner.ui.viewinteractions.FragmentHost
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets: once laid out, the sheet peeks at the height its subclass
 * gives. Sheets override one of the height names below; each default hands on to the next, and
 * the last is the content's measured height.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(), FragmentHost {

    open val sheetLifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    open fun getPeekHeight(view: View): Int = getContentHeight(view)

    open fun getContentHeight(view: View): Int = measureContentHeight(view)

    open fun measureContentHeight(view: View): Int = getSheetHeight(view)

    open fun getSheetHeight(view: View): Int = computePeekHeight(view)

    open fun computePeekHeight(view: View): Int = computeSheetHeight(view)

    open fun computeSheetHeight(view: View): Int = getViewHeight(view)

    open fun getViewHeight(view: View): Int = calculateMaxHeight(view)

    open fun calculateMaxHeight(view: View): Int = calculateSheetHeight(view)

    open fun calculateSheetHeight(view: View): Int = getItemHeight(view)

    open fun getItemHeight(child: View): Int = child.measuredHeight

    override fun onStart() {
        super.onStart()
        val content = view ?: return
        content.post { peekAt(content) }
    }

    /** Peeks again at the height [content] now has (after its rows changed); nothing without a view. */
    fun updateSheetHeight(content: View?) {
        content?.let { peekAt(it) }
    }

    /** Lets the sheet peek at the height its subclass gives for content. */
    fun peekAt(content: View) {
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?: return
        BottomSheetBehavior.from(sheet).peekHeight = getPeekHeight(content)
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        if (!childFragmentManager.isStateSaved) {
            dialogFragment.show(childFragmentManager, dialogFragment::class.java.canonicalName)
        }
    }

    override fun getLifecycleOwner(): LifecycleOwner = sheetLifecycleOwner
}
