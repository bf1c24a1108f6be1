package com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Crystal header banner type 1: a banner with an image, a title and a subtitle that opens its click action. */
class CrystalHeaderBannerDataType1 : ImageTitleCardData()
