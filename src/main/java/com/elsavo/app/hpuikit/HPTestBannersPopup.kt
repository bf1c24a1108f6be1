package com.elsavo.app.hpuikit

import androidx.fragment.app.DialogFragment

/** The popup that previews the server's test banners; its cancel taps close it. */
class HPTestBannersPopup : DialogFragment()
