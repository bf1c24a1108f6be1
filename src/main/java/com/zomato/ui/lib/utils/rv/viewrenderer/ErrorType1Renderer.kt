package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

/** Rows of the error state (type 1); its model carries nothing to show, so the row is an empty full-width frame. */
class ErrorType1Renderer : BaseViewRenderer<ErrorType1Data, RecyclerView.ViewHolder>(ErrorType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val row = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(row) {}
    }
}
