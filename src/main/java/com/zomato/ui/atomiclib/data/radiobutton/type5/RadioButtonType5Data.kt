package com.zomato.ui.atomiclib.data.radiobutton.type5

/** The type 5 radio-button row's model: the base type 5 fields. */
class RadioButtonType5Data : BaseRadioButton5Data()
