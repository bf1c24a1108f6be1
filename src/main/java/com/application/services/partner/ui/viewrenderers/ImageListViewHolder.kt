/*
 * Shows a horizontal strip of images inside one outer list row and passes image taps up to the
 * screen. bindItem turns each entry of the bound StringListVRModel into a SingleImageData cell
 * with base spacing margins and hands them to the inner ListAdapter. A tap on a cell goes through
 * ImageItemClickListener back to this holder, which calls ItemClickInteraction with the whole
 * outer model and the tapped cell's index.
 */
package com.application.services.partner.ui.viewrenderers

import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.databinding.TwoRecyclerBinding
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

class ImageListViewHolder(
    binding: TwoRecyclerBinding,
    private val interaction: ItemClickInteraction,

    ) : BindingViewHolder<StringListVRModel>(binding) {

    /**
     * Receives image taps with the outer row's model, not the single image, plus the image's index
     * in the inner strip.
     */
    interface ItemClickInteraction {
        fun onItemClick(stringImageModel: StringListVRModel, adapterPosition: Int)
    }

    private var imageListener =
        ImageItemClickListener(interaction,this)

    /**
     * Declared above the init block so it is already built when init gives it to the inner
     * RecyclerView; declared below, init would attach null.
     */
    val adapter = ListAdapter(listOf(SingleImageDelegate(imageListener)))


    class ImageItemClickListener(
        private val interaction: ItemClickInteraction,
        private val imageListViewHolder: ImageListViewHolder
    ) : ListItemListener {
        override fun onItemClick(view: ListItem, position: Int) {
            // Only SingleImageData cells are forwarded, and taps on any other item type are
            // dropped.
            when (view) {
                is SingleImageData -> {
                    imageListViewHolder.adapterPosition
                    // The image's position in the inner list is reported
                    imageListViewHolder.item?.let { interaction.onItemClick(it, position) }
                }
            }
        }

        override fun onItemAction(view: ListItem, id: Int, payload: String?) {
        }

    }

    init {
        binding.secondaryList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@ImageListViewHolder.adapter
        }

    }

    override fun bindItem(item: StringListVRModel) {
        super.bindItem(item)
        // Each entry becomes its own cell, so a model with three entries gives three cells, and
        // submitList replaces whatever the strip showed before.
        item.items.map {
            it -> SingleImageData(it).apply {
            setLayoutConfig(LayoutConfigData(marginStart = R.dimen.sushi_spacing_base, marginEnd = R.dimen.sushi_spacing_base))
        }
        }.apply {
            adapter.submitList(this)
        }
    }


}
