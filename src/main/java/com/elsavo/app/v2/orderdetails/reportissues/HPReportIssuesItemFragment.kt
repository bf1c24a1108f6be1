package com.elsavo.app.v2.orderdetails.reportissues

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentHpReportIssuesItemBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.navigationview.ObserverDispatcher
import com.elsavo.app.v2.nps.SwitchObserver
import com.elsavo.app.v2.nps.ViewClickDispatcher as NpsViewClickDispatcher
import java.io.File

/**
 * One item's page of the report-issues flow: the reason field (its drop-down lists the item's reasons), a photo of
 * the issue (camera into [imageFile], or the gallery), and submit, which saves the item's reason and goes back to
 * the items. Close asks whether to leave the flow.
 */
class HPReportIssuesItemFragment : BaseHPFragment() {

    lateinit var binding: FragmentHpReportIssuesItemBinding

    lateinit var viewModel: HPReportIssuesVM

    /** The photo of the issue: where the camera writes it, or the gallery's copy. */
    var imageFile: File? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(getThemedInflater(inflater), R.layout.fragment_hp_report_issues_item, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flow's pages share the activity's model.
        viewModel = ViewModelProvider(requireActivity())[HPReportIssuesVM::class.java]
        bindViewModel(viewModel)
        binding.backHiv.setOnClickListener(ItemFragmentClickListener(this, 0))
        binding.closeButton.setOnClickListener(NpsViewClickDispatcher(this, 4))
        binding.iTvReportIssue.setOnClickListener(ViewClickDispatcher(this, 1))
        binding.submitButton.setOnClickListener(ItemFragmentClickListener(this, 1))
        binding.cameraButton.setOnClickListener {
            viewModel.imageFileLiveData.value = File(requireContext().cacheDir, "report_issue_${System.currentTimeMillis()}.jpg")
        }
        binding.galleryButton.setOnClickListener { viewModel.pickImageEvent.value = null }
        viewModel.reasonsLiveData.observe(viewLifecycleOwner, ChangeDispatchObserver(this, 1))
        viewModel.imageFileLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 9))
        viewModel.pickImageEvent.observe(viewLifecycleOwner, SwitchObserver(this, 4))
        viewModel.loading.observe(viewLifecycleOwner) { activity?.supportFragmentManager?.popBackStack() }
        viewModel.interactor.selectedReason?.let { binding.iTvReportIssue.text = it.label() }
    }

    /** Takes the photo of the issue with the camera app (its picture comes back to [onActivityResult]). */
    fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivityForResult(intent, REQUEST_CAMERA)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            openCamera()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        val file = when (requestCode) {
            REQUEST_CAMERA -> {
                @Suppress("DEPRECATION")
                val bitmap = data?.extras?.get("data") as? Bitmap ?: return
                val target = imageFile ?: return
                target.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                target
            }
            REQUEST_GALLERY -> {
                val uri = data?.data ?: return
                val target = File(requireContext().cacheDir, "report_issue_${System.currentTimeMillis()}.jpg")
                requireContext().contentResolver.openInputStream(uri)?.use { input ->
                    target.outputStream().use { input.copyTo(it) }
                } ?: return
                target
            }
            else -> return
        }
        imageFile = file
        binding.ivReportIssue.setImageURI(android.net.Uri.fromFile(file))
    }

    companion object {
        const val TAG = "HPReportIssuesItemFragment"

        /** The camera permission's request (as the photo observer asks it). */
        private const val REQUEST_CAMERA_PERMISSION = 121

        private const val REQUEST_CAMERA = 122

        /** The gallery's request (as the gallery observer starts it). */
        private const val REQUEST_GALLERY = 123
    }
}
