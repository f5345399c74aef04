#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources): unpacks the AARs that copy-dependencies put in
# target/aar, puts their classes on the class path (target/classes), makes R for the app and for
# every library package with Debian's aapt, and compiles R. See ../shared/BUILD-NOTES.md.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
stamp=$t/aapt.stamp
if [ -f "$stamp" ] && [ -z "$(find pom.xml build src/main/AndroidManifest.xml src/main/res src/main/assets -newer "$stamp" -print -quit)" ]; then
  exit 0
fi
# Ids may change: drop classes compiled against the old R.
rm -rf $t/classes $t/test-classes $t/r $t/lib
mkdir -p $t/classes $t/r $t/lib
for aar in $t/aar/*.aar; do
  d=$t/lib/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $t/classes
  done
  if [ -d "$d/res" ]; then
    # aapt v1 rejects <id name=".."/>, format= on android: attrs and forward "@id/" references.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
done
res_args=() pkgs=()
for d in $t/lib/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" -A src/main/assets -A $t/lib/qmui-2.0.1/assets \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/r -F $t/app.ap_
find $t/r -name R.java > $t/r-files.txt
javac -nowarn -encoding UTF-8 -d $t/classes @$t/r-files.txt
touch "$stamp"
