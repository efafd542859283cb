#!/bin/sh
# Run by Maven before compiling: Debian's aapt makes pub.ads.R and the resource package that
# Robolectric loads; the AARs that Maven copied to target/aar have their classes unpacked into
# target/classes, since Maven puts no AAR on a class path.
set -e
jar="$1/bin/jar"
framework_res="$2"
mkdir -p target/generated-sources/r target/classes
aapt package -f -m -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res \
    -I "$framework_res" -F target/resources.ap_
for aar in target/aar/*.aar; do
    dir="${aar%.aar}"
    mkdir -p "$dir"
    (cd "$dir" && "$jar" xf "../$(basename "$aar")" classes.jar)
    (cd target/classes && "$jar" xf "../../$dir/classes.jar")
done
rm -rf target/classes/META-INF
