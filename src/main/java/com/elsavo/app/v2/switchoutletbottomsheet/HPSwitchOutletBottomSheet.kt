package com.elsavo.app.v2.switchoutletbottomsheet

import com.elsavo.app.v2.base.BaseHPBottomSheetFragment

/** The outlet switcher sheet; its close button dismisses it. */
class HPSwitchOutletBottomSheet : BaseHPBottomSheetFragment()
