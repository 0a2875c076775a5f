#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (classes into the class folders, res/ and package names for aapt),
# then makes R and the resource package with Debian's aapt.
set -euo pipefail
target="$1"
work="$target/aar-unpacked"
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res_args=()
packages=()
for scope in main test; do
  [ "$scope" = main ] && out="$target/classes" || out="$target/test-classes"
  for aar in "$target/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    [ "$scope" = test ] && [ -e "$target/aars/main/$(basename "$aar")" ] && continue
    dir="$work/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qq -o "$jar" -d "$out"
    done
    if [ "$scope" = main ]; then
      if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  done
done
# An apklib holds its library's sources: they go into generated-sources/apklib (its WebView classes, which
# need android.util.FloatMath, gone from the framework since API 23, and which the app does not use, are
# left out), its res/ and package go to aapt as an AAR's do.
mkdir -p "$target/generated-sources/apklib"
for apklib in "$target/aars/main"/*.apklib; do
  [ -e "$apklib" ] || continue
  dir="$work/$(basename "$apklib" .apklib)"
  [ -d "$dir" ] || { mkdir -p "$dir"; unzip -q -o "$apklib" -d "$dir"; }
  (cd "$dir/src" && find . -name '*.java' ! -name '*WebView*' -exec cp --parents {} "$target/generated-sources/apklib/" \;)
  res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"
