#!/bin/bash
# Generates R.java and resources.ap_ from the app's and the AARs' resources; run from app/.
set -euo pipefail
root=$(cd .. && pwd)
ls -d ../android-libs/target/aar/*/ >/dev/null 2>&1 || { echo "aapt.sh: build android-libs first" >&2; exit 1; }
res=() pkgs=()
for d in ../android-libs/target/aar/*/; do
  [ -n "$(ls -A "${d}res" 2>/dev/null)" ] || continue
  res+=(-S "${d}res")
  pkgs+=("$(grep -o 'package="[^"]*"' "${d}AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$extra"
cat > target/test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$root/app/target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=hu.belreto.app
END
