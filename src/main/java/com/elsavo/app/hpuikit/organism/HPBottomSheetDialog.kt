package com.elsavo.app.hpuikit.organism

import android.content.Context
import android.widget.ProgressBar
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The supplies module's progress sheet: a spinner that holds the screen while a request runs. */
class HPBottomSheetDialog(context: Context) : BottomSheetDialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
