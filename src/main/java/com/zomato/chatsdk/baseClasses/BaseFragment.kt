package com.zomato.chatsdk.baseClasses

import androidx.fragment.app.Fragment

/** The chat SDK's plain pages (the participants list) are fragments of this kind. */
open class BaseFragment : Fragment()
