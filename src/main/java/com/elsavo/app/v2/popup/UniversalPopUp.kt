package com.elsavo.app.v2.popup

import com.elsavo.app.v2.base.BaseHPDialogFragment

/** The GST consent popup in dialog form (UniversalBottomSheet's); its secondary button hands its action back and closes it. */
class UniversalPopUp : BaseHPDialogFragment()
