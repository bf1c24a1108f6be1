/*
 * Renders a note card: a header from the note's title, and one inflated row per note item showing
 * its serial and text. Missing colors fall back to "#9197A6", and the header borrows the first
 * item's color. Data that is not a Note is treated as null, which gives a null header text and no
 * rows.
 */
package com.elsavo.app.v2.widgets.hprestsetup

import android.view.LayoutInflater

import androidx.databinding.ViewDataBinding

import com.elsavo.app.databinding.AdapterItemHpRestSetupNoteBinding
import com.elsavo.app.databinding.LayoutNoteOnboardingBinding
import com.elsavo.app.v2.adapter.CartSummaryAdapter
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.Note

class NoteViewHolder(
    val binding: ViewDataBinding,
    val listener: CartSummaryAdapter?
) : WidgetAdapter.BaseViewHolder(binding.root) {

    override fun bind(data: Any?) {
        val note = data as? Note
        val b = binding as AdapterItemHpRestSetupNoteBinding

        b.noteHeaderHitv.applyFields(
            text = note?.title,
            hpTextColor = note?.items?.getOrNull(0)?.textColor ?: "#9197A6",
            isContentPreLoader = !note?.title.isNullOrBlank(),
        )

        // Clears the rows from the previous bind; without this, a recycled holder would append new
        // rows after the old ones.
        b.notesContainer.removeAllViews()

        note?.items?.forEach { items ->
            val binding = LayoutNoteOnboardingBinding.inflate(
                LayoutInflater.from(b.root.context), b.notesContainer, true
            )
            binding.serialHitv.applyFields(
                text = items.serial,
                hpTextColor = items.textColor ?: "#9197A6"
            )
            binding.noteHitv.applyFields(
                text = items.text,
                hpTextColor = items.textColor ?: "#9197A6"
            )
        }
    }
}
