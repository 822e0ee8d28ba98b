package com.rennolin.capsule.ui.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The block that collectOnLifecycle repeats: fetches the home screen again for each value of
 * [flow], e.g. a prescription archived or unarchived on another screen.
 */
@Suppress("FunctionName")
fun FlowCollectBlock(flow: Flow<*>, fragment: HomeFragment): suspend CoroutineScope.() -> Unit = {
    flow.collect { FetchHomeScreenAction(fragment.viewModel).run() }
}
