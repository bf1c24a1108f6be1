/*
 * Shows one delete-account Reason as a card with an EditText. Colours follow isSelected and
 * focusability follows isEditable. Touches and clear-button input are reported back through the
 * listener. Each bind resets the text, colours, focusability and touch listener for the new item.
 */
package com.elsavo.app.v2.viewholders

import android.graphics.Color
import androidx.databinding.ViewDataBinding
import com.elsavo.app.databinding.AdapterHpItemDeleteAccountBinding
import com.elsavo.app.hpuikit.utilities.bindClearButton
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.Reason

class ReasonViewHolder(val binding: ViewDataBinding, val listener: OnItemClickListener?) :
    WidgetAdapter.BaseViewHolder(binding.root) {

    override fun bind(item: Any?) {
        item as Reason
        binding as AdapterHpItemDeleteAccountBinding

        binding.reasonsEt.setText(item.text)

        // A null isSelected counts as unselected, which picks the grey stroke, white card and
        // lighter text.
        val strokeColor = Color.parseColor(if (item.isSelected == true)"#EF4F5F" else "#D6D6D6")
        val cardBgColor = Color.parseColor(if(item.isSelected == true) "#FFF5F6" else "#FFFFFF")
        val textColor = Color.parseColor(if(item.isSelected == true) "#363636" else "#696969")

        binding.reasonCard.strokeColor = strokeColor
        binding.reasonCard.setCardBackgroundColor(cardBgColor)

        // Only isEditable == true makes the field focusable. ReasonTouchListener checks the same
        // condition before requesting focus.
        binding.reasonsEt.isFocusable = (item.isEditable == true)
        binding.reasonsEt.isFocusableInTouchMode = (item.isEditable == true)

        binding.reasonsEt.setTextColor(textColor)

        binding.reasonsEt.setOnTouchListener(ReasonTouchListener(this,item))
        binding.reasonsEt.bindClearButton {
            val data = item as Reason
            // Here only an explicit false blocks the update, so a null isEditable still stores the
            // comment and reports the button action.
            if (data.isEditable != false) {
                // Writes straight into the bound Reason, so the listener reads the new comment
                // from the item it receives.
                data.comment = it
                this.listener?.onItemClick(
                    absoluteAdapterPosition,
                    "action_delete_account_button",
                    item
                )
            }
        }
    }

    companion object {
        /**
         * BgViewHolder uses this as the default for each missing margin.
         */
        const val ZERO=0
    }
}
