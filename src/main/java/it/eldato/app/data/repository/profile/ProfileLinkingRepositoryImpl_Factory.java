/*
 * Builds ProfileLinkingRepositoryImpl objects for Dagger. create() keeps a profile API provider
 * and a JSON parser provider, and each get() takes one value from each and passes them to
 * newInstance(), which constructs a new repository.
 */
package it.eldato.app.data.repository.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.json.parsing.JsonParser;
import it.eldato.app.data.source.remote.api.ProfileApi;

public final class ProfileLinkingRepositoryImpl_Factory implements Factory<ProfileLinkingRepositoryImpl> {
  private final Provider<ProfileApi> profileApiProvider;

  private final Provider<JsonParser> jsonParserProvider;

  private ProfileLinkingRepositoryImpl_Factory(Provider<ProfileApi> profileApiProvider,
      Provider<JsonParser> jsonParserProvider) {
    this.profileApiProvider = profileApiProvider;
    this.jsonParserProvider = jsonParserProvider;
  }

  /**
   * The API provider is read before the parser provider. If the first one throws, the second is
   * never read.
   */
  @Override
  public ProfileLinkingRepositoryImpl get() {
    return newInstance(profileApiProvider.get(), jsonParserProvider.get());
  }

  public static ProfileLinkingRepositoryImpl_Factory create(
      Provider<ProfileApi> profileApiProvider, Provider<JsonParser> jsonParserProvider) {
    return new ProfileLinkingRepositoryImpl_Factory(profileApiProvider, jsonParserProvider);
  }

  public static ProfileLinkingRepositoryImpl newInstance(ProfileApi profileApi,
      JsonParser jsonParser) {
    return new ProfileLinkingRepositoryImpl(profileApi, jsonParser);
  }
}
