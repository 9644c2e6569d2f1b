/*
 * Supplies Hera2GOfferRepositoryImpl to Dagger by combining a Hera2GOfferApi and a JsonParser.
 * create keeps the two providers. Each get() reads both and builds a new repository through
 * newInstance, with no caching in this class.
 */
package it.eldato.app.data.repository.offerh2g;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.json.parsing.JsonParser;
import it.eldato.app.data.source.remote.api.Hera2GOfferApi;

public final class Hera2GOfferRepositoryImpl_Factory implements Factory<Hera2GOfferRepositoryImpl> {
  private final Provider<Hera2GOfferApi> offerApiProvider;

  private final Provider<JsonParser> jsonParserProvider;

  private Hera2GOfferRepositoryImpl_Factory(Provider<Hera2GOfferApi> offerApiProvider,
      Provider<JsonParser> jsonParserProvider) {
    this.offerApiProvider = offerApiProvider;
    this.jsonParserProvider = jsonParserProvider;
  }

  @Override
  public Hera2GOfferRepositoryImpl get() {
    // The get() calls follow the constructor's order: the offer API first, then the JSON parser.
    return newInstance(offerApiProvider.get(), jsonParserProvider.get());
  }

  public static Hera2GOfferRepositoryImpl_Factory create(Provider<Hera2GOfferApi> offerApiProvider,
      Provider<JsonParser> jsonParserProvider) {
    return new Hera2GOfferRepositoryImpl_Factory(offerApiProvider, jsonParserProvider);
  }

  /**
   * Lets code that already holds both dependencies build the repository without providers.
   */
  public static Hera2GOfferRepositoryImpl newInstance(Hera2GOfferApi offerApi,
      JsonParser jsonParser) {
    return new Hera2GOfferRepositoryImpl(offerApi, jsonParser);
  }
}
