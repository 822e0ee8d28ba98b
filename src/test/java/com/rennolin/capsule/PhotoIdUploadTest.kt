package com.rennolin.capsule

import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.rennolin.capsule.stub.server.StubData
import com.rennolin.capsule.stub.server.StubServer
import java.io.File
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A photo ID picked from the gallery or taken with the camera is uploaded from the account; a failed upload shows its error. */
class PhotoIdUploadTest : AppTest() {
    private fun string(id: Int) = activity.getString(id)

    /** Maria's ID is verified in the seed: the stand-in starts over with it unverified, then she opens Identification. */
    private fun openIdentification() {
        val seed = File("stubs/com/rennolin/capsule/stub/server/stub-data.json").readText()
            .replaceFirst("\"idVerificationStatus\": \"verified\"", "\"idVerificationStatus\": \"unverified\"")
        val data = File.createTempFile("stub-data", ".json").apply { writeText(seed); deleteOnExit() }
        StubServer.stop()
        System.setProperty(StubData.DATA_SETTING, data.path)
        try { StubServer.start(0) } finally { System.clearProperty(StubData.DATA_SETTING) }

        openMenu()
        click(R.id.account)
        waitForScreen("MainFragment", "MenuBottomSheetFragment", "YourAccountFragment")
        click(string(R.string.identification))
        waitForText(string(R.string.id_photo_description_unverified))
    }

    /** Taps "Add photo", then picks an image from the gallery. */
    private fun addPhoto() {
        click(string(R.string.add_photo))
        pickFromGallery()
    }

    @Test
    fun idPickedFromTheGalleryIsUploadedAndAwaitsReview() {
        openIdentification()
        addPhoto()
        waitForText(string(R.string.id_photo_description_uploaded))
    }

    /** The camera is InsuranceTest's stand-in; once the photo is submitted the status shows, with no chooser left over it. */
    @Test
    @Config(
        shadows = [InsuranceTest.CameraProvider::class, InsuranceTest.Camera::class, InsuranceTest.LifecycleCamera::class],
        instrumentedPackages = ["androidx.camera.view", "androidx.camera.lifecycle"],
    )
    fun idTakenWithTheCameraIsUploadedAndTheStatusShows() {
        openIdentification()
        click(string(R.string.add_photo))
        waitFor("the photo source choice") { runCatching { view(R.id.camera) }.isSuccess }
        click(R.id.camera)
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor("the capture") { "CapturePhotoIdFragment" in screens() }
        pause()
        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "CameraControlMainButton" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitForText(string(R.string.submit).uppercase())
        click(string(R.string.submit))
        waitFor("the status") { screens().last() == "PhotoIDUploadFragment" && string(R.string.id_photo_description_uploaded) in texts() }
    }

    @Test
    fun failedUploadShowsItsError() {
        openIdentification()
        System.setProperty(StubServer.FAIL_SETTING, "api/accounts/acc-1001/identification_photo")
        addPhoto()
        // The alert shows the server's message (err_upload_id stands in when it sends none).
        waitForText("The stand-in was set to fail /api/accounts/acc-1001/identification_photo.")
        waitForText(string(R.string.id_photo_description_unverified))
    }
}
