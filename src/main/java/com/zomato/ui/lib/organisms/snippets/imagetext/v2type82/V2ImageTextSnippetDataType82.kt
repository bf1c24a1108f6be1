package com.zomato.ui.lib.organisms.snippets.imagetext.v2type82

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text v2 type 82's card model: the plain card's image, title, subtitle and click action. */
class V2ImageTextSnippetDataType82 : ImageTitleCardData()
