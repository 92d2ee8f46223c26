#!/usr/bin/env bash
# Run by Maven (pom.xml) with the AARs it resolved, in dependency order, as one ':'-joined list.
# It unpacks each AAR, puts its classes into target/classes and links the app's resources with
# theirs through Debian's aapt: target/res.apk for Robolectric and the R classes of every package.
set -e
rm -rf target/aar
res=() packages=() n=0
IFS=: read -ra aars <<< "$1"
for aar in "${aars[@]}"; do
    n=$((n + 1)) && dir=target/aar/$n && mkdir -p "$dir" target/classes
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    -F target/res.apk --extra-packages "$(IFS=:; echo "${packages[*]}")"
