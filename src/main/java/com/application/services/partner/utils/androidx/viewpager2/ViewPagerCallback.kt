package com.application.services.partner.utils.androidx.viewpager2

import com.google.android.material.tabs.TabLayoutMediator

/** Binds a tab strip to a pager: the material library's mediator, under the name the screens use. */
typealias ViewPagerCallback = TabLayoutMediator
