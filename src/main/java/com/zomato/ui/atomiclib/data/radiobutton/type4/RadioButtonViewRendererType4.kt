package com.zomato.ui.atomiclib.data.radiobutton.type4

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

// ViewRenderer class for rendering RadioButton4View in a RecyclerView
class RadioButtonViewRendererType4(
    // Interaction listener for RadioButton4View
    private val interaction: RadioButton4View.Interaction? = null
) : BaseViewRenderer<RadioButton4Model, RecyclerView.ViewHolder>(RadioButton4Model::class.java) {

    // Method to create a ViewHolder for the RadioButton4View
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Create a new RadioButton4View instance
        val radioButton4View = RadioButton4View(context = parent.context, interaction = interaction)
        // Create a BaseViewHolder with the RadioButton4View instance
        return BaseViewHolder<RadioButton4Model>(radioButton4View)
    }
}
