package com.rennolin.capsule

import android.view.LayoutInflater
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun inflatesAnAppLayoutFromTheResourcesApk() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val root = LayoutInflater.from(context).inflate(R.layout.empty_state, null, false)
        assertTrue(root.findViewById<android.view.View>(R.id.empty_description) is TextView)
    }
}
