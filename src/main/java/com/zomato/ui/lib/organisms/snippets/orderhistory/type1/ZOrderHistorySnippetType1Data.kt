/*
 * Turns the network model OrderHistorySnippetType1Data into the UI model
 * ZOrderHistorySnippetType1Data, which a recycler list can show and which carries tracking and
 * spacing data. The static convert builds the title, info and status containers one at a time. A
 * container stays null when the network one is absent. It then assembles the item and copies the
 * source's tracking lists and tracked flag onto it.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider

/**
 * enableBorder has no default, so every direct construction must pass it. convert never sets
 * spacingConfiguration, so converted items keep null there.
 */
data class ZOrderHistorySnippetType1Data(
    val titleContainer: ZOrderHistorySnippetTitleContainer?,
    val infoContainer: ZOrderHistorySnippetInfoContainer?,
    val statusContainer: ZOrderHistorySnippetStatusContainer?,
    val clickAction: ActionItemData?,
    val elevationRequired: Boolean = true,
    val enableBorder : Boolean,
    val cornerRadius: Int? = null,
    override val spacingConfiguration: SpacingConfig2? = null
) : BaseTrackingData(), RecyclerItemData, SpacingProvider {

    companion object Converter {
        fun convert(networkData: OrderHistorySnippetType1Data): ZOrderHistorySnippetType1Data {

            // The title container goes straight to the shared title converter; the info container
            // below reuses the same converter for each of its entries.
            val convertedTitleContainer = ZOrderHistorySnippetTitleContainer.fromOrderHistoryTitleContainer(
                networkData.titleContainer
            )

            // A missing info container stays null. A present one with null textContainers gives a
            // container whose list is null. mapNotNull drops any entry the converter maps to null,
            // so the list can be shorter than the source.
            val convertedInfoContainer = networkData.infoContainer?.let { orderHistoryInfoContainer ->
                ZOrderHistorySnippetInfoContainer(
                    textContainers = orderHistoryInfoContainer.textContainers?.mapNotNull { titleContainer ->
                        ZOrderHistorySnippetTitleContainer.fromOrderHistoryTitleContainer(titleContainer)
                    }
                )
            }

            // Only the bottom title is rebuilt through TextDataFactory, with its first argument
            // passed as given. Every other status field is handed over unchanged.
            val convertedStatusContainer = networkData.statusContainer?.let { orderHistoryStatusContainer ->
                ZOrderHistorySnippetStatusContainer(
                    bottomTitle = TextDataFactory.create(
                        23,
                        orderHistoryStatusContainer.bottomTitle
                    ),
                    // Both models hold the status image as ImageData, so it passes through as is.
                    imageData = orderHistoryStatusContainer.imageData,
                    rightButton = orderHistoryStatusContainer.rightButton,
                    ratingSnippetData = orderHistoryStatusContainer.ratingSnippetData,
                    bgColor = orderHistoryStatusContainer.bgColor,
                    borderColor = orderHistoryStatusContainer.borderColor,
                    clickAction = orderHistoryStatusContainer.clickAction
                )
            }

            return ZOrderHistorySnippetType1Data(
                titleContainer = convertedTitleContainer,
                infoContainer = convertedInfoContainer,
                statusContainer = convertedStatusContainer,
                clickAction = networkData.clickAction,
                elevationRequired = !(networkData.disableShadow ?: false),
                enableBorder = (networkData.enableBorder == true),
                cornerRadius = networkData.cornerRadius
            ).apply {
                // These fields are set in apply after construction because they are not
                // constructor parameters. Without these lines the converted item would carry none
                // of the source's tracking data.
                trackingDataList = networkData.trackingDataList
                appsFlyerTrackingDataList = networkData.appsFlyerTrackingDataList
                cleverTapTrackingDataList = networkData.cleverTapTrackingDataList
                appsEventMetaDataList = networkData.appsEventMetaDataList
                isTracked = networkData.isTracked
            }
        }
    }

}
