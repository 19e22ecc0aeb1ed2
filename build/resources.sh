#!/bin/bash
# Resource step of the build: puts each AAR's classes on the class path (target/classes),
# and runs Debian's aapt over the app's and the AARs' resources, making R for the app and
# for each library package, the binary resources Robolectric reads, and its test_config.
set -e
cd "$(dirname "$0")/.."
T=${1:-target}
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/res-fixed
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  [ "$d" -nt "$f" ] || { rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; }
done
RES_ARGS=()
PKGS=()
for aar in $T/aar/*/; do
  name=$(basename "$aar")
  if [ -f "$aar/classes.jar" ]; then
    dest=$T/classes
    case $name in monitor|espresso-idling-resource) dest=$T/test-classes;; esac
    unzip -qo "$aar/classes.jar" -x 'META-INF/*' -d "$dest"
  fi
  case $name in monitor|espresso-idling-resource) continue;; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != androidx.lifecycle.viewmodel.savedstate ] && PKGS+=("$pkg")
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    fixed=$T/res-fixed/$name
    rm -rf "$fixed"; cp -r "$aar/res" "$fixed"
    find "$fixed" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    RES_ARGS+=(-S "$fixed")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$EXTRA" -F $T/resources.ap_
ABS=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$ABS/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_custom_package=com.melvaria.rlcopro
PROPS
