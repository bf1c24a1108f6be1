/*
 * Declares a single, possibly null, list of action items supplied by an implementer.
 */
package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionItemsProvider {

   fun getActionItems(): List<ActionItemData>?
}
