/*
 * Binds each use-case interface to its implementation as a Koin singleton, so every consumer that
 * asks for the interface gets one shared instance per container. Each definition builds its
 * implementation by pulling constructor arguments from the same container with get(), so every
 * repository, provider, tracker and helper it names must be registered in a module loaded
 * alongside this one. Two use cases are built on other use cases from this module: media sending
 * on image upload, and upcoming delivery on order history. Koin creates singles lazily on first
 * request, so the order of definitions here does not matter. A missing binding only fails when the
 * use case that needs it is first resolved, not when the module is loaded.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.core.crypto.CryptographyManager
import com.rennolin.capsule.core.events.NavigationBus
import com.rennolin.capsule.domain.main.usecases.BiometricsUseCase
import com.rennolin.capsule.domain.main.usecases.FetchFacilityInfoUseCaseImpl
import com.rennolin.capsule.domain.main.usecases.GetMainScreenMenuTabsUseCaseImpl
import com.rennolin.capsule.domain.main.usecases.RescheduleOrderUseCaseImpl
import com.rennolin.capsule.interactors.AlertBannerUseCaseImpl
import com.rennolin.capsule.interactors.BiometricsUseCaseImpl
import com.rennolin.capsule.interactors.FetchPlacePhotoUseCaseImpl
import com.rennolin.capsule.interactors.FetchZipCodeUseCaseImpl
import com.rennolin.capsule.ui.medication.FetchMedicationGuideUseCase
import com.rennolin.capsule.ui.medication.FetchMedicationGuideUseCaseImpl
import com.rennolin.capsule.ui.orders.CreateCartUseCase
import com.rennolin.capsule.ui.orders.CreateCartUseCaseImpl
import com.rennolin.capsule.ui.orders.FetchAccountUseCaseImpl
import com.rennolin.capsule.ui.startup.LoginUseCase
import com.rennolin.capsule.ui.startup.LoginUseCaseImpl
import com.rennolin.capsule.ui.transfermedication.pharmacy.PharmacySearchUseCase
import com.rennolin.capsule.ui.transfermedication.pharmacy.PharmacySearchUseCaseImpl
import com.module.analytic.analytics.CheckoutAnalyticsTracker
import com.module.api.data.AccountRepository
import com.module.api.data.AuthRepository
import com.module.api.data.CartRepository
import com.module.api.data.LoginRepository
import com.module.api.data.MedicationRepository
import com.module.api.data.OrderRepository
import com.module.api.data.PatientRepository
import com.module.api.data.PharmacySearchRepository
import com.module.api.data.SessionManager
import com.module.api.data.UserProvider
import com.module.api.data.chat.ChatRepository
import com.module.api.data.report.ErrorReporter
import com.module.api.data.usecase.AlertBannerUseCase
import com.module.api.data.usecase.DownloadChatImageUseCase
import com.module.api.data.usecase.FetchAccountUseCase
import com.module.api.data.usecase.FetchFacilityInfoUseCase
import com.module.api.data.usecase.FetchOrderHistoryUseCase
import com.module.api.data.usecase.FetchPlacePhotoUseCase
import com.module.api.data.usecase.FetchPrescriptionDetailsUseCase
import com.module.api.data.usecase.FetchUpcomingDeliveryUseCase
import com.module.api.data.usecase.FetchZipCodeUseCase
import com.module.api.data.usecase.GetMainScreenMenuTabsUseCase
import com.module.api.data.usecase.HandleAccountPrescriptionsUseCase
import com.module.api.data.usecase.RescheduleOrderUseCase
import com.module.api.data.usecase.SendChatMediaMessageUseCase
import com.module.api.data.usecase.TogglePatientSectionUseCase
import com.module.api.data.usecase.UploadChatImageUseCase
import com.module.api.data.utils.location.LocationHelper
import com.module.bff.models.environment.Environment
import com.module.experiments.FeatureFlagProvider
import com.module.interactors.DownloadChatImageUseCaseImpl
import com.module.interactors.FetchOrderHistoryUseCaseImpl
import com.module.interactors.FetchPrescriptionDetailsUseCaseImpl
import com.module.interactors.FetchUpcomingDeliveryUseCaseImpl
import com.module.interactors.HandleAccountPrescriptionsUseCaseImpl
import com.module.interactors.SendChatMediaMessageUseCaseImpl
import com.module.interactors.TogglePatientSectionUseCaseImpl
import com.module.interactors.UploadChatImageUseCaseImpl
import org.koin.dsl.module

/**
 * Module d'injection des UseCases.
 */
