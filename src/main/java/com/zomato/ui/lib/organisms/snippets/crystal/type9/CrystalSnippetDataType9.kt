package com.zomato.ui.lib.organisms.snippets.crystal.type9

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Crystal type 9: a card with an image, a title and a subtitle that opens its click action. */
class CrystalSnippetDataType9 : ImageTitleCardData()
