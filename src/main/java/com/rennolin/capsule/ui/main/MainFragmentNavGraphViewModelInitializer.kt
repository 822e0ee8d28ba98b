/*
 * A no-op callback with the (ViewModel) -> Unit shape of doOnInitialized.
 */
package com.rennolin.capsule.ui.main

import androidx.lifecycle.ViewModel

val MainFragmentNavGraphViewModelInitializer: (ViewModel) -> Unit = {}
