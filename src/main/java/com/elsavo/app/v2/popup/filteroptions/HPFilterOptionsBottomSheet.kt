package com.elsavo.app.v2.popup.filteroptions

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The supplies list's filter options sheet; [heightLocked] once its content's height is pinned, so it doesn't shrink. */
class HPFilterOptionsBottomSheet : BottomSheetDialogFragment() {
    var heightLocked: Boolean = false
}
