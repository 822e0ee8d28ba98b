// Build step run by gmavenplus in generate-sources: puts the AARs' classes on the class paths, copies the
// sources less the exclude list, links the resources with Debian's aapt and writes the R classes.
import java.nio.file.*
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def fail = { String m -> throw new RuntimeException(m) }
def prop = { String k -> session.userProperties.getProperty(k) ?: project.properties.getProperty(k) ?: '' }
File base = project.basedir
File target = new File(project.build.directory)
target.mkdirs()

def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            File f = new File(dir, e.name)
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            f.withOutputStream { o -> o << z.getInputStream(e) }
        }
    }
}

// 1. AARs: unpack once, point each artifact at its classes.jar
def aars = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File d = new File(target, "aars/${a.groupId}-${a.artifactId}-${a.version}")
    if (!new File(d, '.done').exists()) { unzip(a.file, d); new File(d, '.done').text = '' }
    File jar = new File(d, 'classes.jar')
    if (!jar.exists()) new java.util.jar.JarOutputStream(new FileOutputStream(jar)).close()
    aars << [artifact: a, dir: d]
    a.file = jar
    def h = new DefaultArtifactHandler('aar')
    h.addedToClasspath = true; h.extension = 'jar'; h.language = 'java'
    a.artifactHandler = h
}

// 2. Sources less the second copies (android.leftOut) and the files that don't compile yet (android.excludes;
//    android.unexclude takes patterns of these back for one run)
def fs = FileSystems.default
def globs = { String s -> s.split(/[\n,]/)*.trim().findAll { it && !it.startsWith('#') }.collect { fs.getPathMatcher('glob:' + it) } }
def excludes = globs(prop('android.excludes'))
def unexcludes = globs(prop('android.unexclude'))
def leftOut = globs(prop('android.leftOut'))
File filtered = new File(target, 'src-filtered')
File filteredStubs = new File(target, 'stubs-filtered')
int kept = 0, left = 0
[[new File(base, 'src/main/java'), filtered, ''], [new File(base, 'stubs'), filteredStubs, 'stubs/']].each { root, out, prefix ->
    out.deleteDir()
    out.mkdirs()
    if (!root.exists()) return
    Path rootPath = root.toPath()
    Files.walk(rootPath).filter { Files.isRegularFile(it) && (it.toString().endsWith('.kt') || it.toString().endsWith('.java')) }.each { Path p ->
        Path rel = fs.getPath(prefix + rootPath.relativize(p))
        if (leftOut.any { it.matches(rel) } || (excludes.any { it.matches(rel) } && !unexcludes.any { it.matches(rel) })) { left++; return }
        Path to = out.toPath().resolve(rootPath.relativize(p).toString())
        Files.createDirectories(to.parent)
        Files.copy(p, to)
        kept++
    }
}
log.info("sources: ${kept} kept, ${left} excluded")

// 3. Resources: stage the app's and the AARs' res in forms aapt v1 reads, then link
File stage = new File(target, 'res-staged')
stage.deleteDir()
def navNames = [] as Set
def stageDir = { File from, File to, boolean app ->
    def macros = [:]
    from.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
        if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml'))
            f.getText('UTF-8').findAll(/<macro name="([^"]+)">([^<]*)<\/macro>/) { all, n, v -> macros[n] = v.trim() }
    }
    from.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
        String type = f.parentFile.name
        def m = type =~ /-v(\d+)/
        if (m.find() && (m.group(1) as int) > 29) return
        if (type.startsWith('navigation')) { navNames << f.name.replaceAll(/\.xml$/, ''); type = type.replace('navigation', 'xml') }
        File out = new File(to, type + '/' + f.name)
        out.parentFile.mkdirs()
        if (!f.name.endsWith('.xml')) { Files.copy(f.toPath(), out.toPath()); return }
        String t = f.getText('UTF-8')
        t = t.replaceAll(/\s+android:lStar="[^"]*"/, '').replaceAll(/<attr name="android:lStar"\s*\/>/, '')
        t = t.replace('@navigation/', '@xml/')
        if (t.contains('@macro/')) t = t.replaceAll(/@macro\/(\w+)/) { all, n -> macros[n] ?: all }
        if (type.startsWith('values')) {
            t = t.replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, '')
            t = t.replaceAll(/<id name=/, '<item type="id" name=')
            t = t.replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
            // inside styleables: no format on android: attrs, no duplicate attr
            t = t.replaceAll(/(?s)<declare-styleable[^>]*>.*?<\/declare-styleable>/) { String s ->
                def seen = [] as Set
                s = s.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1').replaceAll(/<attr format="[^"]*" (name="android:[^"]+")/, '<attr $1')
                s.replaceAll(/(?s)\s*<attr name="([^"]+)"(\s*\/>|[^\/]*?>.*?<\/attr>)/) { all, n, rest -> seen.add(n) ? all : '' }
            }
        } else {
            t = t.replaceAll(/"@id\//, '"@+id/')
        }
        out.setText(t, 'UTF-8')
    }
}
File appRes = new File(base, 'src/main/res')
File manifest = new File(base, 'src/main/AndroidManifest.xml')
def sDirs = []
if (appRes.exists()) { stageDir(appRes, new File(stage, 'app'), true); sDirs << new File(stage, 'app') }
def libs = []
aars.each { x ->
    File r = new File(x.dir, 'res')
    File txt = new File(x.dir, 'R.txt')
    def pkg = (new File(x.dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)
    if (pkg.find() && txt.exists() && txt.length() > 0) libs << [pkg: pkg.group(1), txt: txt]
    if (r.exists() && r.list().length > 0) {
        File to = new File(stage, x.dir.name)
        stageDir(r, to, false)
        sDirs << to
    }
}
File apk = new File(target, 'resources.ap_')
File symbols = new File(target, 'r-symbols')
File rOut = new File(target, 'generated-sources/r')
[symbols, rOut].each { it.deleteDir(); it.mkdirs() }
def cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', manifest.path,
           '-I', '/usr/share/android-framework-res/framework-res.apk', '-F', apk.path, '-J', symbols.path,
           '--output-text-symbols', symbols.path, '--min-sdk-version', '24', '--target-sdk-version', '34']
