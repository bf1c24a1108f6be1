package com.elsavo.app.v2.offers

import com.elsavo.app.v2.base.BaseHPFragment

/** The offers page; its back button closes the activity it is on. */
class HpOffersFragment : BaseHPFragment()
