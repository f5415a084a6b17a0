#!/usr/bin/env bash
# Before compiling: aapt makes every R class (the app's and each library's) and the resource table
# $1/resources.ap_ from the app's res/ and the libraries' res/ unpacked in $2/aar.
set -euo pipefail
cd "$(dirname "$0")"
target="$1"; libs="$2"
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
res=(-S src/main/res); pkgs=()
for dir in "$libs"/aar/*/; do
  [ -d "$dir/res" ] || continue
  res+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
