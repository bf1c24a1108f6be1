/*
 * Immutable snapshot of which story and campaign the stories screen shows and which kind of change
 * produced it. Its copy, equals, hashCode and toString are written out in data-class style. The
 * screen keeps it in a MutableStateFlow, which drops values equal to the current one, so equals
 * decides whether collectors react.
 */
package com.application.services.partner.ui.fragments.stories

class StoryUiState(val currentStory: Int = 0,
                   val currentCampaign: Int = 0,
                   val changeType: ChangeType? = null) {
    fun copy(currentStory: Int = this.currentStory, currentCampaign: Int = this.currentCampaign,
             changeType: ChangeType? = this.changeType) = StoryUiState(currentStory, currentCampaign, changeType)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryUiState) return false

        if (currentStory != other.currentStory) return false
        if (currentCampaign != other.currentCampaign) return false
        if (changeType != other.changeType) return false

        return true
    }

    /**
     * Combines the fields with factor 31, consistent with equals: (1, 2, null) gives 31 * (31 * 1
     * + 2) = 1023.
     */
    override fun hashCode(): Int {
        var result = currentStory
        result = 31 * result + currentCampaign
        result = 31 * result + (changeType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StoryUiState(currentStory=$currentStory, currentCampaign=$currentCampaign, changeTypeChange=$changeType)"
    }

}
