#!/usr/bin/env bash
# Called by Maven (pom.xml, generate-sources) for the steps it can't do itself: unpacks the AARs
# that it copied into target/aar (their classes into target/classes, the test-only ones into
# target/test-classes), links the resources with Debian's aapt2 into target/resources.apk, with R
# for the app, the stand-ins and the libraries, and points Robolectric at that apk.
set -euo pipefail
cd "$(dirname "$0")"
out=target
rm -rf "$out/aar-res" "$out/generated-sources/r"
mkdir -p "$out/aar-res" "$out/generated-sources/r" "$out/classes" "$out/test-classes/com/android/tools"
res=()
packages=com.blongho.country_data
for aar in "$out"/aar/main/*.aar "$out"/aar/test/*.aar; do
  dir=$out/aar-res/$(basename "$aar" .aar)
  classes=$out/classes
  [[ $aar == */test/* ]] && classes=$out/test-classes
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [[ -f $jar ]]; then unzip -qo "$jar" -d "$classes"; fi
  done
  if [[ $aar == */main/* && -d $dir/res ]]; then
    aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
    res+=(-R "$dir/res.zip")
  fi
  if [[ $aar == */main/* && -s $dir/R.txt ]]; then
    packages+=:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
  fi
done
aapt2 compile --dir stubs/res -o "$out/aar-res/stubs.zip"
aapt2 compile --dir src/main/res -o "$out/aar-res/app.zip"
aapt2 link -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  --java "$out/generated-sources/r" --extra-packages "$packages" \
  "${res[@]}" -R "$out/aar-res/stubs.zip" -R "$out/aar-res/app.zip" -o "$out/resources.apk"
echo "android_resource_apk=$PWD/$out/resources.apk" \
  > "$out/test-classes/com/android/tools/test_config.properties"
