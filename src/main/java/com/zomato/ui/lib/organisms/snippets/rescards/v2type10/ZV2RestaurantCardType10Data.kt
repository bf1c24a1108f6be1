package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider

/**
 * What restaurant card v2 type 10 shows: its text rows (title, two info rows, then any further
 * rows), the bottom strip, rating, image with its top tag, the card's colours, corners and border,
 * the bottom list and button. ratingSnippetAction is the size the rating is drawn at.
 */
class ZV2RestaurantCardType10Data(
    val textDataList: List<TextData>? = null,
    val bottomContainer: BottomContainerData? = null,
    val ratingSnippets: List<RatingSnippetItemData>? = null,
    val ratingSnippetAction: String = RATING_DIMEN_TYPES.v2RatingDimenType,
    val image: ImageData2? = null,
    val leftImage: ImageData2? = null,
    val topTag: TagData? = null,
    val isDimmed: Boolean? = null,
    val backgroundColor: ColorData? = null,
    val cornerRadius: Int? = null,
    override var border: Border? = null,
    val bottomItems: List<RecyclerItemData>? = null,
    val bottomButtonAction: ButtonData? = null,
    val clickAction: ActionItemData? = null,
    val contentDescription: TextData? = null,
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null
) : BaseSnippetData(), RecyclerItemData, VerticalSubtitlesProvider
