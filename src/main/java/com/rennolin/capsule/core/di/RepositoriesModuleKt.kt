/*
 * Registers the app's data-layer bindings in a Koin module, mapping each repository or provider
 * interface to a concrete implementation whose constructor arguments are resolved through get().
 * Most bindings wrap the shared BFFModuleRetrofitAPI, while login and password reset use Cognito
 * services, payment provisioning uses the Stripe SDK, chat uses a WebSocket service, and receipts
 * use their own Retrofit API. Every binding here also receives the ErrorReporter. The module only
 * declares definitions, so every type passed to get() must be provided by some module loaded into
 * the same Koin container, or resolution fails the first time a dependent binding is requested.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.data.payment.PaymentProvider
import com.rennolin.capsule.data.payment.StripeClient
import com.rennolin.capsule.data.remote.receipt.ReceiptRetrofitApi
import com.module.analytic.analytics.AnalyticsTracker
import com.module.api.data.AccountRepository
import com.module.api.data.AddressRepository
import com.module.api.data.AuthRepository
import com.module.api.data.BannerRepository
import com.module.api.data.CartRepository
import com.module.api.data.DeliveryWindowRepository
import com.module.api.data.FileStorageRetrofitAPI
import com.module.api.data.HealthProfileRepository
import com.module.api.data.ImageCompressor
import com.module.api.data.LoginRepository
import com.module.api.data.Logger
import com.module.api.data.MedicationRepository
import com.module.api.data.OTCRepository
import com.module.api.data.OnboardingRepository
import com.module.api.data.OrderRepository
import com.module.api.data.PatientRepository
import com.module.api.data.PaymentRepository
import com.module.api.data.PharmacySearchRepository
import com.module.api.data.PingRepository
import com.module.api.data.PrescriptionRepository
import com.module.api.data.ReceiptRepository
import com.module.api.data.ResetPasswordRepository
import com.module.api.data.UserProvider
import com.module.api.data.chat.ChatAuthRepository
import com.module.api.data.chat.ChatRepository
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.authorization.AuthTokenProvider
import com.module.bff.data.BFFAccountService
import com.module.bff.data.BFFAddressService
import com.module.bff.data.BFFAuthService
import com.module.bff.data.BFFBannerService
import com.module.bff.data.BFFCartService
import com.module.bff.data.BFFChatAuthService
import com.module.bff.data.BFFDeliveryWindowService
import com.module.bff.data.BFFHealthProfileService
import com.module.bff.data.BFFMedicationService
import com.module.bff.data.BFFOTCRepository
import com.module.bff.data.BFFOnboardingService
import com.module.bff.data.BFFOrderService
import com.module.bff.data.BFFPatientService
import com.module.bff.data.BFFPaymentService
import com.module.bff.data.BFFPharmacySearchService
import com.module.bff.data.BFFPingService
import com.module.bff.data.BFFPrescriptionService
import com.module.bff.data.WebSocketChatService
import com.module.bff.models.environment.Environment
import com.module.bff.models.environment.EnvironmentProvider
import com.module.bff.util.BFFModuleRetrofitAPI
import com.module.bff.util.amplify.CognitoLoginService
import com.module.bff.util.amplify.CognitoResetPasswordService
import com.module.receipt.ReceiptService
import com.stripe.android.Stripe
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * With createdAtStart set to false, each single is built lazily on its first injection. A missing
 * dependency therefore surfaces at that moment rather than at Koin startup, and the order of
 * definitions inside this block does not matter.
 */
