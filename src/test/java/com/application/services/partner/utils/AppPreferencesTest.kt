/*
 * Checks AppPreferences helpers under Robolectric: merging ML model versions, deriving owner hub
 * mode from the POS flag, and reading stored JSON values. Each test writes raw values through the
 * store methods and reads them back through the typed getters.
 */
package com.application.services.partner.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {

    @Test
    fun mlModelVersionsAreMergedAndANullVersionRemovesTheModel() {
        AppPreferences.saveMlModelVersion("a", "1")
        AppPreferences.saveMlModelVersion("b", "2")
        // A null version removes key a instead of storing null, which leaves only b.
        AppPreferences.saveMlModelVersion("a", null)
        assertEquals(mapOf("b" to "2"), AppPreferences.getMlModelActiveVersions())
    }

    @Test
    fun ownerHubModeFollowsThePosFlagUntilItIsSet() {
        AppPreferences.storeBoolean("is_pos_res", true)
        // While the owner hub flag is unset, the mode follows is_pos_res.
        assertTrue(AppPreferences.isLorvaBexModeEnabled())
        AppPreferences.storeBoolean("is_owner_hub_mode_enabled", false)
        // Once the owner hub flag is set, it overrides is_pos_res.
        assertFalse(AppPreferences.isLorvaBexModeEnabled())
    }

    @Test
    fun storedJsonThatIsBlankOrBrokenReadsAsNothing() {
        // With nothing stored, the getter returns null.
        assertNull(AppPreferences.getCustomerResponse())
        AppPreferences.storeString("CUSTOMER_RES", "{not json")
        // JSON that cannot be parsed also reads as null instead of throwing.
        assertNull(AppPreferences.getCustomerResponse())
        AppPreferences.storeString("ml_model_download_retry_data", "[{\"name\":\"zoom\",\"retry_count\":2,\"last_updated\":5}]")
        // The snake_case keys map to the data fields, so a retry_count of 2 becomes retryCount.
        assertEquals(2, AppPreferences.getMlModelDownloadRetryData().single().retryCount)
    }
}
