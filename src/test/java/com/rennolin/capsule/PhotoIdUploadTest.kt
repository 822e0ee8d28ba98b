package com.rennolin.capsule

import com.rennolin.capsule.stub.server.StubData
import com.rennolin.capsule.stub.server.StubServer
import java.io.File
import org.junit.Test

/** I3: a photo ID picked from the gallery is uploaded from the account; a failed upload shows its error. */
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
