// The Android part of the Maven build, run by gmavenplus in generate-sources:
// 1. links the sources that compile (src/main/java and stubs/, less excluded-sources.txt) into
//    ${build.dir}/src-main, and the tests of those packages (src/test/java) into ${build.dir}/src-test;
// 2. unpacks each AAR and puts its classes.jar on the class path in place of the .aar;
// 3. runs Debian's aapt over src/main/res and the AARs' res/ (patched for aapt v1), writing the
//    R classes and the resource APK;
// 4. writes Robolectric's test_config.properties.
// stubs/backend (the backend stand-in) joins the test sources.
import java.nio.file.FileSystems
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler

Path base = project.basedir.toPath()
Path buildDir = Paths.get(project.build.directory)
Files.createDirectories(buildDir)

def deleteTree = { Path p ->
    if (Files.exists(p)) p.toFile().deleteDir()
}

// 1. Sources -----------------------------------------------------------------------------------
Path srcOut = buildDir.resolve('src-main')
deleteTree(srcOut)
def matchers = Paths.get(System.getProperty('excluded.list') ?: base.resolve('excluded-sources.txt').toString()).readLines()
        .collect { it.trim() }
        .findAll { it && !it.startsWith('#') }
        .collect { String line ->
            String glob = line.split(/\s+#/)[0].trim()
            if (glob.endsWith('/')) glob += '**'
            FileSystems.default.getPathMatcher('glob:' + glob)
        }
def linkTree = { Path root, Closure<Boolean> skip ->
    if (!Files.isDirectory(root)) return
    Files.walk(root).filter { Files.isRegularFile(it) }.forEach { Path f ->
        Path rel = root.relativize(f)
        if (skip(rel)) return
        Path dst = srcOut.resolve(rel.toString())
        Files.createDirectories(dst.parent)
        Files.createSymbolicLink(dst, f.toAbsolutePath())
    }
}
linkTree(base.resolve('src/main/java')) { Path rel -> matchers.any { it.matches(rel) } }
// The tests of a package join with its sources: the same list applies to src/test/java.
Path srcOutMain = srcOut
srcOut = buildDir.resolve('src-test')
deleteTree(srcOut)
linkTree(base.resolve('src/test/java')) { Path rel -> matchers.any { it.matches(rel) } }
srcOut = srcOutMain
linkTree(base.resolve('stubs')) { Path rel -> rel.startsWith('backend') || !(rel.toString() ==~ /.*\.(kt|java)/) }

// 2. AARs --------------------------------------------------------------------------------------
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'
jarHandler.extension = 'jar'

Set<String> frameworkAttrs = null
def loadFrameworkAttrs = {
    if (frameworkAttrs == null) {
        def out = [project.properties['aapt'], 'dump', 'resources', project.properties['android.framework.res']].execute().text
        frameworkAttrs = (out =~ /android:attr\/(\w+)/).collect { it[1] } as Set
    }
    frameworkAttrs
}

// Debian's aapt is v1 and links against the Android 10 framework: drop what it cannot read from a
// library's resources (newer qualifiers, framework attributes it does not know, macros).
Set<String> unknownAttrs = [] as Set
def patchRes = { Path res ->
    def attrs = loadFrameworkAttrs()
    Files.list(res).toList().each { Path dir ->
        def m = dir.fileName.toString() =~ /-v(\d+)/
        if (m.find() && (m.group(1) as int) > 29) deleteTree(dir)
    }
    Map<String, String> macros = [:]
    Files.walk(res).filter { it.toString().endsWith('.xml') }.toList().each { Path f ->
        String t = f.getText('UTF-8')
        (t =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { macros[it[1]] = it[2].trim() }
    }
    Files.walk(res).filter { it.toString().endsWith('.xml') }.toList().each { Path f ->
        String t = f.getText('UTF-8')
        String o = t
        t = t.replaceAll(/(?s)\s*<macro name="[^"]+">.*?<\/macro>/, '')
        for (int i = 0; i < 3 && t.contains('@macro/'); i++) {
            t = t.replaceAll(/@macro\/([\w.]+)/) { all, name -> macros[name] ?: '@null' }
        }
        t = t.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, name -> name in attrs ? all : '' }
        t = t.replaceAll(/(?s)\s*<item name="android:(\w+)"[^>]*>[^<]*<\/item>/) { all, name -> name in attrs ? all : '' }
        t = t.replaceAll(/(?s)\s*<item name="android:(\w+)"[^>]*\/>/) { all, name -> name in attrs ? all : '' }
        t = t.replaceAll(/<dimen name="([^"]+)">([\d.]+%)<\/dimen>/, '<item name="$1" type="dimen">$2</item>')
        t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        t = t.replaceAll(/(<attr [^>]*?)format="[^"]*"\s*([^>]*?name="android:)/, '$1$2')
        t = t.replaceAll(/(<attr [^>]*?name="android:\w+"[^>]*?)\s*format="[^"]*"/, '$1')
        if (f.parent.fileName.toString().startsWith('layout')) t = t.replace('"@id/', '"@+id/')
        t = t.replaceAll(/(?s)<declare-styleable[^>]*>.*?<\/declare-styleable>/) { String block ->
            Set<String> seen = []
            block = block.replaceAll(/\s*<attr [^>]*?name="(android:\w+)"[^>]*\/>/) { all, name -> seen.add(name) ? all : '' }
            // A framework attribute aapt does not know keeps its styleable slot (the library's code
            // reads it) as an app attribute of the same field name, declared in aar-attrs.xml.
            block.replaceAll(/<attr name="android:(\w+)"\s*\/>/) { all, name ->
                if (name in attrs) return all
                unknownAttrs << name
                "<attr name=\"android_${name}\"/>"
            }
        }
        t = t.replaceAll(/\?android:attr\/(\w+)/) { all, name -> name in attrs ? all : '@null' }
        t = t.replaceAll(/@android:(\w+)\/(\w+)/) { all, type, name -> (type == 'attr' && !(name in attrs)) ? '@null' : all }
        if (t != o) f.write(t, 'UTF-8')
    }
}

