/*
 * Holds immutable UI state for capturing an insurance card, front first and then back. setPhoto
 * and confirmPhoto return updated copies. The derived properties choose the step, prompt, icon and
 * photo to review from which side has a file and which is confirmed.
 */
package com.rennolin.capsule.ui.insurance.capture

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.rennolin.capsule.R
import java.io.File

data class CaptureInsuranceViewState(
  val front: CaptureImageViewState = CaptureImageViewState(),
  val back: CaptureImageViewState = CaptureImageViewState(),
  val isLoading: Boolean = true
) {
  val totalSteps = 2
  val currentFileName
    get() = when {
      // The front is taken first, so its name is used while it has no file.
      front.file == null -> frontFileName
      else -> backFileName
    }
  val displayPhotoCapture
    get() = !front.needsConfirmation && !back.needsConfirmation
  val needsConfirmation
    get() = front.needsConfirmation || back.file != null

  // Convenience
  val step
    get() = when {
      !front.hasConfirmedImage -> 1
      else -> 2
    }

  @get:StringRes
  val prompt
    get() = when {
      !front.hasConfirmedImage -> R.string.insurance_capture_front_prompt
      else -> R.string.insurance_capture_back_prompt
    }

  @get:DrawableRes
  val backIcon
    get() = when {
      front.file == null -> R.drawable.ic_exit
      else -> R.drawable.ic_back_arrow
    }
  @get:StringRes
  val nextButtonText
    get() = when {
      !front.hasConfirmedImage -> R.string.next
      else -> R.string.continue_button
    }

  val photoToReview
    get() = when {
      front.needsConfirmation -> front.file
      back.needsConfirmation -> back.file
      else -> null
    }

  // Modifiers
  fun setPhoto(file: File): CaptureInsuranceViewState {
    // Photos fill the front until it has a file; every later photo overwrites the back file.
    return if (front.file == null) {
      copy(front = front.copy(file = file))
    } else {
      copy(back = back.copy(file = file))
    }
  }

  fun confirmPhoto(): CaptureInsuranceViewState {
    return when {
      // Only the first pending side is confirmed; with none pending the same state returns.
      front.needsConfirmation -> copy(front = front.copy(hasConfirmedImage = true))
      back.needsConfirmation -> copy(back = back.copy(hasConfirmedImage = true))
      else -> this
    }
  }

  companion object {
    const val frontFileName = "front.jpg"
    const val backFileName = "back.jpg"
  }
}
