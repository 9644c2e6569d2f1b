package it.eldato.app.presentation.profile.detail;

/**
 * A Hilt generated class used to generate a key into a map via {@link dagger.multibindings.LazyClassKey}.
 */
public final class ProfileDetailEditAddressViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Field is not used. It ensures that the referenced class is not proguarded.
  @SuppressWarnings("unused")
  static ProfileDetailEditAddressViewModel keepFieldType;

  // Fully qualified class name used by LazyClassKey when calling Class.forName
  public static String lazyClassKeyName = "it.eldato.app.presentation.profile.detail.ProfileDetailEditAddressViewModel";
}
