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

/**
 * Every entry here is a Koin viewModel definition. Koin builds a fresh instance each time the
 * definition is resolved. An instance lives as long as it does only because the Android
 * ViewModelStore of the requesting screen keeps it and hands it back on later lookups. Definitions
 * are keyed by the exact class given, so a caller asking for a supertype or interface of one of
 * these classes will not match it. Registering the same class twice in loaded modules conflicts or
 * overrides, so each class should appear once. Order inside this block does not matter, because
 * each lambda runs only when its ViewModel is requested.
 */
val viewModelModule = module {
    // new(::X) turns every constructor parameter into a get() call. Each parameter type must
    // therefore be defined in some loaded module. A missing definition fails only when this
    // ViewModel is first requested, not when the module loads, so adding a constructor parameter
    // needs a matching definition elsewhere.
    viewModel { new(::LoginViewModel) }
    viewModel { new(::DebugViewModel) }
    viewModel { new(::HomeViewModel) }
    viewModel { new(::CheckoutViewModel) }
    viewModel { new(::AddressSelectionViewModel) }
    viewModel { new(::DeliveryAddressSelectionViewModel) }
    viewModel { new(::CreateOrEditAddressViewModel) }
    viewModel { new(::DeliveryWindowSelectionViewModel) }
    viewModel { new(::RescheduleDeliveryWindowSelectionViewModel) }
    viewModel { new(::PaymentMethodSelectionViewModel) }
    viewModel { new(::CreatePaymentMethodViewModel) }
    viewModel { new(::OrderDetailViewModel) }
    viewModel { new(::AddressVerificationViewModel) }
    viewModel { new(::OrderDeliveryMapVerificationViewModel) }
    viewModel { new(::OrderDeliveryInstructionsVerificationViewModel) }
    viewModel { new(::OrderDeliveryAddressDoormanConfirmationViewModel) }
    viewModel { new(::OpenChatModalViewModel) }
    viewModel { new(::DoormanRemovedModalViewModel) }
    viewModel { new(::OrderHistoryViewModel) }
    viewModel { new(::PatientSelectionViewModel) }
    viewModel { new(::PharmacySearchViewModel) }
    viewModel { new(::PharmacyDoctorSelectorViewModel) }
    viewModel { new(::DoctorSearchViewModel) }
    viewModel { new(::MedicationSearchViewModel) }
    viewModel { new(::TransferSubmittedViewModel) }
    viewModel { new(::MainViewModel) }
    viewModel { new(::ForgotPasswordViewModel) }
    viewModel { new(::StartupViewModel) }
    viewModel { new(::AddFamilyMemberViewModel) }
    viewModel { new(::FamilyInviteViewModel) }
    viewModel { new(::FamilyEducationViewModel) }
    viewModel { new(::FamilyMemberAddedViewModel) }
    viewModel { new(::ShowYourDoctorViewModel) }
    viewModel { new(::MenuViewModel) }
    viewModel { new(::YourAccountViewModel) }
    viewModel { new(::SettingsAndPrivacyViewModel) }
    viewModel { new(::LegalViewModel) }
    viewModel { new(::DeleteAccountViewModel) }
    viewModel { new(::AccountInfoViewModel) }
    viewModel { new(::MedicationDetailsViewModel) }
    viewModel { new(::ArchivedPrescriptionsViewModel) }
    viewModel { new(::OTCViewModel) }
    // This is the v2 UpsellEssentialsViewModel from the imports. The v3 class of the same simple
    // name is registered separately further down.
    viewModel { new(::UpsellEssentialsViewModel) }
    viewModel { new(::CartViewModel) }
    viewModel { new(::MainFragmentViewModel) }
    viewModel { new(::PhotoUploadSelectionViewModel) }
    viewModel { new(::PhotoIDUploadViewModel) }
    viewModel { new(::CapturePhotoIdViewModel) }
    viewModel { new(::CreateAccountViewModel) }
    viewModel { new(::EligibilityCheckViewModel) }
    viewModel { new(::EarlyAccessViewModel) }
    viewModel { new(::OnboardingMedicationSearchViewModel) }
    viewModel { new(::OnboardingPharmacySearchViewModel) }
    viewModel { new(::OnboardingDoctorSearchViewModel) }
    viewModel { new(::MenuBottomSheetViewModel) }
    viewModel { new(::TransferRxBottomSheetViewModel) }
    viewModel { new(::EmailCollectionViewModel) }
    viewModel { new(::TransferIntentViewModel) }
    viewModel { new(::TransferFromPharmacyIntentViewModel) }
    viewModel { new(::TransferFromDoctorIntentViewModel) }
    viewModel { new(::OnboardingConfirmationViewModel) }
    viewModel { new(::OnboardingMarketingCarouselViewModel) }
    viewModel { new(::MedicalHistoryViewModel) }
    viewModel { new(::InsuranceListViewModel) }
    viewModel { new(::CaptureInsuranceViewModel) }
    viewModel { new(::CartDetailsViewModel) }
    viewModel { new(::CapsuleTooltipViewModel) }
    viewModel { new(::ChatViewModel) }
    viewModel { new(::ArchiveTutorialViewModel) }
    viewModel { new(::CheckoutPaymentMethodSelectionViewModel) }
    viewModel { new(::MFACodeViewModel) }
    viewModel { new(::ReceiptViewModel) }
    viewModel { new(::MFAEducationViewModel) }
    viewModel { new(::TipEditModalViewModel) }
    // The viewModel DSL only accepts ViewModel subtypes, so this delegate must extend ViewModel to
    // compile here. Screens that inject it get their own store-scoped instance, the same as the
    // other entries.
    viewModel { new(::HealthProfileMedsViewModelDelegate) }
    // Same rule as the delegate above: registering it with viewModel gives it ViewModel scoping,
    // not a shared single instance.
    viewModel { new(::SearchMedsViewModelDelegate) }
    viewModel { new(::HealthProfileVerifyMedsMainViewModel) }
    viewModel { new(::HealthProfileSearchMedsViewModel) }
    viewModel { new(::HealthProfileTransferMedicationsViewModel) }
    // Registered under this base class itself. A subclass of it needs its own entry to be
    // injectable by its own type.
    viewModel { new(::HealthProfileConfirmationBaseViewModel) }
    // The Essentials delegate is a ViewModel registration too. Each owner that requests it gets a
    // separate instance, so state is shared only between callers using the same
    // ViewModelStoreOwner.
    viewModel { new(::EssentialsViewModelDelegate) }
    viewModel { new(::ShopViewModel) }
    viewModel { new(::EssentialsProductDetailsViewModel) }
    // The full name is needed because the v2 UpsellEssentialsViewModel is already imported under
    // the same simple name. The two are distinct classes and keep separate definitions, so a
    // screen gets v2 or v3 by which class it asks for. Importing both with plain imports would not
    // compile without an alias.
    viewModel { new(::com.rennolin.capsule.ui.checkout.upsellessentials.v3.UpsellEssentialsViewModel) }
    viewModel { new(::EssentialsMarketingViewModel) }
    viewModel { new(::MissingMedicationViewModel) }
    viewModel { new(::InviteFriendsViewModel) }
}
