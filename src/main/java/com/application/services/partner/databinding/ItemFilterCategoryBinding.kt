package com.application.services.partner.databinding

import android.widget.CompoundButton
import androidx.viewbinding.ViewBinding

/** The radio filter row of FilterCategoryRenderer: the row is its one radio button, [_all]. */
class ItemFilterCategoryBinding(val _all: CompoundButton) : ViewBinding {
    override fun getRoot(): CompoundButton = _all
}
