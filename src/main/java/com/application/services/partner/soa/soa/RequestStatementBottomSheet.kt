/*
 * Shows a bottom sheet where the user picks one statement type (invoice, TCS or credit/debit
 * notes) from a radio list and downloads the URLs behind that choice. onViewCreated builds the
 * view model, copies the fragment arguments into it, fills the list adapter from
 * RequestStatementData and wires the download button. The button copies the selected row's payload
 * into the view model's selectedUrls and starts one downloadStatement call per URL, with each
 * result going to BindingUpdater. When the storage permission result comes back,
 * onRequestPermissionsResult downloads the view model's pendingDownloadUrls. newInstance writes
 * the two argument keys that onViewCreated reads.
 */
package com.application.services.partner.soa.soa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.soa.databinding.BottomSheetRequestStatementBinding
import com.application.services.partner.soa.soa.data.RequestStatementData
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.RadioItemRenderer
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.downloader.ZFileDownloader
import com.application.services.partner.zmfeaturesoa.R as SoaR
import com.application.services.uikit.permissions.PermissionManager
import com.application.services.uikit.permissions.PermissionUtils
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers

class RequestStatementBottomSheet : BaseBottomSheetFragment() {

  /**
   * Built on first access, so the builder runs only when the permission helper is first needed,
   * and it is never built if that never happens.
   */
  val permissionHelper by lazy {
    PermissionManager.PermissionRequestBuilder(PermissionUtils.getStoragePermission())
      .apply {
        // Same request code as checked in onRequestPermissionsResult
        requestCode = 4101
        showSettings = true
        showRationale = true
      }
      .build()
  }

  /**
   * Stays null until onViewCreated runs with a non-null context. Every later use goes through a
   * safe call, so before that point clicks and permission results do nothing.
   */
  var viewModel: RequestStatementViewModel? = null
  /**
   * Created only when viewModel exists, so a missing context also leaves the list empty.
   */
  var adapter: ListAdapter? = null

