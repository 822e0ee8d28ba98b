/*
 * Shows the invite-friends screen as a frameless dialog with Compose content, and builds a
 * referral link when the user taps share. The share action reads the account id from the view
 * model's state and asks Branch for a short URL. When that URL arrives, the system share chooser
 * opens with a text message; on failure, the error is reported and a snackbar is shown.
 */
package com.rennolin.capsule.ui.referral.invitefriends

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.google.android.material.snackbar.Snackbar
import com.module.api.data.report.ErrorReporter
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class InviteFriendsFragment : DialogFragment() {

    private val viewModel: InviteFriendsViewModel by viewModel()
    /**
     * Resolved from the Koin scope once, when the fragment is constructed.
     */
    private val errorReporter: ErrorReporter = getKoinScope().get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style only applies if set before the dialog is created, so it must be set here in
        // onCreate and not later.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CapsuleTheme {
                    // The first lambda starts sharing, and the second pops the back stack to close
                    // this screen.
                    InviteFriendsContent(
                        { showShareSheet() }, findNavController()::navigateUp
                    )
                }
            }
        }
    }

    private fun showShareSheet() {
        // Describes the shared content: the title and description come from string resources, and
        // the identifier, canonical URL and image are fixed.
        val buo = BranchUniversalObject().setCanonicalIdentifier("content/1234")
            .setCanonicalUrl("https://play.google.com/store/apps/details?id=com.rennolin.capsule")
            .setTitle(getString(R.string.share_sheet_title))
            .setContentDescription(getString(R.string.share_sheet_description))
            .setContentImageUrl("https://assets.example/public/referral_image.png")
        // These tags travel with the generated link and label its channel, feature, campaign and
        // stage.
        val lp = LinkProperties().setChannel("android").setFeature("sharing").setCampaign("android referral")
            .setStage("referring user")
        // Read at tap time. If the load has not finished or gave null, the link is built without
        // the account parameter.
        val accountId = viewModel.viewState.value.accountId
        if (accountId != null) {
            // Attach the referring account to the generated link
            lp.addControlParameter("\$account_id", accountId)
        }
        // Generation is asynchronous, and the callback receives either a URL or an error.
        buo.generateShortUrl(requireContext(), lp) { url, error ->
            if (error == null) {
                // The fragment may have been detached while waiting, so the callback stops when no
                // context is left.
                val ctx = context ?: return@generateShortUrl
                // The message is the share_refer_message text, one space, then the URL.
                val text = ctx.getString(R.string.share_refer_message) + " " + url
                val share = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, text)
                    type = "text/plain"
                }
                context?.startActivity(Intent.createChooser(share, "Share via"))
            } else {
                // The error message is wrapped in an Exception for the reporter, and the snackbar
                // appears only if the activity is still attached.
                errorReporter.reportError(Exception(error.message))
                activity?.findViewById<View>(android.R.id.content)?.let { view ->
                    Snackbar.make(view, R.string.err_default_message, Snackbar.LENGTH_SHORT).show()
                }
            }
        }
    }
}
