#!/usr/bin/env bash
# Links src/main/res with every served AAR's res/ into target/resources.ap_ (the resource APK that
# Robolectric reads) and writes R for the manifest package, the app's own packages that read their own R,
# and the AAR packages. The two androidx.lifecycle R files of the first commit stay as they are.
# $1: Debian's framework-res.apk.
set -euo pipefail
cd "$(dirname "$0")"
root=..
aars=../libs/target/aar
own=$(tr '\n' ':' < own-r-packages.txt)
extra=$(grep -v -x -e androidx.lifecycle.runtime -e androidx.lifecycle.viewmodel.savedstate "$aars/../aar-packages.txt" | sort -u | tr '\n' ':')
res=(-S "$root/src/main/res")
for d in "$aars"/*/res; do [ -d "$d" ] && res+=(-S "$d"); done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res[@]}" -I "$1" \
  -J target/generated-sources/r -F target/resources.ap_ \
  --extra-packages "${own}${extra%:}" --version-name 1.0.1 --version-code 101