  /**
   * Uses the root view's full measured height as the peek height, so the collapsed sheet shows all
   * of its measured content.
   */
  override fun getPeekHeight(mainView: View): Int {
    return mainView.measuredHeight
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(
      DialogFragment.STYLE_NORMAL,
      R.style.BottomSheetDialogStyle,
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    return inflater.inflate(SoaR.layout.bottom_sheet_request_statement, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray,
  ) {
    // Only results for 4101, the code set on permissionHelper, are handled here.
    if (requestCode != 4101) return
    val permissionResult = permissionHelper.handleResult(this, requestCode, grantResults)

    // Status 0 downloads every pending URL and shows a downloading toast. Status 1 shows the
    // permission-title toast and status 2 shows the denied toast. Any other status does nothing.
    when (permissionResult.status) {
      0 -> {
        viewModel?.pendingDownloadUrls?.forEach { ZFileDownloader.downloadFile(it, activity, null, null) }
        context?.let { context -> ViewUtils2.showColoredToast(R.color.sushi_merchant_grey_800, context, ResourceUtils2.mContext.resources.getString(R.string.downloading)) }
      }
      1 -> {
        context?.let { context -> ViewUtils2.showColoredToast(R.color.sushi_merchant_grey_800, context, ResourceUtils2.mContext.resources.getString(R.string.permission_storage_title)) }
      }
      2 -> {
        context?.let { context -> ViewUtils2.showColoredToast(R.color.sushi_merchant_grey_800, context, ResourceUtils2.mContext.resources.getString(R.string.storage_permission_denied)) }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    context?.let {
      viewModel = ViewModelProvider(
        this,
        RequestStatementViewModelFactory(it),
      )[RequestStatementViewModel::class.java]
    }
    // The keys match newInstance. With no arguments, both fields are set to null.
    viewModel?.requestStatementData = arguments?.getParcelable("arg_request_statement_data")
    viewModel?.selectedTab = arguments?.getString("arg_selected_tab")

    val binding = BottomSheetRequestStatementBinding.bind(view)

    ViewUtils2.setOnClick(binding.ivClose) {
      dismissAllowingStateLoss()
    }

    // A single renderer draws every row. OptionSelectionListener receives this fragment so it can
    // react to radio taps.
    adapter = viewModel?.let { ListAdapter(arrayListOf(RadioItemRenderer(OptionSelectionListener(this)))) }

    binding.rvRadioOptions.apply {
      layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
      setHasFixedSize(true)
      adapter = this@RequestStatementBottomSheet.adapter
    }

    adapter?.submitList(
      viewModel
        ?.let { vm ->
          val data = vm.requestStatementData
          ArrayList<ListItem>()
            .apply {
              // The invoice row is added only when an invoice exists, and it is the only row that
              // starts selected. Without it, no row is selected at first.
              data?.invoice?.let { invoice ->
                val invoiceText = TextData(
                  text = ResourceUtils2.mContext.resources.getString(SoaR.string.invoice),
                  textColor = ResourceUtils2.mContext.resources.getColor(R.color.textColorPrimaryVariant, ResourceUtils2.mContext.theme),
                  layoutConfigData = LayoutConfigData.ofBasePaddings(),
                  textSize = ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                  fontWeight = 500,
                )

                add(
                  TextWithRightRadioModel(
                    id = "invoice",
                    title = invoiceText,
                    payload = invoice,
                    isSelected = true,
                    isEnabled = true,
                  ),
                )
              }

              // The TCS row is always shown. It uses the disabled colour when tcs is null or blank
              // and the primary colour otherwise.
              val tcsText = TextData(
                text = ResourceUtils2.getString(SoaR.string.tcs),
                textColor = ViewUtils2.pickIf(data?.tcs.isNullOrBlank(), ResourceUtils2.getColor(R.color.textColorDisabled))
                  ?: ResourceUtils2.getColor(R.color.textColorPrimaryVariant),
                layoutConfigData = LayoutConfigData.ofBasePaddings(),
                textSize = ResourceUtils2.getDimension(R.dimen.sushi_textsize_400),
                fontWeight = 500,
              )

              // isEnabled is false exactly when tcs is null or blank, the same test that greys the
              // title.
              add(
                TextWithRightRadioModel(
                  id = "tcs",
                  title = tcsText,
                  payload = data?.tcs,
                  isEnabled = ViewUtils2.pickIf(data?.tcs.isNullOrBlank(), false) ?: true,
                ),
              )

              // Follows the TCS pattern, but the test is null or an empty list of notes.
              val creditDebitNoteText = TextData(
                text = ResourceUtils2.getString(SoaR.string.credit_debit_note),
                textColor = ViewUtils2.pickIf(
                  data?.creditDebitNotes.isNullOrEmpty(),
                  ResourceUtils2.getColor(R.color.textColorDisabled),
                )
                  ?: ResourceUtils2.getColor(R.color.textColorPrimaryVariant),
                layoutConfigData = LayoutConfigData.ofBasePaddings(),
                textSize = ResourceUtils2.getDimension(R.dimen.sushi_textsize_400),
                fontWeight = 500,
              )

              add(
                TextWithRightRadioModel(
                  id = "credit_debit_note",
                  title = creditDebitNoteText,
                  payload = data?.creditDebitNotes,
                  isEnabled = ViewUtils2.pickIf(
                    data?.creditDebitNotes.isNullOrEmpty(),
                    false,
                  )
                    ?: true,
                ),
              )
            }
        },
    )

    ViewUtils2.setOnClick(binding.btnDownload) {
      // Takes the first selected row in list order.
      val selectedCheckbox = adapter?.currentList?.firstOrNull { it is TextWithRightRadioModel && it.isSelected }
      // When no row is selected, selectedUrls is not cleared, so it keeps whatever it held before.
      if (selectedCheckbox != null) {
        viewModel?.selectedUrls?.clear()
        // A String payload adds one URL and an ArrayList adds all of its entries. A null payload
        // or any other type adds nothing, leaving the list empty after the clear.
        when (val payload = (selectedCheckbox as? TextWithRightRadioModel)?.payload) {
          is String -> {
            viewModel?.selectedUrls?.add(payload)
          }
          is ArrayList<*> -> {
            @Suppress("UNCHECKED_CAST")
            viewModel?.selectedUrls?.addAll(payload as ArrayList<String?>)
          }
        }
      }

      viewModel?.selectedUrls?.forEach { url ->
        viewModel?.let { vm ->
          val statementUrl = url ?: ""
          // Each URL gets its own liveData block, running on Dispatchers.Default inside
          // viewModelScope's context. It emits one result, which BindingUpdater receives only
          // while the view lifecycle is active. Example: two URLs start two separate downloads
          // with two observers.
          liveData(vm.viewModelScope.coroutineContext + Dispatchers.Default) {
            emit(vm.downloadStatement(statementUrl))
          }.observe(viewLifecycleOwner, BindingUpdater(binding, this))
        }
      }
    }
  }

  companion object {
    /**
     * The class's canonical name, usable as a tag when showing the sheet.
     */
    val TAG = RequestStatementBottomSheet::class.java.canonicalName

    /**
     * Packs the statement data and the tab under the keys that onViewCreated reads. A null data
     * value means only the TCS and credit/debit rows appear, both disabled.
     */
    fun newInstance(
      data: RequestStatementData?,
      selectedTab: String,
    ): RequestStatementBottomSheet {
      val requestStatementBottomSheet = RequestStatementBottomSheet()

      val bundle = Bundle()
      bundle.putParcelable("arg_request_statement_data", data)
      bundle.putString("arg_selected_tab", selectedTab)
      requestStatementBottomSheet.arguments = bundle

      return requestStatementBottomSheet
    }
  }
}
