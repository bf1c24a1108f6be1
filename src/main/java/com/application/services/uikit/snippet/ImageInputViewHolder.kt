/*
 * Creates the holder for an image input row and sends taps on its action button to the list
 * listener.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.databinding.ImageInputBinding
import com.application.services.uikit.utils.setDebouncedClickListener
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

class ImageInputViewHolder(
    itemView: ImageInputBinding,
    interaction: ListItemListener
) : BindingViewHolder<ImageInputItem>(itemView) {
    init {
        itemView.imageInputActionButton.setDebouncedClickListener {
            // Before any item is bound, taps do nothing. adapterPosition can be -1 while the
            // holder has no position.
            item?.let { interaction.onItemClick(it, adapterPosition) }
        }
    }
}
