package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleRvInteraction

/** A list's title row: shows the title of the [TitleRvData] bound to it; taps go to [interaction]. */
class TitleRvViewHolder(
    private val titleView: TextView,
    var interaction: TitleRvInteraction? = null
) : RecyclerView.ViewHolder(titleView) {

    var titleRvData: TitleRvData? = null
        private set

    /** Binds the row to [data] and shows its title. */
    fun bindTitle(data: TitleRvData) {
        titleRvData = data
        titleView.text = data.getTitleData()?.text
    }

    /** A tap on the title row counts as a tap on its button. */
    fun onTitleClicked(data: TitleRvData) {
        interaction?.titleButtonClicked(data)
    }
}
