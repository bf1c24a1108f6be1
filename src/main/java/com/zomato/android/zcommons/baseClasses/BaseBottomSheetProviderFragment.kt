package com.zomato.android.zcommons.baseClasses

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The commons kit's base for its bottom sheets (the retry sheet, the OTP and actions sheets). */
open class BaseBottomSheetProviderFragment : BottomSheetDialogFragment()
