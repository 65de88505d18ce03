#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins every resource that src/main/res defines to the id
that the committed R.java gives it, so that aapt2 keeps the numeric ids of R.java."""
import os, re, sys

root = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..")
res = os.path.join(root, "src/main/res")
rjava = open(os.path.join(root, "src/main/java/net/ixdatec/android/R.java")).read()
ids = {}
for cls, body in re.findall(r"public static final class (\w+) \{(.*?)\n    \}", rjava, re.S):
    for name, value in re.findall(r"int (\w+) = (0x[0-9a-f]+);", body):
        ids[(cls, name)] = value

found = set()
for folder in sorted(os.listdir(res)):
    kind = folder.split("-")[0]
    for f in sorted(os.listdir(os.path.join(res, folder))):
        text = open(os.path.join(res, folder, f), encoding="utf-8", errors="replace").read()
        if kind == "values":
            if f == "public.xml":
                continue
            for tag, name in re.findall(r"<(string|color|dimen|style|bool|integer|item type=\"id\")\s+name=\"([^\"]+)\"", text):
                found.add(("id" if tag.startswith("item") else tag, name.replace(".", "_")))
        else:
            found.add((kind, f.split(".")[0]))
        for name in re.findall(r"@\+id/(\w+)", text):
            found.add(("id", name))

missing = sorted(k for k in found if k not in ids)
if missing:
    sys.exit("not in R.java: %s" % missing)
lines = ['<?xml version="1.0" encoding="utf-8"?>', "<!-- Written by build/public-xml.py: the ids of the committed R.java. -->", "<resources>"]
for cls, name in sorted(found, key=lambda k: ids[k]):
    xname = name
    if cls == "style":
        xname = next(n for n in re.findall(r'<style\s+name="([^"]+)"', open(os.path.join(res, "values/styles.xml")).read()) if n.replace(".", "_") == name)
    lines.append('    <public type="%s" name="%s" id="%s" />' % (cls, xname, ids[(cls, name)]))
lines.append("</resources>")
open(os.path.join(res, "values/public.xml"), "w").write("\n".join(lines) + "\n")
print("pinned %d resources" % len(found))
