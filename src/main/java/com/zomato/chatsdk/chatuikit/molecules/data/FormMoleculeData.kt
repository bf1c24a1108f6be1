package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.ui.atomiclib.data.text.TextData

/** A grouped row of the dynamic form, with the text shown under it ([textData], null when none). */
class FormMoleculeData(
    var textData: TextData? = null,
)
