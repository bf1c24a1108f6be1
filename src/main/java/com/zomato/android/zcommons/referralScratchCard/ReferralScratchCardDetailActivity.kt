package com.zomato.android.zcommons.referralScratchCard

import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

/** A scratch card's detail page, under its starter's module tag; only what the supplies click groups call is here. */
class ReferralScratchCardDetailActivity : BaseAppCompactActivity()
