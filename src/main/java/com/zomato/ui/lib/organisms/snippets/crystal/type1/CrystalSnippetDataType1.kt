package com.zomato.ui.lib.organisms.snippets.crystal.type1

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Crystal type 1: the order-tracking header card (image, title, subtitle). */
class CrystalSnippetDataType1 : ImageTitleCardData()
