/*
 * Hosts the product image gallery as a Compose screen. Navigation arguments are read lazily
 * through navArgs, and the view built in onCreateView renders EssentialsImageGalleryContent inside
 * CapsuleTheme with the image list and the starting index.
 */
package com.rennolin.capsule.ui.otc.v2.shared.productdetails.imagegallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme

class EssentialsImageGalleryFragment : Fragment() {
    private val args: EssentialsImageGalleryFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CapsuleTheme {
                    // args is resolved on first access here, so the fragment's arguments must
                    // already be set by navigation before the content is composed.
                    EssentialsImageGalleryContent(args.images.toList(), args.initialImageIndex)
                }
            }
        }
    }
}
