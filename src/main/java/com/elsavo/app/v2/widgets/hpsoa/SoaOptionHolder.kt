package com.elsavo.app.v2.widgets.hpsoa

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.beans.SoaOption
import com.elsavo.app.v2.widgets.hpsearchtopcard.HpSearchTopCardClickListener

/** A statement period's row: its label; a tap hands the period to [adapter]. */
class SoaOptionHolder(private val labelView: TextView, val adapter: SoaOptionAdapter?) : RecyclerView.ViewHolder(labelView) {

    fun bind(option: SoaOption) {
        labelView.text = option.label
        labelView.setOnClickListener(HpSearchTopCardClickListener(1, this, option))
    }
}
