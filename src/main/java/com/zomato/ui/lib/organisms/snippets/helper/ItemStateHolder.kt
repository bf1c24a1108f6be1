/*
 * A Serializable holder whose item state is set through one boolean setter.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import java.io.Serializable

interface ItemStateHolder : Serializable {
    fun setCurrentlyItemState(state: Boolean)
}
