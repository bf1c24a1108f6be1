package com.zomato.ui.lib.data.textfield

/** A field of a server form, found again by its id when the form is read or updated. */
interface FormFieldData {
    var id: String?
}
