#!/usr/bin/env bash
# Runs Debian's aapt (aapt1) over src/main/res and the unpacked AARs' res/: writes the R classes into
# target/generated-sources/r, the resource APK, and the test config that tells Robolectric where they are.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/generated-test-resources/com/android/tools"
# each AAR: unpacked once; its classes go into the output folder, where both compilers and the tests see
# them (the test-only AARs' into test-aar-classes, which surefire adds)
for f in "$target"/aar-files/*.aar "$target"/test-aar-files/*.aar; do
  [ -f "$f" ] || continue
  d=$target/aars/$(basename "$f" .aar)
  [ -d "$d" ] || python3 -m zipfile -e "$f" "$d"
done
unpack_classes() {  # $1: output folder, $2...: AAR files
  local out=$1; shift
  [ -f "$out/.aar-classes" ] && return
  for f in "$@"; do
    [ -f "$f" ] || continue
    d=$target/aars/$(basename "$f" .aar)
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && python3 "$root/build/jetify.py" "$j" "$out"
    done
  done
  # keep META-INF/*.kotlin_module: Kotlin finds top-level functions through them; drop jar signatures
  rm -f "$out"/META-INF/*.SF "$out"/META-INF/*.RSA "$out"/META-INF/*.DSA "$out"/META-INF/MANIFEST.MF
  touch "$out/.aar-classes"
}
mkdir -p "$target/classes" "$target/test-aar-classes"
unpack_classes "$target/classes" "$target"/aar-files/*.aar
unpack_classes "$target/test-aar-classes" "$target"/test-aar-files/*.aar
resdirs=()
[ -d "$root/src/main/res" ] && resdirs+=(-S "$root/src/main/res")
pkgs="pw.imchat:pw.z.common:pw.z.baselibrary:app.config:app.resources:com.tencent.qcloud.tuicore"
pkgs="$pkgs:com.tencent.qcloud.tuikit.tuichat:com.tencent.qcloud.tuikit.timcommon:com.tencent.qcloud.tuikit.tuicontact"
pkgs="$pkgs:com.tencent.qcloud.tuikit.tuiconversation:androidx.media3.ui"
# the stand-ins build/aapt1.py puts in the AARs' styleables for framework attrs newer than API 29
mkdir -p "$target/aapt1-res/values"
cat > "$target/aapt1-res/values/attrs.xml" <<XML
<resources><attr name="android_lStar" format="float"/></resources>
XML
resdirs+=(-S "$target/aapt1-res")
for f in "$target"/aar-files/*.aar; do
  aar=$target/aars/$(basename "$f" .aar)
  [ -f "$aar/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
  [ -d "$aar/res" ] || continue
  if [ ! -f "$aar/.aapt1" ]; then
    python3 "$root/build/aapt1.py" "$aar/res"
    touch "$aar/.aapt1"
  fi
  resdirs+=(-S "$aar/res")
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$fw" "${resdirs[@]}" \
  -J "$gen" --extra-packages "$pkgs" -F "$target/resources.ap_"
assets=$root/src/main/assets; [ -d "$assets" ] || assets=$target/no-assets; mkdir -p "$assets"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_custom_package=pw.z.evnoren
PROPS