List<Map> aars = []
project.artifacts.each { a ->
    if (a.type != 'aar' && !a.file?.name?.endsWith('.aar')) return
    Path out = buildDir.resolve("aar/${a.groupId}-${a.artifactId}-${a.version}")
    Path done = out.resolve('.unpacked-v2')
    if (!Files.exists(done)) {
        deleteTree(out)
        def zip = new ZipFile(a.file)
        zip.entries().each { e ->
            if (e.directory) return
            Path dst = out.resolve(e.name)
            Files.createDirectories(dst.parent)
            zip.getInputStream(e).withCloseable { Files.copy(it, dst) }
        }
        zip.close()
        unknownAttrs.clear()
        if (Files.isDirectory(out.resolve('res'))) patchRes(out.resolve('res'))
        out.resolve('android-attrs.txt').write(unknownAttrs.join('\n'), 'UTF-8')
        Files.write(done, new byte[0])
    }
    Path classes = out.resolve('classes.jar')
    if (!Files.exists(classes)) {
        new java.util.jar.JarOutputStream(Files.newOutputStream(classes)).close()
    }
    a.file = classes.toFile()
    a.artifactHandler = jarHandler
    String pkg = (out.resolve('AndroidManifest.xml').getText('UTF-8') =~ /package="([^"]+)"/)[0][1]
    aars << [dir: out, pkg: pkg]
}

// 3. Resources ---------------------------------------------------------------------------------
Path genR = buildDir.resolve('generated-sources/r')
deleteTree(genR)
Files.createDirectories(genR)
Path apk = buildDir.resolve('resources.ap_')
Path rTxtDir = buildDir.resolve('r-txt')
deleteTree(rTxtDir)
Files.createDirectories(rTxtDir)
// The app's own R packages: each first-commit R class has its counterpart here.
List<String> appPackages = ['it.eldato.app', 'it.eldato.app.uikit', 'com.ey.androidutils',
        'it.eldato.app.identityProvider', 'it.eldato.app.databridge', 'it.eldato.app.jsonInjector',
        'it.eldato.app.business', 'it.eldato.app.dataaccess', 'it.eldato.app.analytics',
        'it.eldato.app.data', 'it.eldato.app.thirdPartConsent']
