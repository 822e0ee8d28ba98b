/*
 * Inflates four generated bindings in a plain AppCompatActivity under Robolectric and checks one
 * view in each. It then sets ActivityMainBinding's root as the content view, so that its
 * NavHostFragment exists and its graph can be read. That graph must be nav_graph, and its start
 * destination must be a fragment destination for StartupFragment.
 */
package com.rennolin.capsule

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.rennolin.capsule.databinding.ActivityMainBinding
import com.rennolin.capsule.databinding.DialogCapsuleAlertBinding
import com.rennolin.capsule.databinding.FragmentLoginBinding
import com.rennolin.capsule.databinding.ListItemCardHeaderBinding
import com.rennolin.capsule.ui.startup.StartupFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The resources apk that aapt links: one layout of each kind through its binding, and the root graph. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun bindingsInflateTheirLayoutsAndTheRootGraphStartsAtStartup() {
        // A bare AppCompatActivity is used, so none of MainActivity's start code runs; setup()
        // takes it to the resumed state.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = activity.layoutInflater

        val fragment = FragmentLoginBinding.inflate(inflater)
        // This checks for the same object, not just an equal one: the email field must be the
        // input layout's own edit text.
        assertTrue(fragment.emailInputLayout.editText === fragment.emailInput)
        assertTrue(fragment.toolbar.findViewById<android.view.View>(R.id.capsule_logo) != null)
        assertTrue(ListItemCardHeaderBinding.inflate(inflater).headerText is TextView)
        assertTrue(DialogCapsuleAlertBinding.inflate(inflater).alertMessage is TextView)

        val main = ActivityMainBinding.inflate(inflater)
        activity.setContentView(main.root)
        // The lookup happens only after setContentView, and the cast fails if the container holds
        // a fragment of another type.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val graph = host.navController.graph
        assertEquals(R.id.nav_graph, graph.id)
        assertEquals(StartupFragment::class.java.name, (graph.findNode(graph.startDestinationId) as FragmentNavigator.Destination).className)
    }
}
