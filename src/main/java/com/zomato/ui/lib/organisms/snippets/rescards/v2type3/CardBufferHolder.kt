/*
 * Holds one process-wide mutable counter and a mutable list of card views.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

object CardBufferHolder {
    var count: Int = 0
    val cards: ArrayList<ResCardV2Type3View> = arrayListOf()
}
