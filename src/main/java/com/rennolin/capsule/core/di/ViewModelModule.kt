/*
 * Registers in one Koin module how the dependency container builds each screen's ViewModel and the
 * few delegate objects those ViewModels use. Most entries hand Koin a ready-made definition value
 * from this package. A handful build the ViewModel inline, pulling services with get() and screen
 * inputs from destructured parameters that the caller supplies. A screen's lookup, optionally
 * carrying parametersOf values, reaches the matching lambda, which fills the remaining constructor
 * arguments from other loaded modules. The module has to be loaded into the Koin application
 * before any screen asks for one of these types.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.MainViewModel
import com.rennolin.capsule.ui.accountinfo.AccountInfoViewModel
import com.rennolin.capsule.ui.accountinfo.LegalViewModel
import com.rennolin.capsule.ui.accountinfo.SettingsAndPrivacyViewModel
import com.rennolin.capsule.ui.accountinfo.YourAccountViewModel
import com.rennolin.capsule.ui.address.AddressSelectionViewModel
import com.rennolin.capsule.ui.addressverification.AddressVerificationViewModel
import com.rennolin.capsule.ui.allergies.MedicalHistoryViewModel
import com.rennolin.capsule.ui.archivedprescriptions.ArchivedPrescriptionsViewModel
import com.rennolin.capsule.ui.cartdetails.CartDetailsViewModel
import com.rennolin.capsule.ui.chat.ChatViewModel
import com.rennolin.capsule.ui.checkout.CheckoutViewModel
import com.rennolin.capsule.ui.checkout.deliveryaddress.DeliveryAddressSelectionViewModel
import com.rennolin.capsule.ui.checkout.payment.CheckoutPaymentMethodSelectionViewModel
import com.rennolin.capsule.ui.checkout.tipping.TipEditModalViewModel
import com.rennolin.capsule.ui.checkout.upsellessentials.v2.UpsellEssentialsViewModel
import com.rennolin.capsule.ui.createaddress.CreateOrEditAddressViewModel
import com.rennolin.capsule.ui.createpayment.CreatePaymentMethodViewModel
import com.rennolin.capsule.ui.debug.DebugViewModel
import com.rennolin.capsule.ui.deleteaccount.DeleteAccountViewModel
import com.rennolin.capsule.ui.deliveryaddressmapverification.viewmodels.DoormanRemovedModalViewModel
import com.rennolin.capsule.ui.deliveryaddressmapverification.viewmodels.OpenChatModalViewModel
import com.rennolin.capsule.ui.deliveryaddressmapverification.viewmodels.OrderDeliveryAddressDoormanConfirmationViewModel
import com.rennolin.capsule.ui.deliveryaddressmapverification.viewmodels.OrderDeliveryInstructionsVerificationViewModel
import com.rennolin.capsule.ui.deliveryaddressmapverification.viewmodels.OrderDeliveryMapVerificationViewModel
import com.rennolin.capsule.ui.deliverywindow.DeliveryWindowSelectionViewModel
import com.rennolin.capsule.ui.family.AddFamilyMemberViewModel
import com.rennolin.capsule.ui.family.FamilyEducationViewModel
import com.rennolin.capsule.ui.family.FamilyInviteViewModel
import com.rennolin.capsule.ui.family.added.FamilyMemberAddedViewModel
import com.rennolin.capsule.ui.forgotpassword.ForgotPasswordViewModel
import com.rennolin.capsule.ui.healthprofile.confirmation.HealthProfileConfirmationBaseViewModel
import com.rennolin.capsule.ui.healthprofile.shared.healthprofilemeds.HealthProfileMedsViewModelDelegate
import com.rennolin.capsule.ui.healthprofile.shared.search.SearchMedsViewModelDelegate
import com.rennolin.capsule.ui.healthprofile.transfermedications.HealthProfileTransferMedicationsViewModel
import com.rennolin.capsule.ui.healthprofile.verifymedications.main.HealthProfileVerifyMedsMainViewModel
import com.rennolin.capsule.ui.healthprofile.verifymedications.searchmedications.HealthProfileSearchMedsViewModel
import com.rennolin.capsule.ui.home.HomeViewModel
import com.rennolin.capsule.ui.home.tutorial.ArchiveTutorialViewModel
import com.rennolin.capsule.ui.insurance.capture.CaptureInsuranceViewModel
import com.rennolin.capsule.ui.insurance.list.InsuranceListViewModel
import com.rennolin.capsule.ui.login.LoginViewModel
import com.rennolin.capsule.ui.main.MainFragmentViewModel
import com.rennolin.capsule.ui.medication.MedicationDetailsViewModel
import com.rennolin.capsule.ui.menu.MenuBottomSheetViewModel
import com.rennolin.capsule.ui.menu.MenuViewModel
import com.rennolin.capsule.ui.mfa.code.MFACodeViewModel
import com.rennolin.capsule.ui.mfa.education.MFAEducationViewModel
import com.rennolin.capsule.ui.missingmedication.MissingMedicationViewModel
import com.rennolin.capsule.ui.onboarding.confirmation.OnboardingConfirmationViewModel
import com.rennolin.capsule.ui.onboarding.createaccount.CreateAccountViewModel
import com.rennolin.capsule.ui.onboarding.doctorsearch.OnboardingDoctorSearchViewModel
import com.rennolin.capsule.ui.onboarding.eligibility.EligibilityCheckViewModel
import com.rennolin.capsule.ui.onboarding.eligibility.earlyaccess.EarlyAccessViewModel
import com.rennolin.capsule.ui.onboarding.emailcollection.EmailCollectionViewModel
import com.rennolin.capsule.ui.onboarding.marketingcarousel.OnboardingMarketingCarouselViewModel
import com.rennolin.capsule.ui.onboarding.medicationsearch.OnboardingMedicationSearchViewModel
import com.rennolin.capsule.ui.onboarding.pharmacysearch.OnboardingPharmacySearchViewModel
import com.rennolin.capsule.ui.onboarding.transferfromdoctorintent.TransferFromDoctorIntentViewModel
import com.rennolin.capsule.ui.onboarding.transferfrompharmacyintent.TransferFromPharmacyIntentViewModel
import com.rennolin.capsule.ui.onboarding.transferintent.TransferIntentViewModel
import com.rennolin.capsule.ui.orderdetail.OrderDetailViewModel
import com.rennolin.capsule.ui.orderhistory.OrderHistoryViewModel
import com.rennolin.capsule.ui.orders.CartViewModel
import com.rennolin.capsule.ui.otc.v1.OTCViewModel
import com.rennolin.capsule.ui.otc.v2.marketing.EssentialsMarketingViewModel
import com.rennolin.capsule.ui.otc.v2.shared.main.viewmodel.EssentialsViewModelDelegate
import com.rennolin.capsule.ui.otc.v2.shared.productdetails.productdetails.EssentialsProductDetailsViewModel
import com.rennolin.capsule.ui.otc.v2.shop.ShopViewModel
import com.rennolin.capsule.ui.payment.PaymentMethodSelectionViewModel
import com.rennolin.capsule.ui.photoidupload.PhotoIDUploadViewModel
import com.rennolin.capsule.ui.photoidupload.capture.CapturePhotoIdViewModel
import com.rennolin.capsule.ui.photoupload.PhotoUploadSelectionViewModel
import com.rennolin.capsule.ui.receipt.ReceiptViewModel
import com.rennolin.capsule.ui.referral.invitefriends.InviteFriendsViewModel
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowSelectionViewModel
import com.rennolin.capsule.ui.showdoctor.ShowYourDoctorViewModel
import com.rennolin.capsule.ui.startup.StartupViewModel
import com.rennolin.capsule.ui.tooltip.CapsuleTooltipViewModel
import com.rennolin.capsule.ui.transfermedication.TransferRxBottomSheetViewModel
import com.rennolin.capsule.ui.transfermedication.doctor.DoctorSearchViewModel
import com.rennolin.capsule.ui.transfermedication.medication.MedicationSearchViewModel
import com.rennolin.capsule.ui.transfermedication.patient.PatientSelectionViewModel
import com.rennolin.capsule.ui.transfermedication.pharmacy.PharmacySearchViewModel
import com.rennolin.capsule.ui.transfermedication.pharmacydoctorselector.PharmacyDoctorSelectorViewModel
import com.rennolin.capsule.ui.transfermedication.submitted.TransferSubmittedViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.new
import org.koin.dsl.module
import com.rennolin.capsule.ui.address.AddressNavigationArgs
import com.rennolin.capsule.ui.deliveryaddressmapverification.navigation.OrderDeliveryVerificationFragmentArguments
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowFragmentArguments
import com.module.analytic.analytics.ManagePaymentsSource
import com.module.analytic.analytics.ViewedOrderTrackingSource
import com.module.core.models.AddressVerificationRequest
import com.module.core.models.OrderDetail

/**
 * Every entry here is a Koin viewModel definition. Koin builds a fresh instance each time the
 * definition is resolved. An instance lives as long as it does only because the Android
 * ViewModelStore of the requesting screen keeps it and hands it back on later lookups. Definitions
 * are keyed by the exact class given, so a caller asking for a supertype or interface of one of
 * these classes will not match it. Registering the same class twice in loaded modules conflicts or
 * overrides, so each class should appear once. Order inside this block does not matter, because
 * each lambda runs only when its ViewModel is requested.
 *
 * Each get() is resolved only when its ViewModel is first created, so a missing binding fails at
 * that point rather than when this module loads. The viewModel DSL keeps one instance per
 * ViewModelStoreOwner, so parameters passed on later lookups are ignored while that instance is
 * retained.
 *
 * The *Definition and *Factory values of this package read the parametersOf arguments that their
 * screens pass.
 */
