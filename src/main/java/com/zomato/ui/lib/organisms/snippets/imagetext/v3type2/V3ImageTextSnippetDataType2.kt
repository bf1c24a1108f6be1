package com.zomato.ui.lib.organisms.snippets.imagetext.v3type2

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text v3 type 2's card model: the plain card's image, title, subtitle and click action. */
class V3ImageTextSnippetDataType2 : ImageTitleCardData()
