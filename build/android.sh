#!/usr/bin/env bash
# Android's part of the build, run by Maven at generate-sources (pom.xml):
# unpacks the AARs that Maven copied to <target>/aars, puts their classes where javac and the
# tests find them, and links src/main/res with each AAR's res through Debian's aapt into R.java
# (<target>/generated-sources/r) and the compiled resources (<target>/resources.ap_).
# Usage: build/android.sh <target dir> <framework-res.apk>
set -euo pipefail
T=$1
FW=$2
mkdir -p "$T/classes" "$T/test-classes" "$T/tmp" "$T/generated-sources/r"

unpack() {  # $1 = aar, $2 = classes dir; prints the unpacked folder
  local dir="$T/aars/unpacked/$(basename "$1" .aar)" jar
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  echo "$dir"
}

for aar in "$T"/aars/test/*.aar; do
  [ -f "$aar" ] && unpack "$aar" "$T/test-classes" > /dev/null
done

res_args=(-S src/main/res)
packages=()
for aar in "$T"/aars/main/*.aar; do
  dir=$(unpack "$aar" "$T/classes")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 does not know aapt2's <id name="x"/>
    find "$dir/res" -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" "${res_args[@]}" \
  "${assets[@]}" --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"
