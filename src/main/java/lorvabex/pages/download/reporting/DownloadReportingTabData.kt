package lorvabex.pages.download.reporting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One report tab of the download-report screen, kept as the server sends it: nothing reads its fields yet. */
@Parcelize
class DownloadReportingTabData : Parcelable
