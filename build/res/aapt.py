#!/usr/bin/env python3
"""Runs Debian's aapt over the app's manifest and res/ plus each AAR's prepared res/: writes
R.java for co.valmera.app and for every library package, compiles them into CLASSES, and writes
the resource APK Robolectric loads. Does nothing when its inputs are unchanged since the last run.

usage: aapt.py ROOT AAR_RES GEN_DIR OUT_APK CLASSES
"""
import os
import subprocess
import sys

root, aar_res, gen, apk, classes = sys.argv[1:6]


def newest(*paths):
    stamp = 0
    for path in paths:
        for dp, _, files in os.walk(path):
            for f in files:
                stamp = max(stamp, os.path.getmtime(os.path.join(dp, f)))
        if os.path.isfile(path):
            stamp = max(stamp, os.path.getmtime(path))
    return stamp


inputs = [os.path.join(root, "src/main/AndroidManifest.xml"), os.path.join(root, "src/main/res"),
          os.path.join(aar_res, "packages.txt"), os.path.abspath(__file__)]
if os.path.isfile(apk) and os.path.isdir(classes) and os.path.getmtime(apk) > newest(*inputs):
    sys.exit(0)  # nothing changed since the last run
os.makedirs(gen, exist_ok=True)
os.makedirs(os.path.dirname(apk), exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", os.path.join(root, "src/main/AndroidManifest.xml"),
       "-S", os.path.join(root, "src/main/res")]
for name in sorted(os.listdir(aar_res)):
    res = os.path.join(aar_res, name, "res")
    if os.path.isdir(res):
        cmd += ["-S", res]
cmd += ["-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen,
        "--custom-package", "co.valmera.app",
        "--extra-packages", open(os.path.join(aar_res, "packages.txt")).read().strip(),
        "-F", apk + ".tmp"]
if subprocess.run(cmd).returncode:
    sys.exit(1)
sources = [os.path.join(dp, f) for dp, _, files in os.walk(gen) for f in files if f.endswith(".java")]
if subprocess.run(["javac", "-J-Xmx4g", "-nowarn", "--release", "17", "-d", classes] + sources).returncode:
    sys.exit(1)
os.replace(apk + ".tmp", apk)
