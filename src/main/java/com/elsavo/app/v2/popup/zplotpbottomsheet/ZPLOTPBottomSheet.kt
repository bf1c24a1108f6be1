package com.elsavo.app.v2.popup.zplotpbottomsheet

import com.elsavo.app.v2.base.BaseHPBottomSheetFragment

/** The pay-later one-time-password sheet; its close button dismisses it. */
class ZPLOTPBottomSheet : BaseHPBottomSheetFragment()
