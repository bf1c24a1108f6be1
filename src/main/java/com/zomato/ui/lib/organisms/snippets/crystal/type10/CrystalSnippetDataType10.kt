package com.zomato.ui.lib.organisms.snippets.crystal.type10

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Crystal type 10's model: an image (its tap runs the image's click action) with a title and subtitle. */
class CrystalSnippetDataType10 : ImageTitleCardData()
