/*
 * A subclass of SushiCircleImageView that adds nothing, so layouts can refer to it by name.
 * defStyleAttr defaults to 0, meaning no theme style attribute applies.
 */
package com.elsavo.app.hpuikit.atom

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView

class HPCircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SushiCircleImageView(
    context,
    attrs,
    defStyleAttr
)