val repositoriesModule =
    module(createdAtStart = false) {
        // The type argument of single is the lookup key, so consumers must request
        // LoginRepository; asking for CognitoLoginService directly would not match this
        // definition. One instance is created and then shared for the container's lifetime.
        single<LoginRepository> {
            CognitoLoginService(
                errorReporter = get<ErrorReporter>(),
                analyticsTracker = get<AnalyticsTracker>(),
            )
        }
        // The BFF-backed bindings below follow one pattern: the shared BFFModuleRetrofitAPI plus
        // the ErrorReporter, passed by named arguments so a reordered constructor still compiles
        // correctly.
        single<PrescriptionRepository> {
            BFFPrescriptionService(
                api = get<BFFModuleRetrofitAPI>(),
                errorReporter = get<ErrorReporter>()
            )
        }
        single<PingRepository> {
            BFFPingService(
                api = get<BFFModuleRetrofitAPI>(),
                errorReporter = get<ErrorReporter>(),
            )
        }
        single<CartRepository> {
            BFFCartService(
                api = get<BFFModuleRetrofitAPI>(),
                errorReporter = get<ErrorReporter>(),
            )
        }
        single<AddressRepository> {
            BFFAddressService(
                api = get<BFFModuleRetrofitAPI>(),
                errorReporter = get<ErrorReporter>(),
            )
        }
        single<DeliveryWindowRepository> {
            BFFDeliveryWindowService(
                api = get<BFFModuleRetrofitAPI>(),
                errorReporter = get<ErrorReporter>(),
            )
        }
        single<PaymentRepository> {
            BFFPaymentService(
                api = get<BFFModuleRetrofitAPI>(),
                errorReporter = get<ErrorReporter>(),
            )
        }
        // PaymentProvider is a separate key from PaymentRepository and is built from the Stripe
        // SDK instance rather than the BFF API, so each can be injected on its own and a Stripe
        // definition must exist before this one is first used.
        single<PaymentProvider> {
            StripeClient(
                stripeInstance = get<Stripe>(),
                errorReporter = get<ErrorReporter>(),
            )
        }
        single<OrderRepository> {
            BFFOrderService(
                api = get<BFFModuleRetrofitAPI>(),
                errorReporter = get<ErrorReporter>(),
            )
        }
        single<PatientRepository> {
            BFFPatientService(
                api = get<BFFModuleRetrofitAPI>(),
                errorReporter = get<ErrorReporter>(),
            )
        }
        single<MedicationRepository> {
            BFFMedicationService(
                api = get<BFFModuleRetrofitAPI>(),
                errorReporter = get<ErrorReporter>(),
            )
        }
        // Unlike the other BFF bindings, the account service also needs an ImageCompressor, which
        // the chat service below requests as well.
        single<AccountRepository> {
            BFFAccountService(
                api = get<BFFModuleRetrofitAPI>(),
                errorReporter = get<ErrorReporter>(),
                compressor = get<ImageCompressor>(),
            )
        }
        // The Cognito reset-password service takes no Retrofit API, only the ErrorReporter.
        single<ResetPasswordRepository> {
            CognitoResetPasswordService(
                errorReporter = get<ErrorReporter>(),
            )
        }
        single<OTCRepository> {
            BFFOTCRepository(
                api = get<BFFModuleRetrofitAPI>(),
                errorReporter = get<ErrorReporter>(),
            )
        }
        single<OnboardingRepository> {
            BFFOnboardingService(
                api = get<BFFModuleRetrofitAPI>(),
                errorReporter = get<ErrorReporter>(),
            )
        }
        // The auth service receives the EnvironmentProvider itself, whereas the chat service below
        // receives an Environment resolved once, when that singleton is first created.
        single<AuthRepository> {
            BFFAuthService(
                api = get<BFFModuleRetrofitAPI>(),
                errorReporter = get<ErrorReporter>(),
                environmentProvider = get<EnvironmentProvider>(),
            )
        }
        // The chat service has the widest dependency set. Its OkHttpClient is looked up under the
        // CHAT_OKHTTP qualifier, so only a client registered with that name satisfies it; an
        // unqualified client does not. It depends on ChatAuthRepository, which is declared further
        // down. This works because resolution is lazy, and the first chat request also creates
        // that shared auth singleton.
        single<ChatRepository> {
            WebSocketChatService(
                environment = get<Environment>(),
                webSocketClient = get<OkHttpClient>(named(CHAT_OKHTTP)),
                chatAuthRepository = get<ChatAuthRepository>(),
                logger = get<Logger>(),
                userProvider = get<UserProvider>(),
                bffModuleRetrofitAPI = get<BFFModuleRetrofitAPI>(),
                fileStorageRetrofitAPI = get<FileStorageRetrofitAPI>(),
                imageCompressor = get<ImageCompressor>(),
                errorReporter = get<ErrorReporter>(),
            )
        }
        single<PharmacySearchRepository> {
            BFFPharmacySearchService(
                api = get<BFFModuleRetrofitAPI>(),
                errorReporter = get<ErrorReporter>(),
            )
        }
        single<ChatAuthRepository> {
            BFFChatAuthService(
                api = get<BFFModuleRetrofitAPI>(),
                errorReporter = get<ErrorReporter>(),
            )
        }
        // Receipts bypass the BFF API: this binding needs a dedicated ReceiptRetrofitApi and an
        // explicit AuthTokenProvider, and both must be registered elsewhere.
        single<ReceiptRepository> {
            ReceiptService(
                api = get<ReceiptRetrofitApi>(),
                tokenProvider = get<AuthTokenProvider>(),
                errorReporter = get<ErrorReporter>(),
            )
        }
        single<BannerRepository> {
            BFFBannerService(
                api = get<BFFModuleRetrofitAPI>(),
                errorReporter = get<ErrorReporter>(),
            )
        }
        // New repositories can be appended in the same way. Each interface should be bound only
        // once in this block so that every injection site shares the same instance.
        single<HealthProfileRepository> {
            BFFHealthProfileService(
                api = get<BFFModuleRetrofitAPI>(),
                errorReporter = get<ErrorReporter>(),
            )
        }
    }
