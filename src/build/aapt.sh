#!/bin/bash
# Android resource step of the Maven build (no Android SDK): unpacks the AARs that Maven copied to target/aars,
# rewrites the aapt2-only syntax aapt v1 rejects, runs Debian's aapt to make R.java and resources.ap_,
# and unpacks the AARs' classes into target/classes (the first entry of every compile and test classpath).
set -e
BASE=$1; T=$2; AARS=$T/aars; FW=/usr/share/android-framework-res/framework-res.apk
RES=(); PKGS=com.alveren.lib_framework
rm -rf "$T/merged-assets"; mkdir -p "$T/merged-assets" "$T/generated-sources/r" "$T/classes"
for a in $(find "$AARS" -name '*.aar' | sort); do
  d=${a%.aar}; [ -d "$d" ] || unzip -qo "$a" -d "$d"
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then PKGS=$PKGS:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2); fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/merged-assets/"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/versions/*' 'module-info.class'
  done
done
find "$AARS" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
find "$AARS" -path '*/res/*' -not -path '*/res/values*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$T/merged-assets/"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$BASE/src/main/res" "${RES[@]}" -A "$T/merged-assets" -J "$T/generated-sources/r" \
  --extra-packages "$PKGS" -F "$T/resources.ap_"
