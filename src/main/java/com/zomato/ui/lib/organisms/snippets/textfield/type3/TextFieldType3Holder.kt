package com.zomato.ui.lib.organisms.snippets.textfield.type3

import android.content.Context
import android.widget.FrameLayout

/** The text field type 3 row (the kit's deferred action only checks its type). */
class TextFieldType3Holder(context: Context) : FrameLayout(context)
