package com.rennolin.capsule

import android.app.Application
import com.rennolin.capsule.core.di.androidFrameworkModule
import com.rennolin.capsule.core.di.coreModule
import com.rennolin.capsule.core.di.repositoriesModule
import com.rennolin.capsule.core.di.useCaseModule
import com.rennolin.capsule.core.di.viewModelModule
import com.rennolin.capsule.core.di.websocketNetWorkingModule
import com.module.bff.AmplifyAuthSetup
import com.module.bff.LoggerInstance
import com.module.bff.di.baseNetworkingModule
import com.module.bff.di.bffNetworkingModule
import com.module.bff.di.fileStorageServiceNetworkingModule
import com.module.bff.di.pharmakonNetworkingModule
import com.module.bff.di.receiptNetworkingModule
import com.module.bff.models.environment.EnvironmentProvider
import com.amplifyframework.core.Amplify
import com.segment.analytics.Analytics
import com.urbanairship.UAirship
import io.branch.referral.Branch
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * The app's start: builds the Koin graph from every module, then sets up the libraries that
 * MainActivity and the start screens use: Amplify with the selected server environment, logging,
 * Segment (MainActivity and the analytics tracker read its singleton), Branch and Airship.
 */
open class CapsuleApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // A device starts one Application a process. A host that starts several in one process
        // (Robolectric, one a test) finds the last one's graph and library singletons still there.
        stopKoin()
        startKoin {
            androidContext(this@CapsuleApplication)
            modules(
                coreModule,
                repositoriesModule,
                useCaseModule,
                androidFrameworkModule,
                viewModelModule,
                websocketNetWorkingModule,
                baseNetworkingModule,
                bffNetworkingModule,
                pharmakonNetworkingModule,
                receiptNetworkingModule,
                fileStorageServiceNetworkingModule,
            )
        }
        LoggerInstance.initialize()
        try {
            AmplifyAuthSetup.initialize(get<EnvironmentProvider>().serverEnvironment, this)
        } catch (alreadyConfigured: Amplify.AlreadyConfiguredException) {
            // Configured by an earlier Application of this process; Amplify keeps that one.
        }
        try {
            Analytics.setSingletonInstance(Analytics.Builder(this, BuildConfig.SEGMENT_KEY).build())
        } catch (alreadySet: IllegalStateException) {
            // Set by an earlier Application of this process.
        }
        Branch.getAutoInstance(this, BuildConfig.BRANCH_IO_KEY)
        UAirship.takeOff(this)
    }
}
