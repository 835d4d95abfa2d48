#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars (their classes onto the
# class path), then has aapt make R, the libraries' R classes and the resource package
# target/resources.ap_ that Robolectric reads (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/aar-x $t/generated-sources/aapt $t/no-sources src/main/assets
res=() pkgs=()
for aar in $(find $t/aars -name '*.aar' | sort); do
  x=$t/aar-x/$(dirname "${aar#$t/aars/}" | tr / .)
  if [ ! -d "$x" ]; then
    mkdir -p "$x" && unzip -qo "$aar" -d "$x"
    # androidx.test (brought by Robolectric) is for the tests only
    case "$aar" in */androidx/*) dest=$t/test-classes ;; *) dest=$t/classes ;; esac
    for j in "$x"/classes.jar "$x"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d "$dest" -x 'META-INF/*' || [ $? = 11 ]; done
  fi
  case "$aar" in */androidx/*) continue ;; esac
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    res+=(-S "$x/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets \
  -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $t/generated-sources/aapt --output-text-symbols $t -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.jalvotia
EOF
