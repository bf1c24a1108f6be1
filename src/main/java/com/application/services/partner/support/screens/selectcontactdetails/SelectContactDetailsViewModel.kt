/*
 * Builds the appointment contact from the stored user data when asked and publishes it through
 * contactDetails.
 */
package com.application.services.partner.support.screens.selectcontactdetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.support.model.requests.ScheduleAppointmentUser
import com.application.services.partner.utils.AppPreferences

/** Who an appointment is booked for: the signed-in user's contact details, as stored. */
class SelectContactDetailsViewModel : ViewModel() {
    val contactDetails = MutableLiveData<ScheduleAppointmentUser?>()

    fun fetchContactDetails() {
        val user = AppPreferences.getUserData()
        // Posts null when no user is stored; otherwise it keeps the name, phone and email and
        // leaves the designation null.
        contactDetails.value = user?.let { ScheduleAppointmentUser(it.name, null, it.phone, it.email) }
    }

    companion object {
        /**
         * The instance belongs to the fragment, so repeated calls for the same fragment return the
         * same instance.
         */
        fun getInstance(fragment: Fragment): SelectContactDetailsViewModel =
            ViewModelProvider(fragment)[SelectContactDetailsViewModel::class.java]
    }
}
