/*
 * Shows a bottom sheet where the user picks a photo from the gallery or takes one with the camera,
 * then hands the resulting local file path to the view model. Gallery picks are copied into a new
 * temp file under the app's external pictures directory, so both routes end by passing
 * currentPhotoPath to photoSelectedFromCamera and dismissing. The camera button first asks for
 * CAMERA permission, and the navigation source then decides between opening ID capture and
 * launching the camera. Navigation requests from the view model arrive through a channel that is
 * collected while the view is started.
 */
package com.rennolin.capsule.ui.photoupload

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.PhotoSelectedEvent
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.databinding.DialogPhotoUploadSelectionBinding
import com.rennolin.capsule.ui.utils.navigateSafe
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.module.bff.util.setDebounceClickListener
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PhotoUploadSelectionDialog : BottomSheetDialogFragment() {

    /**
     * Set only by createImageFile and read by both result callbacks after the other activity
     * returns, which is why it is saved in onSaveInstanceState.
     */
    private var currentPhotoPath: String? = null
    private val args: PhotoUploadSelectionDialogArgs by navArgs()
    /**
     * The view model is built with the navigation source argument as its parameter.
     */
    private val viewModel: PhotoUploadSelectionViewModel by viewModel { parametersOf(source) }
    private val binding by viewBinding(DialogPhotoUploadSelectionBinding::bind)

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires.
     */
    private val galleryResultListener = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled pick, or a result with no URI, leaves the dialog open.
            result.data?.data?.let { uri ->
                copyGalleryImage(uri)
                // copyGalleryImage sets currentPhotoPath through createImageFile, so a gallery
                // image reaches the view model through the same call the camera route uses.
                currentPhotoPath?.let(viewModel::photoSelectedFromCamera)
                dismiss()
            }
        }
    }

    private val cameraResultListener =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { result ->
            if (result) {
                // TakePicture reports only success or failure; the image itself was written to the
                // file made in launchCamera, whose path is currentPhotoPath.
                currentPhotoPath?.let(viewModel::photoSelectedFromCamera)
                dismiss()
            }
        }

    private val source get() = args.source

    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Only CHAT opens the camera here; YOUR_ACCOUNT_ID and CHECKOUT go to the ID capture
            // screen, and any other source does nothing.
            when (source) {
                PhotoSelectedEvent.Source.YOUR_ACCOUNT_ID -> navigateToUploadID()
                PhotoSelectedEvent.Source.CHECKOUT -> navigateToUploadID()
                PhotoSelectedEvent.Source.CHAT -> launchCamera()
                else -> Unit
            }
        } else {
            viewModel.cameraPermissionDenied()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the path so that a camera result delivered after the fragment is recreated
        // still finds its file.
        savedInstanceState?.getString("currentPhotoPath")?.let { currentPhotoPath = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("currentPhotoPath", currentPhotoPath)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_photo_upload_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToViewModel()
        binding.photoGallery.setDebounceClickListener {
            launchGallery()
        }
        binding.camera.setDebounceClickListener {
            requestCameraPermission()
        }
    }

    private fun subscribeToViewModel() {
        val navigationFlow = viewModel.navigationChannel.receiveAsFlow()
        val viewLifecycleOwner = viewLifecycleOwner
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while STARTED, cancels on stop and resumes on the next start;
            // receiveAsFlow hands each navigation to a single collector once.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect { navigationDirections ->
                    navigateSafe(findNavController(), navigationDirections)
                }
            }
        }
    }

    private fun requestCameraPermission() {
        requestPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun launchGallery() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        galleryResultListener.launch(intent)
    }

    private fun launchCamera() {
        var imageUri: Uri? = null
        createImageFile()?.also {
            // The FileProvider content URI lets the camera app write into this app's private file.
            imageUri = FileProvider.getUriForFile(
                requireContext(),
                resources.getString(R.string.file_provider_authority_local),
                it
            )
        }
        cameraResultListener.launch(imageUri)
    }

    private fun navigateToUploadID() {
        navigateSafe(
            findNavController(),
            PhotoUploadSelectionDialogDirections.navigateToCapturePhotoId(source)
        )
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // createTempFile adds its own unique part after the prefix, so two calls within the same
        // second still get different files.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // If this is null, createTempFile falls back to the system temp directory.
        val storageDir: File? = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        ).apply {
            currentPhotoPath = absolutePath
        }
    }

    // Copies the picked image into a new local file so it is handled like a camera photo.
    private fun copyGalleryImage(imageUri: Uri) {
        val file = createImageFile()
        // Both streams are closed by use, even when copying throws.
        requireActivity().contentResolver.openInputStream(imageUri)!!.use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                copyStream(inputStream, outputStream)
            }
        }
    }

    private fun copyStream(input: InputStream?, output: OutputStream?) {
        // Copies in 1024-byte chunks until read returns -1 at end of stream; for example, a
        // 2500-byte image is written as 1024, 1024 and then 452 bytes.
        val buffer = ByteArray(1024)
        while (true) {
            val read: Int = input!!.read(buffer)
            if (read == -1) {
                break
            }
            output!!.write(buffer, 0, read)
        }
    }
}
