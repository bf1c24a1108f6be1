package com.zomato.ui.lib.data

/** A model whose snippet shows a loader while the action of loaderSourceId runs. */
interface LoaderStateProvider {
    val loaderSourceId: String?
    val isLoading: Boolean
}
