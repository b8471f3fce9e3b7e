// Android side of the Maven build (run by gmavenplus at generate-sources):
// unpacks each AAR (classes into the output folder, res normalised for Debian's aapt 10),
// merges the library manifests into the app's, runs aapt for R and resources.ap_,
// and writes the data-binding mapper and Robolectric's test_config.properties.
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import java.util.zip.ZipFile

def base = project.basedir
def out = new File(project.build.directory)
def classesDir = new File(project.build.outputDirectory)
def testClassesDir = new File(project.build.testOutputDirectory)
def aarRoot = new File(out, 'aars')
def rDir = new File(out, 'generated-sources/r')
def appId = 'com.norretix.upwaiting'
def frameworkRes = project.properties['framework.res']
[classesDir, testClassesDir, aarRoot, rDir].each { it.mkdirs() }

def byKey = project.artifacts.collectEntries { ["${it.groupId}:${it.artifactId}".toString(), it] }
def aars = project.dependencies.findAll { it.type == 'aar' }
        .collect { byKey["${it.groupId}:${it.artifactId}".toString()] }.findAll { it != null }

def copyJar = { File jar, File dest, String tag ->
    def zip = new ZipFile(jar)
    zip.entries().findAll { !it.directory }.each { e ->
        def name = e.name
        if (name.startsWith('META-INF/') && name.endsWith('.kotlin_module')) {
            name = "META-INF/${tag}_${name.substring(9)}"
        }
        def target = new File(dest, name)
        target.parentFile.mkdirs()
        def bytes = zip.getInputStream(e).bytes
        if (name.startsWith('META-INF/services/') && target.exists()) {
            target.append('\n'.bytes)
            target.append(bytes)
        } else {
            target.bytes = bytes
        }
    }
    zip.close()
}

// AARs that come with the test libraries (androidx.test): their classes only, for the tests
def testAars = project.artifacts.findAll { it.type == 'aar' && it.scope == 'test' && !aars.contains(it) }
testAars.each { a ->
    def tag = "${a.groupId}_${a.artifactId}".replace('.', '_')
    if (new File(testClassesDir, ".${tag}").exists()) return
    def zip = new ZipFile(a.file)
    def jar = zip.getEntry('classes.jar')
    if (jar != null) {
        def tmp = File.createTempFile(tag, '.jar')
        tmp.bytes = zip.getInputStream(jar).bytes
        copyJar(tmp, testClassesDir, tag)
        tmp.delete()
    }
    zip.close()
    new File(testClassesDir, ".${tag}").text = ''
}

def normaliseRes = { File src, File dest ->
    src.eachDir { dir ->
        def parts = dir.name.split('-')
        if (parts.any { it ==~ /v\d+/ && (it.substring(1) as int) > 29 }) return
        def values = dir.name.startsWith('values')
        dir.eachFile { f ->
            def t = new File(dest, "${dir.name}/${f.name}")
            t.parentFile.mkdirs()
            if (f.name.endsWith('.xml')) {
                def text = f.getText('UTF-8')
                if (values) {
                    text = text.replaceAll(/<id\s+name="([^"]*)"\s*\/>/, '<item type="id" name="$1"/>')
                    text = text.replaceAll(/<attr\s[^>]*name="android:[^>]*>/) { it.replaceAll(/\s+format="[^"]*"/, '') }
                } else {
                    text = text.replace('"@id/', '"@+id/')
                }
                t.setText(text, 'UTF-8')
            } else {
                t.bytes = f.bytes
            }
        }
    }
}

// 1. AARs
def resDirs = []
def extraPackages = []
def libManifests = []
aars.each { a ->
    def tag = "${a.groupId}_${a.artifactId}".replace('.', '_')
    def dir = new File(aarRoot, tag)
    def stamp = new File(dir, '.unpacked')
    def scope = a.scope == 'test' ? testClassesDir : classesDir
    if (!stamp.exists() || !new File(scope, ".${tag}").exists()) {
        dir.deleteDir()
        dir.mkdirs()
        def zip = new ZipFile(a.file)
        zip.entries().findAll { !it.directory }.each { e ->
            def t = new File(dir, "raw/${e.name}")
            t.parentFile.mkdirs()
            t.bytes = zip.getInputStream(e).bytes
        }
        zip.close()
        def raw = new File(dir, 'raw')
        if (new File(raw, 'classes.jar').exists()) copyJar(new File(raw, 'classes.jar'), scope, tag)
        if (new File(raw, 'libs').isDirectory()) new File(raw, 'libs').eachFileMatch(~/.*\.jar/) { copyJar(it, scope, tag) }
        if (new File(raw, 'res').isDirectory()) normaliseRes(new File(raw, 'res'), new File(dir, 'res'))
        new File(scope, ".${tag}").text = ''
        stamp.text = ''
    }
    def manifest = new File(dir, 'raw/AndroidManifest.xml')
    if (manifest.exists() && a.scope != 'test') {
        libManifests << manifest
        def pkg = (manifest.getText('UTF-8') =~ /package="([^"]+)"/)[0][1]
        def rTxt = new File(dir, 'raw/R.txt')
        def res = new File(dir, 'res')
        if ((res.isDirectory() && res.list().length > 0) || (rTxt.exists() && rTxt.length() > 0)) {
            if (res.isDirectory()) resDirs << res
            if (pkg != appId && !extraPackages.contains(pkg)) extraPackages << pkg
        }
    }
}

