#!/usr/bin/env bash
# Makes R.java and the resource APK with Debian's aapt from src/main/res and each AAR's res/,
# and unpacks the AARs' classes onto the class path. Args: build folder, project folder.
set -e
build=$1; project=$2
rm -rf "$build/aar-res" "$build/aar-x" && mkdir -p "$build/aar-res" "$build/classes" "$build/generated-sources/r" "$build/test-classes/com/android/tools"
res_args=(); packages=()
for aar in "$build"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir=$build/aar-x/$name; mkdir -p "$dir"; (cd "$dir" && unzip -o -q "$aar")
  [ -f "$dir/classes.jar" ] && (cd "$build/classes" && unzip -o -q "$dir/classes.jar" -x 'META-INF/*')
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && (cd "$build/classes" && unzip -o -q "$jar" -x 'META-INF/*'); done
  if [ -d "$dir/res" ]; then cp -r "$dir/res" "$build/aar-res/$name"; res_args+=(-S "$build/aar-res/$name"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1); [ -n "$pkg" ] && packages+=("$pkg")
done
grep -rl '<id name' "$build/aar-res" 2>/dev/null | xargs -r sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g'
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -M "$project/src/main/AndroidManifest.xml" -S "$project/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$build/generated-sources/r" -F "$build/resources.ap_"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$project/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_custom_package=com.pribebex.guawan.store
P
