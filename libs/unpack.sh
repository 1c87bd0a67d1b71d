#!/usr/bin/env bash
# Unpacks the served AARs that maven-dependency-plugin copied to target/aars:
# each AAR whole into target/aar/<name>/ (its res/ goes to aapt, its package to aapt's --extra-packages),
# its classes.jar and libs/*.jar into target/classes, its values in the form aapt v1 reads. AARs whose classes still reference android.support
# (arouter-api, the SmartRefreshLayout modules) are run through the served jetifier first.
# $1: the jetifier's class path.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar && mkdir -p aar classes jetify-classes
javac -nowarn -cp "$1" -d jetify-classes ../jetify/Jetify.java
jetify_args=()
for f in aars/*.aar; do
  name=$(basename "$f" .aar)
  unzip -q -o "$f" -d "aar/$name"
  case "$name" in
    arouter-api-*|refresh-*)
      mv "aar/$name/classes.jar" "aar/$name/classes-support.jar"
      jetify_args+=("aar/$name/classes-support.jar" "aar/$name/classes.jar");;
  esac
done
java -cp "jetify-classes:$1" Jetify "${jetify_args[@]}" > jetify.log
# aapt v1 reads neither <id name=...> nor a new format on an android: attribute; write both its way.
# Its framework-res (API 29) lacks android:lStar (API 31): core's styleable keeps the slot, and so its
# R field ColorStateListItem_android_lStar, as an attribute of its own that no resource sets.
sed -i -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
  -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/' aar/*/res/values*/*.xml
: > aar-packages.txt
for d in aar/*/; do
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d classes -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d classes -x 'META-INF/*'; done
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 >> aar-packages.txt
done
