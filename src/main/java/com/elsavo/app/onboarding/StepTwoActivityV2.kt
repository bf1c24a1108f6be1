/*
 * Runs the second onboarding step, where the user enters an organisation name, a PAN number and
 * either a GSTIN or an FSSAI number, and attaches a document for PAN and for whichever of GSTIN or
 * FSSAI is chosen. One OnBoardingData object holds all of the form's state. It arrives through the
 * launching intent under "onBoardingData" and goes back to the caller the same way on back press.
 * isFormValid checks that object to enable or disable the next button. Picked documents come back
 * through onActivityResult, are checked and copied on a background dispatcher into the app's
 * external pictures directory by pickedDocumentFile, and are then handed to uploadDocument.
 */
package com.elsavo.app.onboarding

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.SwitchClickListener
import com.application.services.partner.ui.viewrenderers.DispatchClickListener
import com.application.services.uikit.snippet.SwitchCheckedListener
import com.bumptech.glide.Glide
import com.application.services.partner.utils.ExternalLinkUtils
import com.elsavo.app.databinding.ActivityStepTwoV2Binding
import com.elsavo.app.flashsale.LoadingDialog
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.ClickDispatcher as MultiClickListener
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.login.LoginViewModel
import com.elsavo.app.model.AppUtils
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.utilities.fileSizeMb
import com.elsavo.app.v2.utilities.validOrNull
import com.elsavo.app.v2.utilities.DimensionUtils.addTextWatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

