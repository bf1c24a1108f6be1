package com.application.services.partner.ui.viewrenderers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.beans.HPWidgetTextImageType2Data

/** A page that handles a tap on a text-and-image card: the card's action, as JSON. */
interface HPTextImageType2Listener {
    fun onTextImageType2Click(actionJson: String?)
}

/** A text-and-image card of a list, holding the card's [data], whose call to action a tap hands to its page. */
class HPTextImageType2ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var data: HPWidgetTextImageType2Data? = null
}
