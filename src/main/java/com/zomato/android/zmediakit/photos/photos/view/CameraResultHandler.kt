/*
 * Handles a capture result given as a (code, Uri) pair. Code 0 with a Uri adds the Uri's string to
 * the view model's selected paths, unless a video is rejected as too short. Code 0 without a Uri
 * and code 1 both show an error toast. After any code, video mode resets the recording UI, and
 * refreshViews always runs last.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.net.Uri
import android.view.View
import com.application.services.partner.R
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.android.zmediakit.photos.photos.model.MediaType
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import android.widget.Toast
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class CameraResultHandler(
    private val activity: CameraActivity,
) : Lambda<Unit>(1),
    Function1<Pair<Int, Uri?>, Unit> {
    override fun invoke(result: Pair<Int, Uri?>) {
        with(activity) {
            when (result.first) {
                0 -> {
                    val uri = result.second
                    if (uri != null) {
                        // Only video mode checks length: modal's lensFacing (-1 when modal is
                        // null) is compared with minVideoDuration (1 when null), so lensFacing 0
                        // against a minimum of 1 shows the toast and adds nothing.
                        if (modal?.cameraModeLive?.value == CameraMode.VIDEO &&
                            (modal?.lensFacing ?: -1) < (modal?.minVideoDuration ?: 1)
                        ) {
                            Toast.makeText(activity, AtomicInitHolder.getIntFormattedString(R.string.min_video_duration, modal?.minVideoDuration ?: 1), Toast.LENGTH_SHORT).show()
                        } else {
                            modal?.let { model ->
                                val path = uri.toString()
                                val paths = model.selectedPaths
                                // The same list instance is changed and then posted again, so
                                // observers of selectedPathsLive are notified even though the
                                // reference stays the same; postValue delivers on the main thread
                                // later.
                                paths.add(path)
                                model.selectedPathsLive.postValue(paths)
                            }
                            selectedItemList?.scrollToPosition(selectedAdapter.items.size - 1)
                        }
                    } else {
                        Toast.makeText(activity, AtomicInitHolder.getString(R.string.err_occurred), Toast.LENGTH_SHORT).show()
                    }

                    // For code 0 the capture button is re-enabled whether or not a Uri arrived;
                    // code 1 leaves its state unchanged.
                    ivClick?.isEnabled = true
                }
                1 -> Toast.makeText(activity, AtomicInitHolder.getString(R.string.err_occurred), Toast.LENGTH_SHORT).show()
            }

            if (modal?.cameraModeLive?.value == CameraMode.VIDEO) {
                // Passing null removes every pending callback and message on mainHandler, not only
                // one runnable.
                mainHandler.removeCallbacksAndMessages(null)
                ivClick?.background = AtomicInitHolder.getDrawable(R.drawable.button_camera_red)

                // The swipe control for changing modes comes back only when the screen was opened
                // with a media_type allowing both images and videos.
                if (MediaUtils.getMediaType(intent.getStringExtra("media_type")) == MediaType.IMAGES_AND_VIDEOS) {
                    ivSwipe?.visibility = View.VISIBLE
                }

                modal?.cameraOpen = false
                llVideoOptions?.isEnabled = true
                recordingIndicator?.visibility = View.GONE
                selectedItemList?.visibility = View.VISIBLE
            }

            refreshViews()
        }
    }
}
