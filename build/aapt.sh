#!/usr/bin/env bash
# Makes R (app, SDK packages and every library package with res/) and the binary resource file that
# Robolectric reads, with Debian's aapt against the API 29 framework resources. Called by pom.xml.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
res=(-S src/main/res)
pkgs=com.renlerix.parking_sdk_zs
for d in aar/target/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  res+=(-S "$d/res")
  pkgs+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$pkgs"
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$out/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.zenvetia.zspark
PROPS
