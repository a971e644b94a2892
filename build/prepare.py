"""Resource linking and source selection for build/prepare.sh.

Debian's aapt knows the framework of API 29: an AAR resource that names a newer android: attribute,
a <macro>, an <id name> or an attribute twice in a styleable is mended in a copy under
target/aar-res before linking."""
import os, re, shutil, subprocess, sys, fnmatch

root, framework = sys.argv[1], sys.argv[2]
t = os.path.join(root, 'target')

# R packages the code imports; aapt writes an R class for each.
R_PACKAGES = ['com.cytalix.uilib', 'com.cytalix.uselib', 'com.cytalix.toplib', 'com.cytalix.imlib',
              'com.cytalix.agoralib', 'com.dradabex.moment_lib', 'com.quadaria.lime_lib',
              'com.quadaria.billing_lib', 'com.quadaria.room_lib',
              'com.shuyu.gsyvideoplayer', 'com.github.iielse.imageviewer']


def framework_attrs():
    cache = os.path.join(t, 'framework-attrs.txt')
    if not os.path.exists(cache):
        out = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/(\w+)', out)))
        open(cache, 'w').write('\n'.join(names))
    return set(open(cache).read().split())


KNOWN = framework_attrs()


def unknown(name):
    return name not in KNOWN


def fix_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro\b.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:\w+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<item\s+name="android:(\w+)"[^>]*>.*?</item>',
                  lambda m: '' if unknown(m.group(1)) else m.group(0), text, flags=re.S)
    text = re.sub(r'<item\s+name="android:(\w+)"[^>]*/>',
                  lambda m: '' if unknown(m.group(1)) else m.group(0), text)
    text = re.sub(r'<attr\s+name="android:(\w+)"\s*/>',
                  lambda m: '' if unknown(m.group(1)) else m.group(0), text)

    def dedup(m):
        seen = set()

        def one(a):
            if a.group(1) in seen:
                return ''
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'<attr\s+name="([^"]+)"\s*/>', one, m.group(0))
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedup, text, flags=re.S)


def fix_xml(text):
    text = re.sub(r'@id/', '@+id/', text)
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if unknown(m.group(1)) else m.group(0), text)
    return re.sub(r'\?android:attr/(\w+)', lambda m: '?attr/colorPrimary' if unknown(m.group(1)) else m.group(0), text)


def version_of(d):
    m = re.search(r'-v(\d+)$', d)
    return int(m.group(1)) if m else 0


res_dirs, packages = [], []
aar_root = os.path.join(t, 'aar')
for name in sorted(os.listdir(aar_root)) if os.path.isdir(aar_root) else []:
    src = os.path.join(aar_root, name)
    manifest = os.path.join(src, 'AndroidManifest.xml')
    if os.path.exists(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
        if m:
            packages.append(m.group(1))
    res = os.path.join(src, 'res')
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    dst = os.path.join(t, 'aar-res', name)
    if not os.path.exists(dst):
        macros = {}
        for d in os.listdir(res):
            if d.startswith('values'):
                for f in os.listdir(os.path.join(res, d)):
                    macros.update(re.findall(r'<macro name="(\w+)">([^<]*)</macro>',
                                             open(os.path.join(res, d, f), encoding='utf-8').read()))

        def expand(text):
            while '@macro/' in text:
                text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)].strip(), text)
            return text
        for d in os.listdir(res):
            if version_of(d) >= 30:
                continue
            os.makedirs(os.path.join(dst, d), exist_ok=True)
            for f in os.listdir(os.path.join(res, d)):
                p = os.path.join(res, d, f)
                if f.endswith('.xml'):
                    text = open(p, encoding='utf-8').read()
                    text = fix_values(expand(text)) if d.startswith('values') else fix_xml(expand(text))
                    open(os.path.join(dst, d, f), 'w', encoding='utf-8').write(text)
                else:
                    shutil.copy(p, os.path.join(dst, d, f))
    res_dirs.append(dst)

# the sources that compile: src/main/java less the paths and folders build/excluded.txt lists
excluded = [l.strip() for l in open(os.path.join(root, 'build/excluded.txt'), encoding='utf-8')
            if l.strip() and not l.startswith('#')]
java = os.path.join(root, 'src/main/java')
out = os.path.join(t, 'src')
shutil.rmtree(out, ignore_errors=True)
for dp, dn, fn in os.walk(java):
    for f in fn:
        rel = os.path.relpath(os.path.join(dp, f), java)
        if any(rel == e or rel.startswith(e.rstrip('/') + '/') or fnmatch.fnmatch(rel, e) for e in excluded):
            continue
        os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
        shutil.copy(os.path.join(dp, f), os.path.join(out, rel))

cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', os.path.join(root, 'src/main/AndroidManifest.xml'),
       '-I', framework, '-J', out,
       '-F', os.path.join(t, 'resources.apk'),
       '-S', os.path.join(root, 'src/main/res')]
for d in res_dirs:
    cmd += ['-S', d]
extra = [p for p in dict.fromkeys(R_PACKAGES + packages)]
cmd += ['--extra-packages', ':'.join(extra)]
assets = os.path.join(root, 'src/main/assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode != 0:
    sys.stderr.write(r.stdout + r.stderr)
    sys.exit(r.returncode)

# A styleable index of an attribute newer than that framework (android:lStar) was dropped above, but the
# AARs' classes read it: it gets the index of the library's own attribute of the same name, which holds the
# same value.
for dp, dn, fn in os.walk(out):
    if 'R.java' in fn:
        p = os.path.join(dp, 'R.java')
        text = open(p, encoding='utf-8').read()
        twins = re.sub(r'public static final int (\w+)_lStar = (\d+);',
                       lambda m: m.group(0) if (m.group(1) + '_android_lStar =') in text else
                       m.group(0) + ' public static final int %s_android_lStar = %s;' % (m.group(1), m.group(2)), text)
        if twins != text:
            open(p, 'w', encoding='utf-8').write(twins)

open(os.path.join(t, 'test-classes/com/android/tools/test_config.properties'), 'w').write(
    'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\nandroid_custom_package=com.cytalix.qifei\n'
    % (os.path.join(root, 'src/main/AndroidManifest.xml'), os.path.join(t, 'resources.apk'), assets))
