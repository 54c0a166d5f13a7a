#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aars, puts their classes into target/classes, links the app's res with theirs by
# Debian's aapt (R classes for the app and each AAR's package, and the resource package),
# and writes the test_config.properties by which Robolectric finds the manifest and resources.
set -euo pipefail
target=$1
platform=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res_args=() pkgs=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
    for jar in "$dir"/libs/*.jar; do if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi; done
    # aapt 1 does not know <id name=.../> in values files
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
# the next build copies the AARs afresh, so one taken out of the pom is not linked again
rm -rf "$target/aars"
# the app's assets and the AARs' (libphonenumber keeps its data there), merged
rm -rf "$target/assets" && mkdir -p "$target/assets"
for dir in "$target"/aar/*/assets "$base/src/main/assets"; do if [ -d "$dir" ]; then cp -r "$dir/." "$target/assets/"; fi; done
# and the stand-ins for the device tools that PmUtils.install pushes (assets tools/7za, tools/cp)
cp -r "$base/stubs/device/tools" "$target/assets/"
assets=(-A "$target/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$platform" --extra-packages "$extra" -F "$target/app.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_merged_assets=$target/assets
android_custom_package=com.calromex.Louca_Automotive
EOF
