package com.elsavo.app.v2.listing

import androidx.fragment.app.DialogFragment

/** A listing's image shown full screen; its close tap dismisses it. */
class DialogFullImageFragment : DialogFragment()
