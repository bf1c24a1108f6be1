/*
 * Uploads a chosen document as the outlet's FSSAI licence. The choose-file button opens the system
 * picker, and its result goes to FragmentResultHandler's branch 0. uploadFile reads the document,
 * sends it as one multipart part and writes the outcome into the status text. The repository is
 * built on first use, and the binding exists only between onViewCreated and onDestroyView, so
 * every write to it is null-safe.
 */
package com.application.services.partner.support.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.application.services.partner.support.databinding.FragmentFssaiUpdateBinding
import com.application.services.partner.support.network.SupportAPI
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.support.screens.tapes.tapesize.FragmentResultHandler
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.zmfeaturesupport.R
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A new FSSAI licence document sent for the outlet: the document picked (through the merged [FragmentResultHandler])
 * is uploaded at once, and the answer shown.
 */
class FSSAIUpdateFragment : BaseFragment(R.layout.fragment_fssai_update) {

    var binding: FragmentFssaiUpdateBinding? = null

    /** The document last picked. */
    var fileUri: Uri? = null

    private val repository by lazy {
        SupportRepository(RetrofitHelper.createService(SupportAPI::class.java, "Zomato-Android-Merchant"))
    }

    /**
     * Registered as a field so it exists before the fragment is created, as the activity result
     * API requires; registering once the fragment has started throws.
     */
    private val pickDocument =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FragmentResultHandler(this, 0))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentFssaiUpdateBinding.bind(view).also { this.binding = it }
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.chooseFileButton.setOnClickListener {
            // Any type of openable document, so the picker offers only content that can be opened
            // as a stream.
            pickDocument.launch(Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE))
        }
    }

    /** Uploads the document at [uri] as the outlet's FSSAI licence and shows what came back. */
    suspend fun uploadFile(uri: Uri) {
        binding?.uploadStatus?.setText(R.string.ks_uploading)
        val resolver = requireContext().contentResolver
        // The provider's display name becomes the part's file name; when the query gives no cursor
        // or no row, "fssai_licence" is used.
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: "fssai_licence"
        // Read on the IO dispatcher; a missing stream or any read error becomes null, which leads
        // to the unreadable message instead of a throw.
        val bytes = withContext(Dispatchers.IO) { runCatching { resolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull() }
        if (bytes == null) {
            binding?.uploadStatus?.setText(R.string.ks_file_unreadable)
            return
        }
        // The media type is the provider's type for the URI, or null when it has none or the type
        // cannot be parsed.
        val part = MultipartBody.Part.createFormData("file", name, bytes.toRequestBody(resolver.getType(uri)?.toMediaTypeOrNull()))
        repository.uploadDocument("fssai", part)
            .onSuccess { binding?.uploadStatus?.text = it.message }
            .onFailure { binding?.uploadStatus?.text = it.message }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