Set<String> renamedAttrs = [] as Set
aars.each { renamedAttrs.addAll(it.dir.resolve('android-attrs.txt').readLines().findAll { it }) }
Path extraRes = buildDir.resolve('aar-attrs/res/values')
Files.createDirectories(extraRes)
extraRes.resolve('aar-attrs.xml').write('<resources>\n' +
        renamedAttrs.collect { "    <attr name=\"android_${it}\" format=\"string\"/>\n" }.join('') + '</resources>\n', 'UTF-8')
List<String> cmd = [project.properties['aapt'], 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
        '-M', base.resolve('src/main/AndroidManifest.xml').toString(),
        '-I', project.properties['android.framework.res'],
        '-F', apk.toString(), '-J', rTxtDir.toString(), '--output-text-symbols', rTxtDir.toString(),
        '-S', base.resolve('src/main/res').toString()]
aars.each { if (Files.isDirectory(it.dir.resolve('res'))) cmd += ['-S', it.dir.resolve('res').toString()] }
cmd += ['-S', extraRes.parent.toString()]
if (Files.isDirectory(base.resolve('src/main/assets'))) cmd += ['-A', base.resolve('src/main/assets').toString()]
def proc = cmd.execute()
def errText = new StringBuffer()
proc.consumeProcessOutput(System.out, errText)
if (proc.waitFor() != 0) {
    throw new RuntimeException("aapt failed:\n" + errText)
}
if (errText) log.warn(errText.toString().readLines().findAll { !it.contains('warning') }.take(40).join('\n'))

// R classes from aapt's R.txt: the app's packages get every symbol, each library only its own
// (those its R.txt names), all with the app's values. Fields stay non-final, as in a library.
Map<String, List<String>> symbols = [:].withDefault { [] }
Map<String, String> values = [:]
rTxtDir.resolve('R.txt').readLines().each { String line ->
    def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (!m) return
    String type = m[0][2], name = m[0][3]
    symbols[type] << name
    values["$type/$name"] = "${m[0][1]}|${m[0][4]}"
}
def writeR = { String pkg, Map<String, Collection<String>> only ->
    StringBuilder sb = new StringBuilder("package ${pkg};\n\n/** Written by the build from aapt's symbols. */\npublic final class R {\n    private R() {}\n")
    symbols.keySet().sort().each { String type ->
        def names = only == null ? symbols[type] : symbols[type].findAll { it in (only[type] ?: []) }
        if (!names) return
        sb << "    public static final class ${type} {\n        private ${type}() {}\n"
        names.each { String name ->
            def (kind, value) = values["$type/$name"].split(/\|/, 2)
            value = kind == 'int[]' ? "{ ${value.replaceAll(/[{}]/, '').trim()} }" : value
            sb << "        public static ${kind} ${name} = ${value};\n"
        }
        sb << "    }\n"
    }
    sb << "}\n"
    Path f = genR.resolve(pkg.replace('.', '/') + '/R.java')
    Files.createDirectories(f.parent)
    f.write(sb.toString(), 'UTF-8')
}
appPackages.each { writeR(it, null) }
aars.findAll { !(it.pkg in appPackages) }.groupBy { it.pkg }.each { String pkg, List<Map> libs ->
    Map<String, Set<String>> own = [:].withDefault { [] as Set }
    libs.each { lib ->
        Path rTxt = lib.dir.resolve('R.txt')
        if (!Files.exists(rTxt)) return
        rTxt.readLines().each { String line ->
            def m = line =~ /^int(?:\[\])? (\w+) (\w+) /
            if (m) own[m[0][1]] << m[0][2]
        }
    }
    if (own) writeR(pkg, own)
}
project.addCompileSourceRoot(genR.toString())
// The backend stand-in is built with the tests, outside the app's own classes.
project.addTestCompileSourceRoot(base.resolve('stubs/backend').toString())

// 4. Robolectric -------------------------------------------------------------------------------
Path testConfig = Paths.get(project.build.testOutputDirectory).resolve('com/android/tools/test_config.properties')
Files.createDirectories(testConfig.parent)
testConfig.write("""android_merged_manifest=${base.resolve('src/main/AndroidManifest.xml')}
android_resource_apk=${apk}
android_merged_assets=${base.resolve('src/main/assets')}
android_custom_package=it.eldato.app
""", 'UTF-8')
