package com.application.services.partner.support.screens.timings.edittime

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.support.screens.timings.diyedittimings.RESULT_EDITED_TIME
import com.application.services.partner.utils.formatDurationFull
import com.application.services.uikit.customviews.BoxDialog
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The add-time button: another slot for the day. */
class AddTimeClickListener(private val fragment: EditTimeFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.getViewModel().addSlot()
}

/** The toolbar's back button: leaves as system back does, asking first when changes are unsaved. */
class BackClickListener(private val fragment: EditTimeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!fragment.onBackPressed()) fragment.parentFragmentManager.popBackStack()
    }
}

/** The save button: the slots go to the backend. */
class SaveClickListener(private val fragment: EditTimeFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.getViewModel().saveTimings()
}

/** The exit prompt's confirm button: the page closes without saving. */
class ExitConfirmListener(private val fragment: EditTimeFragment) : BoxDialog.ClickListener {
    override fun onButtonClick(buttonId: Int) {
        if (fragment.isAdded) fragment.parentFragmentManager.popBackStack()
    }
}

/** New rows: the list shows them, and the line above it the day's open time in total. */
class SlotsChangedHandler(private val fragment: EditTimeFragment) : (List<ListItem>) -> Unit {
    override fun invoke(rows: List<ListItem>) {
        ((fragment.binding?.viewLine as? RecyclerView)?.adapter as? ListAdapter)?.submitList(rows)
        val viewModel = fragment.getViewModel()
        val total = viewModel.stateLiveData.value?.daySlots.orEmpty()
            .sumOf { viewModel.actionUtils.spanMillis(it.time, it.endTime) }
        (fragment.binding?.ivClose as? TextView)?.text =
            fragment.getString(R.string.edit_time_total_duration, formatDurationFull(total))
    }
}

/** A save that failed: its message, else the generic one. */
class ErrorEventHandler(private val fragment: EditTimeFragment) : (String?) -> Unit {
    override fun invoke(message: String?) {
        val context = fragment.context ?: return
        ViewUtils2.showToast(context, message ?: context.getString(R.string.something_went_wrong))
    }
}

/** The save made: its message shows, the timings page hears of it (it loads the timings again) and this page closes. */
class MessageEventHandler(private val fragment: EditTimeFragment) : (String?) -> Unit {
    override fun invoke(message: String?) {
        val context = fragment.context ?: return
        ViewUtils2.showToast(context, message)
        fragment.activity?.supportFragmentManager?.setFragmentResult(RESULT_EDITED_TIME, Bundle())
        fragment.parentFragmentManager.popBackStack()
    }
}
