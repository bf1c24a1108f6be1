/*
 * An AppCompatEditText subclass with no extra behaviour; it defaults to the theme's editTextStyle,
 * so it inflates like a standard edit text.
 */
package com.elsavo.app.hpuikit.atom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class HPEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr)
