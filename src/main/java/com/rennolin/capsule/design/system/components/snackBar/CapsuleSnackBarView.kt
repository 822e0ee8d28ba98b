/*
 * Inflates the toast_view layout into this MotionLayout and keeps a view binding to it, so the
 * view can act as a Snackbar content view through ContentViewCallback, whose enter and exit hooks
 * do nothing here.
 */
package com.rennolin.capsule.design.system.components.snackBar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import com.rennolin.capsule.design.system.R
import com.rennolin.capsule.design.system.databinding.ToastViewBinding
import com.google.android.material.snackbar.ContentViewCallback

class CapsuleSnackBarView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defaultStyle: Int = 0,
) : MotionLayout(context, attributeSet, defaultStyle), ContentViewCallback {

  val binding: ToastViewBinding

  init {
    View.inflate(context, R.layout.toast_view, this)
    // Binding must come after inflation, which is what attaches the layout's child views to this
    // view.
    binding = ToastViewBinding.bind(this)
  }

  override fun animateContentIn(delay: Int, duration: Int) {
    // No implementation required
  }

  override fun animateContentOut(delay: Int, duration: Int) {
    // No implementation required
  }
}
