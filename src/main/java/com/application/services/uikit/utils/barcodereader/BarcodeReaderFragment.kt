package com.application.services.uikit.utils.barcodereader

import androidx.fragment.app.Fragment

/** The kit's barcode reader page: [listener] is told when a scan completes. */
class BarcodeReaderFragment : Fragment() {
    var listener: BarcodeReaderListener? = null

    /** The reader's host. */
    interface BarcodeReaderListener {
        fun onScanComplete()
    }
}
