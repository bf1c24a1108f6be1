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

/**
 * Used as a function through operator invoke; each call rebuilds the details from the same state.
 */
class CurateReportOptionDataCoroutine(
    private val state: ReportReviewState,
    private val viewModel: ReportReviewViewModel,
) {
    suspend operator fun invoke(): ReportReviewDetails {

        val mdParser = viewModel.markdownParser

        val title = state.d()

        val headerImageUrl = state.b()?.b()?.getImageUrl()

        val headerTitle = state.b()?.d()?.toTextData(mdParser)?.apply {
            layoutConfigData =
                LayoutConfigData().apply {
                    gravity = Gravity.CENTER
                    marginStart = R.dimen.sushi_spacing_base
                    marginEnd = R.dimen.sushi_spacing_base
                    marginTop = R.dimen.sushi_spacing_base
                }
        }

        val headerDesc = state.b()?.c()?.toTextData(mdParser)?.apply {
            layoutConfigData =
                LayoutConfigData().apply {
                    marginStart = R.dimen.sushi_spacing_base
                    marginEnd = R.dimen.sushi_spacing_base
                    marginTop = R.dimen.sushi_spacing_macro
                    marginBottom = R.dimen.sushi_spacing_extra
                    gravity = Gravity.CENTER
                }
        }

        val bgConfigData = state.b()?.a()?.b()

        // Uses copy with a gravity argument instead of apply, so the text's own gravity is set to
        // center as well as its layout gravity.
        val footerText = state.c()?.c()?.toTextData(mdParser)
            ?.copy(
                layoutConfigData = LayoutConfigData().apply {
                    marginTop = R.dimen.sushi_spacing_loose
                    marginBottom = R.dimen.sushi_spacing_extra
                    gravity = Gravity.CENTER
                },
                gravity = Gravity.CENTER,
            )
        val infoTitle = state.c()?.a()?.b()?.toTextData(mdParser)?.apply {
            layoutConfigData = LayoutConfigData().apply {
                gravity = Gravity.CENTER
                marginTop = R.dimen.sushi_spacing_macro
                marginBottom = R.dimen.sushi_spacing_macro
                paddingStart = R.dimen.sushi_spacing_loose
                paddingEnd = R.dimen.sushi_spacing_loose
            }
        }
        // Holds the section title followed by one row per report option
        val cardList = mutableListOf<Any>().apply {
            val contentData = state.a()
            val titleData = contentData?.c()?.toTextData(mdParser)?.apply {
                layoutConfigData = LayoutConfigData().apply {
                    paddingStart = R.dimen.sushi_spacing_extra
                    paddingEnd = R.dimen.sushi_spacing_extra
                    marginTop = R.dimen.sushi_spacing_base
                }
            }
            // The title row is always added first, even when there is no title text.
            add(TitleData(text = titleData))
            // A missing option list is treated as empty, so no rows are added.
            val options = contentData?.b() ?: listOf()
            val dataList = mutableListOf<LeftImageWithTitleAndIconData>()
            options.forEachIndexed { index, item ->
                val imageData = item?.a()?.toImageData()
                val titleData = item?.b()?.toTitleTextData(mdParser)?.apply {
                    layoutConfigData = LayoutConfigData().apply {
                        marginStart = R.dimen.sushi_spacing_base
                        marginEnd = R.dimen.sushi_spacing_base
                    }
                }
                val data = LeftImageWithTitleAndIconData(
                    leftImageData = imageData,
                    titleData = titleData,
                ).apply {
                    layoutConfigData = LayoutConfigData().apply {
                        // Only the final option row gets bottom padding, so the card's content
                        // ends with spacing; with no options no rows are built and the card holds
                        // just the title row.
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
            cardTitles = cardList,
            bgConfigData = state.a()?.a()?.b() ?: BgConfigData(),
           ).apply {
            layoutConfigData = LayoutConfigData().apply {
                marginStart = R.dimen.sushi_spacing_base
                marginEnd = R.dimen.sushi_spacing_base
            }
        }

        val submitButtonData = state.e()?.buildButtonData()?.apply {
            layoutConfigData = LayoutConfigData().apply {
                paddingTop = R.dimen.sushi_spacing_base
                gravity = Gravity.CENTER
            }
        }


        // The title is passed positionally as the first argument; the rest are named.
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
            crossIconAction = state.c()?.a(),
            backIconAction = state.c()?.b(),
        )
    }

}
