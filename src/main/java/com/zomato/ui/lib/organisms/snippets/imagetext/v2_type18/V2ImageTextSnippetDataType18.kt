package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text v2 type 18's card model: the plain card's image, title, subtitle and click action. */
class V2ImageTextSnippetDataType18 : ImageTitleCardData()
