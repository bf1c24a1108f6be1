package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text v2 type 7's card model: the plain card's image, title, subtitle and click action. */
class ZV2ImageTextSnippetDataType7 : ImageTitleCardData()
