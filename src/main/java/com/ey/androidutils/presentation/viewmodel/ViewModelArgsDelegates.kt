/*
 * Supplies read-only property delegates that give a ViewModel its navigation arguments as one
 * typed object. Each delegate first looks the object up in the SavedStateHandle under a key. When
 * that yields nothing, it calls a fallback, which by default rebuilds the object by reflection
 * from the handle's separate deep link values. For a sealed type, each direct subclass is tried in
 * the order sealedSubclasses returns until one constructor call succeeds. A property annotation
 * can rename the handle key read for a constructor parameter, and Timber logs each attempt.
 */
package com.ey.androidutils.presentation.viewmodel

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.reflect.full.memberProperties
import timber.log.Timber

/**
 * Use this delegate to extract navArgs safely and get properly typed args.
 * @param savedStateHandle the SavedStateHandle of the viewModel
 * @param typedArgsName the name of navArgs key, "data" by default, this can be customized according to nav graph arg key
 * @param fallback will be invoked while 'TypedArgs' can not be extracted from SavedStateHandle,
 * by default it builds them from the deep link params
 * @throws NoSuchElementException when the default fallback can not build the args from the deep link params
 * TypedArgs can be a sealed class or a class depending on the navigation arg
 *
 * Example usage in ViewModel:
 * val myNavArgs: MyNavArgs by
 * viewModelArgs<MyNavArgs>(
 *       savedStateHandle = savedStateHandle,
 *       typedArgsName = "myNavArgsName"
 *)
 */
inline fun <reified TypedArgs:Any> ViewModel.viewModelArgs(
    savedStateHandle: SavedStateHandle,
    typedArgsName: String = "data",
    noinline fallback: () -> TypedArgs = {
        savedStateHandle.getNavArgsFromDeeplinkOrThrow<TypedArgs>()
    },
): ReadOnlyProperty<ViewModel, TypedArgs> {
    return TypedArgsViewModelDelegate(
        viewModel = this,
        savedStateHandle = savedStateHandle,
        typedArgsKey = typedArgsName,
        fallback = fallback,
    )
}

/**
 * Caches the first resolved arguments in typedArgs, so a successful lookup happens once per
 * delegate. A fallback that throws leaves the cache empty, so the next read tries again.
 */
@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class TypedArgsViewModelDelegate<out TypedArgs:Any>(
    private val viewModel: ViewModel,
    private val savedStateHandle: SavedStateHandle,
    private val typedArgsKey: String = "data",
    private val fallback: () -> TypedArgs
    ): ReadOnlyProperty<ViewModel, TypedArgs> {

    private var typedArgs: TypedArgs? = null

    /**
     * The parentheses make also cache the value whichever source supplied it. Any exception from
     * the handle lookup is swallowed and treated like an absent key.
     */
    override fun getValue(thisRef: ViewModel, property: KProperty<*>): TypedArgs {
        return (typedArgs
            ?: runCatching {
                savedStateHandle.get<TypedArgs>(typedArgsKey)
            }.getOrNull()
            ?: fallback.invoke())
            .also { typedArgs = it }
    }
}

/**
 * Works like viewModelArgs but yields null instead of throwing when neither the handle nor the
 * deep link values produce the arguments.
 */
inline fun <reified TypedArgs:Any> ViewModel.nullableViewModelArgs(
    savedStateHandle: SavedStateHandle,
    typedArgsName: String = "data",
    noinline fallback: () -> TypedArgs? = {
        savedStateHandle.getNavArgsFromDeeplinkOrNull<TypedArgs>()
    },
): ReadOnlyProperty<ViewModel, TypedArgs?> {
    return NullableTypedArgsViewModelDelegate(
        viewModel = this,
        savedStateHandle = savedStateHandle,
        typedArgsKey = typedArgsName,
        fallback = fallback,
    )
}

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class NullableTypedArgsViewModelDelegate<out TypedArgs:Any>(
    private val viewModel: ViewModel,
    private val savedStateHandle: SavedStateHandle,
    private val typedArgsKey: String = "data",
    private val fallback: () -> TypedArgs?
): ReadOnlyProperty<ViewModel, TypedArgs?> {

    private var typedArgs: TypedArgs? = null

    /**
     * Here also binds only to the fallback result. A value found in the handle is therefore not
     * cached and is read again on every access, and a null fallback result is retried on the next
     * read.
     */
    override fun getValue(thisRef: ViewModel, property: KProperty<*>): TypedArgs? {
        return typedArgs
            ?: runCatching {
                savedStateHandle.get<TypedArgs>(typedArgsKey)
            }.getOrNull()
            ?: fallback()
                ?.also { typedArgs = it }
    }
}

