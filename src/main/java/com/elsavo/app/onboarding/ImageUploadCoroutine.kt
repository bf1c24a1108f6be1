/*
 * Uploads one onboarding document image and applies the result to the step-two screen. execute
 * sends the file, a description and the sales lead id as a multipart request. On an HTTP success
 * it takes the first image URL from the reply, and on the main thread UploadResultCoroutine
 * records it against the PAN, GSTIN or FSSAI entry chosen by docType. On an HTTP failure it waits
 * a second and asks the activity to upload again with the attempt count raised; once the count
 * passes 10, UploadFailureCoroutine shows an error instead.
 */
package com.elsavo.app.onboarding

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.CollectionUtil
import com.google.gson.Gson
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.beans.DocumentUploadPOJO
import com.elsavo.network.ApiServiceHolder
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ImageUploadCoroutine(
    private val filePath: String,
    private val mimeType: String?,
    private val content: String,
    private val activity: StepTwoActivityV2,
    private val attempt: Int,
    private val docType: Int,
    private val tag: String?
) {
    suspend fun execute() {
        val file = File(filePath)
        // mimeType must be non-null here. Likewise, the onboarding data must already hold a sales
        // lead id before the request body on the next lines is built.
        val requestFile = file.asRequestBody(mimeType!!.toMediaType())
        // The file name is URL-encoded as UTF-8 before it becomes the form part's file name, so a
        // space turns into "+".
        val body = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.name, "utf-8"), requestFile)
        val desc = content.toRequestBody("text/plain".toMediaType())
        val salesLeadId = activity.onBoardingData.salesLeadId!!.toRequestBody("text/plain".toMediaType())
        val response = ApiServiceHolder.apiService.uploadDocument(NetworkConstants.Urls.UPLOAD_DOCUMENT, desc, salesLeadId, body)
        
        if (response.isSuccessful) {
            var objectUrl: String? = null
            try {
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val gson = GsonHolder.gson!!
                // The body is serialized back to JSON and parsed as DocumentUploadPOJO, which
                // converts whatever type the service returns into that class. A parse error is
                // swallowed and leaves objectUrl null.
                val data = gson.fromJson(gson.toJson(response.body()), DocumentUploadPOJO::class.java)
                // Only the first image's URL is kept. A missing response or images list also
                // leaves it null, which UploadResultCoroutine reports with an error toast.
                objectUrl = data.response?.images?.get(0)?.url
            } catch (e: Exception) {
            }
            withContext(Dispatchers.Main) {
                UploadResultCoroutine(objectUrl, docType, activity, tag).execute()
            }
        } else {
            // Gives up after more than 10 attempts, otherwise retries a second later
            if (attempt > 10) {
                withContext(Dispatchers.Main) {
                    UploadFailureCoroutine(activity).execute()
                }
            } else {
                delay(1000L)
                // The retry goes back through the activity with the same document type, file, tag,
                // mime type and description.
                activity.uploadDocument(docType, attempt + 1, filePath, tag, mimeType, content)
            }
        }
    }

    class UploadResultCoroutine(
        private val url: String?,
        private val docType: Int,
        private val activity: StepTwoActivityV2,
        private val tag: String?
    ) {
        fun execute() {
            val a = activity
            if (url != null) {
                // 10 is PAN, 11 GSTIN and 12 FSSAI. Any other code changes no view or data, but
                // still runs the button check and closes the dialog.
                when (docType) {
                    10 -> {
                        a.binding.panViewButton.setVisibility(View.VISIBLE)
                        a.binding.panUploadedTv.setVisibility(View.VISIBLE)
                        a.binding.panUploadedTv.setText("Uploaded")
                        a.onBoardingData.accountInfo?.accountPAN?.let { pan ->
                            pan.imageName = tag
                            pan.imagePath = url
                        }
                        a.viewModel.trackEvent("hp_login_signup_s02_upload_succ", CollectionUtil.createSingleEntryMap("document", "pan_card"))
                    }
                    11 -> {
                        a.binding.gstinUploadedTv.setVisibility(View.VISIBLE)
                        a.binding.gstinViewButton.setVisibility(View.VISIBLE)
                        a.binding.gstinUploadedTv.setText("Uploaded")
                        a.onBoardingData.accountInfo?.accountGSTIN?.let { gst ->
                            gst.imageName = tag
                            gst.imagePath = url
                        }
                        a.viewModel.trackEvent("hp_login_signup_s02_upload_succ", CollectionUtil.createSingleEntryMap("document", "gst"))
                    }
                    12 -> {
                        a.binding.fssaiUploadedTv.setVisibility(View.VISIBLE)
                        a.binding.fssaiViewButton.setVisibility(View.VISIBLE)
                        a.binding.fssaiUploadedTv.setText("Uploaded")
                        a.onBoardingData.accountInfo?.accountFSSAI?.let { fssai ->
                            fssai.imageName = tag
                            fssai.imagePath = url
                        }
                        a.viewModel.trackEvent("hp_login_signup_s02_upload_succ", CollectionUtil.createSingleEntryMap("document", "fssai"))
                    }
                }
            } else {
                a.showToast(HPToastPOJO(a.getString(R.string.oops_something_went_wrong_please_try_again)))
            }
            // Runs whether or not a URL came back, so the next button and the progress dialog are
            // updated either way.
            a.binding.nextButton.setEnabled(a.isFormValid())
            a.progressDialog.dismiss()
        }
    }

    /**
     * Reached when retries run out; it dismisses the progress dialog, then shows the generic error
     * toast.
     */
    class UploadFailureCoroutine(private val activity: StepTwoActivityV2) {
        fun execute() {
            activity.progressDialog.dismiss()
            activity.showToast(HPToastPOJO(activity.getString(R.string.oops_something_went_wrong_please_try_again)))
        }
    }
}
