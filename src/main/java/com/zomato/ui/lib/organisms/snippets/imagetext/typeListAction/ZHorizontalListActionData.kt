package com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** A horizontal list's action row: its image, title, subtitle and the click action a tap hands on. */
class ZHorizontalListActionData : ImageTitleCardData()
