#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied to
# target/aars, then has Debian's aapt build R.java and the resource apk that Robolectric reads.
# $1 is the API server's base URL (the Maven property api.base.url).
set -euo pipefail
cd "$(dirname "$0")"
T=target
mkdir -p $T/aar $T/classes $T/test-aar-classes/com/android/tools $T/generated-sources/r $T/generated-res/values
res=() pkgs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar) dir=$T/aar/$name
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  out=$T/classes
  [[ $name == androidx.test* ]] && out=$T/test-aar-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $out
  done
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
base=$1
cat > $T/generated-res/values/urls.xml <<XML
<?xml version="1.0" encoding="utf-8"?>
<resources>
    <string name="urlGetTokenWeb">$base/api/token</string>
    <string name="mtc_offline_url">$base/api/mtc-offline</string>
    <string name="url_mtc_common_api">$base/api/mtc-common</string>
    <string name="urlCommonAPIWeb">$base/api/common</string>
    <string name="chatappUrl">$base/chat</string>
</resources>
XML
extra=$(IFS=:; echo "${pkgs[*]}")
status=0
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
  -S $T/generated-res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --min-sdk-version 19 --target-sdk-version 28 \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_ > $T/aapt.log 2>&1 || status=$?
grep -v 'nothing matches overlay' $T/aapt.log || true
[ $status = 0 ] || exit $status
echo "android_resource_apk=$PWD/$T/resources.ap_" > $T/test-aar-classes/com/android/tools/test_config.properties
echo "android_custom_package=com.tech.android" >> $T/test-aar-classes/com/android/tools/test_config.properties
