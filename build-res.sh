#!/usr/bin/env bash
# Makes R.java and the resource APK with Debian's aapt from src/main/res and each AAR's res/,
# and unpacks the AARs' classes onto the class path. Args: build folder, project folder.
set -e
T=$1; B=$2
rm -rf "$T/aar-res" "$T/aar-x" && mkdir -p "$T/aar-res" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
S=(); PK=()
for a in "$T"/aar/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar-x/$n; mkdir -p "$d"; (cd "$d" && unzip -o -q "$a")
  [ -f "$d/classes.jar" ] && (cd "$T/classes" && unzip -o -q "$d/classes.jar" -x 'META-INF/*')
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$T/classes" && unzip -o -q "$j" -x 'META-INF/*'); done
  if [ -d "$d/res" ]; then cp -r "$d/res" "$T/aar-res/$n"; S+=(-S "$T/aar-res/$n"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && PK+=("$p")
done
grep -rl '<id name' "$T/aar-res" 2>/dev/null | xargs -r sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g'
extra=$(IFS=:; echo "${PK[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.pribebex.guawan.store
P
