/*
 * Renders a phone input row, using BackClickListener itself as the view holder that keeps the
 * binding and the bound item. A full bind applies layout config, hint, text and radio group
 * visibility, then hands the item to the holder. The payload bind reacts to
 * PhoneInputPayload.Changed for the same id by storing the text as the item's pending text,
 * writing it into the country chooser and asking the holder to refresh.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.databinding.LayoutPhoneInputBinding
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

class PhoneInputDelegate(
    val listener: BackClickListener.Listener
) : ViewRenderer<PhoneInputData, RecyclerView.ViewHolder>(PhoneInputData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LayoutPhoneInputBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Every holder this delegate creates shares the listener passed to the delegate.
        return BackClickListener(binding, listener)
    }

    override fun bindViewHolder(item: PhoneInputData, holder: RecyclerView.ViewHolder) {
        val phoneInputData = item as PhoneInputData
        val localListener = holder as BackClickListener
        val binding = localListener.binding as? LayoutPhoneInputBinding ?: return

        ViewUtils2.applyLayoutConfig(binding.root, phoneInputData.configHolder.layoutConfigData)

        binding.apply {
            phoneInputEditText.hint = phoneInputData.hint
            phoneInputEditText.editText?.setText(phoneInputData.text)
            // GONE rather than INVISIBLE, so a hidden radio group takes no space in the layout.
            phoneInputRadioGroup.visibility = if (phoneInputData.showRadioGroup) View.VISIBLE else View.GONE
        }
        localListener.bindItem(phoneInputData)
    }

    override fun bindViewHolder(
        item: PhoneInputData,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val phoneInputData = item as PhoneInputData
        val localListener = holder as BackClickListener

        payloads.forEach { payload ->
            if (payload is PhoneInputPayload) {
                if (payload.id == phoneInputData.id) {
                    // return@forEach skips only this payload; the remaining payloads are still
                    // processed.
                    val binding = localListener.binding as? LayoutPhoneInputBinding ?: return@forEach
                    when (payload) {
                        is PhoneInputPayload.Changed -> {
                            // If the holder has no item yet, pendingText is not stored, but the
                            // text is still written to the chooser and refreshText still runs.
                            localListener.item?.pendingText = payload.text
                            binding.phoneInputCountryChooser.setText(payload.text)
                            localListener.refreshText()
                        }
                    }
                }
            }
        }
    }
}
