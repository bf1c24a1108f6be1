package com.zomato.chatsdk.chatuikit.atoms.data

import com.zomato.ui.atomiclib.data.text.TextData

/** A single-element row of the dynamic form, with the text shown under it ([textData], null when none). */
class FormAtomData(
    var textData: TextData? = null,
)
