#!/usr/bin/env python3
"""The build's Android step, run by Maven at generate-sources (see pom.xml).

usage: android_resources.py BUILD_DIR PART [PART ...]

1. Links the parts in the build (paths under src/main/java; a folder takes all it holds) into
   BUILD_DIR/src-parts, the folder that is compiled.
2. Copies the resources of every AAR (listed in BUILD_DIR/aar/aars.txt by pom.xml's script) into
   BUILD_DIR/aar-res, rewritten to the forms that Debian's aapt 1 reads.
3. Pins each project resource to the id that the first commit's R.java files give it
   (BUILD_DIR/res-pin/values/public.xml).
4. Copies src/main/res into BUILD_DIR/res-main in a form that aapt 1 reads (navigation graphs).
5. Links the resource table with aapt (-I: android-all 14's framework resources) into
   BUILD_DIR/resources.ap_, and keeps the R classes it makes only for packages that have no R.java
   in src/main/java (the libraries', and app packages whose R is not in the first commit); all but
   one of them only extend that one's classes.
6. Writes com/android/tools/test_config.properties for Robolectric.
"""
import fnmatch, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
RES = os.path.join(ROOT, "src/main/res")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
ASSETS = os.path.join(ROOT, "src/main/assets")


def all_sources():
    for d, _, files in os.walk(SRC):
        for f in files:
            if f.endswith((".kt", ".java")):
                yield os.path.relpath(os.path.join(d, f), SRC)


def link_parts(build, parts):
    out = os.path.join(build, "src-parts")
    shutil.rmtree(out, ignore_errors=True)
    chosen = set()
    sources = sorted(all_sources())
    for part in parts:
        part = part.strip("/")
        if os.path.isdir(os.path.join(SRC, part)):
            chosen.update(s for s in sources if s.startswith(part + "/"))
        else:
            pattern = part.replace("**/", "*")
            chosen.update(s for s in sources if fnmatch.fnmatch(s, pattern) or fnmatch.fnmatch(s, part))
    for s in chosen:
        dest = os.path.join(out, s)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.symlink(os.path.join(SRC, s), dest)
    return chosen


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding="utf-8").read())
    return m.group(1) if m else None


def copy_aar_resources(build):
    """Returns [(res_dir, package)] in the order of the class path."""
    listing = os.path.join(build, "aar", "aars.txt")
    out = os.path.join(build, "aar-res")
    result = []
    for aar in open(listing).read().split():
        res = os.path.join(aar, "res")
        package = manifest_package(os.path.join(aar, "AndroidManifest.xml"))
        if not os.path.isdir(res) or not os.listdir(res):
            result.append((None, package))
            continue
        dest = os.path.join(out, os.path.basename(aar))
        if not os.path.isdir(dest):
            shutil.copytree(res, dest)
            for d, _, files in os.walk(dest):
                if not os.path.basename(d).startswith("values"):
                    continue
                for f in files:
                    p = os.path.join(d, f)
                    text = open(p, encoding="utf-8").read()
                    fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"/>', r'<attr name="\1"/>', text)
                    fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', fixed)
                    fixed = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', fixed)
                    fixed = re.sub(r'<font name="([^"]+)">([^<]*)</font>', r'<item type="font" name="\1">\2</item>', fixed)
                    if fixed != text:
                        open(p, "w", encoding="utf-8").write(fixed)
        result.append((dest, package))
    return result


# "public static int x = id;", or "x = id;" in the static block of an R class that assigns its ids there
R_FIELD = re.compile(r'(?:public static (?:final )?int |^\s+)(\w+)\s*=\s*(-?\w+);')


def first_commit_ids():
    """(type, name) -> id from every R.java under src/main/java."""
    ids = {}
    for s in all_sources():
        if os.path.basename(s) != "R.java":
            continue
        kind = None
        for line in open(os.path.join(SRC, s), encoding="utf-8"):
            m = re.search(r'public static final class (\w+)', line)
            if m:
                kind = m.group(1)
                continue
            m = R_FIELD.search(line)
            if m and kind and kind != "styleable":
                ids[(kind, m.group(1))] = int(m.group(2), 0)
    return ids


VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "attr": "attr",
              "integer": "integer", "bool": "bool", "array": "array", "string-array": "array",
              "integer-array": "array", "plurals": "plurals", "drawable": "drawable", "fraction": "fraction"}


def defined_resources(res_dirs):
    """(type, R name) -> resource name as written, for every resource the res folders define."""
    found = {}

    def add(kind, name):
        found.setdefault((kind, re.sub(r"[.:-]", "_", name)), name)

    for res in res_dirs:
        for folder in sorted(os.listdir(res)):
            kind = folder.split("-")[0]
            path = os.path.join(res, folder)
            for f in sorted(os.listdir(path)):
                p = os.path.join(path, f)
                if kind != "values":
                    add(kind, f.split(".")[0])
                if not f.endswith(".xml"):
                    continue
                text = open(p, encoding="utf-8", errors="replace").read()
                for m in re.finditer(r'@\+id/([\w.]+)', text):
                    add("id", m.group(1))
                if kind != "values":
                    continue
                for m in re.finditer(r'<(\w[\w-]*)\s+([^>]*?)/?>', text):
                    tag, attrs = m.group(1), m.group(2)
                    name = re.search(r'\bname="([^"]+)"', attrs)
                    if not name or name.group(1).startswith("android:"):
                        continue
                    if tag == "item":
                        t = re.search(r'\btype="([^"]+)"', attrs)
                        if t:
                            add(t.group(1), name.group(1))
                    elif tag in VALUE_TAGS:
                        add(VALUE_TAGS[tag], name.group(1))
    return found


def copy_project_resources(build, declared_ids):
    """src/main/res as aapt 1 takes it: it knows no navigation folder, so each graph becomes an xml
    resource with a navigation entry that refers to it; ids are declared in values beforehand, since
    aapt 1 checks public.xml and forward references (@id/x) before it reads layouts."""
    out = os.path.join(build, "res-main")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(os.path.join(out, "values"))
    aliases, ids = [], set()
    for folder in sorted(os.listdir(RES)) if os.path.isdir(RES) else []:
        for f in sorted(os.listdir(os.path.join(RES, folder))):
            src = os.path.join(RES, folder, f)
            dest_folder, name = folder, f
            if folder.split("-")[0] == "navigation":
                dest_folder, name = "xml" + folder[len("navigation"):], "navigation_" + f
                aliases.append(f'  <item type="navigation" name="{f[:-4]}">@xml/navigation_{f[:-4]}</item>')
            os.makedirs(os.path.join(out, dest_folder), exist_ok=True)
            shutil.copy(src, os.path.join(out, dest_folder, name))
            if f.endswith(".xml"):
                ids.update(re.findall(r'"@id/([\w.]+)"', open(src, encoding="utf-8", errors="replace").read()))
    lines = aliases + [f'  <item type="id" name="{i}"/>' for i in sorted(ids | declared_ids)]
    with open(os.path.join(out, "values", "build_navigation.xml"), "w") as f:
        f.write("<resources>\n" + "\n".join(lines) + "\n</resources>\n")
    return out


def write_public(build, ids, found):
    out = os.path.join(build, "res-pin", "values")
    os.makedirs(out, exist_ok=True)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for (kind, rname), value in sorted(ids.items(), key=lambda i: i[1]):
        name = found.get((kind, rname))
        # aapt 1 gives attr the first type id, which the first commit's ids give anim: those two
        # types take the ids aapt gives them (no code reads R.anim or the project's R.attr).
        if name and kind not in ("attr", "anim"):
            lines.append(f'  <public type="{kind}" name="{name}" id="0x{value & 0xffffffff:08x}"/>')
    lines.append("</resources>")
    open(os.path.join(out, "public.xml"), "w").write("\n".join(lines) + "\n")
    return os.path.dirname(out)


