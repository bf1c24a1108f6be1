/* Stand-in for LiTr (com.linkedin.android.litr), which no registry here serves: a track's transformation figures. */
package com.linkedin.android.litr.analytics

class TrackTransformationInfo