inline fun <reified TypedArgs:Any> SavedStateHandle.getNavArgsFromDeeplinkOrNull():TypedArgs? {
    return runCatching {
        getNavArgsFromDeeplinkOrThrow<TypedArgs>()
    }.getOrNull()
}

/**
 * firstNotNullOf returns the object built from the first class whose construction does not throw.
 * It throws NoSuchElementException when none succeeds, including when a sealed type has no
 * subclasses.
 */
inline fun <reified TypedArgs:Any> SavedStateHandle.getNavArgsFromDeeplinkOrThrow():TypedArgs {
    val classList = getNavArgsClassList<TypedArgs>()
    Timber.d("NavArgs classes: ${classList}\nDeeplink: ${getDeepLinkUri()}")
    return classList.firstNotNullOf { kClass->
        kotlin.runCatching {
            tryBuildNavArgsFromDeeplinkParams(kClass)
        }.apply {
            exceptionOrNull()?.let{ Timber.e("NavArgs creation fails cause: ${it.message}")}
        }.apply {
            getOrNull()?.let { Timber.d("NavArgs creation succeeded: ${getOrNull()}")}
        }.getOrNull()
    }
}

inline fun <reified TypedArgs:Any> getNavArgsClassList():List<KClass<out TypedArgs>>{
    // Only direct subclasses become candidates; deeper levels of a sealed hierarchy are not
    // expanded.
    return if(TypedArgs::class.isSealed) TypedArgs::class.sealedSubclasses else listOf(TypedArgs::class)
}

/**
 * Every constructor parameter must be found in the handle, even one with a default value, because
 * callBy receives a value for each. Example: a parameter userId whose matching property carries a
 * DeepLinkAttribute named "id" is read from key "id", while a parameter without the annotation is
 * read under its own name.
 */
@Throws(IllegalArgumentException::class)
inline fun <TypedArgs : Any> SavedStateHandle.tryBuildNavArgsFromDeeplinkParams(
    kClass: KClass<out TypedArgs>,
): TypedArgs {
    val kFunction = kClass.constructors.first()
    val constructorParamNames2DeepLinkAttrNameMap = propertyNameToDeepLinkAttributeNameMap(kClass)

    Timber.d("tryBuildNavArgsFromDeeplinkParams\nconstructor: $kFunction\n" +
            "constructorParamNames to DeepLinkAttribute map: ${constructorParamNames2DeepLinkAttrNameMap}")
    return kFunction.callBy(
        kFunction.parameters.associateWith { constructorParam ->
            val constructorParamName = constructorParam.name ?: ""
            val deeplinkAttrValue = constructorParamNames2DeepLinkAttrNameMap[constructorParamName] ?: constructorParam.name!!
            Timber.d(
                "constructorParamName: ${constructorParam.name}\n" +
                        "deeplinkAttrValue: ${deeplinkAttrValue}\n" +
                        "SavedStateHandle keys: ${keys()}"
            )
            val value = get<Any?>(deeplinkAttrValue)
                ?: throw IllegalArgumentException("cannot find ${deeplinkAttrValue} value for ${constructorParam} is null")
            // Values are not converted. The handle must already hold an Int, Double or String
            // matching the parameter's classifier, so a String "5" for an Int parameter fails, and
            // any other parameter type is rejected outright.
            when (constructorParam.type.classifier) {
                Int::class -> value as? Int ?: throw IllegalArgumentException("$constructorParam is not valid, value is $value (expected type: Int)")
                Double::class -> value as? Double ?: throw IllegalArgumentException("$constructorParam is not valid, value is $value (expected type: Double)")
                String::class -> value as? String ?: throw IllegalArgumentException("$constructorParam is not valid, value is $value (expected type: String)")
                else -> throw IllegalArgumentException("Unsupported type for parameter $constructorParam: ${constructorParam.type}")
            }
        }
    )
}

/**
 * Keys are property names and values are DeepLinkAttribute names; only properties whose name
 * matches a constructor parameter take effect.
 */
fun propertyNameToDeepLinkAttributeNameMap(kClass: KClass<*>):Map<String, String>{
    return mutableMapOf<String, String>()
        .apply {
            // memberProperties includes inherited properties, and only the first DeepLinkAttribute
            // on each property is used.
            kClass.memberProperties.forEach { property ->
                property.annotations.firstOrNull {it is DeepLinkAttribute }?.let {
                    put(property.name,(it as DeepLinkAttribute).name)
                }
            }
        }
}

fun SavedStateHandle.getDeepLinkUri():Uri?{
    // Reads the Intent that the Navigation component stores under this key when it handles a deep
    // link. Returns that intent's data URI, or null when no such intent is saved; in this code the
    // result is only logged.
    return (get<Intent?>("android-support-nav:controller:deepLinkIntent"))?.data
}
