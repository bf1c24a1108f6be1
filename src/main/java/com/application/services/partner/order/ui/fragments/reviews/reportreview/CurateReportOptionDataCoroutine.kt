/*
 * Turns a ReportReviewState into the ReportReviewDetails the report-review screen displays.
 * Header, footer, content and button sections of the state are each converted, with text parsed by
 * the view model's markdown parser and layout given as margins, padding and gravity using
 * dimension resource ids. Report options become rows in a list led by a title row, and that list
 * is wrapped in a card container. A missing section leaves its field null instead of failing, but
 * the card is built in every case.
 */
package com.application.services.partner.order.ui.fragments.reviews.reportreview

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.partner.order.models.reviews.ReportReviewDetails
import com.application.services.partner.order.models.reviews.ReportReviewState
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Holds the state to convert and the view model that supplies the markdown parser; callers run the
 * conversion by invoking the instance.
 */
class CurateReportOptionDataCoroutine(
    private val state: ReportReviewState,
    private val viewModel: ReportReviewViewModel,
) {
    suspend operator fun invoke(): ReportReviewDetails {

        val mdParser = viewModel.markdownParser

        val title = state.title

        val headerImageUrl = state.header?.image?.getUrl()

        // The apply block only runs when the header title exists, and it sets layout on the parsed
        // text object itself.
        val headerTitle = state.header?.title?.toTextData(mdParser)?.apply {
            layoutConfigData =
                LayoutConfigData().apply {
                    gravity = Gravity.CENTER
                    marginStart = R.dimen.sushi_spacing_base
                    marginEnd = R.dimen.sushi_spacing_base
                    marginTop = R.dimen.sushi_spacing_base
                }
        }

        val headerDesc = state.header?.subtitle?.toTextData(mdParser)?.apply {
            layoutConfigData =
                LayoutConfigData().apply {
                    marginStart = R.dimen.sushi_spacing_base
                    marginEnd = R.dimen.sushi_spacing_base
                    marginTop = R.dimen.sushi_spacing_macro
                    marginBottom = R.dimen.sushi_spacing_extra
                    gravity = Gravity.CENTER
                }
        }

        val bgConfigData = state.header?.bg?.toBgConfigData()

        // Unlike the other texts, this uses copy, so a new object is returned with both the layout
        // gravity and the text's own gravity set to center.
        val footerText = state.footer?.text?.toTextData(mdParser)
            ?.copy(
                layoutConfigData = LayoutConfigData().apply {
                    marginTop = R.dimen.sushi_spacing_loose
                    marginBottom = R.dimen.sushi_spacing_extra
                    gravity = Gravity.CENTER
                },
                gravity = Gravity.CENTER,
            )
        // The cross icon is used twice: its title becomes infoTitle here, and the icon object
        // itself is passed on as crossIconAction.
        val infoTitle = state.footer?.crossIcon?.title?.toTextData(mdParser)?.apply {
            layoutConfigData = LayoutConfigData().apply {
                gravity = Gravity.CENTER
                marginTop = R.dimen.sushi_spacing_macro
                marginBottom = R.dimen.sushi_spacing_macro
                paddingStart = R.dimen.sushi_spacing_loose
                paddingEnd = R.dimen.sushi_spacing_loose
            }
        }
        // Holds the section title followed by one row per report option
        val cardList = mutableListOf<ListItem>().apply {
            val contentData = state.content
            val titleData = contentData?.title?.toTextData(mdParser)?.apply {
                layoutConfigData = LayoutConfigData().apply {
                    paddingStart = R.dimen.sushi_spacing_extra
                    paddingEnd = R.dimen.sushi_spacing_extra
                    marginTop = R.dimen.sushi_spacing_base
                }
            }
            // The title row is added even when content or its title is null, so the list always
            // begins with a TitleData whose title may be null.
            add(TitleData(title = titleData))
            // With null options the card holds only the title row.
            val options = contentData?.options ?: listOf()
            val dataList = mutableListOf<LeftImageWithTitleAndIconData>()
            options.forEachIndexed { index, item ->
                val imageData = item?.image?.toImageData()
                val titleData = item?.title?.toTextData(mdParser)?.apply {
                    layoutConfigData = LayoutConfigData().apply {
                        marginStart = R.dimen.sushi_spacing_base
                        marginEnd = R.dimen.sushi_spacing_base
                    }
                }
                val data = LeftImageWithTitleAndIconData(
                    leftImage = imageData,
                    title = titleData,
                ).apply {
                    layoutConfigData = LayoutConfigData().apply {
                        // The if guards only the padding line, so every row gets marginStart and
                        // marginTop. Only the last row gets bottom padding: with three options,
                        // indexes 0 to 2, only index 2 matches lastIndex.
                        if (index == options.lastIndex)
                            paddingBottom = R.dimen.sushi_spacing_base
                        marginStart = R.dimen.sushi_spacing_extra
                        marginTop = R.dimen.sushi_spacing_extra
                    }
                }
                dataList.add(data)
            }
            addAll(dataList)
        }
        val cardData = CardContainerData(
            childDataList = cardList,
            bgConfigData = state.content?.bg?.toBgConfigData() ?: BgConfigData(),
           ).apply {
            layoutConfigData = LayoutConfigData().apply {
                marginStart = R.dimen.sushi_spacing_base
                marginEnd = R.dimen.sushi_spacing_base
            }
        }

        val submitButtonData = state.button?.buildButtonData()?.apply {
            layoutConfigData = LayoutConfigData().apply {
                paddingTop = R.dimen.sushi_spacing_base
                gravity = Gravity.CENTER
            }
        }


        // The cross and back icons are passed through as state objects without conversion.
        return ReportReviewDetails(
            title,
            imageUrl = headerImageUrl,
            headerDescData = headerDesc,
            headerTitleData = headerTitle,
            headerBGConfigData = bgConfigData,
            footerData = footerText,
            infoTitle = infoTitle,
            card = cardData,
            submitButton = submitButtonData,
            crossIconAction = state.footer?.crossIcon,
            backIconAction = state.footer?.backIcon,
        )
    }

}
