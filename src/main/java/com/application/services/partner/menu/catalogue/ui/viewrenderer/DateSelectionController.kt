package com.application.services.partner.menu.catalogue.ui.viewrenderer

import java.text.DateFormat

/** Owner of a date picker: the formats a picked date is stored and shown in. */
interface DateSelectionController {
    val storageFormat: DateFormat
    val displayFormat: DateFormat
}
