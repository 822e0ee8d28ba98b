/*
 * Hosts the navigation graph and ties the activity lifecycle to view-model channels, Play in-app
 * updates, Branch deep links and SMS user-consent retrieval. onCreate posts any launch deep link,
 * inflates the layout and starts collectors of the view model's channels; these drive update
 * checks, the maintenance ping, session-expiry handling and logout navigation. onStart initializes
 * the Branch session, whose callback onInitFinished turns link data into deep-link intents for the
 * view model, as onNewIntent also does. onResume starts an SMS consent request and registers the
 * receiver that onStop removes, and the window is marked secure while paused.
 */
package com.rennolin.capsule

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.rennolin.capsule.databinding.ActivityMainBinding
import com.rennolin.capsule.ui.dialog.CapsuleAlertDialog
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.module.api.data.Logger
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText
import com.module.bff.models.environment.EnvironmentProvider
import com.module.bff.util.links.BranchLink
import com.module.experiments.FeatureFlagProvider
import com.segment.analytics.Analytics
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.embrace.android.embracesdk.Embrace
import io.embrace.android.embracesdk.annotation.StartupActivity
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@StartupActivity
class MainActivity : AppCompatActivity(), Branch.BranchReferralInitListener {
    lateinit var binding: ActivityMainBinding

    private val logger: Logger by inject()
    private val errorReporter: ErrorReporter by inject()
    private val featureFlagProvider: FeatureFlagProvider by inject()
    private val environmentProvider: EnvironmentProvider by inject()

    internal val viewModel: MainViewModel by viewModel()

    /**
     * Non-null only between registerReceiver and unregisterBroadcastReceiver; null tells
     * unregister there is nothing to remove.
     */
    private var smsBroadcastReceiver: SmsRetrievalReceiver? = null

    private lateinit var appUpdateManager: AppUpdateManager

    /**
     * Added to the update manager on every checkForUpdates call and removed once in onDestroy;
     * only the DOWNLOADING status reaches the view model.
     */
    private val installStateUpdatedListener = InstallStateUpdatedListener { installState ->
        if (installState.installStatus() == InstallStatus.DOWNLOADING) {
            viewModel.selectUpgradeButton()
        }
    }

    /**
     * Resolved on every access, so it always uses the nav host fragment currently in the layout.
     */
    private val navController: NavController
        get() = findNavController(R.id.nav_host_fragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be set before anything else in onCreate because onDestroy unregisters the listener
        // through this lateinit field.
        appUpdateManager = AppUpdateManagerFactory.create(this)

        // Needs only the view model, so the launch deep link is posted before the layout exists.
        publishDeepLinkEvent(intent)

        binding = ActivityMainBinding.inflate(layoutInflater)

        // Registered before setContentView so the fragments created while the layout is inflated
        // are logged as well.
        configureFragmentLifecycleLogging()

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        subscribeToViewModel()
    }

