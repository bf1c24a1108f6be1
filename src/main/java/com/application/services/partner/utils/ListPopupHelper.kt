/*
 * Shows ListItem entries in a PopupWindow dropped down from an anchor view. The items render
 * through a TitleVR in a ListAdapter-backed RecyclerView with a rounded background, dividers and
 * elevation. Clicks pass through a wrapper that calls onSelected before the caller's listener.
 * onPopupCreated receives the window right after it is built and receives null once the popup is
 * dismissed, so the caller can keep track of the open popup.
 */
package com.application.services.partner.utils

import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ListDividerItemDecoration
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

object ListPopupHelper {

    fun showListPopup(
        listener: ListItemListener?,
        anchor: View,
        items : List<ListItem>,
        onSelected: ()->Unit,
        verticalAnchor: View,
        onPopupCreated: (PopupWindow?)->Unit
    ) {

        // Wraps the caller's listener: every item click runs onSelected first, then the original
        // listener if one was given. Item actions are ignored.
        val customListener = object : ListItemListener {
            override fun onItemClick(item: ListItem, position: Int) {
                onSelected()
                listener?.onItemClick(item, position)
            }
            override fun onItemAction(item: ListItem, position: Int, clickSource: String?) {}
        }

        val rvLis = arrayListOf<ViewRenderer<*, *>>(TitleVR(customListener))
        val rv = ListAdapter(rvLis)

        // Create the popup view
        val popupView = RecyclerView(anchor.context).apply {
            layoutParams = RecyclerView.LayoutParams(WRAP_CONTENT,  WRAP_CONTENT)
            adapter = rv
            layoutManager = LinearLayoutManager(context)
            ViewUtils2.setRoundedBackground(
                view = this,
                cornerBgColor = ResourceUtils2.getColor(R.color.dialog_background_color),
                cornerRadius = R.dimen.sushi_spacing_micro,
                strokeBgColor = ResourceUtils2.getColor(R.color.color_transparent),
                strokeThicknessRes = R.dimen.sushi_spacing_femto)
            // isLast reads rv.itemCount each time it is invoked, so it follows the list submitted
            // below rather than the empty adapter at construction.
            addItemDecoration(
                ListDividerItemDecoration(
                    context,
                    ResourceUtils2.getDimensionSize(R.dimen.sushi_spacing_pico),
                    1,
                    isLast = { it == rv.itemCount - 1 }
                ).apply {
                    dividerDrawable = ResourceUtils2.getDrawable2(R.drawable.z_divider_small)
                }
            )
            clipToPadding = false
            elevation = ResourceUtils2.getDimension2(R.dimen.sushi_spacing_loose)
            // Sets a minimum width from ResourceUtils2.getWidthPercent(0.5F), so short titles do
            // not shrink the popup below that width.
            minimumWidth = ResourceUtils2.getWidthPercent(0.5F)
        }

        // Submit items to the list
        rv.submitList(items)

        // Create and configure the popup window
        val popupWindow = PopupWindow(
            popupView,
            WRAP_CONTENT,
            WRAP_CONTENT
        ).apply {
            // On dismissal, onPopupCreated receives null, which clears whatever reference the
            // caller stored.
            setOnDismissListener(PopupDismissListener(onPopupCreated))
            setOutsideTouchable(true)
            // With a null window background, the RecyclerView's own rounded background is what
            // shows.
            setBackgroundDrawable(null)
            // A focusable popup takes touch and key input, so together with outside touch it
            // closes on taps outside it and on back presses.
            isFocusable = true
            elevation = ResourceUtils2.getDimension2(R.dimen.sushi_spacing_macro)
        }

        // The caller gets the window before it is shown, so the reference is already held when the
        // popup appears.
        onPopupCreated(popupWindow)

        // Show the popup anchored to the menu view
        val xy = IntArray(2).apply {
            anchor.getLocationOnScreen(this)
        }
        // For example, an anchor top of 400, an anchor height of 100 and a vertical anchor top of
        // 650 give a y offset of 150, which lines the popup's top up with the vertical anchor.
        val vertAnchor = IntArray(2).apply {
            verticalAnchor.getLocationOnScreen(this)
        }
        // The vertical offset is the on-screen distance from the anchor's bottom to the vertical
        // anchor's top, applied relative to the anchor with TOP|END gravity.
        popupWindow.showAsDropDown(anchor, 0, vertAnchor[1] - (xy[1] + anchor.height), Gravity.TOP or Gravity.END)
    }




}
