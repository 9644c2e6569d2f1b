/*
 * Locates the test classpath's compiled classes and the generated sources beside them, then checks
 * the hand-written component file by reflection. Entry points are found from the compiled Hilt_
 * classes. ViewModels are found both from annotated sources and from compiled _HiltModules
 * classes. Each test collects every offender and compares the list with an empty one, so a failure
 * names all of them at once.
 */
package it.eldato.app

import android.app.Activity
import android.app.Application
import android.app.Service
import android.view.View
import androidx.fragment.app.Fragment
import dagger.Subcomponent
import it.eldato.app.ZalleZaApplication_HiltComponents.ActivityC
import it.eldato.app.ZalleZaApplication_HiltComponents.ActivityRetainedC
import it.eldato.app.ZalleZaApplication_HiltComponents.FragmentC
import it.eldato.app.ZalleZaApplication_HiltComponents.ServiceC
import it.eldato.app.ZalleZaApplication_HiltComponents.SingletonC
import it.eldato.app.ZalleZaApplication_HiltComponents.ViewC
import it.eldato.app.ZalleZaApplication_HiltComponents.ViewModelC
import it.eldato.app.ZalleZaApplication_HiltComponents.ViewWithFragmentC
import it.eldato.app.ui.main.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The component file is written by hand: every entry point kapt wrote a Hilt_X for has its injector
 * on its component, and every Hilt ViewModel has its key module in ActivityRetainedC and its binding
 * in ViewModelC, with Hilt's map qualifiers (without them the ViewModel factory never sees it).
 */
class HiltComponentGuardTest {

    /**
     * classes is the folder that holds the compiled SingletonC. The generated sources are read
     * from its sibling folder, "src-main".
     */
    private val classes = File(SingletonC::class.java.protectionDomain.codeSource.location.toURI())
    private val sources = File(classes.parentFile, "src-main")

    /**
     * Walks every class file, skips nested classes (names with '$'), and turns each relative path
     * into a fully qualified name.
     */
    private fun compiled(matches: (String) -> Boolean) = classes.walk()
        .filter { it.extension == "class" && '$' !in it.name && matches(it.nameWithoutExtension) }
        .map { it.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.') }
        .toList()

    /**
     * Loads without initializing and gives null for an absent class, so a missing injector counts
     * as a failure instead of throwing.
     */
    private fun load(name: String): Class<*>? =
        runCatching { Class.forName(name, false, javaClass.classLoader) }.getOrNull()

    private fun modules(component: Class<*>) =
        component.getAnnotation(Subcomponent::class.java)!!.modules.map { it.java }

    @Test
    fun everyEntryPointHasItsInjectorOnItsComponent() {
        // Maps each entry-point base type to the components that may hold its injector. A View may
        // use either view component.
        val components = listOf(
            Application::class.java to listOf(SingletonC::class.java),
            Activity::class.java to listOf(ActivityC::class.java),
            Fragment::class.java to listOf(FragmentC::class.java),
            Service::class.java to listOf(ServiceC::class.java),
            View::class.java to listOf(ViewC::class.java, ViewWithFragmentC::class.java),
        )
        // A generated Hilt_Foo gives the entry point Foo in the same package.
        val entryPoints = compiled { it.startsWith("Hilt_") }.map { it.replace(".Hilt_", ".") }
        val missing = entryPoints.filterNot { entryPoint ->
            val injector = load("${entryPoint}_GeneratedInjector")
            val type = load(entryPoint)!!
            // The first base type assignable from the entry point decides the expected component.
            // An entry point matching none throws here.
            val expected = components.first { it.first.isAssignableFrom(type) }.second
            // Passes only if the injector interface is a supertype of one of the expected
            // components.
            injector != null && expected.any { injector.isAssignableFrom(it) }
        }
        assertEquals(emptyList<String>(), missing)
        // Makes sure the walk found entry points at all, since an empty list would pass the check
        // above.
        assertEquals(true, MainActivity::class.java.name in entryPoints)
    }

    @Test
    fun everyViewModelHasItsModulesInstalled() {
        val keys = modules(ActivityRetainedC::class.java)
        val binds = modules(ViewModelC::class.java)
        // A source counts as annotated only when @HiltViewModel starts a line. Its path becomes
        // the class name.
        val annotated = sources.walk()
            .filter { it.extension == "kt" && "\n@HiltViewModel" in it.readText() }
            .map { it.relativeTo(sources).path.removeSuffix(".kt").replace(File.separatorChar, '.') }
        val modules = compiled { it.endsWith("_HiltModules") }.map { it.removeSuffix("_HiltModules") }
        // The union checks a ViewModel even if only its annotation or only its compiled modules
        // were found.
        val viewModels = (annotated + modules).toSet()
        val missing = viewModels.filterNot { viewModel ->
            val source = File(sources, viewModel.replace('.', File.separatorChar) + "_HiltModules.java")
            // The key module must be among ActivityRetainedC's modules and the binds module among
            // ViewModelC's. The generated source must have both map qualifiers as whole trimmed
            // lines, and a missing source file throws.
            load("${viewModel}_HiltModules\$KeyModule") in keys &&
                load("${viewModel}_HiltModules\$BindsModule") in binds &&
                source.readLines().map(String::trim)
                    .containsAll(listOf("@HiltViewModelMap", "@HiltViewModelMap.KeySet"))
        }
        assertEquals(emptyList<String>(), missing)
    }
}
