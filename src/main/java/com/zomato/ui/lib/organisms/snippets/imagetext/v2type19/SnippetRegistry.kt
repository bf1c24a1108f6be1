/*
 * Holds a shared list of snippet views and a counter as static fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import java.util.ArrayList

object SnippetRegistry {
    @JvmField
    val registry = ArrayList<V2ImageTextSnippetView>()
    @JvmField
    var counter = 0
}
