package com.zomato.android.zcommons.tabbed.location

import androidx.fragment.app.Fragment

/** The base of the location pages (the location tab's and the location picker's). */
open class BaseLocationFragment : Fragment()
