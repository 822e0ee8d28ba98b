package com.rennolin.capsule

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.module.api.data.LoginRepository
import com.module.bff.util.DebounceOnClickListener
import com.module.core.models.LoginResponse
import com.rennolin.capsule.stub.server.StubServer
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.compose.LocalKoinApplication
import org.koin.compose.LocalKoinScope
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Harness of the job tests: each test gets the stand-in servers with fresh seed data, starts the app
 * the way its user does (MainActivity, with the Application and Koin graph of the manifest) and works
 * its screens through their views and Compose semantics: taps, typing, the texts shown. The main
 * looper is paused, so between steps [waitFor] lets it run (moving the clock on as a device would)
 * while the background calls to the stand-ins answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
abstract class AppTest {
    private var controller: ActivityController<MainActivity>? = null
    val activity: MainActivity get() = checkNotNull(controller).get()

    @Before
    fun startServers() {
        StubServer.start(0)
        // The Amplify plugin and the click debounce are static, so they outlive one test's
        // Application: no session and no recent tap is carried into the next test.
        Amplify.Auth.signOut({}, {})
        DebounceOnClickListener::class.java.getDeclaredField("lastClickTime")
            .apply { isAccessible = true }
            .setLong(null, -DEBOUNCE_MILLIS)
        resetComposeDispatcher()
        koinComposeFollowsTheCurrentKoin()
    }

