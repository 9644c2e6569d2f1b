/*
 * Defines the dependency-injection component tree for the Android application, built with Dagger
 * and Hilt: one root singleton component, and below it subcomponents for services, retained
 * activity state, activities, ViewModels, fragments and views. Each child is attached to its
 * parent by a small builder module, installed on the parent, that names the child and binds its
 * Builder to the matching Hilt builder interface. Hilt's component managers request that interface
 * to create instances. The module lists decide which bindings each level and its descendants can
 * see, and the implemented injector interfaces decide which Android classes each level can inject.
 */
package it.eldato.app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.example.flusso_calcolatrice_.CalcolaRisparmioFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import it.eldato.app.business.account.di.AccountModule;
import it.eldato.app.business.account.di.HiltWrapper_AccountModule;
import it.eldato.app.business.address.di.AddressModule;
import it.eldato.app.business.address.di.HiltWrapper_AddressModule;
import it.eldato.app.business.advice.di.HiltWrapper_AdviceModule;
import it.eldato.app.business.analytics.di.HiltWrapper_AnalyticsModule;
import it.eldato.app.business.application.di.ApplicationModule;
import it.eldato.app.business.application.di.HiltWrapper_ApplicationModule;
import it.eldato.app.business.authentication.di.AuthenticationModule;
import it.eldato.app.business.authentication.di.BiometricModule;
import it.eldato.app.business.authentication.di.HiltWrapper_AuthenticationModule;
import it.eldato.app.business.authentication.di.HiltWrapper_BiometricModule;
import it.eldato.app.business.authentication.di.HiltWrapper_SessionModule;
import it.eldato.app.business.authentication.di.SessionModule;
import it.eldato.app.business.bank.di.BankModule;
import it.eldato.app.business.bank.di.HiltWrapper_BankModule;
import it.eldato.app.business.bills.di.BillsModule;
import it.eldato.app.business.bills.di.HiltWrapper_BillsModule;
import it.eldato.app.business.businessContinuity.di.BusinessContinuityModule;
import it.eldato.app.business.businessContinuity.di.HiltWrapper_BusinessContinuityModule;
import it.eldato.app.business.consumption.di.ConsumptionModule;
import it.eldato.app.business.consumption.di.HiltWrapper_ConsumptionModule;
import it.eldato.app.business.ddc.HiltWrapper_ConsumptionDiaryBusinessModule;
import it.eldato.app.business.documents.di.DocumentsModule;
import it.eldato.app.business.documents.di.HiltWrapper_DocumentsModule;
import it.eldato.app.business.dynamiccontent.di.DynamicContentModule;
import it.eldato.app.business.dynamiccontent.di.HiltWrapper_DynamicContentModule;
import it.eldato.app.business.location.di.HiltWrapper_LocationModule;
import it.eldato.app.business.loyalty.di.HiltWrapper_LoyaltyModule;
import it.eldato.app.business.loyalty.di.LoyaltyModule;
import it.eldato.app.business.notifications.di.HiltWrapper_NotificationsModule;
import it.eldato.app.business.notifications.di.NotificationsModule;
import it.eldato.app.business.offerh2g.di.HiltWrapper_OfferModule;
import it.eldato.app.business.offerh2g.di.OfferModule;
import it.eldato.app.business.onboarding.di.HiltWrapper_OnBoardingModule;
import it.eldato.app.business.onboarding.di.OnBoardingModule;
import it.eldato.app.business.partnercontents.di.HiltWrapper_PartnerContentsModule;
import it.eldato.app.business.partnercontents.di.PartnerContentsModule;
import it.eldato.app.business.places.di.HiltWrapper_PlacesModule;
import it.eldato.app.business.places.di.PlacesModule;
import it.eldato.app.business.profile.di.HiltWrapper_ProfileModule;
import it.eldato.app.business.profile.di.ProfileModule;
import it.eldato.app.business.referral.di.HiltWrapper_ReferralModule;
import it.eldato.app.business.referral.di.ReferralModule;
import it.eldato.app.business.searchPlaces.di.HiltWrapper_SearchPlacesModule;
import it.eldato.app.business.searchPlaces.di.SearchPlacesModule;
import it.eldato.app.business.service.di.ServiceModule;
import it.eldato.app.business.service.postmvp.di.HeraRechargeModule;
import it.eldato.app.business.service.postmvp.di.HiltWrapper_HeraRechargeModule;
import it.eldato.app.business.supplies.di.HiltWrapper_SuppliesModule;
import it.eldato.app.business.supplies.di.SuppliesModule;
import it.eldato.app.business.support.di.HiltWrapper_SupportModule;
import it.eldato.app.business.support.di.SupportModule;
import it.eldato.app.business.wallScreen.di.HiltWrapper_WallScreenModule;
import it.eldato.app.business.wallScreen.di.WallScreenModule;
import it.eldato.app.data.coroutines.CoroutinesModule;
import it.eldato.app.data.json.di.JsonParserModule;
import it.eldato.app.data.json.di.MoshiModule;
import it.eldato.app.data.repository.address.storage.AddressMigrationWorker_HiltModule;
import it.eldato.app.data.repository.advice.di.AdviceModule;
import it.eldato.app.data.repository.analytics.di.AnalyticsModule;
import it.eldato.app.data.repository.authentication.di.BiometricAuthenticationModule;
import it.eldato.app.data.repository.authentication.registrationLight.GuestModule;
import it.eldato.app.data.repository.authentication.registrationLight.HiltWrapper_GuestModule;
import it.eldato.app.data.repository.ddc.ConsumptionDiaryModule;
import it.eldato.app.data.repository.ddc.HiltWrapper_ConsumptionDiaryModule;
import it.eldato.app.data.repository.device.di.DeviceModule;
import it.eldato.app.data.repository.device.di.HiltWrapper_DeviceModule;
import it.eldato.app.data.repository.labelTranscoding.di.HiltWrapper_LabelTranscodingModule;
import it.eldato.app.data.repository.labelTranscoding.di.LabelTranscodingModule;
import it.eldato.app.data.repository.location.di.LocationModule;
import it.eldato.app.data.repository.loyalty.di.HiltWrapper_LoyaltyStatusModule;
import it.eldato.app.data.repository.loyalty.di.LoyaltyStatusModule;
import it.eldato.app.data.repository.partnercontent.di.HiltWrapper_PartnerContentModule;
import it.eldato.app.data.repository.partnercontent.di.PartnerContentModule;
import it.eldato.app.data.repository.service.postmvp.di.HiltWrapper_RechargeModule;
import it.eldato.app.data.repository.service.postmvp.di.RechargeModule;
import it.eldato.app.data.repository.storage.di.HiltWrapper_LocalStorageModule;
import it.eldato.app.data.repository.supply.di.HiltWrapper_SupplyModule;
import it.eldato.app.data.repository.supply.di.SupplyModule;
import it.eldato.app.data.repository.support.chat.di.HiltWrapper_SupportChatModule;
import it.eldato.app.data.repository.support.chat.di.SupportChatModule;
import it.eldato.app.data.repository.thirdParts.firebase.FirebaseModule;
import it.eldato.app.data.source.local.di.LocalDiModule;
import it.eldato.app.data.source.remote.api.di.ApiModule;
import it.eldato.app.data.source.remote.network.di.NetworkModule;
import it.eldato.app.presentation.address.AddressEditViewModel_HiltModules;
import it.eldato.app.presentation.address.AddressListViewModel_HiltModules;
import it.eldato.app.presentation.advice.AdviceOverlayViewModel_HiltModules;
import it.eldato.app.presentation.advice.AdviceViewModel_HiltModules;
import it.eldato.app.presentation.authentication.access.AccessViewModel_HiltModules;
import it.eldato.app.presentation.authentication.expiredPassword.LoginExpiredPasswordViewModel_HiltModules;
import it.eldato.app.presentation.authentication.login.LoginConsentsViewModel_HiltModules;
import it.eldato.app.presentation.authentication.login.LoginViewModel_HiltModules;
import it.eldato.app.presentation.authentication.recoverCredentials.RecoverCredentialsTYPViewModel_HiltModules;
import it.eldato.app.presentation.authentication.recoverCredentials.RecoverCredentialsViewModel_HiltModules;
import it.eldato.app.presentation.authentication.recoverCredentials.RecoverPasswordViewModel_HiltModules;
import it.eldato.app.presentation.authentication.registration.RegistrationAddressViewModel_HiltModules;
import it.eldato.app.presentation.authentication.registration.RegistrationAnagraphicViewModel_HiltModules;
import it.eldato.app.presentation.authentication.registration.RegistrationClientDataViewModel_HiltModules;
import it.eldato.app.presentation.authentication.registration.RegistrationConsentsViewModel_HiltModules;
import it.eldato.app.presentation.authentication.registration.RegistrationMailViewModel_HiltModules;
import it.eldato.app.presentation.authentication.registration.RegistrationSetPasswordViewModel_HiltModules;
import it.eldato.app.presentation.authentication.registration.RegistrationTYPViewModel_HiltModules;
import it.eldato.app.presentation.authentication.registration.guest.RegistrationGuestViewModel_HiltModules;
import it.eldato.app.presentation.authentication.resetPassword.ResetPasswordViewModel_HiltModules;
import it.eldato.app.presentation.bills.bollettaSmart.BollettaSmartViewModel_HiltModules;
import it.eldato.app.presentation.bills.deliveryMethod.BillDeliveryMethodDigitalViewModel_HiltModules;
import it.eldato.app.presentation.bills.deliveryMethod.BillDeliveryMethodPaperEditAddressViewModel_HiltModules;
import it.eldato.app.presentation.bills.deliveryMethod.BillDeliveryMethodPaperViewModel_HiltModules;
import it.eldato.app.presentation.bills.detail.BillDetailViewModel_HiltModules;
import it.eldato.app.presentation.bills.electronicInvoice.BillElectronicInvoiceViewModel_HiltModules;
import it.eldato.app.presentation.bills.grouping.detail.BillGroupingDetailViewModel_HiltModules;
import it.eldato.app.presentation.bills.grouping.list.BillGroupingListViewModel_HiltModules;
import it.eldato.app.presentation.bills.installmentPlan.detail.InstallmentPlanDetailViewModel_HiltModules;
import it.eldato.app.presentation.bills.installmentPlan.list.InstallmentListFiltersViewModel_HiltModules;
import it.eldato.app.presentation.bills.installmentPlan.list.InstallmentPlanListViewModel_HiltModules;
import it.eldato.app.presentation.bills.installmentPlan.request.BillRequestInstallmentPlanViewModel_HiltModules;
import it.eldato.app.presentation.bills.list.BillListFiltersViewModel_HiltModules;
import it.eldato.app.presentation.bills.list.BillListViewModel_HiltModules;
import it.eldato.app.presentation.bills.payment.BillPaymentExecuteViewModel_HiltModules;
import it.eldato.app.presentation.bills.payment.BillPaymentMethodBankTransferViewModel_HiltModules;
import it.eldato.app.presentation.bills.payment.BillSelectPaymentMethodViewModel_HiltModules;
import it.eldato.app.presentation.bills.payment.BillSelectionForBankTransferPaymentViewModel_HiltModules;
import it.eldato.app.presentation.bills.paymentMethod.BillPaymentMethodViewModel_HiltModules;
import it.eldato.app.presentation.bills.refund.BillRefundViewModel_HiltModules;
import it.eldato.app.presentation.businessContinuity.BusinessContinuityAlertViewModel_HiltModules;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_HiltModules;
import it.eldato.app.presentation.common.viewmodel.consents.ConsentsContentViewModel_HiltModules;
import it.eldato.app.presentation.common.viewmodel.dateSelector.DateSelectorViewModel_HiltModules;
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel_HiltModules;
import it.eldato.app.presentation.common.viewmodel.supply.header.SupplyHeaderViewModel_HiltModules;
import it.eldato.app.presentation.common.viewmodel.supply.header.compact.SupplyHeaderCompactViewModel_HiltModules;
import it.eldato.app.presentation.consumptiondiarypostmvp.ConsumptionDiaryPostMvpViewModel_HiltModules;
import it.eldato.app.presentation.consumptiondiarypostmvp.others.DiaryVersusOthersViewModel_HiltModules;
import it.eldato.app.presentation.consumptiondiarypostmvp.report.ConsumptionDiaryReportViewModel_HiltModules;
import it.eldato.app.presentation.consumptiondiarypostmvp.you.DiaryVersusYouViewModel_HiltModules;
import it.eldato.app.presentation.documents.activation.contracts.ContractsViewModel_HiltModules;
import it.eldato.app.presentation.documents.activation.contracts.detail.ContractDetailViewModel_HiltModules;
import it.eldato.app.presentation.documents.activation.estimations.EstimationsViewModel_HiltModules;
import it.eldato.app.presentation.documents.activation.estimations.detail.EstimationDetailViewModel_HiltModules;
import it.eldato.app.presentation.documents.communications.CommunicationsViewModel_HiltModules;
import it.eldato.app.presentation.documents.contractCeased.ContractsCeasedViewModel_HiltModules;
import it.eldato.app.presentation.documents.main.DocumentsArchiveViewModel_HiltModules;
import it.eldato.app.presentation.documents.upload.DocumentsUploadViewModel_HiltModules;
import it.eldato.app.presentation.fixVar.FixVarConsumptionsViewModel_HiltModules;
import it.eldato.app.presentation.fixVar.FixVarMonthlyConsumptionsViewModel_HiltModules;
import it.eldato.app.presentation.fixVar.chart.FixVarConsumptionsChartViewModel_HiltModules;
import it.eldato.app.presentation.fixVar.list.FixVarConsumptionsListViewModel_HiltModules;
import it.eldato.app.presentation.home.HomeViewModel_HiltModules;
import it.eldato.app.presentation.home.client.AdviceMgmViewModel_HiltModules;
import it.eldato.app.presentation.home.client.WidgetBookingViewModel_HiltModules;
import it.eldato.app.presentation.home.client.WidgetLatestBillViewModel_HiltModules;
import it.eldato.app.presentation.home.client.WidgetRequestViewModel_HiltModules;
import it.eldato.app.presentation.home.client.WidgetSelfReadingViewModel_HiltModules;
import it.eldato.app.presentation.home.client.WidgetSupplyActivatingViewModel_HiltModules;
import it.eldato.app.presentation.home.client.loyalty.LoyaltyConsentsViewModel_HiltModules;
import it.eldato.app.presentation.home.client.loyalty.LoyaltyViewModel_HiltModules;
import it.eldato.app.presentation.home.client.loyalty.WidgetLoyaltyViewModel_HiltModules;
import it.eldato.app.presentation.home.client.postmvpH2gHomeCards.Widget2GConsumptionsViewModel_HiltModules;
import it.eldato.app.presentation.home.guest.WidgetOtherServicesViewModel_HiltModules;
import it.eldato.app.presentation.home.guest.WidgetSignOnProposalViewModel_HiltModules;
import it.eldato.app.presentation.home.prospect.WidgetAddProfileProposalViewModel_HiltModules;
import it.eldato.app.presentation.main.MainViewModel_HiltModules;
import it.eldato.app.presentation.map.RequestServiceOfficeViewModel_HiltModules;
import it.eldato.app.presentation.map.services.waterAnalysis.ServicesWaterQualityViewModel_HiltModules;
import it.eldato.app.presentation.map.services.waterAnalysis.WaterQualityAddressViewModel_HiltModules;
import it.eldato.app.presentation.map.services.waterAnalysis.error.WaterAnalysisNoContentViewModel_HiltModules;
import it.eldato.app.presentation.map.services.waterAnalysis.generalValues.WaterGeneralValuesViewModel_HiltModules;
import it.eldato.app.presentation.map.services.waterAnalysis.information.WaterQualityInformationViewModel_HiltModules;
import it.eldato.app.presentation.map.viewModel.AddressSearchViewModel_HiltModules;
import it.eldato.app.presentation.map.viewModel.HeraRechargeFilterViewModel_HiltModules;
import it.eldato.app.presentation.map.viewModel.MapViewModel_HiltModules;
import it.eldato.app.presentation.map.viewModel.OtherServicesFragment_GeneratedInjector;
import it.eldato.app.presentation.map.viewModel.OtherServicesViewModel_HiltModules;
import it.eldato.app.presentation.map.viewModel.PerditaIdricaViewModel_HiltModules;
import it.eldato.app.presentation.map.viewModel.SearchLocationViewModel_HiltModules;
import it.eldato.app.presentation.map.viewModel.ServiceListViewModel_HiltModules;
import it.eldato.app.presentation.map.viewModel.ServiceMainViewModel_HiltModules;
import it.eldato.app.presentation.map.viewModel.ServiceSharedViewModel_HiltModules;
import it.eldato.app.presentation.map.viewModel.ServiceViewModel_HiltModules;
import it.eldato.app.presentation.map.viewModel.WaterSavingsViewModel_HiltModules;
import it.eldato.app.presentation.notifications.NotificationListViewModel_HiltModules;
import it.eldato.app.presentation.notifications.NotificationManageViewModel_HiltModules;
import it.eldato.app.presentation.offerh2g.bd.discountDetail.BDDiscountDetailViewModel_HiltModules;
import it.eldato.app.presentation.offerh2g.bd.editDiscountBand.BDEditDiscountDetailViewModel_HiltModules;
import it.eldato.app.presentation.offerh2g.bd.editProgrammedDiscount.BDEditProgrammedDiscountViewModel_HiltModules;
import it.eldato.app.presentation.offerh2g.bd.fixedOfferDetail.BDFixedOfferDetailViewModel_HiltModules;
import it.eldato.app.presentation.offerh2g.bd.programDiscount.BDProgramDiscountViewModel_HiltModules;
import it.eldato.app.presentation.offerh2g.bd.programmedDiscounts.BDEmptyProgrammedDiscountsViewModel_HiltModules;
import it.eldato.app.presentation.offerh2g.bd.programmedDiscounts.BDProgrammedDiscountsViewModel_HiltModules;
import it.eldato.app.presentation.offerh2g.gg.discountDetail.GGDiscountDetailViewModel_HiltModules;
import it.eldato.app.presentation.offerh2g.gg.editSpecialDay.GGEditDiscountDetailViewModel_HiltModules;
import it.eldato.app.presentation.offerh2g.gg.fixedOfferDetail.GGFixedOfferDetailViewModel_HiltModules;
import it.eldato.app.presentation.offerh2g.gg.programDiscount.GGProgramDiscountViewModel_HiltModules;
import it.eldato.app.presentation.offerh2g.gg.programmedDiscounts.GGEmptyProgrammedDiscountsViewModel_HiltModules;
import it.eldato.app.presentation.offerh2g.gg.programmedDiscounts.GGProgrammedDiscountsViewModel_HiltModules;
import it.eldato.app.presentation.offerh2g.pn.explorePun.PNExplorePunViewModel_HiltModules;
import it.eldato.app.presentation.onboarding.OnboardingViewModel_HiltModules;
import it.eldato.app.presentation.profile.account.consentsUpdate.AccountConsentsViewModel_HiltModules;
import it.eldato.app.presentation.profile.account.delete.AccountDeleteViewModel_HiltModules;
import it.eldato.app.presentation.profile.account.main.AccountViewModel_HiltModules;
import it.eldato.app.presentation.profile.account.passwordupdate.AccountPasswordChangeViewModel_HiltModules;
import it.eldato.app.presentation.profile.account.usernameChange.AccountUsernameChangeTYPViewModel_HiltModules;
import it.eldato.app.presentation.profile.account.usernameChange.AccountUsernameChangeViewModel_HiltModules;
import it.eldato.app.presentation.profile.add.ProfileAddViewModel_HiltModules;
import it.eldato.app.presentation.profile.detail.BaseProfileDetailEditDataViewModel_HiltModules;
import it.eldato.app.presentation.profile.detail.ProfileDetailConsentsViewModel_HiltModules;
import it.eldato.app.presentation.profile.detail.ProfileDetailEditAddressViewModel_HiltModules;
import it.eldato.app.presentation.profile.detail.ProfileDetailEditContactsViewModel_HiltModules;
import it.eldato.app.presentation.profile.detail.ProfileDetailProfileManagersViewModel_HiltModules;
import it.eldato.app.presentation.profile.detail.ProfileDetailViewModel_HiltModules;
import it.eldato.app.presentation.profile.main.ProfileAuthenticatedViewModel_HiltModules;
import it.eldato.app.presentation.profile.main.ProfileGuestViewModel_HiltModules;
import it.eldato.app.presentation.profile.main.ProfileViewModel_HiltModules;
import it.eldato.app.presentation.profile.manage.ProfileManagementClientViewModel_HiltModules;
import it.eldato.app.presentation.profile.manage.ProfileManagementProspectViewModel_HiltModules;
import it.eldato.app.presentation.profile.manage.ProfileManagementViewModel_HiltModules;
import it.eldato.app.presentation.referral.ReferralEligibleViewModel_HiltModules;
import it.eldato.app.presentation.referral.ReferralNotEligibleViewModel_HiltModules;
import it.eldato.app.presentation.referral.ReferralSummaryViewModel_HiltModules;
import it.eldato.app.presentation.referral.ReferralViewModel_HiltModules;
import it.eldato.app.presentation.settings.viewModel.BiometricSettingsViewModel_HiltModules;
import it.eldato.app.presentation.settings.viewModel.GeolocationViewModel_HiltModules;
import it.eldato.app.presentation.settings.viewModel.SettingsViewModel_HiltModules;
import it.eldato.app.presentation.splash.SplashViewModel_HiltModules;
import it.eldato.app.presentation.supplies.consumption.chart.ConsumptionChartViewModel_HiltModules;
import it.eldato.app.presentation.supplies.consumption.chart.ConsumptionHeaderViewModel_HiltModules;
import it.eldato.app.presentation.supplies.consumption.chartEnvironment.ConsumptionChartEnvironmentTcpViewModel_HiltModules;
import it.eldato.app.presentation.supplies.consumption.list.ConsumptionFiltersViewModel_HiltModules;
import it.eldato.app.presentation.supplies.consumption.list.ConsumptionListViewModel_HiltModules;
import it.eldato.app.presentation.supplies.consumption.main.SupplyConsumptionEleGasWaterTlrViewModel_HiltModules;
import it.eldato.app.presentation.supplies.consumption.main.SupplyConsumptionEnvironmentTcpViewModel_HiltModules;
import it.eldato.app.presentation.supplies.consumption.main.SupplyConsumptionViewModel_HiltModules;
import it.eldato.app.presentation.supplies.consumptionDiary.ConsumptionDiarySubscribeViewModel_HiltModules;
import it.eldato.app.presentation.supplies.consumptionDiary.ConsumptionDiaryViewModel_HiltModules;
import it.eldato.app.presentation.supplies.detail.SupplyDetailActivatingViewModel_HiltModules;
import it.eldato.app.presentation.supplies.detail.SupplyDetailActiveViewModel_HiltModules;
import it.eldato.app.presentation.supplies.detail.SupplyDetailRouterViewModel_HiltModules;
import it.eldato.app.presentation.supplies.detail.SupplyDetailViewModel_HiltModules;
import it.eldato.app.presentation.supplies.detail.chart.ConsumptionLegendViewModel_HiltModules;
import it.eldato.app.presentation.supplies.detail.environment.SupplyDetailActiveEnvironmentTariViewModel_HiltModules;
import it.eldato.app.presentation.supplies.detail.environment.SupplyDetailActiveEnvironmentTcpViewModel_HiltModules;
import it.eldato.app.presentation.supplies.detail.environment.equipment.EquipmentArchiveViewModel_HiltModules;
import it.eldato.app.presentation.supplies.detail.environment.equipment.EquipmentViewModel_HiltModules;
import it.eldato.app.presentation.supplies.detail.h2g.H2GInnerFragmentViewModel_HiltModules;
import it.eldato.app.presentation.supplies.detail.h2g.H2GWrapperViewModel_HiltModules;
import it.eldato.app.presentation.supplies.detail.h2g.bottomsheetinfochart.ChartDetailBottomSheet_GeneratedInjector;
import it.eldato.app.presentation.supplies.detail.h2g.bottomsheetinfochart.ChartPunDetailBottomSheet_GeneratedInjector;
import it.eldato.app.presentation.supplies.fastCheckup.FastCheckupViewModel_HiltModules;
import it.eldato.app.presentation.supplies.list.SupplyListViewModel_HiltModules;
import it.eldato.app.presentation.supplies.main.SupplyGuestViewModel_HiltModules;
import it.eldato.app.presentation.supplies.main.SupplyProspectViewModel_HiltModules;
import it.eldato.app.presentation.supplies.main.SupplyViewModel_HiltModules;
import it.eldato.app.presentation.supplies.main.client.SupplyClientHandleRequestsViewModel_HiltModules;
import it.eldato.app.presentation.supplies.main.client.SupplyClientHandleSuppliesViewModel_HiltModules;
import it.eldato.app.presentation.supplies.main.client.SupplyClientNextInstallmentViewModel_HiltModules;
import it.eldato.app.presentation.supplies.main.client.SupplyClientViewModel_HiltModules;
import it.eldato.app.presentation.supplies.main.client.SupplyClientYourBillsViewModel_HiltModules;
import it.eldato.app.presentation.supplies.main.client.SupplyClientYourSuppliesViewModel_HiltModules;
import it.eldato.app.presentation.supplies.manage.SupplyManageInactiveMeterListViewModel_HiltModules;
import it.eldato.app.presentation.supplies.manage.SupplyManageViewModel_HiltModules;
import it.eldato.app.presentation.supplies.meterReading.detail.MeterReadingDetailViewModel_HiltModules;
import it.eldato.app.presentation.supplies.meterReading.list.MeterReadingListViewModel_HiltModules;
import it.eldato.app.presentation.supplies.meterReading.send.MeterReadingSendElectricityViewModel_HiltModules;
import it.eldato.app.presentation.supplies.meterReading.send.MeterReadingSendMonoMeasurementViewModel_HiltModules;
import it.eldato.app.presentation.supplies.meterReading.send.SupplyMeterReadingSendViewModel_HiltModules;
import it.eldato.app.presentation.support.RequestSupportCategoriesViewModel_HiltModules;
import it.eldato.app.presentation.support.RequestSupportOptionsViewModel_HiltModules;
import it.eldato.app.presentation.support.SharedSupportViewModel_HiltModules;
import it.eldato.app.presentation.support.SupportViewModel_HiltModules;
import it.eldato.app.presentation.support.chat.SupportChatViewModel_HiltModules;
import it.eldato.app.presentation.support.requestList.SupportReservationListViewModel_HiltModules;
import it.eldato.app.presentation.support.requestList.detail.SupportBookingDetailViewModel_HiltModules;
import it.eldato.app.presentation.support.requestList.detail.SupportRequestDetailViewModel_HiltModules;
import it.eldato.app.presentation.support.requestSupport.RequestSupportViewModel_HiltModules;
import it.eldato.app.presentation.support.requestSupport.environment.SendEnvironmentRequestViewModel_HiltModules;
import it.eldato.app.presentation.support.requestSupport.makeReport.RequestSupportMakeReportViewModel_HiltModules;
import it.eldato.app.presentation.support.requestSupport.office.BookingTypViewModel_HiltModules;
import it.eldato.app.presentation.support.requestSupport.office.RequestSupportOfficeViewModel_HiltModules;
import it.eldato.app.presentation.support.requestSupport.recall.RequestSupportRecallViewModel_HiltModules;
import it.eldato.app.presentation.support.requestSupport.sendRequest.RequestSupportSendRequestViewModel_HiltModules;
import it.eldato.app.presentation.wallScreen.WallScreenMaintenanceViewModel_HiltModules;
import it.eldato.app.presentation.wallScreen.WallScreenUpdateViewModel_HiltModules;
import it.eldato.app.presentation.wallScreen.WallScreenViewModel_HiltModules;
import it.eldato.app.ui.address.AddressEditFragment_GeneratedInjector;
import it.eldato.app.ui.address.AddressListFragment_GeneratedInjector;
import it.eldato.app.ui.authentication.access.AccessFragment_GeneratedInjector;
import it.eldato.app.ui.authentication.expiredPassword.LoginExpiredPasswordFragment_GeneratedInjector;
import it.eldato.app.ui.authentication.login.LoginConsentsFragment_GeneratedInjector;
import it.eldato.app.ui.authentication.login.LoginFragment_GeneratedInjector;
import it.eldato.app.ui.authentication.recoverCredentials.RecoverCredentialsFragment_GeneratedInjector;
import it.eldato.app.ui.authentication.recoverCredentials.RecoverPasswordFragment_GeneratedInjector;
import it.eldato.app.ui.authentication.recovercredentials.RecoverCredentialsTypFragment_GeneratedInjector;
import it.eldato.app.ui.authentication.registration.BaseRegistrationFragment_GeneratedInjector;
import it.eldato.app.ui.authentication.registration.RegistrationAddressFragment_GeneratedInjector;
import it.eldato.app.ui.authentication.registration.RegistrationAnagraphicFragment_GeneratedInjector;
import it.eldato.app.ui.authentication.registration.RegistrationClientDataFragment_GeneratedInjector;
import it.eldato.app.ui.authentication.registration.RegistrationConsentsFragment_GeneratedInjector;
import it.eldato.app.ui.authentication.registration.RegistrationMailFragment_GeneratedInjector;
import it.eldato.app.ui.authentication.registration.RegistrationSetPasswordFragment_GeneratedInjector;
import it.eldato.app.ui.authentication.registration.RegistrationTYPFragment_GeneratedInjector;
import it.eldato.app.ui.authentication.registration.light.RegistrationGuestFragment_GeneratedInjector;
import it.eldato.app.ui.authentication.resetPassword.ResetPasswordFragment_GeneratedInjector;
import it.eldato.app.ui.authentication.resetPassword.ResetPasswordTypFragment_GeneratedInjector;
import it.eldato.app.ui.bills.bollettaSmart.BollettaSmartFragment_GeneratedInjector;
import it.eldato.app.ui.bills.deliveryMethod.BillDeliveryMethodDigitalFragment_GeneratedInjector;
import it.eldato.app.ui.bills.deliveryMethod.BillDeliveryMethodPaperEditAddressFragment_GeneratedInjector;
import it.eldato.app.ui.bills.deliveryMethod.BillDeliveryMethodPaperFragment_GeneratedInjector;
import it.eldato.app.ui.bills.detail.BillDetailFragment_GeneratedInjector;
import it.eldato.app.ui.bills.electronicInvoice.BillElectronicInvoiceFragment_GeneratedInjector;
import it.eldato.app.ui.bills.grouping.detail.BillGroupingDetailFragment_GeneratedInjector;
import it.eldato.app.ui.bills.grouping.list.BillGroupingListFragment_GeneratedInjector;
import it.eldato.app.ui.bills.installmentPlan.detail.InstallmentPlanDetailFragment_GeneratedInjector;
import it.eldato.app.ui.bills.installmentPlan.list.InstallmentPlanListFragment_GeneratedInjector;
import it.eldato.app.ui.bills.installmentPlan.list.filters.InstallmentListFiltersBottomsheet_GeneratedInjector;
import it.eldato.app.ui.bills.installmentPlan.request.BillRequestInstallmentPlanFragment_GeneratedInjector;
import it.eldato.app.ui.bills.installmentPlan.request.BillRequestInstallmentTypFragment_GeneratedInjector;
import it.eldato.app.ui.bills.list.BillListFragment_GeneratedInjector;
import it.eldato.app.ui.bills.list.filters.BillListFiltersBottomSheet_GeneratedInjector;
import it.eldato.app.ui.bills.payment.BillPaymentExecuteFragment_GeneratedInjector;
import it.eldato.app.ui.bills.payment.BillPaymentMethodBankTransferFragment_GeneratedInjector;
import it.eldato.app.ui.bills.payment.BillPaymentMethodSelectFragment_GeneratedInjector;
import it.eldato.app.ui.bills.payment.BillSelectionForBankTransferPaymentFragment_GeneratedInjector;
import it.eldato.app.ui.bills.paymentMethod.BillPaymentMethodFragment_GeneratedInjector;
import it.eldato.app.ui.bills.paymentMethod.BillPaymentMethodTypFragment_GeneratedInjector;
import it.eldato.app.ui.bills.refund.BillRefundFragment_GeneratedInjector;
import it.eldato.app.ui.bills.refund.BillRefundSentFragment_GeneratedInjector;
import it.eldato.app.ui.businessContinuity.BusinessContinuityAlertFragment_GeneratedInjector;
import it.eldato.app.ui.common.fragment.HeraBaseFragment_GeneratedInjector;
import it.eldato.app.ui.common.fragment.HeraMessageFragment_GeneratedInjector;
import it.eldato.app.ui.common.fragment.address.BaseAddressEditFragment_GeneratedInjector;
import it.eldato.app.ui.common.fragment.consents.ConsentsUpdateFragment_GeneratedInjector;
import it.eldato.app.ui.common.fragment.dateSelector.DateSelectorFragment_GeneratedInjector;
import it.eldato.app.ui.common.fragment.supply.header.SupplyDetailHeaderFragment_GeneratedInjector;
import it.eldato.app.ui.common.fragment.supply.header.SupplyHeaderCompactFragment_GeneratedInjector;
import it.eldato.app.ui.consumptiondiarypostmvp.ConsumptionDiaryPostMvpFragment_GeneratedInjector;
import it.eldato.app.ui.consumptiondiarypostmvp.others.DiaryFragmentVersusOthers_GeneratedInjector;
import it.eldato.app.ui.consumptiondiarypostmvp.others.bottomsheet.BottomSheetCalendarioSceltaMultipla_GeneratedInjector;
import it.eldato.app.ui.consumptiondiarypostmvp.report.ConsumptionDiaryReportFragment_GeneratedInjector;
import it.eldato.app.ui.consumptiondiarypostmvp.you.DiaryConsumptionComparisonViewModel_HiltModules;
import it.eldato.app.ui.consumptiondiarypostmvp.you.DiaryfragmentVersusYou_GeneratedInjector;
import it.eldato.app.ui.documents.BaseDocumentsFragment_GeneratedInjector;
import it.eldato.app.ui.documents.activation.BaseActivationDocumentDetailFragment_GeneratedInjector;
import it.eldato.app.ui.documents.activation.BaseActivationDocumentsFragment_GeneratedInjector;
import it.eldato.app.ui.documents.activation.contracts.ContractsFragment_GeneratedInjector;
import it.eldato.app.ui.documents.activation.contracts.detail.ContractDetailFragment_GeneratedInjector;
import it.eldato.app.ui.documents.activation.estimations.EstimationsFragment_GeneratedInjector;
import it.eldato.app.ui.documents.activation.estimations.detail.EstimationDetailFragment_GeneratedInjector;
import it.eldato.app.ui.documents.ceasedContracts.ContractsCeasedFragment_GeneratedInjector;
import it.eldato.app.ui.documents.communications.CommunicationsFragment_GeneratedInjector;
import it.eldato.app.ui.documents.main.DocumentsArchiveFragment_GeneratedInjector;
import it.eldato.app.ui.documents.upload.DocumentsUploadAttachFileFragment_GeneratedInjector;
import it.eldato.app.ui.documents.upload.DocumentsUploadAttachedFileListFragment_GeneratedInjector;
import it.eldato.app.ui.documents.upload.DocumentsUploadFragment_GeneratedInjector;
import it.eldato.app.ui.fixBar.FixBarGrafico2_GeneratedInjector;
import it.eldato.app.ui.fixBar.FixVarConsumptionsFragment_GeneratedInjector;
import it.eldato.app.ui.fixBar.chart.bottomsheetdetail.ConsumptionBarBottomSheetFixVarMonthly_GeneratedInjector;
import it.eldato.app.ui.fixBar.chart.bottomsheetdetail.ConsumptionBarBottomSheetFixVar_GeneratedInjector;
import it.eldato.app.ui.fixBar.list.FixVarConsumptionsListFragment_GeneratedInjector;
import it.eldato.app.ui.home.HomeFragment_GeneratedInjector;
import it.eldato.app.ui.home.client.WidgetBookingFragment_GeneratedInjector;
import it.eldato.app.ui.home.client.WidgetLatestBillFragment_GeneratedInjector;
import it.eldato.app.ui.home.client.WidgetRequestFragment_GeneratedInjector;
import it.eldato.app.ui.home.client.WidgetSupplyActivatingFragment_GeneratedInjector;
import it.eldato.app.ui.home.client.loyalty.LoyaltyConsentsFragment_GeneratedInjector;
import it.eldato.app.ui.home.client.loyalty.LoyaltyFragment_GeneratedInjector;
import it.eldato.app.ui.home.client.loyalty.WidgetLoyaltyProposalFragment_GeneratedInjector;
import it.eldato.app.ui.home.client.loyalty.WidgetLoyaltyRegisteredFragment_GeneratedInjector;
import it.eldato.app.ui.home.client.postmvpH2gHomeCards.ParentFragment_GeneratedInjector;
import it.eldato.app.ui.home.client.postmvpH2gHomeCards.Widget2GConsumptionsFragment_GeneratedInjector;
import it.eldato.app.ui.home.guest.WidgetOtherServicesFragment_GeneratedInjector;
import it.eldato.app.ui.main.MainActivity_GeneratedInjector;
import it.eldato.app.ui.map.RequestServiceOfficeFragment_GeneratedInjector;
import it.eldato.app.ui.map.fragment.AddressSearchFragment_GeneratedInjector;
import it.eldato.app.ui.map.fragment.BottomSheetMapFiltri_GeneratedInjector;
import it.eldato.app.ui.map.fragment.BottomSheetPerditaIdrica_GeneratedInjector;
import it.eldato.app.ui.map.fragment.MapFragment_GeneratedInjector;
import it.eldato.app.ui.map.fragment.ServiceFragment_GeneratedInjector;
import it.eldato.app.ui.map.fragment.ServiceListFragment_GeneratedInjector;
import it.eldato.app.ui.map.fragment.ServiceMainFragment_GeneratedInjector;
import it.eldato.app.ui.map.services.waterAnalysis.WaterQualityAddressFragment_GeneratedInjector;
import it.eldato.app.ui.map.services.waterAnalysis.error.WaterAnalysisNoContentFragment_GeneratedInjector;
import it.eldato.app.ui.map.services.waterAnalysis.information.WaterQualityInfoFragment_GeneratedInjector;
import it.eldato.app.ui.notifications.fragment.NotificationListFragment_GeneratedInjector;
import it.eldato.app.ui.notifications.fragment.NotificationManageFragment_GeneratedInjector;
import it.eldato.app.ui.offerh2g.bd.editDiscountBand.BDEditDiscountDetailFragment_GeneratedInjector;
import it.eldato.app.ui.offerh2g.bd.editProgrammedDiscount.BDEditProgrammedDiscountFragment_GeneratedInjector;
import it.eldato.app.ui.offerh2g.bd.programDiscount.BDProgramDiscountFragment_GeneratedInjector;
import it.eldato.app.ui.offerh2g.bd.programmedDiscounts.BDEmptyProgrammedDiscountsFragment_GeneratedInjector;
import it.eldato.app.ui.offerh2g.gg.editSpecialDay.GGEditDiscountDetailFragment_GeneratedInjector;
import it.eldato.app.ui.offerh2g.gg.programmedDiscounts.GGEmptyProgrammedDiscountsFragment_GeneratedInjector;
import it.eldato.app.ui.onboarding.OnboardingFragment_GeneratedInjector;
import it.eldato.app.ui.profile.BaseProfileFragment_GeneratedInjector;
import it.eldato.app.ui.profile.account.consentsupdate.AccountConsentsUpdateFragment_GeneratedInjector;
import it.eldato.app.ui.profile.account.delete.AccountDeleteFragment_GeneratedInjector;
import it.eldato.app.ui.profile.account.delete.AccountDeleteTYPFragment_GeneratedInjector;
import it.eldato.app.ui.profile.account.main.AccountFragment_GeneratedInjector;
import it.eldato.app.ui.profile.account.passwordChange.AccountPasswordChangeFragment_GeneratedInjector;
import it.eldato.app.ui.profile.account.usernameChange.AccountUsernameChangeFragment_GeneratedInjector;
import it.eldato.app.ui.profile.account.usernameChange.AccountUsernameChangedTYPFragment_GeneratedInjector;
import it.eldato.app.ui.profile.add.ProfileAddProfileFragment_GeneratedInjector;
import it.eldato.app.ui.profile.detail.ProfileDetailConsentsUpdateFragment_GeneratedInjector;
import it.eldato.app.ui.profile.detail.ProfileDetailEditAddressFragment_GeneratedInjector;
import it.eldato.app.ui.profile.detail.ProfileDetailEditAddressTYPFragment_GeneratedInjector;
import it.eldato.app.ui.profile.detail.ProfileDetailEditContactsFragment_GeneratedInjector;
import it.eldato.app.ui.profile.detail.ProfileDetailFragment_GeneratedInjector;
import it.eldato.app.ui.profile.detail.ProfileDetailProfileManagersFragment_GeneratedInjector;
import it.eldato.app.ui.profile.main.ProfileAuthenticatedFragment_GeneratedInjector;
import it.eldato.app.ui.profile.main.ProfileFragment_GeneratedInjector;
import it.eldato.app.ui.profile.main.ProfileGuestFragment_GeneratedInjector;
import it.eldato.app.ui.profile.manage.ProfileManagementClientFragment_GeneratedInjector;
import it.eldato.app.ui.profile.manage.ProfileManagementFragment_GeneratedInjector;
import it.eldato.app.ui.profile.manage.ProfileManagementProspectFragment_GeneratedInjector;
import it.eldato.app.ui.referral.ReferralEligibleFragment_GeneratedInjector;
import it.eldato.app.ui.referral.ReferralFragment_GeneratedInjector;
import it.eldato.app.ui.referral.ReferralNotEligibleFragment_GeneratedInjector;
import it.eldato.app.ui.referral.ReferralSummaryFragment_GeneratedInjector;
import it.eldato.app.ui.settings.fragment.BiometricSettingsFragment_GeneratedInjector;
import it.eldato.app.ui.settings.fragment.GeolocationFragment_GeneratedInjector;
import it.eldato.app.ui.settings.fragment.SettingsFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.consumption.chart.ConsumptionBarBottomSheetDialog_GeneratedInjector;
import it.eldato.app.ui.supplies.consumption.chart.ConsumptionChartFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.consumption.chart.ConsumptionHeaderFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.consumption.chart.ConsumptionLegendFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.consumption.chartEnvironment.ConsumptionChartEnvironmentTcpDetailBottomSheetDialog_GeneratedInjector;
import it.eldato.app.ui.supplies.consumption.chartEnvironment.ConsumptionChartEnvironmentTcpFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.consumption.list.ConsumptionListFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.consumption.list.environment.ConsumptionListEnvironmentTcpFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.consumption.main.SupplyConsumptionEleGasWaterTlrFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.consumption.main.SupplyConsumptionEnvironmentTcpFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.consumption.main.SupplyConsumptionFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.consumptionDiary.ConsumptionDiaryFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.consumptionDiary.ConsumptionDiarySubscribeFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.detail.SupplyDetailActivatingFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.detail.SupplyDetailActiveFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.detail.SupplyDetailFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.detail.SupplyDetailRouterFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.detail.environment.SupplyDetailActiveEnvironmentTariFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.detail.environment.SupplyDetailActiveEnvironmentTcpFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.detail.grafici_horizon.DDCConsumptionComparisonFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.detail.h2g.Chart2GFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.detail.h2g.H2GInnerFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.detail.h2g.H2GWrapperFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet.SharedCalendarViewModel_HiltModules;
import it.eldato.app.ui.supplies.fastCheckup.FastCheckupFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.list.SupplyListFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.main.SupplyFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.main.SupplyGuestFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.main.SupplyProspectFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.main.client.SupplyClientFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.main.client.SupplyClientHandleRequestsFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.main.client.SupplyClientHandleSuppliesFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.main.client.SupplyClientNextInstallmentFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.main.client.SupplyClientYourBillsFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.main.client.SupplyClientYourSuppliesFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.manage.SupplyManageFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.manage.SupplyManageInactiveMeterListFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.meterReading.detail.MeterReadingDetailCardFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.meterReading.detail.MeterReadingDetailFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.meterReading.list.MeterReadingListFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.meterReading.send.BaseMeterReadingSendFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.meterReading.send.MeterReadingSendElectricityFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.meterReading.send.MeterReadingSendMonoFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.meterReading.send.SupplyMeterReadingSendFragment_GeneratedInjector;
import it.eldato.app.ui.supplies.meterReading.send.SupplyMeterReadingSentTypFragment_GeneratedInjector;
import it.eldato.app.ui.support.RequestSupportCategoriesFragment_GeneratedInjector;
import it.eldato.app.ui.support.RequestSupportOptionsFragment_GeneratedInjector;
import it.eldato.app.ui.support.SupportFragment_GeneratedInjector;
import it.eldato.app.ui.support.requestList.ReservationListFiltersBottomSheet_GeneratedInjector;
import it.eldato.app.ui.support.requestList.SupportReservationListFragment_GeneratedInjector;
import it.eldato.app.ui.support.requestList.detail.SupportBookingDetailFragment_GeneratedInjector;
import it.eldato.app.ui.support.requestList.detail.SupportRequestDetailFragment_GeneratedInjector;
import it.eldato.app.ui.support.requestSupport.RequestSupportFragment_GeneratedInjector;
import it.eldato.app.ui.support.requestSupport.environment.SendEnvironmentRequestFragment_GeneratedInjector;
import it.eldato.app.ui.support.requestSupport.makeReport.RequestSupportMakeReportTypFragment_GeneratedInjector;
import it.eldato.app.ui.support.requestSupport.office.BookingTypFragment_GeneratedInjector;
import it.eldato.app.ui.support.requestSupport.recall.RequestSupportRecallFragment_GeneratedInjector;
import it.eldato.app.ui.support.requestSupport.sendRequest.RequestSupportSendRequestSentFragment_GeneratedInjector;
import it.eldato.app.ui.wallScreen.WallScreenFragment_GeneratedInjector;
import it.eldato.app.ui.wallScreen.WallScreenMaintenanceFragment_GeneratedInjector;
import it.eldato.app.ui.wallScreen.WallScreenUpdateFragment_GeneratedInjector;

