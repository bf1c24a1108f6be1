/*
 * Immutable snapshot of what the selection sheet shows; by default the list is empty and the
 * primary button is disabled.
 */
package com.application.services.partner.screens.valueselectaction

import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class SelectionActionState (
  val pageTitle : CharSequence? = null,
  val uiList: List<ListItem> = listOf(),
  val isActionButtonEnabled : Boolean = false,
  val primaryButton: ButtonData? = null,
  val secondaryButton : ButtonData? = null
)