    /**
     * koin-compose keeps the Koin of the JVM's first test as the default of koinInject (a lazy
     * CompositionLocal default); each test starts its own Koin, so the defaults follow the current one.
     */
    private fun koinComposeFollowsTheCurrentKoin() {
        listOf(LocalKoinScope to { GlobalContext.get().scopeRegistry.rootScope }, LocalKoinApplication to { GlobalContext.get() })
            .forEach { (local, current) ->
                val holder = CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }.get(local)
                holder.javaClass.getDeclaredField("current\$delegate").apply { isAccessible = true }
                    .set(holder, object : Lazy<Any> {
                        override val value: Any get() = current()
                        override fun isInitialized() = true
                    })
            }
    }

    /**
     * Compose's main-thread dispatcher is made once a JVM, but Robolectric gives each test a new
     * Choreographer and drops the messages queued on the main looper: a dispatch or frame that the
     * previous test left scheduled would never come, and Compose would stop redrawing. So the
     * dispatcher starts each test on this test's Choreographer with nothing scheduled.
     */
    private fun resetComposeDispatcher() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val choreographer = Choreographer.getInstance()
        fun set(target: Any, name: String, value: Any) =
            target.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(target, value)
        set(main, "choreographer", choreographer)
        set(main.frameClock, "choreographer", choreographer)
        set(main, "scheduledTrampolineDispatch", false)
        set(main, "scheduledFrameDispatch", false)
    }

    @After
    fun stopApp() {
        try {
            controller?.close()
        } finally {
            closeWindows()
            StubServer.stop()
            System.clearProperty(StubServer.FAIL_SETTING)
            stopKoin()
        }
    }

    /**
     * Takes the windows that this test opened (its activity's and its dialogs') off the window
     * manager, as a device does when the app goes away: their Compose content is disposed, so
     * none of it runs on in the next test after Koin has stopped.
     */
    private fun closeWindows() {
        val global = windowManagerGlobal()
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        val remove = global.javaClass.getMethod("removeView", View::class.java, Boolean::class.javaPrimitiveType)
        views.filterIsInstance<View>().toList().forEach { runCatching { remove.invoke(global, it, true) } }
    }

    private fun windowManagerGlobal(): Any =
        Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)!!

    /** Starts MainActivity as the launcher does. */
    fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return activity
    }

    /** Closes the app and starts it again, as the user reopening it does. */
    fun restart(): MainActivity {
        controller?.close()
        return launch()
    }

    /**
     * Signs a seeded account in through the app's own login repository, as LoginViewModel does; an
     * account that asks for an SMS code gets the one the stand-in sent (once confirmed, the device is
     * remembered and asks for none).
     */
    fun signIn(email: String, password: String = PASSWORD) {
        val login = GlobalContext.get().get<LoginRepository>()
        runBlocking {
            if (login.signIn(email, password) != LoginResponse.Success) {
                assertEquals(LoginResponse.Success, login.confirmSignIn(checkNotNull(AWSCognitoAuthPlugin.lastSmsCode)))
            }
        }
    }

    /** Starts the app with [email] signed in and waits for the home shell. */
    fun launchSignedIn(email: String) {
        signIn(email)
        launch()
        waitForScreen("MainFragment", "HomeFragment")
    }

    /** Maria's home: her health profile is due, so the home shell opens its review first; she closes it. */
    fun openMariasHome() {
        launchSignedIn("maria@example.com")
        waitForScreen("HealthProfileVerifyMedsMainFragment")
        pressBack()
        waitForScreen("MainFragment", "HomeFragment")
    }

    /** Maria's home, then the app bar's Menu. */
    fun openMenu() {
        openMariasHome()
        click(activity.getString(R.string.menu))
        waitForScreen("MainFragment", "MenuBottomSheetFragment", "MenuFragment")
    }

    /**
     * Onboarding from the carousel's "Get started" to the eligibility check; with a served [zip], on
     * to the email collection; with an [email] too, on to the "transfer your prescriptions?" question.
     */
    fun openOnboarding(zip: String? = null, email: String? = null) {
        launch()
        waitForScreen("OnboardingMarketingCarouselFragment")
        click(R.id.get_started_button)
        waitForScreen("EligibilityCheckFragment")
        if (zip == null) return
        type(zip)
        waitForText(activity.getString(R.string.zip_code_eligible_helper_text))
        click(activity.getString(R.string.continue_button))
        waitForScreen("EmailCollectionFragment")
        if (email == null) return
        type(email)
        click(activity.getString(R.string.continue_button))
        waitForScreen("TransferIntentFragment")
    }

    /** Fills the create-account form with Ana Lima's details and [password], and submits it. */
    fun createAccount(password: String = "Secret123!") {
        type("Ana", field = activity.getString(R.string.legal_first_name))
        type("Lima", field = activity.getString(R.string.last_name))
        type("03141988", field = activity.getString(R.string.birthdate))
        click(activity.getString(R.string.female))
        type("2125550199", field = activity.getString(R.string.mobile_number))
        type(password, field = activity.getString(R.string.set_password))
        click(activity.getString(R.string.submit))
    }

    /** Starts the app signed out and taps the carousel's "Sign in" to the login screen. */
    fun openLogin() {
        launch()
        waitForScreen("OnboardingMarketingCarouselFragment")
        click(activity.getString(R.string.sign_in))
        waitForScreen("LoginFragment")
    }

    /** Types into the login form and taps "Sign in". */
    fun logIn(email: String, password: String) {
        type(R.id.email_input, email)
        type(R.id.password_input, password)
        click(R.id.sign_in_button)
    }

    /**
     * Runs the main looper, moving its clock on a step at a time, until [condition] holds; each
     * step also gives the background threads real time to answer. Fails after [timeoutMillis].
     */
    fun waitFor(what: String, timeoutMillis: Long = TIMEOUT_MILLIS, condition: () -> Boolean) {
        var steps = timeoutMillis / STEP_MILLIS
        while (!condition()) {
            if (steps-- <= 0) throw AssertionError("Waited for $what; screens ${screens()} show ${texts()}")
            // Compose state written outside a composition is applied as Compose's own test idling does.
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS))
            // Compose lays out changed content again when it draws a frame, which Robolectric doesn't.
            if (controller != null) layOut()
            Thread.sleep(STEP_MILLIS / 2)
        }
    }

    fun waitForScreen(vararg names: String) =
        waitFor("screen ${names.toList()}") { screens().take(names.size) == names.toList() }

    fun waitForText(text: String) = waitFor("text \"$text\"") { text in texts() }

    /**
     * Lets the app run for [millis], as a user pausing between steps would: on the main looper's
     * clock and on the wall clock, which the app's tap debounce reads.
     */
    fun pause(millis: Long = DEBOUNCE_MILLIS) {
        val until = SystemClock.uptimeMillis() + millis
        val wallUntil = System.currentTimeMillis() + millis
        waitFor("a pause") { SystemClock.uptimeMillis() >= until && System.currentTimeMillis() >= wallUntil }
    }

    /**
     * The screens shown, outermost first: the activity's navigation destination, then the
     * destination of each navigation host nested in the screen shown (e.g. MainFragment's tab).
     */
    fun screens(): List<String> {
        val names = mutableListOf<String>()
        var host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        while (host != null) {
            val name = host.navController.currentDestination?.className() ?: break
            names += name.substringAfterLast('.')
            val shown = host.childFragmentManager.fragments.lastOrNull { it.javaClass.name == name }
            host = shown?.let { nestedHost(it.childFragmentManager) }
        }
        return names
    }

    private fun nestedHost(fragments: FragmentManager): NavHostFragment? =
        fragments.fragments.firstNotNullOfOrNull { it as? NavHostFragment ?: nestedHost(it.childFragmentManager) }

    private fun NavDestination.className(): String? = when (this) {
        is FragmentNavigator.Destination -> className
        is DialogFragmentNavigator.Destination -> className
        else -> null
    }

    /** Every text shown, in views and in Compose (views inside Compose too), in all windows (dialogs included). */
    fun texts(): List<String> = roots().flatMap { texts(it) }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is RootForTest -> nodes(view).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        } + (view as ViewGroup).let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the shown view [id]; a view drawn by Compose (a Compose button view) is tapped there. */
    fun click(id: Int) {
        val view = view(id)
        val node = view.composeRoots().flatMap { nodes(it) }
            .firstOrNull { SemanticsActions.OnClick in it.config }
        pause()
        if (node != null) node.config[SemanticsActions.OnClick].action!!.invoke() else view.performClick()
        pause(STEP_MILLIS)
    }

    /** Taps what shows [text]: a view, or the Compose element that holds it. */
    fun click(text: String) {
        pause()
        for (root in roots().reversed()) {
            val clickable = root.composeRoots().flatMap { nodes(it) }.filter { it.shows(text) }
                .firstNotNullOfOrNull { node -> generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
            if (clickable != null) {
                clickable.config[SemanticsActions.OnClick].action!!.invoke()
                return pause(STEP_MILLIS)
            }
            val view = root.allViews().firstOrNull { it is TextView && it.text.toString().equals(text, true) }
            if (view != null) {
                generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }!!.performClick()
                return pause(STEP_MILLIS)
            }
        }
        throw AssertionError("Nothing shows \"$text\" to tap; screens ${screens()} show ${texts()}")
    }

    /** Presses Back: the dialog shown on top takes it, else the activity. */
    fun pressBack() {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val dialog = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .lastOrNull { it.dialog?.isShowing == true }?.dialog
        pause()
        if (dialog != null) dialog.onBackPressed() else activity.onBackPressedDispatcher.onBackPressed()
        pause(STEP_MILLIS)
    }

    /** The device's Back key on the dialog shown on top: a sheet's key listener steps back inside it. */
    fun backKey() {
        val dialog = roots().last()
        pause()
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        pause(STEP_MILLIS)
    }

    /** Answers the photo source choice with the gallery, and the gallery with a small image, as picking one does. */
    fun pickFromGallery() {
        waitFor("the photo source choice") { runCatching { view(R.id.photo_gallery) }.isSuccess }
        click(R.id.photo_gallery)
        val picked = File(activity.cacheDir, "picked-photo.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
    }

    /** Whether the Compose element showing [text] can be tapped now (not disabled). */
    fun isEnabled(text: String): Boolean {
        val node = roots().reversed().flatMap { it.composeRoots() }.flatMap { nodes(it) }.firstOrNull { it.shows(text) }
            ?: return false
        val clickable = generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
        return clickable != null && SemanticsProperties.Disabled !in clickable.config
    }

    /** Types [text] into the EditText [id], replacing what it holds. */
    fun type(id: Int, text: String) {
        (view(id) as EditText).setText(text)
        pause(STEP_MILLIS)
    }

    /**
     * Types [text] into a Compose text field: the one tagged or labelled [field] (the field holding
     * that label, or the first after it), or the first one shown.
     */
    fun type(text: String, field: String? = null) {
        val nodes = roots().reversed().flatMap { it.composeRoots() }.flatMap { nodes(it) }
        val input = if (field == null) nodes.firstOrNull { SemanticsActions.SetText in it.config } else {
            val index = nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.TestTag) == field || it.shows(field) }
            nodes.getOrNull(index)?.let { named ->
                generateSequence(named) { it.parent }.firstOrNull { SemanticsActions.SetText in it.config }
                    ?: nodes.drop(index).firstOrNull { SemanticsActions.SetText in it.config }
            }
        } ?: throw AssertionError("No text field ${field ?: ""} shown; screens ${screens()} show ${texts()}")
        input.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        pause(STEP_MILLIS)
    }

    fun view(id: Int): View =
        roots().reversed().firstNotNullOfOrNull { root -> root.allViews().firstOrNull { it.id == id } }
            ?: throw AssertionError("No view ${activity.resources.getResourceEntryName(id)} shown; screens ${screens()}")

    private fun SemanticsNode.shows(text: String) =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(text, true) }

    private fun SemanticsNode.subtree(): Sequence<SemanticsNode> =
        sequenceOf(this) + children.asSequence().flatMap { it.subtree() }

    /** The Compose elements of [root], in the order they are drawn (a parent before its children). */
    private fun nodes(root: RootForTest): List<SemanticsNode> =
        root.semanticsOwner.unmergedRootSemanticsNode.subtree().toList()

    private fun View.allViews(): Sequence<View> =
        if (!isShown) emptySequence()
        else sequenceOf(this) + ((this as? ViewGroup)?.let { group ->
            (0 until group.childCount).asSequence().flatMap { group.getChildAt(it).allViews() }
        } ?: emptySequence())

    /** The Compose views shown in this view. */
    fun View.composeRoots(): List<RootForTest> = allViews().filterIsInstance<RootForTest>().toList()

    /** The Compose views shown in this activity's windows, bottom window first. */
    fun composeRoots(): List<RootForTest> = roots().flatMap { it.composeRoots() }

    /** The Compose elements of [roots], each before its children. */
    fun nodes(roots: List<RootForTest> = composeRoots()): List<SemanticsNode> = roots.flatMap { nodes(it) }

    /** Lays the Compose views out, as drawing a frame would (Robolectric draws none). */
    fun layOut() = composeRoots().forEach { it.measureAndLayoutForTest() }

    /**
     * The root views of this activity's windows, bottom first: the activity's own, then its dialogs'.
     * Windows of other activities (none once [closeWindows] has run) are left out.
     */
    private fun roots(): List<View> {
        val global = windowManagerGlobal()
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        return (listOf(activity.window.decorView) + views.filterIsInstance<View>()).distinct()
            .filter { it.isAttachedToWindow && it.isShown }
            .filter { it === activity.window.decorView || it.context.activity() === activity }
    }

    private fun Context.activity(): Activity? =
        this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()

    companion object {
        const val PASSWORD = "Password123!"
        const val TIMEOUT_MILLIS = 15_000L
        const val STEP_MILLIS = 20L
        const val DEBOUNCE_MILLIS = 600L
    }
}