def framework_res(build):
    """aapt 1 cannot read android-all 15's table: android-all 14's manifest, table and res/ serve as -I."""
    out = os.path.join(build, "framework", "framework-res.apk")
    if os.path.exists(out):
        return out
    src = os.path.join(build, "framework", "android-all-14.jar")
    with zipfile.ZipFile(src) as jar, zipfile.ZipFile(out, "w") as apk:
        for info in jar.infolist():
            if info.filename in ("AndroidManifest.xml", "resources.arsc") or info.filename.startswith("res/"):
                apk.writestr(info, jar.read(info.filename), compress_type=zipfile.ZIP_STORED)
    return out


def app_packages_without_r(sources):
    """Packages whose code names an R class that src/main/java does not hold."""
    have = {os.path.dirname(s).replace("/", ".") for s in all_sources() if os.path.basename(s) == "R.java"}
    wanted = set()
    for s in sources:
        text = open(os.path.join(SRC, s), encoding="utf-8", errors="replace").read()
        for m in re.finditer(r'^import ([\w.]+)\.R\b', text, re.M):
            wanted.add(m.group(1))
        pkg = re.search(r'^package ([\w.]+)', text, re.M)
        if pkg and re.search(r'(?<![\w.])R\.\w+\.', text):
            wanted.add(pkg.group(1))
    return sorted(p for p in wanted - have if p.startswith("de.galsator"))


def thin_r_classes(gen):
    """aapt writes the same R class into every package: the first keeps the ids, the others extend its classes
    (javac and kotlinc then read one table instead of hundreds)."""
    rs = sorted(os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs if f == "R.java")
    if len(rs) < 2:
        return
    text = open(rs[0], encoding="utf-8").read()
    base = re.search(r'^package ([\w.]+);', text, re.M).group(1)
    names = re.findall(r'^    public static final class (\w+) \{', text, re.M)
    with open(rs[0], "w", encoding="utf-8") as f:
        f.write(re.sub(r'^    public static final class', '    public static class', text, flags=re.M))
    body = "".join(f"    public static final class {n} extends {base}.R.{n} {{}}\n" for n in names)
    for r in rs[1:]:
        package = re.search(r'^package ([\w.]+);', open(r, encoding="utf-8").read(), re.M).group(1)
        with open(r, "w", encoding="utf-8") as f:
            f.write(f"/* The ids of {base}.R, which aapt made for the same resource table. */\n"
                    f"package {package};\n\npublic final class R {{\n{body}}}\n")


def main():
    build, parts = sys.argv[1], " ".join(sys.argv[2:]).split()
    sources = link_parts(build, parts)
    aars = copy_aar_resources(build)
    aar_res = [d for d, _ in aars if d]
    found = defined_resources(([RES] if os.path.isdir(RES) else []) + aar_res)
    res_dirs = [copy_project_resources(build, {n for (k, _), n in found.items() if k == "id"})]
    pin = write_public(build, first_commit_ids(), found)
    packages = sorted({p for _, p in aars if p} | set(app_packages_without_r(sources)))
    gen = os.path.join(build, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", framework_res(build), "-J", gen,
           "-F", os.path.join(build, "resources.ap_"), "-S", pin]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    for d in res_dirs + aar_res:
        cmd += ["-S", d]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)
    for d, _, files in os.walk(gen):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), gen)
            if os.path.exists(os.path.join(SRC, rel)):
                os.remove(os.path.join(d, f))
    thin_r_classes(gen)
    props = os.path.join(build, "test-classes", "com", "android", "tools")
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={os.path.join(build, 'resources.ap_')}\n")
        f.write(f"android_merged_manifest={MANIFEST}\n")
        f.write(f"android_merged_assets={ASSETS}\n")
        f.write(f"android_custom_package={manifest_package(MANIFEST)}\n")


if __name__ == "__main__":
    main()