    /**
     * FLAG_SECURE blocks screenshots and hides the content in the recent-apps thumbnail; it is set
     * on pause and cleared on resume.
     */
    private fun useSecureWindow(useSecureWindow: Boolean) {
        if (useSecureWindow) window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        else window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onResume() {
        super.onResume()
        useSecureWindow(false)
        Embrace.getInstance().endAppStartup()
        // Each resume starts a fresh consent request, and registerReceiver first removes any
        // earlier receiver, so it is never registered twice.
        initSmsListener()
        registerReceiver()
    }

    override fun onPause() {
        super.onPause()
        useSecureWindow(true)
    }

    override fun onStop() {
        // Unregistered before super.onStop; the flag cache is cleared so values are read anew
        // after the next start.
        unregisterBroadcastReceiver()
        featureFlagProvider.clearCache()
        super.onStop()
    }

    /**
     * Only intents with both an action and data count; a launcher intent with MAIN action and no
     * data is ignored.
     */
    private fun publishDeepLinkEvent(intent: Intent?) {
        if (intent?.action != null && intent.data != null) {
            viewModel.postDeepLinkEvent(intent)
        }
    }

    /**
     * launchWhenStarted collectors pause while the activity is below STARTED, so update prompts,
     * navigation and dialogs never run on a stopped activity.
     */
    private fun subscribeToViewModel() {
        // distinctUntilChanged drops consecutive equal values, so a repeated identical update
        // signal triggers one check until the value changes.
        val updateRequiredFlow = viewModel.updateRequiredChannel.receiveAsFlow()
            .distinctUntilChanged()
        lifecycleScope.launchWhenStarted {
            updateRequiredFlow.collect { checkForUpdates() }
        }

        // Collected in the activity's lifecycle scope, so SMS restarts are handled in any lifecycle
        // state until the activity is destroyed.
        viewModel.restartBroadcastReceiverChannel.receiveAsFlow()
            .onEach { initSmsListener() }
            .launchIn(lifecycleScope)

        val maintenanceRequiredFlow = viewModel.maintenanceRequiredChannel.receiveAsFlow()
            .distinctUntilChanged()
        lifecycleScope.launchWhenStarted {
            maintenanceRequiredFlow.collect {
                // The first callback hides the maintenance view and logs out; the second shows the
                // view.
                viewModel.fetchPing(
                    {
                        binding.maintenanceRequirementView.visibility = View.GONE
                        viewModel.logOut()
                    },
                    {
                        binding.maintenanceRequirementView.visibility = View.VISIBLE
                    }
                )
            }
        }

        // Not deduplicated, so every true value clears the stack and shows the dialog again; false
        // values do nothing.
        val sessionExpiredFlow = viewModel.sessionExpiredChannel.receiveAsFlow()
        lifecycleScope.launchWhenStarted {
            sessionExpiredFlow.collect {
                if (it) {
                    clearStackAndNavigateToLogin()
                    CapsuleAlertDialog
                        .newInstance(UIText.ResourceText(R.string.session_expired_message))
                        .show(supportFragmentManager)
                }
            }
        }

        val logOutFlow = viewModel.logOutChannel.receiveAsFlow()
        lifecycleScope.launchWhenStarted {
            logOutFlow.collect {
                clearStackAndNavigateToLogin()
            }
        }
    }

    /**
     * Navigates to the graph while popping its start destination inclusively with saveState false,
     * so the graph restarts from its start destination with the old back stack and its saved state
     * discarded.
     */
    internal fun clearStackAndNavigateToLogin() {
        navController.navigate(
            resId = R.id.nav_graph,
            args = null,
            navOptions = NavOptions.Builder()
                .setPopUpTo(
                    destinationId = navController.graph.getStartDestination(),
                    inclusive = true,
                    saveState = false
                )
                .build()
        )
    }

    /**
     * Only UPDATE_AVAILABLE starts a request; a failed info lookup is only printed.
     */
    internal fun checkForUpdates() {
        appUpdateManager.apply {
            registerListener(installStateUpdatedListener)
            appUpdateInfo
                .addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        requestUpdate(appUpdateManager, appUpdateInfo)
                    }
                }
                .addOnFailureListener { it.printStackTrace() }
        }
    }

    /**
     * The view model is told first, then the IMMEDIATE flow runs, with its result identified by
     * UPDATE_REQUEST_CODE.
     */
    private fun requestUpdate(appUpdateManager: AppUpdateManager, appUpdateInfo: AppUpdateInfo) {
        viewModel.viewForceUpgrade()
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            AppUpdateType.IMMEDIATE,
            this,
            UPDATE_REQUEST_CODE
        )
    }

    /**
     * The final true makes the callbacks recursive, so nested child fragments are logged and
     * reported too, by simple class name.
     */
    private fun configureFragmentLifecycleLogging() {
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentCreated(
                    fm: FragmentManager,
                    f: Fragment,
                    savedInstanceState: Bundle?
                ) {
                    super.onFragmentCreated(fm, f, savedInstanceState)
                    val logMessage = "Fragment created: ${f.javaClass.simpleName}"
                    logger.logDebug(logMessage)
                    errorReporter.reportMessage(logMessage)
                }

                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentDestroyed(fm, f)
                    val logMessage = "Fragment destroyed: ${f.javaClass.simpleName}"
                    logger.logDebug(logMessage)
                    errorReporter.reportMessage(logMessage)
                }
            },
            true
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent, such as withData in onStart, see this new intent;
        // reInit restarts the Branch session, whose result arrives in onInitFinished.
        setIntent(intent)
        Branch.sessionBuilder(this).withCallback(this).reInit()
        publishDeepLinkEvent(intent)
    }

    override fun onStart() {
        super.onStart()
        // Set before init, so the session and link requests go to the server of the setting as it
        // is now (Environment reads it on each access), and the session request carries the
        // Segment anonymous id.
        Branch.setAPIUrl(environmentProvider.serverEnvironment.branchAPIURL)
        Branch.getInstance()
            .setRequestMetadata(
                "\$segment_anonymous_id",
                Analytics.with(this).analyticsContext.traits().anonymousId()
            )
        Branch
            .sessionBuilder(this)
            .withCallback(this)
            .withData(intent?.data)
            .init()
    }

    override fun onDestroy() {
        super.onDestroy()
        appUpdateManager.unregisterListener(installStateUpdatedListener)
    }

    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        val branchLink = BranchLink.fromJSONObject(referringParams)
        when {
            branchLink?.deepLinkPath != null -> {
                val intent = Intent(intent).apply {
                    data = Uri.parse("https://app.example/${branchLink.deepLinkPath}")
                }
                publishDeepLinkEvent(intent)
            }
            branchLink?.referringLink != null -> {
                publishDeepLinkEvent(
                    Intent(Intent.ACTION_VIEW, Uri.parse(branchLink.referringLink))
                )
            }
        }
    }

    /**
     * Always unregisters first, so calling this on every resume leaves exactly one receiver.
     */
    private fun registerReceiver() {
        unregisterBroadcastReceiver()
        smsBroadcastReceiver = SmsRetrievalReceiver(viewModel)

        // Exported because the broadcast comes from Play services; SEND_PERMISSION limits senders
        // to holders of that permission.
        registerReceiver(
            smsBroadcastReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null,
            Context.RECEIVER_EXPORTED
        )
    }

    private fun unregisterBroadcastReceiver() {
        smsBroadcastReceiver?.also { unregisterReceiver(it) }
        smsBroadcastReceiver = null
    }

    private fun initSmsListener() {
        // A null sender means a message from any sender may be offered to the user for consent.
        SmsRetriever.getClient(this).startSmsUserConsent(null)
    }

    companion object {
        /**
         * Request code passed to startUpdateFlowForResult to identify the update flow's result.
         */
        const val UPDATE_REQUEST_CODE = 4410
    }
}
