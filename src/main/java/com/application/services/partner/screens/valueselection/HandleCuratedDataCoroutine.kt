/*
 * Stores the bottom sheet action, then pushes the curated list into stateFlow together with button
 * state: whether saving is enabled (computed on Dispatchers.Default), the primary button text and
 * both button configs.
 */
package com.application.services.partner.screens.valueselection

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun ValueSelectionViewModel.handleCuratedData(
    bottomSheetData: OpenBottomSheetAction?,
    uiList: List<ListItem>
) {
    bottomSheetAction = bottomSheetData

    val isApplyBtnEnabled = withContext(Dispatchers.Default) {
        isSaveButtonEnabled(uiList)
    }
    val primaryButtonData = bottomSheetData?.primaryButton
    // Falls back to the localized apply string when there is no primary button or it has no text.
    val primaryButtonText = primaryButtonData?.text
        ?: ResourceUtils.mContext.getString(R.string.apply)
    // Each button config stays null when the sheet has no such button.
    val primaryButtonConfig = primaryButtonData?.buildButtonData()
    val secondaryButtonConfig = bottomSheetData?.secondaryButton?.buildButtonData()

    stateFlow.update { currentState ->
        currentState.copy(
            uiList = uiList,
            isActionButtonEnabled = isApplyBtnEnabled,
            actionButtonText = primaryButtonText,
            primaryButton = primaryButtonConfig,
            secondaryButton = secondaryButtonConfig
        )
    }
}
