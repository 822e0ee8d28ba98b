/*
 * Handles each upload-done value by posting an empty result under the key UploadInsurancePhoto on
 * the activity's fragment manager, then navigating up.
 */
package com.rennolin.capsule.ui.insurance.capture

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class UploadResultCollector<T>(
    private val scope: CoroutineScope,
    private val fragment: CaptureInsuranceFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Tell the calling screen that the photo was uploaded, then leave.
        fragment.requireActivity().supportFragmentManager.setFragmentResult(
            "UploadInsurancePhoto", Bundle()
        )
        // The result is set first; requireActivity throws if the fragment has no activity, and
        // then neither step happens.
        fragment.findNavController().navigateUp()
    }
}
