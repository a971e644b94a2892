#!/usr/bin/env bash
# Runs in generate-sources: puts the AARs' classes on the class path, links the resources with
# Debian's aapt into R classes and the resource apk Robolectric loads, and copies the sources that
# compile (src/main/java less build/excluded.txt) to target/src.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t="$root/target"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/test-classes/com/android/tools"

# each AAR unpacked to target/aar/NAME; its classes.jar (and libs/*.jar) into target/classes,
# which both compilers and the tests read
for file in "$t"/aar-files/*.aar; do
  aar="$t/aar/$(basename "$file" .aar)/"
  stamp="$aar/.unpacked"
  [ -f "$stamp" ] && continue
  mkdir -p "$aar"
  unzip -qo "$file" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$aar" 2>/dev/null || true
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
  done
  touch "$stamp"
done

python3 "$root/build/prepare.py" "$root" "$framework"