val useCaseModule = module {
    
    // ═════════════════════════════════════════════════════════════════════════════
    // MENU USE CASES
    // ═════════════════════════════════════════════════════════════════════════════
    single<GetMainScreenMenuTabsUseCase> {
        // The feature flag provider is looked up once, when this singleton is first created, and
        // the same reference is kept for as long as the container lives.
        GetMainScreenMenuTabsUseCaseImpl(
            featureFlagProvider = get<FeatureFlagProvider>()
        )
    }

    // ═════════════════════════════════════════════════════════════════════════════
    // CHAT USE CASES
    // ═════════════════════════════════════════════════════════════════════════════
    single<UploadChatImageUseCase> {
        // The repository is passed by position rather than by name, so the constructor's first
        // parameter must accept a ChatRepository.
        UploadChatImageUseCaseImpl(get<ChatRepository>())
    }
    single<SendChatMediaMessageUseCase> {
        // Receives the UploadChatImageUseCase singleton defined just above, not a fresh copy, so
        // changing how uploads work also changes media sending. Resolving this use case first
        // builds the upload use case if it does not exist yet.
        SendChatMediaMessageUseCaseImpl(
            uploadAttachmentUseCase = get<UploadChatImageUseCase>(),
            chatRepository = get<ChatRepository>()
        )
    }
    single<DownloadChatImageUseCase> {
        // Download uses only the chat repository and is independent of the upload and send use
        // cases above.
        DownloadChatImageUseCaseImpl(get<ChatRepository>())
    }
    
    // ═════════════════════════════════════════════════════════════════════════════
    // ORDER USE CASES
    // ═════════════════════════════════════════════════════════════════════════════
    single<FetchOrderHistoryUseCase> {
        // This singleton is also the only dependency of the upcoming-delivery use case below, so
        // both read order data through one instance.
        FetchOrderHistoryUseCaseImpl(
            orderRepository = get<OrderRepository>(),
            checkoutAnalyticsTracker = get<CheckoutAnalyticsTracker>()
        )
    }
    single<FetchUpcomingDeliveryUseCase> {
        // Holds no OrderRepository of its own. Resolving it forces the order history singleton,
        // with its repository and checkout tracker, to be built first.
        FetchUpcomingDeliveryUseCaseImpl(
            fetchOrderHistoryUseCase = get<FetchOrderHistoryUseCase>()
        )
    }
    
    // ═════════════════════════════════════════════════════════════════════════════
    // UI USE CASES
    // ═════════════════════════════════════════════════════════════════════════════
    single<FetchMedicationGuideUseCase> {
        // webBaseUrl is read from Environment only once, when this singleton is created. The value
        // read at that moment is what this instance keeps for the rest of the container's life.
        FetchMedicationGuideUseCaseImpl(
            medicationRepository = get<MedicationRepository>(),
            baseUrl = get<Environment>().webBaseUrl,
            userProvider = get<UserProvider>(),
            patientRepository = get<PatientRepository>()
        )
    }

    single<FetchPrescriptionDetailsUseCase> {
        // Needs only the medication repository, unlike the medication guide use case, which also
        // takes user, patient and base URL inputs.
        FetchPrescriptionDetailsUseCaseImpl(
           medicationRepository = get<MedicationRepository>()
        )

    }
    
    // ─────────────────────────────────────────────────────────────────────────────
    // PHARMACY SEARCH USE CASES
    // ─────────────────────────────────────────────────────────────────────────────
    single<PharmacySearchUseCase> {
        // Combines the search repository with error reporting and a location helper; the same
        // repository type also backs the place photo use case at the end of the module.
        PharmacySearchUseCaseImpl(
            pharmacySearchRepository = get<PharmacySearchRepository>(),
            errorReporter = get<ErrorReporter>(),
            locationHelper = get<LocationHelper>()
        )
    }
    
    // ─────────────────────────────────────────────────────────────────────────────
    // LOGIN USE CASES
    // ─────────────────────────────────────────────────────────────────────────────
    single<LoginUseCase> {
        // The only use case in this module that receives the NavigationBus and the SessionManager,
        // and so the only one here wired to both navigation events and session state.
        LoginUseCaseImpl(
            sessionManager = get<SessionManager>(),
            loginRepository = get<LoginRepository>(),
            navigationBus = get<NavigationBus>(),
            authRepository = get<AuthRepository>(),
            featureFlagProvider = get<FeatureFlagProvider>()
        )
    }
    
    // ─────────────────────────────────────────────────────────────────────────────
    // PATIENT SECTION USE CASES (Business Logic)
    // ─────────────────────────────────────────────────────────────────────────────
    single<TogglePatientSectionUseCase> {
        // The tracker is named by its fully qualified type. It is a different binding from the
        // CheckoutAnalyticsTracker that the order history and cart use cases receive.
        TogglePatientSectionUseCaseImpl(
            analyticsTracker = get<com.module.analytic.analytics.AnalyticsTracker>()
        )
    }
    
    // ─────────────────────────────────────────────────────────────────────────────
    // HandleAccountPrescriptionsUseCase
    // ─────────────────────────────────────────────────────────────────────────────
    single<HandleAccountPrescriptionsUseCase> {
        // The untyped get() takes its type from the prescriptionRepository parameter, so a binding
        // of exactly that declared type must exist in the container.
        HandleAccountPrescriptionsUseCaseImpl(
            prescriptionRepository = get(),
            userProvider = get<UserProvider>()
        )
    }
    
    // ═════════════════════════════════════════════════════════════════════════════
    // ALERT BANNER USE CASES
    // ═════════════════════════════════════════════════════════════════════════════
    single<AlertBannerUseCase> {
        // The fully qualified UserProvider is the same type as the imported one, so this use case
        // resolves the same binding as the others that take a UserProvider.
        AlertBannerUseCaseImpl(
            preferences = get<com.module.api.data.Preferences>(),
            userProvider = get<com.module.api.data.UserProvider>(),
            bannerRepository = get<com.module.api.data.BannerRepository>()
        )
    }
    
    // ═════════════════════════════════════════════════════════════════════════════
    // ACCOUNT & CART USE CASES
    // ═════════════════════════════════════════════════════════════════════════════
    
    single<FetchFacilityInfoUseCase> {
        // Uses the same AccountRepository and UserProvider types as the account use case below,
        // and adds the feature flag provider that the account use case does not take.
        FetchFacilityInfoUseCaseImpl(
            accountRepository = get<AccountRepository>(),
            userProvider = get<UserProvider>(),
            featureFlagProvider = get<FeatureFlagProvider>()
        )
    }

    single<FetchAccountUseCase> {
        // Account fetching needs only the account repository and the current user provider.
        FetchAccountUseCaseImpl(
            accountRepository = get<AccountRepository>(),
            userProvider = get<UserProvider>()
        )
    }
    
    single<CreateCartUseCase> {
        // Cart creation reports through the same CheckoutAnalyticsTracker type that order history
        // uses, so both resolve one binding.
        CreateCartUseCaseImpl(
            cartRepository = get<CartRepository>(),
            userProvider = get<UserProvider>(),
            checkoutAnalyticsTracker = get<CheckoutAnalyticsTracker>()
        )
    }

    // ═════════════════════════════════════════════════════════════════════════════
    // BIOMETRICS USE CASES
    // ═════════════════════════════════════════════════════════════════════════════
    single<BiometricsUseCase> {
        // The only consumer of CryptographyManager in this module; biometric behaviour depends
        // entirely on that manager.
        BiometricsUseCaseImpl(
            cryptographyManager = get<CryptographyManager>()
        )
    }

    // ═════════════════════════════════════════════════════════════════════════════
    // RESCHEDULE ORDER USE CASES
    // ═════════════════════════════════════════════════════════════════════════════
    single<RescheduleOrderUseCase> {
        // Shares the OrderRepository type with order history, so rescheduling and history resolve
        // the same binding.
        RescheduleOrderUseCaseImpl(
            orderRepository = get<OrderRepository>(),
            userProvider = get<UserProvider>()
        )
    }

    // ═════════════════════════════════════════════════════════════════════════════
    // LOCATION USE CASES
    // ═════════════════════════════════════════════════════════════════════════════
    single<FetchZipCodeUseCase> {
        // Three arguments use untyped get(), so Koin resolves each one by the declared type of its
        // constructor parameter. Changing a parameter's type changes which binding is looked up.
        FetchZipCodeUseCaseImpl(
            userProvider = get<UserProvider>(),
            addressRepository = get(),
            preferences = get(),
            accountRepository = get()
        )
    }
    
    // ═════════════════════════════════════════════════════════════════════════════
    // PLACE PHOTO USE CASES
    // ═════════════════════════════════════════════════════════════════════════════
    single<FetchPlacePhotoUseCase> {
        // Depends only on the pharmacy search repository type also used by
        // PharmacySearchUseCaseImpl.
        FetchPlacePhotoUseCaseImpl(
            pharmacySearchRepository = get<PharmacySearchRepository>()
        )
    }
}