sDirs.each { cmd += ['-S', it.path] }
File assets = new File(base, 'src/main/assets')
if (assets.exists()) cmd += ['-A', assets.path]
def proc = cmd.execute()
def err = new StringBuilder()
proc.consumeProcessOutput(err, err)
int rc = proc.waitFor()
new File(target, 'aapt.log').text = err.toString()
if (rc != 0) fail("aapt failed (${rc}); see ${target}/aapt.log:\n" + err.toString().readLines().take(60).join('\n'))

// 4. R classes: the app's packages take every symbol; each library's R its own symbols with the app's ids
def ids = [:]
def rows = []
new File(symbols, 'R.txt').eachLine { l ->
    def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m.matches()) { ids[m.group(2) + '/' + m.group(3)] = [m.group(1), m.group(4)]; rows << [m.group(1), m.group(2), m.group(3), m.group(4)] }
}
// Framework attributes newer than API 29 (android:lStar) can't pass aapt v1, yet the libraries read
// them from their styleables: each goes back into its styleable, which stays sorted by id.
def arrayNames = rows.findAll { it[0] == 'int[]' && it[1] == 'styleable' }.collect { it[2] } as Set
def owner = { String field -> arrayNames.findAll { field.startsWith(it + '_') }.max { it.length() } }
def parseArray = { String v -> v.replaceAll(/[{}\s]/, '').split(',').findAll { it }.collect { Long.decode(it) } }
def extra = [:]
libs.each { l ->
    def arrays = [:]
    l.txt.eachLine { line ->
        def a = line =~ /^int\[\] styleable (\w+) (\{.*\})$/
        if (a.matches()) arrays[a.group(1)] = parseArray(a.group(2))
        def f = line =~ /^int styleable (\w+) (\d+)$/
        if (f.matches() && !ids.containsKey('styleable/' + f.group(1))) {
            String st = owner(f.group(1))
            Long id = st && arrays[st] ? arrays[st][f.group(2) as int] : null
            if (id) extra.computeIfAbsent(st) { [:] }[f.group(1)] = id
        }
    }
}
extra.each { String st, Map fields ->
    def arrayRow = rows.find { it[0] == 'int[]' && it[1] == 'styleable' && it[2] == st }
    List old = parseArray(arrayRow[3])
    List sorted = (old + fields.values()).unique().sort()
    rows.findAll { it[0] == 'int' && it[1] == 'styleable' && owner(it[2]) == st }.each { it[3] = String.valueOf(sorted.indexOf(old[it[3] as int])) }
    fields.each { f, id -> rows << ['int', 'styleable', f, String.valueOf(sorted.indexOf(id))] }
    arrayRow[3] = '{ ' + sorted.collect { String.format('0x%08x', it) }.join(', ') + ' }'
}
rows.each { ids[it[1] + '/' + it[2]] = [it[0], it[3]] }
def writeR = { String pkg, List entries, File dir, boolean withNav ->
    def byType = entries.groupBy { it[1] }
    if (withNav && byType['xml']) byType['navigation'] = byType['xml'].findAll { navNames.contains(it[2]) }
    def sb = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    byType.each { type, es ->
        sb << "  public static final class ${type} {\n"
        es.each { e -> sb << "    public static final ${e[0]} ${e[2]} = ${e[3]};\n" }
        sb << "  }\n"
    }
    sb << "}\n"
    File f = new File(dir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = sb.toString()
    f
}
def appPkgs = ['com.rennolin.capsule', 'com.rennolin.capsule.design.system', 'com.module.api', 'com.module.core.models']
appPkgs.each { writeR(it, rows, rOut, true) }
File libSrc = new File(target, 'generated-sources/r-libs')
libSrc.deleteDir()
def libFiles = []
libs.findAll { !appPkgs.contains(it.pkg) }.groupBy { it.pkg }.each { pkg, ls ->
    def es = [] as LinkedHashSet
    ls.each { l -> l.txt.eachLine { line ->
        def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) .*$/
        if (m.matches()) { def v = ids[m.group(2) + '/' + m.group(3)]; if (v) es << [v[0], m.group(2), m.group(3), v[1]] }
    } }
    libFiles << writeR(pkg, es as List, libSrc, false)
}
File classes = new File(project.build.outputDirectory)
classes.mkdirs()
def javac = javax.tools.ToolProvider.systemJavaCompiler
int jrc = javac.run(null, null, null, (['-d', classes.path, '-nowarn', '--release', '17'] + libFiles*.path) as String[])
if (jrc != 0) fail('compiling the library R classes failed')
project.addCompileSourceRoot(rOut.path)
project.addCompileSourceRoot(filtered.path)
project.addCompileSourceRoot(filteredStubs.path)

// 5. Robolectric finds the app through test_config.properties
File cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.path}
android_resource_apk=${apk.path}
android_merged_assets=${assets.path}
android_custom_package=com.rennolin.capsule
"""
log.info("resources: ${sDirs.size()} res folders linked, ${libFiles.size()} library R classes")
