package com.zomato.ui.atomiclib.atom.staticviews

import com.zomato.ui.atomiclib.data.text.IconTextConfig
import android.view.View
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTextData

/** Binds text data and icons onto the static views; a view with nothing to show is hidden. */
object StaticIconBinder {
    @JvmStatic
    @JvmOverloads
    fun bindTextData(view: StaticTextView?, titleData: ZTextData?, visibilityIfNull: Int = View.GONE) {
        view?.setTextData(titleData, visibilityIfNull)
    }

    @JvmStatic
    fun bindIcon(view: StaticIconView?, iconData: IconData?) {
        view?.setIconData(iconData)
    }

    /** The icon, in defaultColor where it names no colour of its own; hidden without one. */
    @JvmStatic
    fun setIconData(view: StaticIconView?, iconData: IconData?, defaultColor: Int) {
        view ?: return
        view.setIconData(iconData)
        if (iconData != null && iconData.color == null) view.setTextColor(defaultColor)
    }

    /** The config's icon, in its colour and size where the icon gives none. */
    @JvmStatic
    fun setIconData(view: StaticIconView?, config: IconTextConfig?) {
        view?.setIconTextData(config)
    }
}
