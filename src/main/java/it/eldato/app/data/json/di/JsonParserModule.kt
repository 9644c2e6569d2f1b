/*
 * Dagger module that gives the whole app one shared JsonParser, a JsonParserImpl that builds and
 * keeps its own Moshi.
 */
package it.eldato.app.data.json.di

import dagger.Module
import dagger.Provides
import it.eldato.app.data.json.parsing.JsonParser
import it.eldato.app.data.json.parsing.JsonParserImpl
import javax.inject.Singleton

/**
 * Json parser module dependency injection
 */
@Module
class JsonParserModule {

    @Provides
    @Singleton
    fun provideJsonParser(): JsonParser {
        return JsonParserImpl()
    }
}
