#!/usr/bin/env bash
# Unpacks the AARs Maven copied to target/aars (classes onto target/classes, res for aapt) and makes
# R with Debian's aapt from src/main/res and each AAR's res. Run by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar $T/ids-res/values $T/generated-sources/aapt $T/aapt

res_dirs=()
packages=(androidx.databinding.library com.github.hiteshsondhi88.libffmpeg)
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/*'; done
    if [ -d "$dir/res" ]; then
      # aapt v1 reads neither <id name=".."/> in values nor format= on android: attrs.
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"></id>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g'
    fi
    touch "$dir/.done"
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_dirs+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

# Every @+id name, declared up front, since material's layouts use @id/x before @+id/x.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  echo '  <item type="id" name="dataBinding"/>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res $T/aar/*/res 2>/dev/null | sed 's#@+id/##' | sort -u |
    grep -vx dataBinding | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > $T/ids-res/values/ids.xml

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" -S $T/ids-res "${assets[@]}" \
  -I $FRAMEWORK --extra-packages "$extra" \
  -J $T/generated-sources/aapt -F $T/aapt/resources.ap_
