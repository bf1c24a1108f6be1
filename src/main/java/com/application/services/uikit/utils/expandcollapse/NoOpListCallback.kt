/*
 * A function object of toggleAndSubmit's commitCallback type that ignores the list it receives.
 */
package com.application.services.uikit.utils.expandcollapse

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

object NoOpListCallback : (List<ListItem>) -> Unit {
    override fun invoke(p1: List<ListItem>) {
        // No-op
    }
}
