package com.elsavo.app.v2.popup

import com.elsavo.app.v2.base.BaseHPDialogFragment

/** The popup that tells the outlet of an amount due; its close button dismisses it. */
class HPDueAmountPopup : BaseHPDialogFragment()
