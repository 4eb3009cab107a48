#!/usr/bin/env bash
# Unpacks the AARs (classes onto the class path, res to aapt) and makes R and the resource package with Debian's aapt.
set -euo pipefail
B="$1"; ROOT="$(cd "$(dirname "$0")/.." && pwd)"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
NORES=" support-fragment support-core-utils support-compat recyclerview-v7 support-v4 "
mkdir -p "$B/aars" "$B/classes" "$B/test-classes" "$B/generated-sources/r"
RES=(); PKGS=()
for aar in "$B"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir="$B/aars/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    # aapt 10 fixes: <id name=".."/> in values, and format= on android: attrs inside styleables
    for v in "$dir"/res/values/values.xml; do
      [ -f "$v" ] || continue
      sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' "$v"
      sed -i -E 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g; s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' "$v"
    done
    target="$B/classes"; case "$name" in monitor-*) target="$B/test-classes";; esac
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$target"; rm -f "$target"/META-INF/*.SF "$target"/META-INF/*.RSA "$target"/META-INF/*.DSA
    done
    touch "$dir/.done"
  fi
  base=${name%-*}
  case "$NORES" in *" $base "*) pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2); PKGS+=("$pkg"); continue;; esac
  case "$name" in monitor-*) continue;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES+=(-S "$dir/res"); fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
# appcompat-v7 28's attrs that the androidx set also defines are left to that set (their formats differ)
V7="$B/aars/appcompat-v7-28.0.0"
if [ -d "$V7" ] && [ ! -f "$V7/.dedup" ]; then python3 - "$V7/res/values/values.xml" "$B"/aars/*/res/values/values.xml <<'PY'
import sys, xml.etree.ElementTree as ET
own = sys.argv[1]; names = set()
for f in sys.argv[2:]:
    if f == own: continue
    for a in ET.parse(f).getroot().iter('attr'):
        if a.get('format') or len(a): names.add(a.get('name'))
t = ET.parse(own); r = t.getroot()
for e in list(r):
    if e.tag == 'attr' and e.get('name') in names: r.remove(e)
    for a in e.findall('attr') if e.tag == 'declare-styleable' else []:
        if a.get('name') in names: a.attrib.pop('format', None); a[:] = []
t.write(own, encoding='utf-8')
PY
  # its layouts name android.support classes: they are linked as sv7_* and its R points there (the androidx ones keep the names)
  for f in "$V7"/res/layout*/*.xml; do sed -i 's#@layout/#@layout/sv7_#g' "$f"; mv "$f" "$(dirname "$f")/sv7_$(basename "$f")"; done
  touch "$V7/.dedup"; fi
PKGS+=(me.hz.framework)
EXTRA=$(printf "%s\n" "${PKGS[@]}" | sort -u | grep -vx com.welsavel.android | paste -sd: -)
rm -rf "$B/generated-sources/r"; mkdir -p "$B/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${RES[@]}" \
  $( [ -d "$ROOT/src/main/assets" ] && echo -A "$ROOT/src/main/assets" ) \
  --extra-packages "$EXTRA" -I "$FRAMEWORK" -J "$B/generated-sources/r" -F "$B/app.ap_"
V7R="$B/generated-sources/r/android/support/v7/appcompat/R.java"
if [ -f "$V7R" ]; then python3 - "$V7R" <<'PY'
import re, sys
f = sys.argv[1]; s = open(f).read()
a = s.index('class layout {'); b = s.index('}', a)
ids = dict(re.findall(r'int (\w+)=(0x\w+);', s[a:b]))
body = re.sub(r'int (\w+)=0x\w+;', lambda m: 'int %s=%s;' % (m.group(1), ids.get('sv7_' + m.group(1), ids[m.group(1)])), s[a:b])
open(f, 'w').write(s[:a] + body + s[b:])
PY
fi
mkdir -p "$B/test-classes/com/android/tools"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$B/app.ap_
android_custom_package=com.welsavel.android
P
