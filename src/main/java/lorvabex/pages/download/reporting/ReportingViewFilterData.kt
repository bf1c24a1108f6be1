package lorvabex.pages.download.reporting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The report view's filters the download-report screen carries, kept as the server sends them: nothing reads their fields yet. */
@Parcelize
class ReportingViewFilterData : Parcelable
