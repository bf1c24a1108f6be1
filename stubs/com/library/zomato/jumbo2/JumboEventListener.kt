/* Stand-in for the in-house analytics library (com.library.zomato.jumbo2), which no registry serves: hears of each event sent. */
package com.library.zomato.jumbo2

interface JumboEventListener {
    /** An event [name] of table [table] was sent, with its [payload] as JSON text. */
    fun addDataItem(name: String, table: String, payload: String?)
}
