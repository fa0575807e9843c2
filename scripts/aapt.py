#!/usr/bin/env python3
"""Links the app's resources with every unpacked AAR's through Debian's aapt (v1).

Run by the build (generate-sources). Puts each AAR's classes into target/classes, writes R.java for the
app and each library package, the linked resource APK, and the test_config.properties that tells
Robolectric where they are. aapt v1 takes AAR resources only after three rewrites of a copy: id
declarations as items, no format on android: attrs in a declare-styleable (nor a repeated attr), and
"@+id/" for ids a layout names.
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, 'target')
aars = os.path.join(target, 'aars')
res_copy = os.path.join(target, 'aapt-res')
framework = '/usr/share/android-framework-res/framework-res.apk'


def rewrite_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)

    def styleable(m):
        seen = set()

        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            return re.sub(r'\s+format="[^"]*"', '', a.group(0)) if name.startswith('android:') else a.group(0)
        return re.sub(r'<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>', attr, m.group(0), flags=re.S)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, text, flags=re.S)


def copy_res(src, dst):
    for root, _, files in os.walk(src):
        folder = os.path.basename(root)
        out = os.path.join(dst, os.path.relpath(root, src))
        os.makedirs(out, exist_ok=True)
        for f in files:
            path = os.path.join(root, f)
            if f.endswith('.xml'):
                text = open(path, encoding='utf-8').read()
                if folder.startswith('values'):
                    text = rewrite_values(text)
                elif folder.startswith('layout'):
                    text = text.replace('"@id/', '"@+id/')
                open(os.path.join(out, f), 'w', encoding='utf-8').write(text)
            else:
                shutil.copy(path, out)


def main():
    files = os.path.join(target, 'aar-files')
    for f in sorted(os.listdir(files)):
        out = os.path.join(aars, f[:-4])
        if not os.path.isdir(out):
            zipfile.ZipFile(os.path.join(files, f)).extractall(out)
    classes = os.path.join(target, 'classes')
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    for name in sorted(os.listdir(aars)):
        aar = os.path.join(aars, name)
        jars = [os.path.join(aar, 'classes.jar')]
        libs = os.path.join(aar, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        done = os.path.join(aar, '.extracted')
        for jar in jars if not os.path.exists(done) else []:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if n.endswith('.class')])
        manifest = open(os.path.join(aar, 'AndroidManifest.xml'), encoding='utf-8').read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        if os.path.isdir(os.path.join(aar, 'res')) and os.listdir(os.path.join(aar, 'res')):
            if not os.path.exists(done):
                copy_res(os.path.join(aar, 'res'), os.path.join(res_copy, name))
            res_dirs.append(os.path.join(res_copy, name))
        open(done, 'w').close()
    gen = os.path.join(target, 'generated-sources', 'r')
    os.makedirs(gen, exist_ok=True)
    apk = os.path.join(target, 'app-resources.apk')
    manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
    assets = os.path.join(base, 'src', 'main', 'assets')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen, '-M', manifest,
           '-I', framework, '-F', apk, '-A', assets, '-S', os.path.join(base, 'src', 'main', 'res')]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['--extra-packages', ':'.join(sorted(set(packages)))]
    subprocess.run(cmd, check=True)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n'
                f'android_merged_assets={assets}\nandroid_custom_package=com.normevia.lixaavidg.ixamgg\n')


if __name__ == '__main__':
    sys.exit(main())
