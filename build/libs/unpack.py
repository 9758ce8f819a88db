#!/usr/bin/env python3
"""Unzips each AAR's classes.jar and libs/*.jar into this module's classes, and writes its res/
in a form that Debian's (older) aapt reads, under OUT_RES/<aar name>/res, with packages.txt
listing each library's package (for aapt's --extra-packages).

usage: unpack.py AAR_DIR CLASSES_DIR OUT_RES   (OUT_RES "-": classes only)
"""
import io
import os
import re
import shutil
import sys
import zipfile

AAR_DIR, CLASSES, OUT_RES = sys.argv[1:4]
# android: attributes that the API-29 framework-res lacks: renamed to a local attr android_X.
NEW_ANDROID_ATTRS = set()


def framework_attrs():
    """The android: attr names that /usr/share/android-framework-res/framework-res.apk knows."""
    import subprocess
    out = subprocess.run(["aapt", "dump", "resources", "/usr/share/android-framework-res/framework-res.apk"],
                         capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+):", out))


def api_level(folder):
    m = re.search(r"-v(\d+)(?:-|$)", folder)
    return int(m.group(1)) if m else 0


def inline_macros(text, macros):
    """<macro name="x">@y</macro> is inlined wherever @macro/x stands (macros may name macros)."""
    while "@macro/" in text:
        text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
    return text


def rewrite_values(text, known, macros):
    text = inline_macros(re.sub(r"<!--.*?-->", "", text, flags=re.S), macros)
    text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
    # <id name="x"/> (and <id name="x"></id>) -> <item type="id" name="x"/>
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    # <dimen name="x">30%</dimen> -> <item type="dimen" format="fraction">
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>([^<]*%)</dimen>",
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)

    # android: attrs in declare-styleable: drop format, dedupe, rename unknown ones
    def styleable(m):
        body = m.group(2)
        seen = set()
        out = []
        for attr in re.finditer(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", body, flags=re.S):
            a = attr.group(0)
            nm = re.search(r'name="([^"]+)"', a).group(1)
            if nm.startswith("android:"):
                short = nm[len("android:"):]
                if short not in known:
                    NEW_ANDROID_ATTRS.add(short)
                    a = '<attr name="android_%s"/>' % short
                    nm = "android_" + short
                else:
                    a = '<attr name="%s"/>' % nm
            if nm in seen:
                continue
            seen.add(nm)
            out.append(a)
        return m.group(1) + "\n".join(out) + m.group(3)

    text = re.sub(r"(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)", styleable, text, flags=re.S)
    # android:X items in styles/themes that the framework lacks
    text = re.sub(r"<item\s+name=\"android:(\w+)\"[^>]*>.*?</item>",
                  lambda m: m.group(0) if m.group(1) in known else "", text, flags=re.S)
    return text


def rewrite_xml(text, known, macros):
    text = inline_macros(text, macros)
    # attrs the framework lacks are dropped from layouts/drawables/colors
    def attr(m):
        return m.group(0) if m.group(1) in known else ""
    text = re.sub(r"\s+android:(\w+)=\"[^\"]*\"", attr, text)
    # @id/x used before it is defined -> @+id/x
    return re.sub(r"@id/", "@+id/", text)


def drop_older_versions():
    """copy-dependencies leaves the AARs of earlier versions behind: keep the newest of each."""
    newest = {}
    for name in os.listdir(AAR_DIR):
        m = re.match(r"(.+)-(\d[^-]*)\.aar$", name)
        if not m:
            continue
        version = tuple(int(p) if p.isdigit() else 0 for p in re.split(r"[.-]", m.group(2)))
        kept = newest.get(m.group(1))
        if kept is None or version > kept[0]:
            if kept:
                os.remove(os.path.join(AAR_DIR, kept[1]))
            newest[m.group(1)] = (version, name)
        else:
            os.remove(os.path.join(AAR_DIR, name))


def main():
    stamp = os.path.join(CLASSES, ".unpacked")
    drop_older_versions()
    names = "\n".join(sorted(os.listdir(AAR_DIR)))
    inputs = [os.path.join(AAR_DIR, n) for n in os.listdir(AAR_DIR)] + [os.path.abspath(__file__)]
    # copied AARs keep the repository's file times, so the stamp also lists the AARs it was made from
    if os.path.isfile(stamp) and os.path.getmtime(stamp) > max(map(os.path.getmtime, inputs)) \
            and open(stamp).read() == names:
        return  # nothing changed since the last run
    if os.path.isdir(CLASSES):
        shutil.rmtree(CLASSES)  # no classes of an AAR version left out since the last run
    os.makedirs(CLASSES, exist_ok=True)
    if OUT_RES == "-":
        for name in sorted(os.listdir(AAR_DIR)):
            with zipfile.ZipFile(os.path.join(AAR_DIR, name)) as aar, \
                    zipfile.ZipFile(io.BytesIO(aar.read("classes.jar"))) as jar:
                jar.extractall(CLASSES, [m for m in jar.namelist() if m.endswith(".class")])
        return
    known = framework_attrs()
    if os.path.isdir(OUT_RES):
        shutil.rmtree(OUT_RES)
    os.makedirs(OUT_RES)
    packages = []
    for name in sorted(os.listdir(AAR_DIR)):
        if not name.endswith(".aar"):
            continue
        with zipfile.ZipFile(os.path.join(AAR_DIR, name)) as aar:
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                        for member in jar.namelist():
                            # .kotlin_module files let Kotlin find the libraries' top-level functions
                            if (member.endswith(".class") and not member.startswith("META-INF/")) \
                                    or member.endswith(".kotlin_module"):
                                jar.extract(member, CLASSES)
            manifest = aar.read("AndroidManifest.xml").decode()
            pkg = re.search(r'package="([^"]+)"', manifest).group(1)
            res_entries = [e for e in aar.namelist() if e.startswith("res/") and not e.endswith("/")]
            if not res_entries:
                packages.append(pkg)
                continue
            target = os.path.join(OUT_RES, name[:-4], "res")
            macros = {}
            for e in res_entries:
                if "/values" in e and e.endswith(".xml"):
                    for m in re.finditer(r"<macro\s+name=\"([^\"]+)\"\s*>([^<]*)</macro>", aar.read(e).decode()):
                        macros[m.group(1)] = m.group(2).strip()
            for e in res_entries:
                folder = e.split("/")[1]
                if api_level(folder) > 29:
                    continue
                data = aar.read(e)
                if e.endswith(".xml"):
                    text = data.decode("utf-8")
                    if folder.startswith("values"):
                        text = rewrite_values(text, known, macros)
                    else:
                        text = rewrite_xml(text, known, macros)
                    data = text.encode("utf-8")
                path = os.path.join(target, *e.split("/")[1:])
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as f:
                    f.write(data)
            packages.append(pkg)
    # the local attrs that stand for android: attrs the framework lacks
    if NEW_ANDROID_ATTRS:
        extra = os.path.join(OUT_RES, "zz-android-attrs", "res", "values")
        os.makedirs(extra)
        with open(os.path.join(extra, "attrs.xml"), "w") as f:
            f.write("<resources>\n" + "".join('  <attr name="android_%s" format="string|reference|color|dimension|float|integer|boolean"/>\n' % a
                                              for a in sorted(NEW_ANDROID_ATTRS)) + "</resources>\n")
    with open(os.path.join(OUT_RES, "packages.txt"), "w") as f:
        f.write(":".join(sorted(set(packages))))


if __name__ == "__main__":
    main()
    with open(os.path.join(CLASSES, ".unpacked"), "w") as f:
        f.write("\n".join(sorted(os.listdir(AAR_DIR))))
