#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AARs that maven-dependency-plugin copied, puts their
# classes on the main and test class paths, and makes R and the resource apk (with the assets) with
# Debian's aapt v1, then tells Robolectric where the manifest and that apk are.
set -euo pipefail
t=$PWD/target
res=()
packages=()
for aar in "$t"/aar-files/*.aar "$t"/aar-test/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    case $aar in
        "$t"/aar-test/*) classes=$t/test-classes ;;
        *) classes=$t/classes
           [ -d "$dir/res" ] && res+=(-S "$dir/res")
           packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)") ;;
    esac
    mkdir -p "$classes"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
done
# aapt v1 reads neither <id name="x"/> nor a format on an android: attribute in a declare-styleable.
find "$t"/aar-files/*/res -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*"\s+(name="android:)#<attr \1#g' {} +
mkdir -p "$t"/generated-sources/r "$t"/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$t"/generated-sources/r -F "$t"/app.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" "$t/app.ap_" \
    > "$t"/test-classes/com/android/tools/test_config.properties
