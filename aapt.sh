#!/bin/sh
# Run by the pom: unpacks each AAR, puts its classes in target/classes,
# makes R (target/gen) and the resource table (target/res.apk) with aapt.
set -e
cd target && mkdir -p gen
S= P=
for a in dependency/*.aar; do
    d=${a%.aar}
    rm -rf "$d"
    unzip -qo "$a" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes; fi
    if [ -d "$d/res" ]; then S="$S -S $d/res"; fi
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
    -I /usr/share/android-framework-res/framework-res.apk -J gen -F res.apk --extra-packages "${P#:}"
