package com.elsavo.app.v2.soa

import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.v2.base.BaseHPActivity

/** The statement-of-account page: its download button asks [viewModel] for the statement; its error can be hidden. */
class HpSoaDownloadActivity : BaseHPActivity() {

    val viewModel: HpSoaDownloadVM by lazy { ViewModelProvider(this)[HpSoaDownloadVM::class.java] }

    /** Starts the statement's download ([force] asks again even while one is going). */
    fun startDownload(force: Boolean) = viewModel.onDownloadClick(force)

    /** Shows or hides the page's error. */
    fun setErrorVisible(visible: Boolean) {
        viewModel.isErrorVisible.value = visible
    }
}