// 2. Manifest: the app's, plus each library's components and permissions
def dbf = DocumentBuilderFactory.newInstance()
dbf.namespaceAware = true
def doc = dbf.newDocumentBuilder().parse(new File(base, 'src/main/AndroidManifest.xml'))
def app = doc.getElementsByTagName('application').item(0)
def androidNs = 'http://schemas.android.com/apk/res/android'
def perms = [] as Set
// A provider whose authority is declared already (by the app, or an earlier library) is left out
def providers = doc.getElementsByTagName('provider')
def authorities = (0..<providers.length).collect { providers.item(it).getAttributeNS(androidNs, 'authorities') }
def permNodes = doc.getElementsByTagName('uses-permission')
(0..<permNodes.length).each { perms << permNodes.item(it).getAttributeNS(androidNs, 'name') }
libManifests.each { f ->
    def lib = dbf.newDocumentBuilder().parse(f)
    def lp = lib.getElementsByTagName('uses-permission')
    (0..<lp.length).each {
        def n = lp.item(it)
        def name = n.getAttributeNS(androidNs, 'name')
        if (perms.add(name)) doc.documentElement.insertBefore(doc.importNode(n, true), app)
    }
    def libApp = lib.getElementsByTagName('application').item(0)
    if (libApp == null) return
    def kids = libApp.childNodes
    (0..<kids.length).each {
        def n = kids.item(it)
        if (n.nodeType == org.w3c.dom.Node.ELEMENT_NODE && n.localName in ['activity', 'service', 'receiver', 'provider']
                && !(n.localName == 'provider' && authorities.contains(n.getAttributeNS(androidNs, 'authorities').replace('${applicationId}', appId)))) {
            if (n.localName == 'provider') authorities << n.getAttributeNS(androidNs, 'authorities').replace('${applicationId}', appId)
            app.appendChild(doc.importNode(n, true))
        }
    }
}
def sw = new StringWriter()
TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(sw))
def mergedManifest = new File(out, 'AndroidManifest.xml')
mergedManifest.setText(sw.toString().replace('${applicationId}', appId), 'UTF-8')

// 3. aapt, the app's res first (the first -S wins), when anything it reads has changed
def apk = new File(out, 'resources.ap_')
def appRes = new File(base, 'src/main/res')
def newest = [new File(base, 'src/main/AndroidManifest.xml'), new File(base, 'pom.xml')]*.lastModified().max()
if (appRes.isDirectory()) appRes.eachFileRecurse { newest = Math.max(newest, it.lastModified()) }
if (!apk.exists() || apk.lastModified() < newest || !new File(rDir, 'com/norretix/upwaiting/R.java').exists()) {
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', mergedManifest.path, '-I', frameworkRes, '-J', rDir.path, '-F', apk.path]
    if (appRes.isDirectory()) cmd += ['-S', appRes.path]
    resDirs.each { cmd += ['-S', it.path] }
    def assets = new File(base, 'src/main/assets')
    if (assets.isDirectory()) cmd += ['-A', assets.path]
    cmd += ['--extra-packages', extraPackages.join(':')]
    def proc = cmd.execute()
    def err = new StringBuffer()
    proc.consumeProcessOutput(err, err)
    if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n${err}")
}

// 4. TedImagePicker's data binding needs the merged mapper that the generator would write
def mapper = new File(rDir, 'androidx/databinding/DataBinderMapperImpl.java')
mapper.parentFile.mkdirs()
mapper.text = '''package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new gun0912.tedimagepicker.DataBinderMapperImpl());
    }
}
'''

// 5. What Robolectric reads to find the manifest and the resources
def config = new File(testClassesDir, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_merged_manifest=${mergedManifest.path}\nandroid_resource_apk=${apk.path}\nandroid_custom_package=${appId}\n"
