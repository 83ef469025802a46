#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): the parts of an Android build that Maven lacks.

1. Unpacks each AAR in target/aars: its classes.jar and libs/*.jar into target/classes.
2. Compiles the AARs' and the app's resources with aapt2 and links them into target/resources.ap_,
   writing the app's R and one R per library package into target/gen.
3. Writes com/android/tools/test_config.properties for Robolectric.
4. Lays the sources (src/main/java and stubs/, less the pom's exclude list) into target/src.

Usage: prepare.py <basedir> <build directory> <excludes>
"""
import fnmatch
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP_PACKAGE = "imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter"

base = os.path.abspath(sys.argv[1])
target = os.path.abspath(sys.argv[2])
excludes = sys.argv[3].split() if len(sys.argv) > 3 else []
aars = os.path.join(target, "aars")
unpacked = os.path.join(target, "aar")
compiled = os.path.join(target, "aapt")
gen = os.path.join(target, "gen")
classes = os.path.join(target, "classes")
for d in (unpacked, compiled, gen, classes):
    os.makedirs(d, exist_ok=True)


def run(*cmd):
    subprocess.run(cmd, check=True)


# 1. AAR classes
libraries = []  # (name, folder)
for aar in sorted(os.listdir(aars)):
    name = aar[:-4]
    folder = os.path.join(unpacked, name)
    if not os.path.isdir(folder):
        with zipfile.ZipFile(os.path.join(aars, aar)) as z:
            z.extractall(folder)
        jars = [os.path.join(folder, "classes.jar")]
        libs = os.path.join(folder, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if not entry.startswith("META-INF/") or entry.endswith(".kotlin_module"):
                            z.extract(entry, classes)
    libraries.append((name, folder))


# 2. Resources
def inline_macros(res):
    """aapt2 2.19 does not know <macro>: replace each @macro/x by its value and drop the macros."""
    macros = {}
    pattern = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml"):
                for m in pattern.finditer(open(os.path.join(root, f), encoding="utf-8").read()):
                    macros[m.group(1)] = m.group(2).strip()
    if not macros:
        return
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml"):
                p = os.path.join(root, f)
                text = open(p, encoding="utf-8").read()
                new = pattern.sub("", text)
                for _ in range(3):
                    new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), new)
                if new != text:
                    open(p, "w", encoding="utf-8").write(new)


overlays = []
for name, folder in libraries:
    res = os.path.join(folder, "res")
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    out = os.path.join(compiled, name + ".zip")
    if not os.path.exists(out):
        inline_macros(res)
        run("aapt2", "compile", "--dir", res, "-o", out)
    overlays.append(out)

app_res = os.path.join(base, "src/main/res")
if os.path.isdir(app_res) and os.listdir(app_res):
    out = os.path.join(compiled, "app.zip")
    if os.path.exists(out):
        os.remove(out)
    run("aapt2", "compile", "--dir", app_res, "-o", out)
    overlays.append(out)

shutil.rmtree(gen)
os.makedirs(gen)
link = ["aapt2", "link", "-o", os.path.join(target, "resources.ap_"),
        "-I", os.path.join(target, "framework.jar"),
        "--manifest", os.path.join(base, "src/main/AndroidManifest.xml"),
        "--auto-add-overlay", "--no-version-vectors",
        "--min-sdk-version", "24", "--target-sdk-version", "34",
        "--java", gen, "--output-text-symbols", os.path.join(target, "R.txt")]
if os.path.isdir(os.path.join(base, "src/main/assets")):
    link += ["-A", os.path.join(base, "src/main/assets")]
stable = os.path.join(base, "src/main/stable-ids.txt")
if os.path.exists(stable):
    link += ["--stable-ids", stable]
for o in overlays:
    link += ["-R", o]
run(*link)

# one R per library package: the library's own symbols with the final ids
final = {}
for line in open(os.path.join(target, "R.txt")):
    kind, rtype, rname, value = line.rstrip("\n").split(" ", 3)
    final[(rtype, rname)] = (kind, value)
packages = {}
for name, folder in libraries:
    rtxt = os.path.join(folder, "R.txt")
    manifest = os.path.join(folder, "AndroidManifest.xml")
    if not os.path.exists(rtxt) or not os.path.exists(manifest):
        continue
    m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
    if not m or m.group(1) == APP_PACKAGE:
        continue
    symbols = packages.setdefault(m.group(1), set())
    for line in open(rtxt):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols.add((parts[1], parts[2]))
for package, symbols in packages.items():
    by_type = {}
    for rtype, rname in sorted(symbols):
        if (rtype, rname) in final:
            by_type.setdefault(rtype, []).append((rname,) + final[(rtype, rname)])
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype, entries in sorted(by_type.items()):
        lines.append("  public static final class %s {" % rtype)
        for rname, kind, value in entries:
            if kind == "int[]":
                value = "new int[] " + value
            lines.append("    public static %s %s = %s;" % (kind, rname, value))
        lines.append("  }")
    lines.append("}")
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, "R.java"), "w").write("\n".join(lines) + "\n")

# 3. Robolectric's test config
config = os.path.join(target, "test-classes/com/android/tools")
os.makedirs(config, exist_ok=True)
open(os.path.join(config, "test_config.properties"), "w").write(
    "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
    % (os.path.join(base, "src/main/AndroidManifest.xml"), os.path.join(target, "resources.ap_"), APP_PACKAGE))


# 4. Sources less the exclude list
def excluded(rel):
    for p in excludes:
        if p.endswith("/**") and rel.startswith(p[:-2]):
            return True
        if fnmatch.fnmatchcase(rel, p):
            return True
    return False


src = os.path.join(target, "src")
wanted = set()
for root_name in ("src/main/java", "stubs"):
    root = os.path.join(base, root_name)
    for d, _, files in os.walk(root):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), root)
            if (f.endswith(".java") or f.endswith(".kt")) and not excluded(rel):
                wanted.add(rel)
                dest = os.path.join(src, rel)
                if not os.path.exists(dest) or os.path.getmtime(dest) != os.path.getmtime(os.path.join(d, f)):
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    shutil.copy2(os.path.join(d, f), dest)
for d, _, files in os.walk(src):
    for f in files:
        if os.path.relpath(os.path.join(d, f), src) not in wanted:
            os.remove(os.path.join(d, f))
