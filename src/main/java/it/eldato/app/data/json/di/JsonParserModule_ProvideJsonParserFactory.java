/*
 * Dagger factory that keeps the JsonParserModule instance given to create() and calls its provider
 * method on every get(), keeping no result itself.
 */
package it.eldato.app.data.json.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.eldato.app.data.json.parsing.JsonParser;

/**
 * Supplies the JsonParser by delegating to the module.
 */
public final class JsonParserModule_ProvideJsonParserFactory implements Factory<JsonParser> {
  private final JsonParserModule module;

  private JsonParserModule_ProvideJsonParserFactory(JsonParserModule module) {
    this.module = module;
  }

  @Override
  public JsonParser get() {
    return provideJsonParser(module);
  }

  public static JsonParserModule_ProvideJsonParserFactory create(JsonParserModule module) {
    return new JsonParserModule_ProvideJsonParserFactory(module);
  }

  /**
   * Static form for callers with a module at hand; a null from the module makes
   * checkNotNullFromProvides throw.
   */
  public static JsonParser provideJsonParser(JsonParserModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideJsonParser());
  }
}
