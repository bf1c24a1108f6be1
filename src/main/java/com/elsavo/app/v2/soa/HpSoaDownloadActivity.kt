package com.elsavo.app.v2.soa

import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.SoaOption
import com.elsavo.app.v2.widgets.hpsoa.SoaOptionAdapter

/** The statement-of-account page: its download button asks [viewModel] for the statement; its error can be hidden. */
class HpSoaDownloadActivity : BaseHPActivity(), SoaOptionAdapter {

    val viewModel: HpSoaDownloadVM by lazy { ViewModelProvider(this)[HpSoaDownloadVM::class.java] }

    /** Starts the statement's download ([force] asks again even while one is going). */
    fun startDownload(force: Boolean) = viewModel.onDownloadClick(force)

    /** Shows or hides the page's error. */
    fun setErrorVisible(visible: Boolean) {
        viewModel.isErrorVisible.value = visible
    }

    /** A period picked from the list becomes the period the statement is asked for. */
    override fun onSoaOptionSelected(position: Int, action: String, option: SoaOption) {
        viewModel.fromDate = option.fromDate
        viewModel.toDate = option.toDate
    }
}
