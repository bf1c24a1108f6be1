package com.elsavo.app.v2.popup

import com.elsavo.app.v2.base.BaseHPBottomSheetFragment

/** The credit page's third-party-transfer sheet; its close buttons dismiss it. */
class HPTPTBottomSheet : BaseHPBottomSheetFragment()
