package com.zomato.ui.lib.organisms.snippets.imagetext.v2type71

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text v2 type 71's card model: the plain card's image, title, subtitle and click action. */
class V2ImageTextSnippetDataType71 : ImageTitleCardData()
