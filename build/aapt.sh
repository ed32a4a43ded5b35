#!/usr/bin/env bash
# Unpacks the AAR dependencies: their classes go to target/classes, their resources are linked
# with the app's by aapt, which writes R for the app and for every library package.
set -euo pipefail
t=target; rm -rf $t/aar $t/pins; mkdir -p $t/aar $t/classes $t/generated-sources/r $t/pins/values
python3 build/public.py $t/pins
res=(-S src/main/res -S $t/pins); pkgs=(com.mp.common com.mc.session com.mc.mine); assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
for f in $t/aar-files/*.aar; do
  d=$t/aar/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes -x 'META-INF/*'; done
  # aapt (v1) takes a format on an android: attribute in a styleable as a second definition,
  # knows ids only as <item type="id">, and wants an id declared before a layout refers to it.
  [ -d "$d/res" ] && find "$d/res" -name "*.xml" -path "*values*" -exec sed -i -E \
    -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' {} +
  [ -d "$d/res" ] && find "$d/res" -name "*.xml" -path "*layout*" -exec sed -i 's|"@id/|"@+id/|g' {} +
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pkgs+=("$p")
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
