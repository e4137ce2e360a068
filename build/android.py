#!/usr/bin/env python3
"""The Android part of the Maven build (Debian's aapt v1, no Gradle).

1. Lays the sources that compile: src/main/java and stubs/, less the files named in
   build/not-compiled.txt, into target/android-sources.
2. Unpacks the AARs that Maven copied to target/aars: their classes (with META-INF/*.kotlin_module)
   go to target/classes, their resources are mended where aapt v1 cannot read them.
3. Runs aapt against Debian's framework-res.apk: R.java for the app, the linked resources for
   Robolectric, and one small R per library package whose nested classes extend the app's.
4. Writes Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

base, target = sys.argv[1], sys.argv[2]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.lorrivex.golive"
out_src = os.path.join(target, "android-sources")
aar_dir = os.path.join(target, "aars")
unpacked = os.path.join(target, "aar")
classes = os.path.join(target, "classes")


def lay_sources():
    skip = set()
    listing = os.path.join(base, "build", "not-compiled.txt")
    if os.path.exists(listing):
        for line in open(listing, encoding="utf-8"):
            line = line.split("#")[0].strip()
            if line:
                skip.add(line)
    shutil.rmtree(out_src, ignore_errors=True)
    for root_name in ("src/main/java", "stubs"):
        root = os.path.join(base, root_name)
        for dirpath, _, files in os.walk(root):
            for f in files:
                if not f.endswith((".java", ".kt")):
                    continue
                src = os.path.join(dirpath, f)
                rel = os.path.relpath(src, base)
                if rel in skip:
                    continue
                dst = os.path.join(out_src, os.path.relpath(src, root))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copyfile(src, dst)


def fix_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)
    text = re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]*")', r"<attr \1", text)
    text = re.sub(r'<dimen name="([^"]*)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


def unpack_aars():
    packages, res_dirs = [], []
    os.makedirs(classes, exist_ok=True)
    for name in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        if not name.endswith(".aar"):
            continue
        dest = os.path.join(unpacked, name[:-4])
        stamp = os.path.join(dest, ".done")
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, "classes.jar")]
            libs = os.path.join(dest, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in jars:
                if not os.path.exists(jar):
                    continue
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.startswith("META-INF/") and not entry.endswith(".kotlin_module"):
                            continue
                        if entry.endswith("/"):
                            continue
                        z.extract(entry, classes)
            res = os.path.join(dest, "res")
            if os.path.isdir(res):
                for folder in os.listdir(res):
                    m = re.search(r"-v(\d+)", folder)
                    if m and int(m.group(1)) >= 30:
                        shutil.rmtree(os.path.join(res, folder))
                        continue
                    for f in os.listdir(os.path.join(res, folder)):
                        path = os.path.join(res, folder, f)
                        if not f.endswith(".xml"):
                            continue
                        text = open(path, encoding="utf-8").read()
                        new = fix_values(text) if folder.startswith("values") else text.replace('"@id/', '"@+id/')
                        if new != text:
                            open(path, "w", encoding="utf-8").write(new)
            open(stamp, "w").close()
        manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        res = os.path.join(dest, "res")
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
    return packages, res_dirs


def run_aapt(packages, res_dirs):
    gen = os.path.join(target, "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-J", gen, "-F", os.path.join(target, "resources.ap_"),
           "-S", os.path.join(base, "src/main/res")]
    for res in res_dirs:
        cmd += ["-S", res]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    r_path = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
    text = open(r_path, encoding="utf-8").read()
    nested = re.findall(r"public static final class (\w+) \{", text)
    text = text.replace("public static final class", "public static class")
    dest = os.path.join(out_src, *APP_PACKAGE.split("."), "R.java")
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    open(dest, "w", encoding="utf-8").write(text)
    for pkg in sorted(set(packages) - {APP_PACKAGE}):
        body = "".join(f"  public static final class {n} extends {APP_PACKAGE}.R.{n} {{}}\n" for n in nested)
        path = os.path.join(out_src, *pkg.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w", encoding="utf-8").write(f"package {pkg};\n\npublic final class R {{\n{body}}}\n")


def test_config():
    folder = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={os.path.join(target, 'resources.ap_')}\n")
        f.write(f"android_merged_manifest={os.path.join(base, 'src/main/AndroidManifest.xml')}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


lay_sources()
run_aapt(*unpack_aars())
test_config()
