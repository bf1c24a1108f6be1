package com.application.services.partner.menu.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** Binding of a date range row: its from/to buttons sit in [serviceItem] (checkBox and iconImage). */
class DatePickerBinding(
  @JvmField val rootView: View,
  @JvmField val serviceItem: ServiceItemBinding
) : ViewBinding {
  override fun getRoot(): View = rootView
}
