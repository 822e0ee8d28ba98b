/*
 * Resolves CaptureInsuranceViewModel through Koin when invoked and keeps it in the ViewModelStore
 * of the owner that ownerProducer yields. Creation extras come from extrasProducer when it is
 * given and returns non-null, and otherwise from the fragment's defaults. The Koin scope always
 * comes from the fragment.
 */
package com.rennolin.capsule.ui.insurance.capture

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class CaptureInsuranceViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> Any?,
    private val extrasProducer: (() -> Any?)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    override operator fun invoke(): ViewModel {

        // ownerProducer must yield a ViewModelStoreOwner. Any other value, including null, makes
        // this cast throw.
        val viewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore

        val defaultExtras = (extrasProducer?.invoke() as CreationExtras?)
            ?: fragment.defaultViewModelCreationExtras

        val scope = fragment.getKoinScope()

        return resolveViewModel(
            vmClass = CaptureInsuranceViewModel::class,
            viewModelStore = viewModelStore,
            extras = defaultExtras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
