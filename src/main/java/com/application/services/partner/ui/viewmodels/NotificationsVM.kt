/*
 * Builds the notification settings rows and sends switch changes for the outlet whose id
 * AppPreferences holds at the moment of each call. Each public load or update returns a new
 * liveData that emits loading and then one result, so an observer sees two values per call. The
 * rows come from NotificationsListBuilder, which is given the subscriptions, the preferences and
 * this model, while addToggleRow appends one switch row to a list it is handed. Both update calls
 * go through answer, so they report their outcomes the same way.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.repos.NotificationsRepo
import com.application.services.partner.ui.viewrenderers.SwitchVR
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData

/**
 * The notification settings screen: the rows built from the outlet's settings, and the switches'
 * changes sent back. A "failed" answer is an error with the server's message.
 */
class NotificationsVM(private val repo: NotificationsRepo) : ViewModel() {
    val uiEvent = MutableLiveData<Resource<List<Any>>>()

    /** Whether the list has already been scrolled to the screen's target row (NotificationsScrollJob). */
    var hasScrolled = false

    fun getNotificationSettings(): LiveData<Resource<List<Any>>> = liveData {
        emit(Resource.loading())
        // The outlet id is read when the block runs, not when the liveData is created.
        emit(repo.getSettings(AppPreferences.getResId()).fold(
            { Resource.success(NotificationsListBuilder(it.subscriptions, it.preferences, this@NotificationsVM).curateNotificationsListRVData()) },
            { Resource.error(it.message) },
        ))
    }

    fun updatePreference(key: String, isChecked: Boolean): LiveData<Resource<BaseResponse>> = liveData {
        emit(Resource.loading())
        emit(answer(repo.updatePreference(AppPreferences.getResId(), key, isChecked)))
    }

    /** Switches the subscription whose value is switchValue; position and the rest are the row's. */
    fun updateCommConfig(position: Int, isOn: Boolean, type: Int, switchValue: Int, that: String?): LiveData<Resource<BaseResponse>> =
        liveData {
            emit(Resource.loading())
            // Only the outlet id, switchValue and isOn reach the repo; position, type and that are
            // taken but not sent.
            emit(answer(repo.updateSubscription(AppPreferences.getResId(), switchValue, isOn)))
        }

    /** Adds a switch row for the preference named type, in the screen's order. */
    fun addToggleRow(
        titleRes: Int,
        subtitleRes: Int,
        iconRes: Int,
        isChecked: Boolean,
        checkId: Int,
        listRVData: MutableList<Any>,
        type: String,
    ) {
        // Each call appends at the end, so rows appear in call order; checkId becomes the row's
        // type and the preference name rides in data, for example a switch whose data is its
        // preference key.
        listRVData.add(
            SwitchVR(
                title = TextData(ResourceUtils2.getString2(titleRes), ResourceUtils2.getDimension2(R.dimen.sushi_textsize_400), fontWeight = 600),
                subtitle = TextData(
                    ResourceUtils2.getString2(subtitleRes),
                    ResourceUtils2.getDimension2(R.dimen.sushi_textsize_300),
                    ResourceUtils2.getColor(R.color.textColorSecondaryVariant),
                ),
                iconData = IconData(
                    ResourceUtils2.getString2(iconRes),
                    ResourceUtils2.getDimensionSize(R.dimen.sushi_iconsize_500),
                    ResourceUtils2.getColor(R.color.textColorPrimary),
                ),
                isChecked = isChecked,
                type = checkId,
                layoutConfigData = LayoutConfigData(marginStart = R.dimen.sushi_spacing_base, marginEnd = R.dimen.sushi_spacing_base),
                data = type,
            ),
        )
    }

    /**
     * For example, status "failed" with message "x" gives an error with "x" and the response,
     * while any other status, null included, gives success; a thrown failure gives an error with
     * no data.
     */
    private fun answer(result: Result<BaseResponse>): Resource<BaseResponse> = result.fold(
        { if (it.status == "failed") Resource.error(it.message, it) else Resource.success(it) },
        { Resource.error(it.message) },
    )
}