val viewModelModule = module {
    // Built inline with named arguments, so each get() is typed by the constructor parameter it
    // fills. Reordering the constructor leaves this block valid, while renaming a parameter or
    // adding one without a default needs an edit here. No parameters are destructured, so anything
    // a caller passes through parametersOf is not read by this lambda.
    viewModel {
        LoginViewModel(
            loginRepository = get(),
            resources = get(),
            analyticsTracker = get(),
            sessionManager = get(),
            errorReporter = get(),
            biometricsUseCase = get()
        )
    }
    // A definition value is passed here instead of a lambda. Koin takes the registered ViewModel
    // class from that value's declared return type, so changing what the value returns changes
    // which class this entry answers for.
    viewModel(definition = DebugViewModelDefinition)
    viewModel(definition = HomeViewModelDefinition)
    // Values named Factory and Definition go to the same viewModel parameter, so both yield
    // ViewModels kept by the screen's ViewModelStore. The suffix alone does not make an entry a
    // Koin factory.
    viewModel(definition = CheckoutViewModelFactory)
    viewModel(definition = AddressSelectionViewModelDefinition)
    viewModel(definition = DeliveryAddressSelectionViewModelFactory)
    viewModel(definition = CreateOrEditAddressViewModelDefinition)
    viewModel(definition = DeliveryWindowSelectionViewModelDefinition)
    viewModel(definition = RescheduleDeliveryWindowSelectionViewModelDefinition)
    // This lambda destructures nothing, so a screen can resolve this ViewModel without
    // parametersOf.
    viewModel {
        PaymentMethodSelectionViewModel(
            userProvider = get(),
            paymentRepository = get(),
            eventBus = get(),
            checkoutAnalyticsService = get(),
            errorReporter = get()
        )
    }
    // The destructured source is read by position from the ParametersHolder the caller built with
    // parametersOf and checked against ManagePaymentsSource. Resolving with no parameters, or with
    // a first value of another type, fails when the ViewModel is created rather than at compile
    // time. Example: parametersOf(someSource) supplies component1, which becomes source, and any
    // second value passed is ignored.
    viewModel { (source: ManagePaymentsSource) ->
        CreatePaymentMethodViewModel(
            paymentProvider = get(),
            paymentRepository = get(),
            userProvider = get(),
            resources = get(),
            checkoutAnalyticsTracker = get(),
            source = source,
            errorReporter = get()
        )
    }
    // Destructuring is positional: the first value must be the OrderDetail, the second the String
    // order id and the third the ViewedOrderTrackingSource. So parametersOf(detail, id, source)
    // works, while parametersOf(id, detail, source) fails the type check on the first element. The
    // named constructor arguments below only map these locals to parameters; they do not change
    // the order callers must use.
    viewModel { (orderDetail: OrderDetail, orderId: String, source: ViewedOrderTrackingSource) ->
        OrderDetailViewModel(
            orderDetail = orderDetail,
            orderId = orderId,
            source = source,
            orderRepository = get(),
            eventBus = get(),
            errorReporter = get(),
            analyticsTracker = get()
        )
    }
    // Callers must pass the request first and the navigation arguments second. The constructor
    // takes them in the other order, which does not matter here because the arguments are named.
    viewModel { (addressVerificationRequest: AddressVerificationRequest, navigationArgs: AddressNavigationArgs) ->
        AddressVerificationViewModel(
            addressRepository = get(),
            userProvider = get(),
            resources = get(),
            analyticsTracker = get(),
            navigationArgs = navigationArgs,
            errorReporter = get(),
            addressVerificationRequest = addressVerificationRequest
        )
    }
    // Reads one RescheduleDeliveryWindowFragmentArguments from the caller, the same type the
    // instructions and open-chat entries below expect. The doorman-confirmation entry instead
    // expects OrderDeliveryVerificationFragmentArguments. A screen must pass the exact type each
    // lambda destructures, or creation fails.
    viewModel { (args: RescheduleDeliveryWindowFragmentArguments) ->
        OrderDeliveryMapVerificationViewModel(
            args = args,
            eventBus = get(),
            analyticsTracker = get(),
            errorReporter = get()
        )
    }
    // Unlike the map step above, this entry also pulls addressRepository and userProvider, so it
    // depends on two more bindings being loaded.
    viewModel { (args: RescheduleDeliveryWindowFragmentArguments) ->
        OrderDeliveryInstructionsVerificationViewModel(
            args = args,
            addressRepository = get(),
            userProvider = get(),
            eventBus = get(),
            analyticsTracker = get(),
            errorReporter = get(),
        )
    }
    // Of these delivery-verification entries, this is the only one that destructures
    // OrderDeliveryVerificationFragmentArguments, so passing the reschedule arguments here fails
    // the parameter type check.
    viewModel { (args: OrderDeliveryVerificationFragmentArguments) ->
        OrderDeliveryAddressDoormanConfirmationViewModel(
            args = args,
            addressRepository = get(),
            userProvider = get(),
            eventBus = get(),
            analyticsTracker = get(),
            errorReporter = get(),
        )
    }
    // Needs no repository or user binding, only the event bus, error reporting and analytics.
    viewModel { (args: RescheduleDeliveryWindowFragmentArguments) ->
        OpenChatModalViewModel(
            args = args,
            eventBus = get(),
            errorReporter = get(),
            analyticsTracker = get(),
        )
    }
    viewModel(definition = DoormanRemovedModalViewModelDefinition)
    viewModel(definition = OrderHistoryViewModelDefinition)
    viewModel(definition = PatientSelectionViewModelDefinition)
    viewModel(definition = PharmacySearchViewModelDefinition)
    viewModel(definition = PharmacyDoctorSelectorViewModelDefinition)
    viewModel(definition = DoctorSearchViewModelDefinition)
    viewModel(definition = MedicationSearchViewModelDefinition)
    viewModel(definition = TransferSubmittedViewModelDefinition)
    viewModel(definition = MainViewModelDefinition)
    viewModel(definition = ForgotPasswordViewModelDefinition)
    // new(::StartupViewModel) fills every constructor parameter with get() by its type. Adding a
    // constructor parameter therefore needs no edit here, as long as a binding for the new type
    // exists.
    viewModel { new(::StartupViewModel) }
    viewModel(definition = AddFamilyMemberViewModelDefinition)
    viewModel(definition = FamilyInviteViewModelDefinition)
    viewModel(definition = FamilyEducationViewModelDefinition)
    viewModel(definition = FamilyMemberAddedViewModelDefinition)
    viewModel(definition = ShowYourDoctorViewModelDefinition)
    viewModel(definition = MenuViewModelDefinition)
    viewModel(definition = YourAccountViewModelDefinition)
    viewModel(definition = SettingsAndPrivacyViewModelDefinition)
    viewModel(definition = LegalViewModelFactory)
    viewModel(definition = DeleteAccountViewModelFactory)
    viewModel(definition = AccountInfoViewModelFactory)
    viewModel(definition = MedicationDetailsViewModelFactory)
    viewModel(definition = ArchivedPrescriptionsViewModelFactory)
    viewModel(definition = OTCViewModelFactory)
    viewModel(definition = UpsellEssentialsViewModelFactory)
    viewModel(definition = CartViewModelFactory)
    viewModel(definition = MainFragmentViewModelDefinition)
    viewModel(definition = PhotoUploadSelectionViewModelDefinition)
    viewModel(definition = PhotoIDUploadViewModelDefinition)
    viewModel(definition = CapturePhotoIdViewModelDefinition)
    viewModel(definition = CreateAccountViewModelDefinition)
    viewModel(definition = EligibilityCheckViewModelDefinition)
    viewModel(definition = EarlyAccessViewModelDefinition)
    viewModel(definition = OnboardingMedicationSearchViewModelDefinition)
    viewModel(definition = OnboardingPharmacySearchViewModelDefinition)
    viewModel(definition = OnboardingDoctorSearchViewModelFactory)
    viewModel(definition = MenuBottomSheetViewModelFactory)
    viewModel(definition = TransferRxBottomSheetViewModelFactory)
    viewModel(definition = EmailCollectionViewModelFactory)
    viewModel(definition = TransferIntentViewModelFactory)
    viewModel(definition = TransferFromPharmacyIntentViewModelFactory)
    viewModel(definition = TransferFromDoctorIntentViewModelFactory)
    viewModel(definition = OnboardingConfirmationViewModelFactory)
    viewModel(definition = OnboardingMarketingCarouselViewModelFactory)
    viewModel(definition = MedicalHistoryViewModelFactory)
    viewModel(definition = InsuranceListViewModelFactory)
    viewModel(definition = CaptureInsuranceViewModelDefinition)
    viewModel(definition = CartDetailsViewModelDefinition)
    viewModel(definition = CapsuleTooltipViewModelDefinition)
    viewModel(definition = ChatViewModelDefinition)
    viewModel(definition = ArchiveTutorialViewModelDefinition)
    // CheckoutPaymentMethodSelectionViewModel is a class of its own, separate from
    // PaymentMethodSelectionViewModel registered inline above. Because entries are keyed by class,
    // even a single ViewModelStoreOwner holds one instance of each rather than sharing one.
    viewModel(definition = CheckoutPaymentMethodSelectionViewModelDefinition)
    viewModel(definition = MFACodeViewModelDefinition)
    viewModel(definition = ReceiptViewModelDefinition)
    viewModel(definition = MFAEducationViewModelDefinition)
    viewModel(definition = TipEditModalViewModelDefinition)
    // The delegates are interfaces, so they are factories: each view model that asks for one gets
    // its own instance, built by the delegate's definition.
    factory(definition = HealthProfileMedsViewModelDelegateDefinition)
    // A factory is never held by a ViewModelStore, so each get() of this type runs the definition
    // again. A ViewModel that needs to keep one delegate must store the instance it receives.
    factory(definition = SearchMedsViewModelDelegateDefinition)
    viewModel(definition = HealthProfileVerifyMedsMainViewModelDefinition)
    viewModel(definition = HealthProfileSearchMedsViewModelDefinition)
    viewModel(definition = HealthProfileTransferMedicationsViewModelDefinition)
    // Registered under the Base class itself, so a screen must request
    // HealthProfileConfirmationBaseViewModel exactly. Looking up a subclass finds no definition.
    viewModel(definition = HealthProfileConfirmationBaseViewModelDefinition)
    // Another delegate registered as a factory, so every resolution is a fresh object. If
    // ShopViewModel and EssentialsProductDetailsViewModel below both request one, they do not
    // share state through it.
    factory(definition = EssentialsViewModelDelegateDefinition)
    viewModel(definition = ShopViewModelDefinition)
    viewModel(definition = EssentialsProductDetailsViewModelDefinition)
    // This builds the v3 UpsellEssentialsViewModel; UpsellEssentialsViewModelFactory above builds
    // v2. The two are distinct classes, so a screen gets v2 or v3 by which class it asks for.
    viewModel(definition = UpsellEssentialsViewModelDefinition)
    viewModel(definition = EssentialsMarketingViewModelDefinition)
    viewModel(definition = MissingMedicationViewModelDefinition)
    viewModel(definition = InviteFriendsViewModelDefinition)
}
