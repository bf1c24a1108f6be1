/*
 * Retrofit service behind ManageContactDetailsRepo, with two flows. A contact change starts with
 * initiatePhone or initiateEmail, whose answer carries the reference token and entity type; verify
 * then posts the typed code with that token. Staff are added by loading the add-user page with
 * getAddUserDetails, then posting inviteUser with a role from that page. Every call with fields is
 * form-encoded, and Retrofit drops a nullable @Field whose value is null.
 */
package com.application.services.partner.screens.contactdetailszfb.service

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.screens.contactdetailszfb.data.AddUserData
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.InviteResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The manage-contact-details (user and number) service: a code is sent to a new phone or email, then checked;
 * the add-staff page of an outlet, and the invite it sends.
 */
interface ManageContactDetailsAPI {

    /**
     * country_code is an Int, so a dialling code such as "91" must be parsed first; "+91" would
     * not fit. settings_redirect goes as "true" or "false", and package_name and show_otp are left
     * out when null.
     */
    @FormUrlEncoded
    @POST("merchant-app/contact-details/phone/initiate")
    suspend fun initiatePhone(
        @Field("country_code") countryCode: Int,
        @Field("phone") phone: String,
        @Field("reference_token") referenceToken: String,
        @Field("settings_redirect") settingsRedirect: Boolean,
        @Field("operation") operation: String,
        @Field("package_name") packageName: String?,
        @Field("show_otp") showOtp: Boolean?,
    ): InitiateSFAResponse

    /**
     * Same reference_token and show_otp handling as the phone start, but with no country code and
     * no operation field.
     */
    @FormUrlEncoded
    @POST("merchant-app/contact-details/email/initiate")
    suspend fun initiateEmail(
        @Field("email") email: String,
        @Field("reference_token") referenceToken: String,
        @Field("show_otp") showOtp: Boolean?,
    ): InitiateSFAResponse

    /**
     * entity becomes a path segment, so "phone" posts to
     * merchant-app/contact-details/phone/verify. The referenceToken is the one from the start's
     * results; a code checked under another token belongs to a different verification.
     */
    @FormUrlEncoded
    @POST("merchant-app/contact-details/{entity}/verify")
    suspend fun verify(
        @retrofit2.http.Path("entity") entity: String,
        @Field("otp") otp: String,
        @Field("reference_token") referenceToken: String,
    ): BaseResponse

    /**
     * res_id goes in the query string of a GET; the answer's roles are the ones inviteUser can be
     * given.
     */
    @GET("merchant-app/contact-details/add-user")
    suspend fun getAddUserDetails(@Query("res_id") resId: String): AddUserData

    /**
     * Only res_id is required. A phone invite can pass a null email, and an email invite a null
     * phone and country code, because null fields are left out of the body; otp and hash are
     * needed only for roles that require an OTP.
     */
    @FormUrlEncoded
    @POST("merchant-app/contact-details/invite-user")
    suspend fun inviteUser(
        @Field("res_id") resId: String,
        @Field("role_id") roleId: String?,
        @Field("phone") phone: String?,
        @Field("country_code") countryCode: String?,
        @Field("invite_method") inviteMethod: String?,
        @Field("email") email: String?,
        @Field("hash") hash: String?,
        @Field("otp") otp: String?,
    ): InviteResult

    /** Renames contact userId. */
    @FormUrlEncoded
    @POST("merchant-app/contact-details/update-name")
    suspend fun updateName(@Field("user_id") userId: String?, @Field("name") name: String): BaseResponse

    /** Makes photoUrl (an uploaded document's address) contact userId's photo. */
    @FormUrlEncoded
    @POST("merchant-app/contact-details/update-photo")
    suspend fun updatePhoto(@Field("user_id") userId: String?, @Field("photo_url") photoUrl: String): BaseResponse

    /** Takes contact userId off outlet resId. */
    @FormUrlEncoded
    @POST("merchant-app/contact-details/delete-user")
    suspend fun deleteUser(@Field("res_id") resId: String, @Field("user_id") userId: String?): BaseResponse

    /** Closes the signed-in user's own account. */
    @POST("merchant-app/contact-details/delete-account")
    suspend fun deleteAccount(): BaseResponse
}