import jakarta.inject.Singleton;

/**
 * Holds every component in the tree as a nested type. The nesting gives them stable, qualified
 * names, for example ZalleZaApplication_HiltComponents.SingletonC, which the component managers
 * refer to.
 */
public final class ZalleZaApplication_HiltComponents {
  private ZalleZaApplication_HiltComponents() {
  }

  @Component(
      modules = {
          AccountModule.Bindings.class,
          it.eldato.app.data.repository.account.di.AccountModule.Bindings.class,
          AddressMigrationWorker_HiltModule.class,
          AddressModule.Bindings.class,
          it.eldato.app.data.repository.address.di.AddressModule.Bindings.class,
          AdviceModule.class,
          it.eldato.app.business.advice.di.AdviceModule.Bindings.class,
          AdviceModule.Bindings.class,
          AnalyticsModule.class,
          it.eldato.app.business.analytics.di.AnalyticsModule.Bindings.class,
          AnalyticsModule.Bindings.class,
          ApiModule.class,
          ApplicationContextModule.class,
          ApplicationModule.Bindings.class,
          it.eldato.app.data.repository.application.di.ApplicationModule.Bindings.class,
          AuthenticationModule.Bindings.class,
          it.eldato.app.data.repository.authentication.di.AuthenticationModule.Bindings.class,
          BankModule.Bindings.class,
          it.eldato.app.data.repository.bank.di.BankModule.Bindings.class,
          BillsModule.Bindings.class,
          it.eldato.app.data.repository.bills.di.BillsModule.Bindings.class,
          BiometricAuthenticationModule.class,
          BiometricAuthenticationModule.Bindings.class,
          BiometricModule.Bindings.class,
          BusinessContinuityModule.Bindings.class,
          it.eldato.app.data.repository.businessContinuity.di.BusinessContinuityModule.Bindings.class,
          ConsumptionDiaryModule.Bindings.class,
          ConsumptionModule.Bindings.class,
          it.eldato.app.data.repository.consumption.di.ConsumptionModule.Bindings.class,
          CoroutinesModule.class,
          DeviceModule.Bindings.class,
          DocumentsModule.Bindings.class,
          it.eldato.app.data.repository.documents.di.DocumentsModule.Bindings.class,
          DynamicContentModule.Bindings.class,
          it.eldato.app.data.repository.dynamiccontent.di.DynamicContentModule.Bindings.class,
          FirebaseModule.class,
          GuestModule.Bindings.class,
          HeraRechargeModule.Binding.class,
          HiltWrapper_AccountModule.class,
          it.eldato.app.data.repository.account.di.HiltWrapper_AccountModule.class,
          HiltWrapper_AddressModule.class,
          it.eldato.app.data.repository.address.di.HiltWrapper_AddressModule.class,
          HiltWrapper_AdviceModule.class,
          HiltWrapper_AnalyticsModule.class,
          HiltWrapper_ApplicationModule.class,
          it.eldato.app.data.repository.application.di.HiltWrapper_ApplicationModule.class,
          HiltWrapper_AuthenticationModule.class,
          it.eldato.app.data.repository.authentication.di.HiltWrapper_AuthenticationModule.class,
          HiltWrapper_BankModule.class,
          it.eldato.app.data.repository.bank.di.HiltWrapper_BankModule.class,
          HiltWrapper_BillsModule.class,
          it.eldato.app.data.repository.bills.di.HiltWrapper_BillsModule.class,
          HiltWrapper_BiometricModule.class,
          HiltWrapper_BusinessContinuityModule.class,
          it.eldato.app.data.repository.businessContinuity.di.HiltWrapper_BusinessContinuityModule.class,
          HiltWrapper_ConsumptionDiaryBusinessModule.class,
          HiltWrapper_ConsumptionDiaryModule.class,
          HiltWrapper_ConsumptionModule.class,
          it.eldato.app.data.repository.consumption.di.HiltWrapper_ConsumptionModule.class,
          HiltWrapper_DeviceModule.class,
          HiltWrapper_DocumentsModule.class,
          it.eldato.app.data.repository.documents.di.HiltWrapper_DocumentsModule.class,
          HiltWrapper_DynamicContentModule.class,
          it.eldato.app.data.repository.dynamiccontent.di.HiltWrapper_DynamicContentModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_GuestModule.class,
          HiltWrapper_HeraRechargeModule.class,
          HiltWrapper_LabelTranscodingModule.class,
          HiltWrapper_LocalStorageModule.class,
          HiltWrapper_LocationModule.class,
          HiltWrapper_LoyaltyModule.class,
          it.eldato.app.data.repository.loyalty.di.HiltWrapper_LoyaltyModule.class,
          HiltWrapper_LoyaltyStatusModule.class,
          HiltWrapper_NotificationsModule.class,
          it.eldato.app.data.repository.notifications.di.HiltWrapper_NotificationsModule.class,
          HiltWrapper_OfferModule.class,
          it.eldato.app.data.repository.offerh2g.di.HiltWrapper_OfferModule.class,
          HiltWrapper_OnBoardingModule.class,
          it.eldato.app.data.repository.onBoarding.di.HiltWrapper_OnBoardingModule.class,
          HiltWrapper_PartnerContentModule.class,
          HiltWrapper_PartnerContentsModule.class,
          HiltWrapper_PlacesModule.class,
          it.eldato.app.data.repository.places.di.HiltWrapper_PlacesModule.class,
          HiltWrapper_ProfileModule.class,
          it.eldato.app.data.repository.profile.di.HiltWrapper_ProfileModule.class,
          HiltWrapper_RechargeModule.class,
          HiltWrapper_ReferralModule.class,
          it.eldato.app.data.repository.referral.di.HiltWrapper_ReferralModule.class,
          HiltWrapper_SearchPlacesModule.class,
          it.eldato.app.data.repository.searchPlaces.di.HiltWrapper_SearchPlacesModule.class,
          HiltWrapper_SessionModule.class,
          it.eldato.app.data.repository.session.di.HiltWrapper_SessionModule.class,
          HiltWrapper_SuppliesModule.class,
          HiltWrapper_SupplyModule.class,
          HiltWrapper_SupportChatModule.class,
          HiltWrapper_SupportModule.class,
          it.eldato.app.data.repository.support.di.HiltWrapper_SupportModule.class,
          HiltWrapper_WallScreenModule.class,
          it.eldato.app.data.repository.wallScreen.di.HiltWrapper_WallScreenModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          JsonParserModule.class,
          LabelTranscodingModule.Bindings.class,
          LocalDiModule.class,
          LocationModule.class,
          it.eldato.app.business.location.di.LocationModule.Bindings.class,
          LocationModule.Bindings.class,
          LoyaltyModule.Bindings.class,
          it.eldato.app.data.repository.loyalty.di.LoyaltyModule.Bindings.class,
          LoyaltyStatusModule.Bindings.class,
          MoshiModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NetworkModule.class,
          NotificationsModule.Bindings.class,
          it.eldato.app.data.repository.notifications.di.NotificationsModule.Bindings.class,
          OfferModule.Bindings.class,
          it.eldato.app.data.repository.offerh2g.di.OfferModule.Bindings.class,
          OnBoardingModule.Bindings.class,
          it.eldato.app.data.repository.onBoarding.di.OnBoardingModule.Bindings.class,
          PartnerContentModule.Bindings.class,
          PartnerContentsModule.Bindings.class,
          PlacesModule.Bindings.class,
          it.eldato.app.data.repository.places.di.PlacesModule.Bindings.class,
          ProfileModule.Bindings.class,
          it.eldato.app.data.repository.profile.di.ProfileModule.Bindings.class,
          RechargeModule.Bindings.class,
          ReferralModule.Bindings.class,
          it.eldato.app.data.repository.referral.di.ReferralModule.Bindings.class,
          SearchPlacesModule.Bindings.class,
          it.eldato.app.data.repository.searchPlaces.di.SearchPlacesModule.Bindings.class,
          it.eldato.app.data.repository.service.di.ServiceModule.Bindings.class,
          SessionModule.Bindings.class,
          it.eldato.app.data.repository.session.di.SessionModule.Bindings.class,
          SuppliesModule.Bindings.class,
          SupplyModule.Bindings.class,
          SupportChatModule.Bindings.class,
          SupportModule.Bindings.class,
          it.eldato.app.data.repository.support.di.SupportModule.Bindings.class,
          WallScreenModule.Bindings.class,
          it.eldato.app.data.repository.wallScreen.di.WallScreenModule.Bindings.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, ZalleZaApplication_GeneratedInjector {
  }

  /**
   * Listing ServiceC under subcomponents makes it a child of whichever component installs this
   * module. Only SingletonC installs it, so a service component can use every root binding but
   * none from the activity branch of the tree. Moving this module to another component's list
   * would re-parent ServiceC and change which bindings services can reach. Dagger creates a
   * ServiceC only when a caller asks for its Builder.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Naming ActivityRetainedC here makes it a child of SingletonC, the only component whose module
   * list includes this module. The retained component is the shared parent of both ActivityC and
   * ViewModelC, because it installs both of their builder modules. Bindings placed on the retained
   * level are therefore reachable from activities, fragments, views and ViewModels alike.
   * Root-level bindings stay visible to it through inheritance.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * This module declares ActivityC as a subcomponent. It is installed only by ActivityRetainedC,
   * so each activity component sits under one retained component and sees its retained-scoped
   * instances as well as all root bindings. Because ViewModelC is a sibling under that same parent
   * and not a child of ActivityC, bindings installed on ActivityC or below are out of reach for
   * ViewModels.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * This method aliases ActivityC.Builder to Hilt's ActivityComponentBuilder. ActivityRetainedC
     * implements ActivityComponentManager's builder entry point, so the activity component manager
     * first obtains the retained component and then asks it for this builder. That order means an
     * activity component cannot be built before its retained parent exists. The builder's
     * inherited methods take the activity instance, which then becomes available for injection
     * inside ActivityC.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * This module attaches ViewModelC below ActivityRetainedC, the only component that installs it.
   * ViewModels therefore resolve against retained, root and their own bindings, but never against
   * ActivityC, FragmentC or view bindings. This keeps ViewModels from holding activity- or
   * fragment-scoped objects. Re-parenting the module would change that visibility for every
   * ViewModel in the app.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * This module makes ViewC a child of ActivityC, the only component that lists it. Views injected
   * through ViewC see activity, retained and root bindings. They do not see fragment bindings,
   * which is the difference from ViewWithFragmentC further down, where views hosted in a fragment
   * can also reach fragment-scoped objects.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * This method binds ViewC.Builder as the implementation of Hilt's ViewComponentBuilder.
     * ActivityC implements ViewComponentManager's builder entry point, so a view's component
     * manager asks the activity-level component for this builder. A view whose context does not
     * lead back to an activity with an ActivityC therefore has no parent to build from.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * This method binds FragmentC.Builder to Hilt's FragmentComponentBuilder. ActivityC exposes it
     * through FragmentComponentManager's builder entry point, so a fragment's component manager
     * first reaches the host activity's component and then builds its own. The fragment has to be
     * attached to a host activity that has a built ActivityC before this step can succeed.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * This module attaches ViewWithFragmentC below FragmentC, the only component that lists it. A
   * view built from here sees fragment-scoped bindings in addition to everything the activity
   * branch offers. This is the one path by which a view can reach objects that live in FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * This method aliases ViewWithFragmentC.Builder to Hilt's ViewWithFragmentComponentBuilder.
     * FragmentC implements ViewComponentManager's ViewWithFragment builder entry point, so this
     * builder is obtained from the owning fragment's component. Each call yields a separate
     * component for one view.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent, ZalleZaFirebaseMessagingService_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AccessViewModel_HiltModules.KeyModule.class,
          AccountConsentsViewModel_HiltModules.KeyModule.class,
          AccountDeleteViewModel_HiltModules.KeyModule.class,
          AccountPasswordChangeViewModel_HiltModules.KeyModule.class,
          AccountUsernameChangeTYPViewModel_HiltModules.KeyModule.class,
          AccountUsernameChangeViewModel_HiltModules.KeyModule.class,
          AccountViewModel_HiltModules.KeyModule.class,
          AddressEditViewModel_HiltModules.KeyModule.class,
          AddressListViewModel_HiltModules.KeyModule.class,
          AddressSearchViewModel_HiltModules.KeyModule.class,
          AdviceMgmViewModel_HiltModules.KeyModule.class,
          AdviceOverlayViewModel_HiltModules.KeyModule.class,
          AdviceViewModel_HiltModules.KeyModule.class,
          BDDiscountDetailViewModel_HiltModules.KeyModule.class,
          BDEditDiscountDetailViewModel_HiltModules.KeyModule.class,
          BDEditProgrammedDiscountViewModel_HiltModules.KeyModule.class,
          BDEmptyProgrammedDiscountsViewModel_HiltModules.KeyModule.class,
          BDFixedOfferDetailViewModel_HiltModules.KeyModule.class,
          BDProgramDiscountViewModel_HiltModules.KeyModule.class,
          BDProgrammedDiscountsViewModel_HiltModules.KeyModule.class,
          BaseProfileDetailEditDataViewModel_HiltModules.KeyModule.class,
          BillDeliveryMethodDigitalViewModel_HiltModules.KeyModule.class,
          BillDeliveryMethodPaperEditAddressViewModel_HiltModules.KeyModule.class,
          BillDeliveryMethodPaperViewModel_HiltModules.KeyModule.class,
          BillDetailViewModel_HiltModules.KeyModule.class,
          BillElectronicInvoiceViewModel_HiltModules.KeyModule.class,
          BillGroupingDetailViewModel_HiltModules.KeyModule.class,
          BillGroupingListViewModel_HiltModules.KeyModule.class,
          BillListFiltersViewModel_HiltModules.KeyModule.class,
          BillListViewModel_HiltModules.KeyModule.class,
          BillPaymentExecuteViewModel_HiltModules.KeyModule.class,
          BillPaymentMethodBankTransferViewModel_HiltModules.KeyModule.class,
          BillPaymentMethodViewModel_HiltModules.KeyModule.class,
          BillRefundViewModel_HiltModules.KeyModule.class,
          BillRequestInstallmentPlanViewModel_HiltModules.KeyModule.class,
          BillSelectPaymentMethodViewModel_HiltModules.KeyModule.class,
          BillSelectionForBankTransferPaymentViewModel_HiltModules.KeyModule.class,
          BiometricSettingsViewModel_HiltModules.KeyModule.class,
          BollettaSmartViewModel_HiltModules.KeyModule.class,
          BookingTypViewModel_HiltModules.KeyModule.class,
          BusinessContinuityAlertViewModel_HiltModules.KeyModule.class,
          CommunicationsViewModel_HiltModules.KeyModule.class,
          ConsentsContentViewModel_HiltModules.KeyModule.class,
          ConsumptionChartEnvironmentTcpViewModel_HiltModules.KeyModule.class,
          ConsumptionChartViewModel_HiltModules.KeyModule.class,
          ConsumptionDiaryPostMvpViewModel_HiltModules.KeyModule.class,
          ConsumptionDiaryReportViewModel_HiltModules.KeyModule.class,
          ConsumptionDiarySubscribeViewModel_HiltModules.KeyModule.class,
          ConsumptionDiaryViewModel_HiltModules.KeyModule.class,
          ConsumptionFiltersViewModel_HiltModules.KeyModule.class,
          ConsumptionHeaderViewModel_HiltModules.KeyModule.class,
          ConsumptionLegendViewModel_HiltModules.KeyModule.class,
          ConsumptionListViewModel_HiltModules.KeyModule.class,
          ContractDetailViewModel_HiltModules.KeyModule.class,
          ContractsCeasedViewModel_HiltModules.KeyModule.class,
          ContractsViewModel_HiltModules.KeyModule.class,
          DateSelectorViewModel_HiltModules.KeyModule.class,
          DiaryConsumptionComparisonViewModel_HiltModules.KeyModule.class,
          DiaryVersusOthersViewModel_HiltModules.KeyModule.class,
          DiaryVersusYouViewModel_HiltModules.KeyModule.class,
          DocumentsArchiveViewModel_HiltModules.KeyModule.class,
          DocumentsUploadViewModel_HiltModules.KeyModule.class,
          EquipmentArchiveViewModel_HiltModules.KeyModule.class,
          EquipmentViewModel_HiltModules.KeyModule.class,
          EstimationDetailViewModel_HiltModules.KeyModule.class,
          EstimationsViewModel_HiltModules.KeyModule.class,
          FastCheckupViewModel_HiltModules.KeyModule.class,
          FixVarConsumptionsChartViewModel_HiltModules.KeyModule.class,
          FixVarConsumptionsListViewModel_HiltModules.KeyModule.class,
          FixVarConsumptionsViewModel_HiltModules.KeyModule.class,
          FixVarMonthlyConsumptionsViewModel_HiltModules.KeyModule.class,
          GGDiscountDetailViewModel_HiltModules.KeyModule.class,
          GGEditDiscountDetailViewModel_HiltModules.KeyModule.class,
          GGEmptyProgrammedDiscountsViewModel_HiltModules.KeyModule.class,
          GGFixedOfferDetailViewModel_HiltModules.KeyModule.class,
          GGProgramDiscountViewModel_HiltModules.KeyModule.class,
          GGProgrammedDiscountsViewModel_HiltModules.KeyModule.class,
          GeolocationViewModel_HiltModules.KeyModule.class,
          H2GInnerFragmentViewModel_HiltModules.KeyModule.class,
          H2GWrapperViewModel_HiltModules.KeyModule.class,
          HeraBaseViewModel_HiltModules.KeyModule.class,
          HeraRechargeFilterViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InstallmentListFiltersViewModel_HiltModules.KeyModule.class,
          InstallmentPlanDetailViewModel_HiltModules.KeyModule.class,
          InstallmentPlanListViewModel_HiltModules.KeyModule.class,
          LoginConsentsViewModel_HiltModules.KeyModule.class,
          LoginExpiredPasswordViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          LoyaltyConsentsViewModel_HiltModules.KeyModule.class,
          LoyaltyViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MapViewModel_HiltModules.KeyModule.class,
          MessageViewModel_HiltModules.KeyModule.class,
          MeterReadingDetailViewModel_HiltModules.KeyModule.class,
          MeterReadingListViewModel_HiltModules.KeyModule.class,
          MeterReadingSendElectricityViewModel_HiltModules.KeyModule.class,
          MeterReadingSendMonoMeasurementViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          NotificationListViewModel_HiltModules.KeyModule.class,
          NotificationManageViewModel_HiltModules.KeyModule.class,
          OnboardingViewModel_HiltModules.KeyModule.class,
          OtherServicesViewModel_HiltModules.KeyModule.class,
          PNExplorePunViewModel_HiltModules.KeyModule.class,
          PerditaIdricaViewModel_HiltModules.KeyModule.class,
          ProfileAddViewModel_HiltModules.KeyModule.class,
          ProfileAuthenticatedViewModel_HiltModules.KeyModule.class,
          ProfileDetailConsentsViewModel_HiltModules.KeyModule.class,
          ProfileDetailEditAddressViewModel_HiltModules.KeyModule.class,
          ProfileDetailEditContactsViewModel_HiltModules.KeyModule.class,
          ProfileDetailProfileManagersViewModel_HiltModules.KeyModule.class,
          ProfileDetailViewModel_HiltModules.KeyModule.class,
          ProfileGuestViewModel_HiltModules.KeyModule.class,
          ProfileManagementClientViewModel_HiltModules.KeyModule.class,
          ProfileManagementProspectViewModel_HiltModules.KeyModule.class,
          ProfileManagementViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RecoverCredentialsTYPViewModel_HiltModules.KeyModule.class,
          RecoverCredentialsViewModel_HiltModules.KeyModule.class,
          RecoverPasswordViewModel_HiltModules.KeyModule.class,
          ReferralEligibleViewModel_HiltModules.KeyModule.class,
          ReferralNotEligibleViewModel_HiltModules.KeyModule.class,
          ReferralSummaryViewModel_HiltModules.KeyModule.class,
          ReferralViewModel_HiltModules.KeyModule.class,
          RegistrationAddressViewModel_HiltModules.KeyModule.class,
          RegistrationAnagraphicViewModel_HiltModules.KeyModule.class,
          RegistrationClientDataViewModel_HiltModules.KeyModule.class,
          RegistrationConsentsViewModel_HiltModules.KeyModule.class,
          RegistrationGuestViewModel_HiltModules.KeyModule.class,
          RegistrationMailViewModel_HiltModules.KeyModule.class,
          RegistrationSetPasswordViewModel_HiltModules.KeyModule.class,
          RegistrationTYPViewModel_HiltModules.KeyModule.class,
          RequestServiceOfficeViewModel_HiltModules.KeyModule.class,
          RequestSupportCategoriesViewModel_HiltModules.KeyModule.class,
          RequestSupportMakeReportViewModel_HiltModules.KeyModule.class,
          RequestSupportOfficeViewModel_HiltModules.KeyModule.class,
          RequestSupportOptionsViewModel_HiltModules.KeyModule.class,
          RequestSupportRecallViewModel_HiltModules.KeyModule.class,
          RequestSupportSendRequestViewModel_HiltModules.KeyModule.class,
          RequestSupportViewModel_HiltModules.KeyModule.class,
          ResetPasswordViewModel_HiltModules.KeyModule.class,
          SearchLocationViewModel_HiltModules.KeyModule.class,
          SendEnvironmentRequestViewModel_HiltModules.KeyModule.class,
          ServiceListViewModel_HiltModules.KeyModule.class,
          ServiceMainViewModel_HiltModules.KeyModule.class,
          ServiceSharedViewModel_HiltModules.KeyModule.class,
          ServiceViewModel_HiltModules.KeyModule.class,
          ServicesWaterQualityViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SharedCalendarViewModel_HiltModules.KeyModule.class,
          SharedSupportViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          SupplyClientHandleRequestsViewModel_HiltModules.KeyModule.class,
          SupplyClientHandleSuppliesViewModel_HiltModules.KeyModule.class,
          SupplyClientNextInstallmentViewModel_HiltModules.KeyModule.class,
          SupplyClientViewModel_HiltModules.KeyModule.class,
          SupplyClientYourBillsViewModel_HiltModules.KeyModule.class,
          SupplyClientYourSuppliesViewModel_HiltModules.KeyModule.class,
          SupplyConsumptionEleGasWaterTlrViewModel_HiltModules.KeyModule.class,
          SupplyConsumptionEnvironmentTcpViewModel_HiltModules.KeyModule.class,
          SupplyConsumptionViewModel_HiltModules.KeyModule.class,
          SupplyDetailActivatingViewModel_HiltModules.KeyModule.class,
          SupplyDetailActiveEnvironmentTariViewModel_HiltModules.KeyModule.class,
          SupplyDetailActiveEnvironmentTcpViewModel_HiltModules.KeyModule.class,
          SupplyDetailActiveViewModel_HiltModules.KeyModule.class,
          SupplyDetailRouterViewModel_HiltModules.KeyModule.class,
          SupplyDetailViewModel_HiltModules.KeyModule.class,
          SupplyGuestViewModel_HiltModules.KeyModule.class,
          SupplyHeaderCompactViewModel_HiltModules.KeyModule.class,
          SupplyHeaderViewModel_HiltModules.KeyModule.class,
          SupplyListViewModel_HiltModules.KeyModule.class,
          SupplyManageInactiveMeterListViewModel_HiltModules.KeyModule.class,
          SupplyManageViewModel_HiltModules.KeyModule.class,
          SupplyMeterReadingSendViewModel_HiltModules.KeyModule.class,
          SupplyProspectViewModel_HiltModules.KeyModule.class,
          SupplyViewModel_HiltModules.KeyModule.class,
          SupportBookingDetailViewModel_HiltModules.KeyModule.class,
          SupportChatViewModel_HiltModules.KeyModule.class,
          SupportRequestDetailViewModel_HiltModules.KeyModule.class,
          SupportReservationListViewModel_HiltModules.KeyModule.class,
          SupportViewModel_HiltModules.KeyModule.class,
          WallScreenMaintenanceViewModel_HiltModules.KeyModule.class,
          WallScreenUpdateViewModel_HiltModules.KeyModule.class,
          WallScreenViewModel_HiltModules.KeyModule.class,
          WaterAnalysisNoContentViewModel_HiltModules.KeyModule.class,
          WaterGeneralValuesViewModel_HiltModules.KeyModule.class,
          WaterQualityAddressViewModel_HiltModules.KeyModule.class,
          WaterQualityInformationViewModel_HiltModules.KeyModule.class,
          WaterSavingsViewModel_HiltModules.KeyModule.class,
          Widget2GConsumptionsViewModel_HiltModules.KeyModule.class,
          WidgetAddProfileProposalViewModel_HiltModules.KeyModule.class,
          WidgetBookingViewModel_HiltModules.KeyModule.class,
          WidgetLatestBillViewModel_HiltModules.KeyModule.class,
          WidgetLoyaltyViewModel_HiltModules.KeyModule.class,
          WidgetOtherServicesViewModel_HiltModules.KeyModule.class,
          WidgetRequestViewModel_HiltModules.KeyModule.class,
          WidgetSelfReadingViewModel_HiltModules.KeyModule.class,
          WidgetSignOnProposalViewModel_HiltModules.KeyModule.class,
          WidgetSupplyActivatingViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // The Builder declares no methods of its own and inherits its whole contract from
    // ActivityRetainedComponentBuilder. That is why the @Binds in ActivityRetainedCBuilderModule
    // can hand it out under the Hilt interface type. Callers see only that interface and never
    // this nested type.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector {
    // Everything this Builder offers comes from ActivityComponentBuilder, including the method
    // that binds the Activity instance before build. Because it adds nothing, changing the Hilt
    // library's builder contract changes this type with no edit here.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AccessViewModel_HiltModules.BindsModule.class,
          AccountConsentsViewModel_HiltModules.BindsModule.class,
          AccountDeleteViewModel_HiltModules.BindsModule.class,
          AccountPasswordChangeViewModel_HiltModules.BindsModule.class,
          AccountUsernameChangeTYPViewModel_HiltModules.BindsModule.class,
          AccountUsernameChangeViewModel_HiltModules.BindsModule.class,
          AccountViewModel_HiltModules.BindsModule.class,
          AddressEditViewModel_HiltModules.BindsModule.class,
          AddressListViewModel_HiltModules.BindsModule.class,
          AddressSearchViewModel_HiltModules.BindsModule.class,
          AdviceMgmViewModel_HiltModules.BindsModule.class,
          AdviceOverlayViewModel_HiltModules.BindsModule.class,
          AdviceViewModel_HiltModules.BindsModule.class,
          BDDiscountDetailViewModel_HiltModules.BindsModule.class,
          BDEditDiscountDetailViewModel_HiltModules.BindsModule.class,
          BDEditProgrammedDiscountViewModel_HiltModules.BindsModule.class,
          BDEmptyProgrammedDiscountsViewModel_HiltModules.BindsModule.class,
          BDFixedOfferDetailViewModel_HiltModules.BindsModule.class,
          BDProgramDiscountViewModel_HiltModules.BindsModule.class,
          BDProgrammedDiscountsViewModel_HiltModules.BindsModule.class,
          BaseProfileDetailEditDataViewModel_HiltModules.BindsModule.class,
          BillDeliveryMethodDigitalViewModel_HiltModules.BindsModule.class,
          BillDeliveryMethodPaperEditAddressViewModel_HiltModules.BindsModule.class,
          BillDeliveryMethodPaperViewModel_HiltModules.BindsModule.class,
          BillDetailViewModel_HiltModules.BindsModule.class,
          BillElectronicInvoiceViewModel_HiltModules.BindsModule.class,
          BillGroupingDetailViewModel_HiltModules.BindsModule.class,
          BillGroupingListViewModel_HiltModules.BindsModule.class,
          BillListFiltersViewModel_HiltModules.BindsModule.class,
          BillListViewModel_HiltModules.BindsModule.class,
          BillPaymentExecuteViewModel_HiltModules.BindsModule.class,
          BillPaymentMethodBankTransferViewModel_HiltModules.BindsModule.class,
          BillPaymentMethodViewModel_HiltModules.BindsModule.class,
          BillRefundViewModel_HiltModules.BindsModule.class,
          BillRequestInstallmentPlanViewModel_HiltModules.BindsModule.class,
          BillSelectPaymentMethodViewModel_HiltModules.BindsModule.class,
          BillSelectionForBankTransferPaymentViewModel_HiltModules.BindsModule.class,
          BiometricSettingsViewModel_HiltModules.BindsModule.class,
          BollettaSmartViewModel_HiltModules.BindsModule.class,
          BookingTypViewModel_HiltModules.BindsModule.class,
          BusinessContinuityAlertViewModel_HiltModules.BindsModule.class,
          CommunicationsViewModel_HiltModules.BindsModule.class,
          ConsentsContentViewModel_HiltModules.BindsModule.class,
          ConsumptionChartEnvironmentTcpViewModel_HiltModules.BindsModule.class,
          ConsumptionChartViewModel_HiltModules.BindsModule.class,
          ConsumptionDiaryPostMvpViewModel_HiltModules.BindsModule.class,
          ConsumptionDiaryReportViewModel_HiltModules.BindsModule.class,
          ConsumptionDiarySubscribeViewModel_HiltModules.BindsModule.class,
          ConsumptionDiaryViewModel_HiltModules.BindsModule.class,
          ConsumptionFiltersViewModel_HiltModules.BindsModule.class,
          ConsumptionHeaderViewModel_HiltModules.BindsModule.class,
          ConsumptionLegendViewModel_HiltModules.BindsModule.class,
          ConsumptionListViewModel_HiltModules.BindsModule.class,
          ContractDetailViewModel_HiltModules.BindsModule.class,
          ContractsCeasedViewModel_HiltModules.BindsModule.class,
          ContractsViewModel_HiltModules.BindsModule.class,
          DateSelectorViewModel_HiltModules.BindsModule.class,
          DiaryConsumptionComparisonViewModel_HiltModules.BindsModule.class,
          DiaryVersusOthersViewModel_HiltModules.BindsModule.class,
          DiaryVersusYouViewModel_HiltModules.BindsModule.class,
          DocumentsArchiveViewModel_HiltModules.BindsModule.class,
          DocumentsUploadViewModel_HiltModules.BindsModule.class,
          EquipmentArchiveViewModel_HiltModules.BindsModule.class,
          EquipmentViewModel_HiltModules.BindsModule.class,
          EstimationDetailViewModel_HiltModules.BindsModule.class,
          EstimationsViewModel_HiltModules.BindsModule.class,
          FastCheckupViewModel_HiltModules.BindsModule.class,
          FixVarConsumptionsChartViewModel_HiltModules.BindsModule.class,
          FixVarConsumptionsListViewModel_HiltModules.BindsModule.class,
          FixVarConsumptionsViewModel_HiltModules.BindsModule.class,
          FixVarMonthlyConsumptionsViewModel_HiltModules.BindsModule.class,
          GGDiscountDetailViewModel_HiltModules.BindsModule.class,
          GGEditDiscountDetailViewModel_HiltModules.BindsModule.class,
          GGEmptyProgrammedDiscountsViewModel_HiltModules.BindsModule.class,
          GGFixedOfferDetailViewModel_HiltModules.BindsModule.class,
          GGProgramDiscountViewModel_HiltModules.BindsModule.class,
          GGProgrammedDiscountsViewModel_HiltModules.BindsModule.class,
          GeolocationViewModel_HiltModules.BindsModule.class,
          H2GInnerFragmentViewModel_HiltModules.BindsModule.class,
          H2GWrapperViewModel_HiltModules.BindsModule.class,
          HeraBaseViewModel_HiltModules.BindsModule.class,
          HeraRechargeFilterViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          InstallmentListFiltersViewModel_HiltModules.BindsModule.class,
          InstallmentPlanDetailViewModel_HiltModules.BindsModule.class,
          InstallmentPlanListViewModel_HiltModules.BindsModule.class,
          LoginConsentsViewModel_HiltModules.BindsModule.class,
          LoginExpiredPasswordViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          LoyaltyConsentsViewModel_HiltModules.BindsModule.class,
          LoyaltyViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MapViewModel_HiltModules.BindsModule.class,
          MessageViewModel_HiltModules.BindsModule.class,
          MeterReadingDetailViewModel_HiltModules.BindsModule.class,
          MeterReadingListViewModel_HiltModules.BindsModule.class,
          MeterReadingSendElectricityViewModel_HiltModules.BindsModule.class,
          MeterReadingSendMonoMeasurementViewModel_HiltModules.BindsModule.class,
          NotificationListViewModel_HiltModules.BindsModule.class,
          NotificationManageViewModel_HiltModules.BindsModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          OtherServicesViewModel_HiltModules.BindsModule.class,
          PNExplorePunViewModel_HiltModules.BindsModule.class,
          PerditaIdricaViewModel_HiltModules.BindsModule.class,
          ProfileAddViewModel_HiltModules.BindsModule.class,
          ProfileAuthenticatedViewModel_HiltModules.BindsModule.class,
          ProfileDetailConsentsViewModel_HiltModules.BindsModule.class,
          ProfileDetailEditAddressViewModel_HiltModules.BindsModule.class,
          ProfileDetailEditContactsViewModel_HiltModules.BindsModule.class,
          ProfileDetailProfileManagersViewModel_HiltModules.BindsModule.class,
          ProfileDetailViewModel_HiltModules.BindsModule.class,
          ProfileGuestViewModel_HiltModules.BindsModule.class,
          ProfileManagementClientViewModel_HiltModules.BindsModule.class,
          ProfileManagementProspectViewModel_HiltModules.BindsModule.class,
          ProfileManagementViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RecoverCredentialsTYPViewModel_HiltModules.BindsModule.class,
          RecoverCredentialsViewModel_HiltModules.BindsModule.class,
          RecoverPasswordViewModel_HiltModules.BindsModule.class,
          ReferralEligibleViewModel_HiltModules.BindsModule.class,
          ReferralNotEligibleViewModel_HiltModules.BindsModule.class,
          ReferralSummaryViewModel_HiltModules.BindsModule.class,
          ReferralViewModel_HiltModules.BindsModule.class,
          RegistrationAddressViewModel_HiltModules.BindsModule.class,
          RegistrationAnagraphicViewModel_HiltModules.BindsModule.class,
          RegistrationClientDataViewModel_HiltModules.BindsModule.class,
          RegistrationConsentsViewModel_HiltModules.BindsModule.class,
          RegistrationGuestViewModel_HiltModules.BindsModule.class,
          RegistrationMailViewModel_HiltModules.BindsModule.class,
          RegistrationSetPasswordViewModel_HiltModules.BindsModule.class,
          RegistrationTYPViewModel_HiltModules.BindsModule.class,
          RequestServiceOfficeViewModel_HiltModules.BindsModule.class,
          RequestSupportCategoriesViewModel_HiltModules.BindsModule.class,
          RequestSupportMakeReportViewModel_HiltModules.BindsModule.class,
          RequestSupportOfficeViewModel_HiltModules.BindsModule.class,
          RequestSupportOptionsViewModel_HiltModules.BindsModule.class,
          RequestSupportRecallViewModel_HiltModules.BindsModule.class,
          RequestSupportSendRequestViewModel_HiltModules.BindsModule.class,
          RequestSupportViewModel_HiltModules.BindsModule.class,
          ResetPasswordViewModel_HiltModules.BindsModule.class,
          SearchLocationViewModel_HiltModules.BindsModule.class,
          SendEnvironmentRequestViewModel_HiltModules.BindsModule.class,
          ServiceListViewModel_HiltModules.BindsModule.class,
          ServiceMainViewModel_HiltModules.BindsModule.class,
          ServiceModule.Bindings.class,
          ServiceSharedViewModel_HiltModules.BindsModule.class,
          ServiceViewModel_HiltModules.BindsModule.class,
          ServicesWaterQualityViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SharedCalendarViewModel_HiltModules.BindsModule.class,
          SharedSupportViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          SupplyClientHandleRequestsViewModel_HiltModules.BindsModule.class,
          SupplyClientHandleSuppliesViewModel_HiltModules.BindsModule.class,
          SupplyClientNextInstallmentViewModel_HiltModules.BindsModule.class,
          SupplyClientViewModel_HiltModules.BindsModule.class,
          SupplyClientYourBillsViewModel_HiltModules.BindsModule.class,
          SupplyClientYourSuppliesViewModel_HiltModules.BindsModule.class,
          SupplyConsumptionEleGasWaterTlrViewModel_HiltModules.BindsModule.class,
          SupplyConsumptionEnvironmentTcpViewModel_HiltModules.BindsModule.class,
          SupplyConsumptionViewModel_HiltModules.BindsModule.class,
          SupplyDetailActivatingViewModel_HiltModules.BindsModule.class,
          SupplyDetailActiveEnvironmentTariViewModel_HiltModules.BindsModule.class,
          SupplyDetailActiveEnvironmentTcpViewModel_HiltModules.BindsModule.class,
          SupplyDetailActiveViewModel_HiltModules.BindsModule.class,
          SupplyDetailRouterViewModel_HiltModules.BindsModule.class,
          SupplyDetailViewModel_HiltModules.BindsModule.class,
          SupplyGuestViewModel_HiltModules.BindsModule.class,
          SupplyHeaderCompactViewModel_HiltModules.BindsModule.class,
          SupplyHeaderViewModel_HiltModules.BindsModule.class,
          SupplyListViewModel_HiltModules.BindsModule.class,
          SupplyManageInactiveMeterListViewModel_HiltModules.BindsModule.class,
          SupplyManageViewModel_HiltModules.BindsModule.class,
          SupplyMeterReadingSendViewModel_HiltModules.BindsModule.class,
          SupplyProspectViewModel_HiltModules.BindsModule.class,
          SupplyViewModel_HiltModules.BindsModule.class,
          SupportBookingDetailViewModel_HiltModules.BindsModule.class,
          SupportChatViewModel_HiltModules.BindsModule.class,
          SupportRequestDetailViewModel_HiltModules.BindsModule.class,
          SupportReservationListViewModel_HiltModules.BindsModule.class,
          SupportViewModel_HiltModules.BindsModule.class,
          WallScreenMaintenanceViewModel_HiltModules.BindsModule.class,
          WallScreenUpdateViewModel_HiltModules.BindsModule.class,
          WallScreenViewModel_HiltModules.BindsModule.class,
          WaterAnalysisNoContentViewModel_HiltModules.BindsModule.class,
          WaterGeneralValuesViewModel_HiltModules.BindsModule.class,
          WaterQualityAddressViewModel_HiltModules.BindsModule.class,
          WaterQualityInformationViewModel_HiltModules.BindsModule.class,
          WaterSavingsViewModel_HiltModules.BindsModule.class,
          Widget2GConsumptionsViewModel_HiltModules.BindsModule.class,
          WidgetAddProfileProposalViewModel_HiltModules.BindsModule.class,
          WidgetBookingViewModel_HiltModules.BindsModule.class,
          WidgetLatestBillViewModel_HiltModules.BindsModule.class,
          WidgetLoyaltyViewModel_HiltModules.BindsModule.class,
          WidgetOtherServicesViewModel_HiltModules.BindsModule.class,
          WidgetRequestViewModel_HiltModules.BindsModule.class,
          WidgetSelfReadingViewModel_HiltModules.BindsModule.class,
          WidgetSignOnProposalViewModel_HiltModules.BindsModule.class,
          WidgetSupplyActivatingViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // The Builder is left empty because ViewModelComponentBuilder already declares the methods
    // that take the SavedStateHandle and the ViewModel lifecycle, plus build. The factory must
    // supply those inputs before build. Otherwise any ViewModel that depends on a SavedStateHandle
    // could not be built.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements CalcolaRisparmioFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, OtherServicesFragment_GeneratedInjector, ChartDetailBottomSheet_GeneratedInjector, ChartPunDetailBottomSheet_GeneratedInjector, AddressEditFragment_GeneratedInjector, AddressListFragment_GeneratedInjector, AccessFragment_GeneratedInjector, LoginExpiredPasswordFragment_GeneratedInjector, LoginConsentsFragment_GeneratedInjector, LoginFragment_GeneratedInjector, RecoverCredentialsFragment_GeneratedInjector, RecoverPasswordFragment_GeneratedInjector, RecoverCredentialsTypFragment_GeneratedInjector, BaseRegistrationFragment_GeneratedInjector, RegistrationAddressFragment_GeneratedInjector, RegistrationAnagraphicFragment_GeneratedInjector, RegistrationClientDataFragment_GeneratedInjector, RegistrationConsentsFragment_GeneratedInjector, RegistrationMailFragment_GeneratedInjector, RegistrationSetPasswordFragment_GeneratedInjector, RegistrationTYPFragment_GeneratedInjector, RegistrationGuestFragment_GeneratedInjector, ResetPasswordFragment_GeneratedInjector, ResetPasswordTypFragment_GeneratedInjector, BollettaSmartFragment_GeneratedInjector, BillDeliveryMethodDigitalFragment_GeneratedInjector, BillDeliveryMethodPaperEditAddressFragment_GeneratedInjector, BillDeliveryMethodPaperFragment_GeneratedInjector, BillDetailFragment_GeneratedInjector, BillElectronicInvoiceFragment_GeneratedInjector, BillGroupingDetailFragment_GeneratedInjector, BillGroupingListFragment_GeneratedInjector, InstallmentPlanDetailFragment_GeneratedInjector, InstallmentPlanListFragment_GeneratedInjector, InstallmentListFiltersBottomsheet_GeneratedInjector, BillRequestInstallmentPlanFragment_GeneratedInjector, BillRequestInstallmentTypFragment_GeneratedInjector, BillListFragment_GeneratedInjector, BillListFiltersBottomSheet_GeneratedInjector, BillPaymentExecuteFragment_GeneratedInjector, BillPaymentMethodBankTransferFragment_GeneratedInjector, BillPaymentMethodSelectFragment_GeneratedInjector, BillSelectionForBankTransferPaymentFragment_GeneratedInjector, BillPaymentMethodFragment_GeneratedInjector, BillPaymentMethodTypFragment_GeneratedInjector, BillRefundFragment_GeneratedInjector, BillRefundSentFragment_GeneratedInjector, BusinessContinuityAlertFragment_GeneratedInjector, HeraBaseFragment_GeneratedInjector, HeraMessageFragment_GeneratedInjector, BaseAddressEditFragment_GeneratedInjector, ConsentsUpdateFragment_GeneratedInjector, DateSelectorFragment_GeneratedInjector, SupplyDetailHeaderFragment_GeneratedInjector, SupplyHeaderCompactFragment_GeneratedInjector, ConsumptionDiaryPostMvpFragment_GeneratedInjector, DiaryFragmentVersusOthers_GeneratedInjector, BottomSheetCalendarioSceltaMultipla_GeneratedInjector, ConsumptionDiaryReportFragment_GeneratedInjector, DiaryfragmentVersusYou_GeneratedInjector, BaseDocumentsFragment_GeneratedInjector, BaseActivationDocumentDetailFragment_GeneratedInjector, BaseActivationDocumentsFragment_GeneratedInjector, ContractsFragment_GeneratedInjector, ContractDetailFragment_GeneratedInjector, EstimationsFragment_GeneratedInjector, EstimationDetailFragment_GeneratedInjector, ContractsCeasedFragment_GeneratedInjector, CommunicationsFragment_GeneratedInjector, DocumentsArchiveFragment_GeneratedInjector, DocumentsUploadAttachFileFragment_GeneratedInjector, DocumentsUploadAttachedFileListFragment_GeneratedInjector, DocumentsUploadFragment_GeneratedInjector, FixBarGrafico2_GeneratedInjector, FixVarConsumptionsFragment_GeneratedInjector, ConsumptionBarBottomSheetFixVarMonthly_GeneratedInjector, ConsumptionBarBottomSheetFixVar_GeneratedInjector, FixVarConsumptionsListFragment_GeneratedInjector, HomeFragment_GeneratedInjector, WidgetBookingFragment_GeneratedInjector, WidgetLatestBillFragment_GeneratedInjector, WidgetRequestFragment_GeneratedInjector, WidgetSupplyActivatingFragment_GeneratedInjector, LoyaltyConsentsFragment_GeneratedInjector, LoyaltyFragment_GeneratedInjector, WidgetLoyaltyProposalFragment_GeneratedInjector, WidgetLoyaltyRegisteredFragment_GeneratedInjector, ParentFragment_GeneratedInjector, Widget2GConsumptionsFragment_GeneratedInjector, WidgetOtherServicesFragment_GeneratedInjector, RequestServiceOfficeFragment_GeneratedInjector, AddressSearchFragment_GeneratedInjector, BottomSheetMapFiltri_GeneratedInjector, BottomSheetPerditaIdrica_GeneratedInjector, MapFragment_GeneratedInjector, ServiceFragment_GeneratedInjector, ServiceListFragment_GeneratedInjector, ServiceMainFragment_GeneratedInjector, WaterQualityAddressFragment_GeneratedInjector, WaterAnalysisNoContentFragment_GeneratedInjector, WaterQualityInfoFragment_GeneratedInjector, NotificationListFragment_GeneratedInjector, NotificationManageFragment_GeneratedInjector, BDEditDiscountDetailFragment_GeneratedInjector, BDEditProgrammedDiscountFragment_GeneratedInjector, BDProgramDiscountFragment_GeneratedInjector, BDEmptyProgrammedDiscountsFragment_GeneratedInjector, GGEditDiscountDetailFragment_GeneratedInjector, GGEmptyProgrammedDiscountsFragment_GeneratedInjector, OnboardingFragment_GeneratedInjector, BaseProfileFragment_GeneratedInjector, AccountConsentsUpdateFragment_GeneratedInjector, AccountDeleteFragment_GeneratedInjector, AccountDeleteTYPFragment_GeneratedInjector, AccountFragment_GeneratedInjector, AccountPasswordChangeFragment_GeneratedInjector, AccountUsernameChangeFragment_GeneratedInjector, AccountUsernameChangedTYPFragment_GeneratedInjector, ProfileAddProfileFragment_GeneratedInjector, ProfileDetailConsentsUpdateFragment_GeneratedInjector, ProfileDetailEditAddressFragment_GeneratedInjector, ProfileDetailEditAddressTYPFragment_GeneratedInjector, ProfileDetailEditContactsFragment_GeneratedInjector, ProfileDetailFragment_GeneratedInjector, ProfileDetailProfileManagersFragment_GeneratedInjector, ProfileAuthenticatedFragment_GeneratedInjector, ProfileFragment_GeneratedInjector, ProfileGuestFragment_GeneratedInjector, ProfileManagementClientFragment_GeneratedInjector, ProfileManagementFragment_GeneratedInjector, ProfileManagementProspectFragment_GeneratedInjector, ReferralEligibleFragment_GeneratedInjector, ReferralFragment_GeneratedInjector, ReferralNotEligibleFragment_GeneratedInjector, ReferralSummaryFragment_GeneratedInjector, BiometricSettingsFragment_GeneratedInjector, GeolocationFragment_GeneratedInjector, SettingsFragment_GeneratedInjector, ConsumptionBarBottomSheetDialog_GeneratedInjector, ConsumptionChartFragment_GeneratedInjector, ConsumptionHeaderFragment_GeneratedInjector, ConsumptionLegendFragment_GeneratedInjector, ConsumptionChartEnvironmentTcpDetailBottomSheetDialog_GeneratedInjector, ConsumptionChartEnvironmentTcpFragment_GeneratedInjector, ConsumptionListFragment_GeneratedInjector, ConsumptionListEnvironmentTcpFragment_GeneratedInjector, SupplyConsumptionEleGasWaterTlrFragment_GeneratedInjector, SupplyConsumptionEnvironmentTcpFragment_GeneratedInjector, SupplyConsumptionFragment_GeneratedInjector, ConsumptionDiaryFragment_GeneratedInjector, ConsumptionDiarySubscribeFragment_GeneratedInjector, SupplyDetailActivatingFragment_GeneratedInjector, SupplyDetailActiveFragment_GeneratedInjector, SupplyDetailFragment_GeneratedInjector, SupplyDetailRouterFragment_GeneratedInjector, SupplyDetailActiveEnvironmentTariFragment_GeneratedInjector, SupplyDetailActiveEnvironmentTcpFragment_GeneratedInjector, DDCConsumptionComparisonFragment_GeneratedInjector, Chart2GFragment_GeneratedInjector, H2GInnerFragment_GeneratedInjector, H2GWrapperFragment_GeneratedInjector, FastCheckupFragment_GeneratedInjector, SupplyListFragment_GeneratedInjector, SupplyFragment_GeneratedInjector, SupplyGuestFragment_GeneratedInjector, SupplyProspectFragment_GeneratedInjector, SupplyClientFragment_GeneratedInjector, SupplyClientHandleRequestsFragment_GeneratedInjector, SupplyClientHandleSuppliesFragment_GeneratedInjector, SupplyClientNextInstallmentFragment_GeneratedInjector, SupplyClientYourBillsFragment_GeneratedInjector, SupplyClientYourSuppliesFragment_GeneratedInjector, SupplyManageFragment_GeneratedInjector, SupplyManageInactiveMeterListFragment_GeneratedInjector, MeterReadingDetailCardFragment_GeneratedInjector, MeterReadingDetailFragment_GeneratedInjector, MeterReadingListFragment_GeneratedInjector, BaseMeterReadingSendFragment_GeneratedInjector, MeterReadingSendElectricityFragment_GeneratedInjector, MeterReadingSendMonoFragment_GeneratedInjector, SupplyMeterReadingSendFragment_GeneratedInjector, SupplyMeterReadingSentTypFragment_GeneratedInjector, RequestSupportCategoriesFragment_GeneratedInjector, RequestSupportOptionsFragment_GeneratedInjector, SupportFragment_GeneratedInjector, ReservationListFiltersBottomSheet_GeneratedInjector, SupportReservationListFragment_GeneratedInjector, SupportBookingDetailFragment_GeneratedInjector, SupportRequestDetailFragment_GeneratedInjector, RequestSupportFragment_GeneratedInjector, SendEnvironmentRequestFragment_GeneratedInjector, RequestSupportMakeReportTypFragment_GeneratedInjector, BookingTypFragment_GeneratedInjector, RequestSupportRecallFragment_GeneratedInjector, RequestSupportSendRequestSentFragment_GeneratedInjector, WallScreenFragment_GeneratedInjector, WallScreenMaintenanceFragment_GeneratedInjector, WallScreenUpdateFragment_GeneratedInjector {
    // The Builder adds no methods because FragmentComponentBuilder already takes the Fragment
    // instance and builds. The @Binds in FragmentCBuilderModule relies on that inheritance to
    // expose this type under the Hilt interface.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
