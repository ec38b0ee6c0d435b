#!/usr/bin/env python3
"""The Android part of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aar: its classes.jar and
   libs/*.jar go straight into target/classes (the first copy of a class wins), with their
   META-INF/*.kotlin_module files, which Kotlin needs to find top-level functions.
2. Copies each library's res, rewritten where Debian's aapt (v1) rejects it.
3. Links src/main/res with those resources against Debian's framework-res.apk, writing R for the
   app and for every library package, and the resources APK that Robolectric reads.
4. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unpack(base):
    target = os.path.join(base, 'target')
    classes = os.path.join(target, 'classes')
    os.makedirs(classes, exist_ok=True)
    libs = []
    for name in sorted(os.listdir(os.path.join(target, 'aar'))):
        if not name.endswith('.aar'):
            continue
        out = os.path.join(target, 'aar-x', name[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(target, 'aar', name)) as z:
                z.extractall(out)
            jars = [os.path.join(out, 'classes.jar')]
            if os.path.isdir(os.path.join(out, 'libs')):
                jars += [os.path.join(out, 'libs', j) for j in os.listdir(os.path.join(out, 'libs')) if j.endswith('.jar')]
            for jar in jars:
                if not os.path.isfile(jar):
                    continue
                with zipfile.ZipFile(jar) as z:
                    for entry in z.infolist():
                        dest = os.path.join(classes, entry.filename)
                        if entry.is_dir() or (entry.filename.startswith('META-INF/') and not entry.filename.endswith('.kotlin_module')) or os.path.exists(dest):
                            continue
                        z.extract(entry, classes)
        libs.append(out)
    return libs


def package_of(manifest):
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    return m.group(1) if m else None


def rewrite(res):
    """Rewrites a copy of a library's res into what aapt v1 links."""
    macros = {}
    fractions = set()
    for folder in os.listdir(res):
        if re.search(r'-v3\d', folder):
            shutil.rmtree(os.path.join(res, folder))
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith('.xml'):
                text = open(os.path.join(root, f), encoding='utf-8').read()
                for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[name] = value
                fractions.update(re.findall(r'<dimen name="([^"]+)">\d+%</dimen>', text))
    for root, _, files in os.walk(res):
        values = os.path.basename(root).startswith('values')
        for f in files:
            if not f.endswith('.xml'):
                continue
            path = os.path.join(root, f)
            text = open(path, encoding='utf-8').read()
            new = text
            if values:
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
                new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', new)
                if 'android:lStar' in new:
                    new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar"/>')
                    new = new.replace('</resources>', '<attr name="android_lStar" format="float"/></resources>', 1) \
                        if '<attr name="android_lStar" format' not in new else new
                new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
                new = re.sub(r'<dimen name="([^"]+)">(\d+)%</dimen>', r'<item name="\1" type="fraction">\2%</item>', new)
            else:
                new = new.replace('"@id/', '"@+id/')
            new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
            for name in fractions:
                new = new.replace('@dimen/%s<' % name, '@fraction/%s<' % name).replace('@dimen/%s"' % name, '@fraction/%s"' % name)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)


def link(base, libs):
    target = os.path.join(base, 'target')
    args = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
            '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
            '-I', FRAMEWORK, '-S', os.path.join(base, 'src', 'main', 'res')]
    packages = []
    for lib in libs:
        res = os.path.join(lib, 'res')
        manifest = os.path.join(lib, 'AndroidManifest.xml')
        if not os.path.isfile(manifest):
            continue
        pkg = package_of(manifest)
        if pkg and pkg not in packages:
            packages.append(pkg)
        if os.path.isdir(res) and os.listdir(res):
            copy = os.path.join(target, 'aar-res', os.path.basename(lib))
            if not os.path.isdir(copy):
                shutil.copytree(res, copy)
                rewrite(copy)
            args += ['-S', copy]
    r_dir = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    apk = os.path.join(target, 'resources.ap_')
    args += ['--extra-packages', ':'.join(packages), '-J', r_dir, '-F', apk]
    result = subprocess.run(args, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as out:
        out.write('android_resource_apk=%s\n' % apk)
        out.write('android_merged_manifest=%s\n' % os.path.join(base, 'src', 'main', 'AndroidManifest.xml'))
        out.write('android_custom_package=%s\n' % package_of(os.path.join(base, 'src', 'main', 'AndroidManifest.xml')))


if __name__ == '__main__':
    base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
    link(base, unpack(base))
