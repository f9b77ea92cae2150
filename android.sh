#!/usr/bin/env bash
# Run by Maven (pom.xml, generate-sources). Unpacks the AARs that copy-dependencies left in
# target/aar (and target/aar-test, for the tests), puts their classes where javac and the tests
# see them, then has Debian's aapt write R.java for the app and each AAR's package and the
# resource apk that Robolectric reads, and points Robolectric at them.
set -euo pipefail
t=$PWD/target
res=(-S src/main/res)
pkgs=com.t.english.settext
for aar in "$t"/aar/*.aar "$t"/aar-test/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$aar")
  case $aar in */aar-test/*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  mkdir -p "$out"
  if [ -f "$d/classes.jar" ]; then (cd "$out" && jar xf "$d/classes.jar"); fi
  if [ "$out" = "$t/classes" ] && [ -d "$d/res" ]; then
    # Debian's aapt rejects <id name="..."/>; it takes the same id as <item type="id" .../>.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$d/res")
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  fi
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" \
  -J "$t/generated-sources/r" -F "$t/app.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$t/app.ap_
android_custom_package=com.t.english.settext
PROPS
