package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** What a kit icon view shows: a server icon, ready for the view. */
class ZIconData(val iconData: IconData?) : Serializable
