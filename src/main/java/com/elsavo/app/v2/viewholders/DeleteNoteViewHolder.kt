/*
 * Binds a DeleteNote: its text goes into noteTv and Glide loads its imageUrl into noteIv.
 */
package com.elsavo.app.v2.viewholders

import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AdapterHpItemDeleteInfoAccountBinding
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.DeleteNote

class DeleteNoteViewHolder(
    val binding: ViewDataBinding, val listener: OnItemClickListener?
) : WidgetAdapter.BaseViewHolder(binding.root) {

    override fun bind(item: Any?) {
        // A null item or one that is not a DeleteNote makes this cast throw.
        item as DeleteNote
        binding as AdapterHpItemDeleteInfoAccountBinding
        binding.noteTv.text=item.text

        // A new Glide load into the same noteIv replaces its earlier request when the holder is
        // rebound.
        Glide.with(binding.root.context).load(item.imageUrl).into(binding.noteIv)
    }

}