class StepTwoActivityV2: BaseHPActivity() {
    /**
     * The layout is inflated and set as the content view on first access, so the first read, in
     * onCreate after super.onCreate, decides when the view hierarchy exists.
     */
    val binding:ActivityStepTwoV2Binding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_step_two_v2)
    }
    lateinit var viewModel: LoginViewModel
    /**
     * Because this is lateinit, it must be assigned from the intent extra in onCreate or from a
     * request-3 result before any read, or the read throws UninitializedPropertyAccessException.
     */
    lateinit var onBoardingData: OnBoardingData
    /**
     * Shown when a document pick starts background work and dismissed here on each failure path;
     * it is created in onCreate.
     */
    lateinit var progressDialog: LoadingDialog


    /**
     * Reads the stored data rather than the text fields, apart from the GST radio button. The
     * organisation name must be non-blank and not flagged by AppUtils.containsSpecialCharacters.
     * The PAN number needs at least 10 characters and a non-blank image path. Then either the
     * GSTIN needs at least 15 characters or the FSSAI number at least 14, each with an image path.
     * For example, a 9-character PAN returns false at the second check.
     */
    fun isFormValid(): Boolean {
        val isCheckGst = binding.gstRadioButton.isChecked
        val info = onBoardingData.accountInfo
        // let is called without ?., so a null accountInfo passes null into isNullOrBlank and makes
        // the form invalid instead of skipping the check.
        info?.organizationName.let {
            if (it.isNullOrBlank() || AppUtils.containsSpecialCharacters(it)) return false
        }
        info?.accountPAN?.name.let {
            if (it.isNullOrBlank() || it.length < 10) return false
        }
        info?.accountPAN?.imagePath.let { if (it.isNullOrBlank()) return false }
        // The filters set in onCreate cap PAN at 10 and GSTIN at 15 characters, so a typed value
        // passes only when it is exactly that long; the FSSAI field gets no such cap there.
        if (isCheckGst) {
            info?.accountGSTIN?.name.let {
                if (it.isNullOrBlank() || it.length < 15)
                    return false
            }
            info?.accountGSTIN?.imagePath.let { if (it.isNullOrBlank()) return false }
        } else {
            info?.accountFSSAI?.name.let {
                if (it.isNullOrBlank() || it.length < 14)
                    return false
            }
            info?.accountFSSAI?.imagePath.let { if (it.isNullOrBlank()) return false }
        }
        return true
    }

    /**
     * A path ending in ".pdf" opens in an external viewer through ACTION_VIEW with no dialog. The
     * test is case-sensitive, so ".PDF" takes the image route. Anything else loads through Glide
     * into a dialog.
     */
    fun showPreview(imagePath:String){
        val alert = AlertDialog.Builder(this).create()
        val view = layoutInflater.inflate(R.layout.preview_image_or_pdf,null)
        val imageView:ImageView 		    = view.findViewById(R.id.wv_pdf)
        val btnCancel:Button 			    = view.findViewById(R.id.iv_close)
        val progress: View                  = view.findViewById(R.id.homeprogress)
        val uri = Uri.parse(imagePath)
        if(uri.path?.endsWith(".pdf") == true){
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(imagePath)))
        }else{
            // thumbnail(0.5f) shows a half-resolution version first; the listener hides the
            // progress view once the full image is ready and leaves it visible if loading fails.
            Glide.with(applicationContext).load(imagePath).thumbnail(0.5f)
                .listener(PreviewLoadListener(progress)).into(imageView)
            btnCancel.setOnClickListener(ClickDispatcher(alert, 6))
            alert.setView(view)
            alert.show()
        }

    }

    /**
     * The request code goes through startActivityForResult and comes back in onActivityResult,
     * which tells the PAN, GSTIN and FSSAI picks apart. CATEGORY_OPENABLE limits results to URIs
     * that can be opened as streams, and EXTRA_MIME_TYPES narrows the choice to images and PDFs.
     */
    fun openFilePicker(requestCode: Int) {
        val intent = android.content.Intent(android.content.Intent.ACTION_GET_CONTENT)
        intent.addCategory(android.content.Intent.CATEGORY_OPENABLE)
        intent.type = "image/*|application/pdf"
        intent.putExtra(android.content.Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
        startActivityForResult(intent, requestCode)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 10, 11 and 12 are the PAN, GSTIN and FSSAI document picks; 3 returns updated onboarding data
        when (requestCode) {
            10 -> {
                if (resultCode == RESULT_OK) {
                    // Clearing the stored name on a successful pick means the cancel branch and
                    // the restored Uploaded label stop treating an earlier upload as present, even
                    // if the new file then fails the checks.
                    onBoardingData.accountInfo?.accountPAN?.imageName = null
                    // A successful result is assumed to carry an Intent; a null one throws here.
                    val imageUri = data!!.data
                    if (imageUri != null) {
                        progressDialog.show()
                        // Type checks, copying and sizing run on Dispatchers.IO. Each failure path
                        // switches to Main to show its error and dismiss the progress dialog. The
                        // success path does not dismiss the dialog here and hands off to
                        // uploadDocument instead.
                        launch((Dispatchers.IO)) {
                            try {
                                // also runs the error display only when the type check is false,
                                // then passes the same Boolean on so the surrounding if can return
                                // early.
                                if (!ExternalLinkUtils.isImageOrPdf(this@StepTwoActivityV2, imageUri).also {
                                            if (!it) {
                                                withContext(Dispatchers.Main) {
                                                    binding.panErrorTv.setText(R.string.select_image_or_pdf)
                                                    binding.panErrorTv.visibility = View.VISIBLE
                                                    progressDialog.dismiss()
                                                }
                                            }
                                        })
                                    return@launch
                                // A null name becomes "". pickedDocumentFile then resolves to the
                                // directory itself and throws, which the catch reports as an
                                // error before dismissing.
                                val fileName = ExternalLinkUtils.getDisplayName(this@StepTwoActivityV2, imageUri) ?: ""
                                val fileExtension = ExternalLinkUtils.getMimeType(this@StepTwoActivityV2, imageUri)
                                val file = pickedDocumentFile(fileName)
                                val fileUri = Uri.fromFile(file)
                                // The copy comes first because the size is measured on the local
                                // copy, so a file is written into the pictures directory before
                                // its size is judged.
                                ExternalLinkUtils.copyFile(imageUri, fileUri)
                                // The limit is inclusive: a copy measured at exactly 10.0 is
                                // rejected, while one at 9.99 goes on to upload.
                                if (file.fileSizeMb >= 10.0) {
                                    withContext(Dispatchers.Main) {
                                        binding.panErrorTv.setText(R.string.select_file_size_msg)
                                        binding.panErrorTv.visibility = View.VISIBLE
                                        progressDialog.dismiss()
                                    }
                                    return@launch
                                }
                                // The error label is cleared only after both the type check and
                                // the size check pass, just before the upload starts.
                                withContext(Dispatchers.Main) {
                                    binding.panErrorTv.visibility = View.INVISIBLE
                                }
                                // Passes the local copy's path, the display name and the MIME type
                                // on, together with request code 10, counter 1 and the tag "pan".
                                uploadDocument(10,1,file.path,fileName,fileExtension,"pan")
                            } catch (e: Exception) {
                                withContext(Dispatchers.Main) {
                                    binding.panErrorTv.setText(R.string.please_select_file_from_internal_storage)
                                    binding.panErrorTv.visibility = View.VISIBLE
                                    progressDialog.dismiss()
                                }
                            }
                        }
                    } else {
                        // A successful result without a URI only shows a toast; the progress
                        // dialog is never shown in this case.
                        showToast(HPToastPOJO("URI is null"))
                    }
                } else {
                    // On cancel or failure, "Required" is shown only while no document name is
                    // stored. Because imageName is cleared only on a successful pick, cancelling
                    // keeps an earlier upload counted.
                    binding.panErrorTv.setText(R.string.required)
                    binding.panErrorTv.visibility = when {
                        !TextUtils.isEmpty(onBoardingData.accountInfo?.accountPAN?.imageName) -> View.INVISIBLE
                        else -> View.VISIBLE
                    }
                }
                // This runs right after the coroutine is launched, so it reflects the data as it
                // stood before the background copy and upload finish.
                binding.nextButton.isEnabled = isFormValid()
            }
            // Same flow as request 10, but writing to the GSTIN error label and passing the tag
            // "gst".
            11 -> {
                if (resultCode == RESULT_OK) {
                    onBoardingData.accountInfo?.accountGSTIN?.imageName = null
                    val imageUri = data!!.data
                    if (imageUri != null) {
                        progressDialog.show()
                        launch((Dispatchers.IO)) {
                            try {
                                if (!ExternalLinkUtils.isImageOrPdf(this@StepTwoActivityV2, imageUri).also {
                                            if (!it) {
                                                withContext(Dispatchers.Main) {
                                                    binding.gstinErrorTv.setText(R.string.select_image_or_pdf)
                                                    binding.gstinErrorTv.visibility = View.VISIBLE
                                                    progressDialog.dismiss()
                                                }
                                            }
                                        })
                                    return@launch
                                val fileName = ExternalLinkUtils.getDisplayName(this@StepTwoActivityV2, imageUri) ?: ""
                                val fileExtension = ExternalLinkUtils.getMimeType(this@StepTwoActivityV2, imageUri)
                                val file = pickedDocumentFile(fileName)
                                val fileUri = Uri.fromFile(file)
                                ExternalLinkUtils.copyFile(imageUri, fileUri)
                                if (file.fileSizeMb >= 10.0) {
                                    withContext(Dispatchers.Main) {
                                        binding.gstinErrorTv.setText(R.string.select_file_size_msg)
                                        binding.gstinErrorTv.visibility = View.VISIBLE
                                        progressDialog.dismiss()
                                    }
                                    return@launch
                                }
                                withContext(Dispatchers.Main) {
                                    binding.gstinErrorTv.visibility = View.INVISIBLE
                                }
                                uploadDocument(11,1,file.path,fileName,fileExtension,"gst")
                            } catch (e: Exception) {
                                withContext(Dispatchers.Main) {
                                    binding.gstinErrorTv.setText(R.string.please_select_file_from_internal_storage)
                                    binding.gstinErrorTv.visibility = View.VISIBLE
                                    progressDialog.dismiss()
                                }
                            }
                        }
                    } else {
                        showToast(HPToastPOJO("URI is null"))
                    }
                } else {
                    binding.gstinErrorTv.text = resources.getText(R.string.required)
                    binding.gstinErrorTv.visibility = when {
                        !TextUtils.isEmpty(onBoardingData.accountInfo?.accountGSTIN?.imageName) -> View.INVISIBLE
                        else -> View.VISIBLE
                    }
                }
                binding.nextButton.isEnabled = isFormValid()
            }
            // Same flow as request 10 for FSSAI, with the size check written as a when and the tag
            // "fssai".
            12 -> {
                if (resultCode == RESULT_OK) {
                    onBoardingData.accountInfo?.accountFSSAI?.imageName = null
                    val imageUri = data!!.data
                    if (imageUri != null) {
                        progressDialog.show()
                        launch((Dispatchers.IO)) {
                            try {
                                if (!ExternalLinkUtils.isImageOrPdf(this@StepTwoActivityV2, imageUri).also {
                                            if (!it) {
                                                withContext(Dispatchers.Main) {
                                                    binding.fssaiErrorTv.setText(R.string.select_image_or_pdf)
                                                    binding.fssaiErrorTv.visibility = View.VISIBLE
                                                    progressDialog.dismiss()
                                                }
                                            }
                                        })
                                    return@launch
                                val fileName = ExternalLinkUtils.getDisplayName(this@StepTwoActivityV2, imageUri) ?: ""
                                val fileExtension = ExternalLinkUtils.getMimeType(this@StepTwoActivityV2, imageUri)
                                val file = pickedDocumentFile(fileName)
                                val fileUri = Uri.fromFile(file)
                                ExternalLinkUtils.copyFile(imageUri, fileUri)
                                when {
                                    file.fileSizeMb >= 10.0 -> {
                                        withContext(Dispatchers.Main) {
                                            binding.fssaiErrorTv.setText(R.string.select_file_size_msg)
                                            binding.fssaiErrorTv.visibility = View.VISIBLE
                                            progressDialog.dismiss()
                                        }
                                        return@launch
                                    }
                                    else -> {
                                        withContext(Dispatchers.Main) {
                                            binding.fssaiErrorTv.visibility = View.INVISIBLE
                                        }
                                    }
                                }
                                uploadDocument(12,1,file.path,fileName,fileExtension,"fssai")
                            } catch (e: Exception) {
                                withContext(Dispatchers.Main) {
                                    binding.fssaiErrorTv.setText(R.string.please_select_file_from_internal_storage)
                                    binding.fssaiErrorTv.visibility = View.VISIBLE
                                    progressDialog.dismiss()
                                }
                            }
                        }
                    } else {
                        showToast(HPToastPOJO("URI is null"))
                    }
                } else {
                    binding.fssaiErrorTv.text = resources.getText(R.string.required)
                    binding.fssaiErrorTv.visibility = when {
                        !TextUtils.isEmpty(onBoardingData.accountInfo?.accountFSSAI?.imageName) -> View.INVISIBLE
                        else -> View.VISIBLE
                    }
                }
                binding.nextButton.isEnabled = isFormValid()
            }
            // Replaces the whole data object with the one returned under "onBoardingData"; a
            // missing extra throws on !!.
            3 -> if(resultCode == RESULT_OK){
                onBoardingData = data?.getParcelableExtra<OnBoardingData>("onBoardingData")!!
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Always reports RESULT_OK with the current data under the same key this activity reads, so
     * edits made here reach the caller even when the user leaves with back.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK, Intent().apply { putExtra("onBoardingData", onBoardingData) })
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // Assigns only when the extra is present; without it, the read on the next line throws
        // because onBoardingData is lateinit.
        intent?.getParcelableExtra<OnBoardingData>("onBoardingData")?.let { onBoardingData = it }
        // Default PAN, GSTIN and FSSAI objects are created only when accountInfo itself is null;
        // an accountInfo that already exists is kept as it came, child objects included.
        when(onBoardingData.accountInfo){
            null ->{
                onBoardingData.accountInfo = AccountInfo()
                onBoardingData.accountInfo?.apply {
                    when(accountPAN){null-> accountPAN = AccountPAN()}
                    when(accountGSTIN){null-> accountGSTIN = AccountGSTIN()}
                    when(accountFSSAI){null-> accountFSSAI = AccountFSSAI()}
                }
            }
        }

        // Every error label starts INVISIBLE, so it keeps its space in the layout, and the
        // Uploaded labels and view buttons start GONE. The GSTIN section starts shown and FSSAI
        // hidden until the saved data is read below.
        binding.apply {
            this.organisationNameErrorTv.visibility = View.INVISIBLE
            this.panNumberErrorTv.visibility = View.INVISIBLE
            this.panErrorTv.visibility = View.INVISIBLE
            this.panUploadedTv.visibility = View.GONE
            this.panViewButton.visibility = View.GONE
            this.gstinLayout.visibility = View.VISIBLE
            this.gstinNumberErrorTv.visibility = View.INVISIBLE
            this.gstinErrorTv.visibility = View.INVISIBLE
            this.gstinUploadedTv.visibility = View.GONE
            this.gstinViewButton.visibility = View.GONE
            this.fssaiLayout.visibility = View.GONE
            this.fssaiNumberErrorTv.visibility = View.INVISIBLE
            this.fssaiErrorTv.visibility = View.INVISIBLE
            this.fssaiUploadedTv.visibility = View.GONE
            this.fssaiViewButton.visibility = View.GONE
            // AllCaps upper-cases input, and LengthFilter caps PAN at 10 and GSTIN at 15
            // characters, matching the minimums in isFormValid.
            this.pancardEt.filters = arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(10))
            this.gstinEt.filters = arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(15))
        }


        progressDialog = LoadingDialog(this)

        // Restores saved values into the views; a field or an Uploaded label is set only when
        // validOrNull returns non-null for it.
        onBoardingData.accountInfo?.let {
            when(val value: String? = it.organizationName.validOrNull()){null-> Unit else-> binding.organisationNameEt.setText(value)}
            when(val data : AccountPAN? = it.accountPAN){
                null-> Unit
                else-> {
                    when(val value : String? = data.name.validOrNull()){null->Unit else-> binding.pancardEt.setText(value)}
                    when(data.imageName.validOrNull()){null->Unit else-> { binding.panUploadedTv.run { this.text = "Uploaded";this.visibility = View.VISIBLE };binding.panViewButton.visibility = View.VISIBLE }}
                }
            }
            val fssaiVal: AccountFSSAI? = it.accountFSSAI
            // The document type is inferred: GST is selected whenever the saved FSSAI number is
            // null or blank. So a fresh form, or one with FSSAI "" and a GSTIN saved, opens on
            // GST, and the two layouts get opposite flags.
            val isGstSelected = fssaiVal?.name.isNullOrBlank()
            binding.gstinLayout.visibility = isGstSelected.toVisibility()
            binding.fssaiLayout.visibility = (isGstSelected.not()).toVisibility()
            binding.gstRadioButton.isChecked = isGstSelected
            binding.fssaiRadioButton.isChecked = isGstSelected.not()
            when(val data : AccountGSTIN? = it.accountGSTIN){
                null-> Unit
                else-> {
                    when(val value : String? = data.name.validOrNull()){null->Unit else-> binding.gstinEt.setText(value)}
                    when (data.imageName.validOrNull()) {null -> Unit else -> binding.gstinUploadedTv.run { this.text = "Uploaded";this.visibility = View.VISIBLE
                        }.also { binding.gstinViewButton.visibility = View.VISIBLE }}
                }
            }
            when(fssaiVal){
                null-> Unit
                else-> {
                    when(val value : String? = fssaiVal.name.validOrNull()){null->Unit else-> binding.fssaiEt.setText(value)}
                    fssaiVal.imageName.validOrNull()?.let { binding.fssaiUploadedTv.run { this.text = "Uploaded";this.visibility = View.VISIBLE
                        }.also { binding.fssaiViewButton.visibility = View.VISIBLE} }
                }
            }

        }
        // This must come after the radio-button assignment above, because isFormValid reads
        // gstRadioButton to choose between the GSTIN and FSSAI checks.
        binding.nextButton.isEnabled = isFormValid()

        // Text watchers are attached only after the setText calls above, so restoring saved values
        // does not trigger them.
        binding.organisationNameEt.run {
            addTextWatchers(null,null,0,null, AccountNameInputHandler(this@StepTwoActivityV2,binding),
                EntityNameValidator(this@StepTwoActivityV2,binding))
        }
        binding.pancardEt.run {
            addTextWatchers(null,null,0,null, StepTwoPanInputListener(this@StepTwoActivityV2,binding),
                StepTwoPanTextListener(this@StepTwoActivityV2,binding))
        }
        // The click, check-change and text listeners each receive this activity, and most also
        // receive the binding; their integer arguments are passed as they stand.
        binding.panViewButton.setOnClickListener(StepTwoClickListener(this,0))
        binding.panUploadButton.setOnClickListener(MultiClickListener(3,binding,this))
        binding.documentTypeGroup.setOnCheckedChangeListener(SwitchCheckedListener(1,binding,this))
        binding.gstinEt.run {addTextWatchers(null,null,0,null, StepTwoGstinInputListener(this@StepTwoActivityV2,binding),
            StepTwoGstinTextListener(this@StepTwoActivityV2,binding))}

        binding.gstinViewButton.setOnClickListener(StepTwoActionListener(this,0))
        binding.gstinUploadButton.setOnClickListener(SwitchClickListener(7,binding,this))
        binding.fssaiEt.run { addTextWatchers(null,null,0,null, FssaiTextHandler(this@StepTwoActivityV2,binding),
            FssaiInputHandler(this@StepTwoActivityV2,binding))}
        binding.fssaiViewButton.setOnClickListener(ClickDispatcher(this, 5))
        binding.fssaiUploadButton.setOnClickListener(DispatchClickListener(4,binding,this))
        binding.nextButton.setOnClickListener(StepTwoActionListener(this,1))
        binding.root.findViewById<View>(R.id.iv_back).setOnClickListener(StepTwoClickListener(this,1))

        // Logs the shown event on every onCreate, including when the activity is recreated after a
        // configuration change.
        BaseHPVM.trackEvent("hp_login_signup_s02_shown", null)
    }


    /**
     * Keeps the copy inside the app's external pictures directory. File(fileName).name drops any
     * directory part, so "../x.pdf" becomes "x.pdf", and the canonical-path check rejects anything
     * that still resolves outside the directory. When getExternalFilesDir returns null, the check
     * is skipped and the File is built from the bare name alone.
     */
    private fun pickedDocumentFile(fileName: String): File {
        val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val file = File(dir, File(fileName).name)
        if (dir != null && !file.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
            throw IOException("Invalid file name")
        }
        return file
    }

    companion object

    /**
     * With a path, this starts ImageUploadCoroutine on Dispatchers.Default and passes along every
     * argument plus the activity; with a null path it only shows the storage-selection toast. The
     * calls in onActivityResult always pass the non-null path of the local copy.
     */
    fun uploadDocument(requestCode: Int, currentCounter: Int, filePath: String?, fileName: String?, mediaType: String?, uploadDocument: String) {
        when{
            filePath != null ->{
                launch(Dispatchers.Default) { ImageUploadCoroutine(filePath,mediaType,uploadDocument,this@StepTwoActivityV2,currentCounter,requestCode,fileName).execute() }
            }else->{
            showToast(HPToastPOJO(resources.getString(R.string.please_select_file_from_internal_storage)))
        }
        }
    }
}
