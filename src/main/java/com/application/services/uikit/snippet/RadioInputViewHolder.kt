package com.application.services.uikit.snippet

import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.databinding.RadioInputBinding

/** One radio question: its title and one button an option, the picked one checked; a pick goes to [interaction]. */
class RadioInputViewHolder(
    private val binding: RadioInputBinding,
    private val interaction: Interaction,
) : RecyclerView.ViewHolder(binding.root) {

    interface Interaction {
        fun onRadioOptionSelected(item: RadioInputItem, optionId: String)
    }

    fun bind(item: RadioInputItem) {
        binding.title.text = item.title
        binding.radioGroup.setOnCheckedChangeListener(null)
        binding.radioGroup.removeAllViews()
        item.options.forEachIndexed { index, (optionId, label) ->
            val button = RadioButton(binding.root.context).apply {
                id = index + 1
                text = label
                isChecked = optionId == item.selectedId
            }
            binding.radioGroup.addView(button)
        }
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            item.options.getOrNull(checkedId - 1)?.let { interaction.onRadioOptionSelected(item, it.first) }
        }
    }
}
