#!/usr/bin/env bash
# Unpacks each AAR copied to $1/aars: its classes into $1/classes (this module's jar), its res/ and
# manifest into $1/aar/<name>/ for aapt; the test libraries' classes into $1/test-libs/<name>.jar.
set -euo pipefail
target="$1"
mkdir -p "$target/classes" "$target/aar" "$target/test-libs"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  case "$name" in
    monitor-*|espresso-idling-resource-*) cp "$dir/classes.jar" "$target/test-libs/${name%%-[0-9]*}.jar"; rm -rf "$dir"; continue ;;
  esac
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"; done
  # aapt 1 rejects <id name=".."/> in values files
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  else
    rm -rf "$dir"
  fi
done
