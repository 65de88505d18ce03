#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes into target/classes,
# compiles and links all resources with aapt2 against Debian's framework-res.apk, compiles the
# libraries' R classes and tells Robolectric where the resources, manifest and assets are.
# The app's own R is the committed src/main/java/net/ixdatec/android/R.java.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/flat" "$T/r-src"
mkdir -p "$T/aar" "$T/flat" "$T/r-src" "$T/classes" "$T/test-classes/com/android/tools"

packages=()
links=()
for a in "$T"/aars/*/*.aar; do
    n=$(basename "$a" .aar)
    d="$T/aar/$n"
    unzip -q -o "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        aapt2 compile --dir "$d/res" -o "$T/flat/$n.zip"
        links+=(-R "$T/flat/$n.zip")
        packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done

aapt2 compile --dir src/main/res -o "$T/flat/app.zip"
aapt2 link -o "$T/resources.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
    "${links[@]}" -R "$T/flat/app.zip" --auto-add-overlay -A src/main/assets \
    --java "$T/r-src" --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm -f "$T/r-src/net/ixdatec/android/R.java"
javac -nowarn -d "$T/classes" $(find "$T/r-src" -name R.java)

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=net.ixdatec.android
PROPS
