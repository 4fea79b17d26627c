#!/usr/bin/env bash
# Unpacks the AARs Maven copied to target/aars (classes onto target/classes, res for aapt2) and makes
# R with Debian's aapt2 from each AAR's res and src/main/res (the app's resources override the
# libraries'). Run by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar $T/flat $T/generated-sources/aapt $T/aapt

libs=()
packages=(androidx.databinding.library com.github.hiteshsondhi88.libffmpeg)
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/*'; done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$T/flat/$name.zip"
    fi
    touch "$dir/.done"
  fi
  [ -f "$T/flat/$name.zip" ] && libs+=("$T/flat/$name.zip")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

rm -f $T/flat/app.zip
aapt2 compile --dir src/main/res -o $T/flat/app.zip
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link --auto-add-overlay --no-version-vectors -I $FRAMEWORK \
  --manifest src/main/AndroidManifest.xml "${libs[@]}" -R $T/flat/app.zip "${assets[@]}" \
  --extra-packages "$extra" --java $T/generated-sources/aapt -o $T/aapt/resources.ap_
