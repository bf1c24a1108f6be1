package com.elsavo.app.profilev2

import android.widget.CompoundButton
import com.elsavo.app.v2.beans.GSTInfoData
import com.elsavo.app.v2.widgets.hprestsetup.GstDetailsViewHolder

/**
 * The sign-up rows' check changes; [type] picks the row. 3: a GST number's radio button ([first] the row, [second]
 * its [GSTInfoData]): the number is marked picked or not, and a picked one goes to the row's listener. Type 2 (the
 * order history row's checkbox) comes with that row's config.
 */
class CheckedChangeListener(val type: Int, val first: Any?, val second: Any?) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (type) {
            3 -> {
                val holder = first as GstDetailsViewHolder
                val gstData = second as GSTInfoData
                gstData.isSelected = isChecked
                if (isChecked) holder.listener?.onItemAction(holder.absoluteAdapterPosition, "action_gst_selected_onboarding", gstData)
            }
        }
    }
}
