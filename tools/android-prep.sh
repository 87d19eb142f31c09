#!/usr/bin/env bash
# Android build steps that Gradle/AGP would normally do, for a plain Maven build.
# Input : target/aar-classpath.txt   ':'-separated AAR paths (maven-dependency-plugin:build-classpath)
# Output: target/aars/<group-tail>-<artifact>-<version>/   unpacked AARs
#         target/aar-classes/...        library classes (each AAR's classes.jar + libs/*.jar), copied
#                                       into a fresh target/classes on every build, so
#                                       that no class of a source file left out since stays there
#         target/generated-sources/r/   R.java for the app package and every library package with resources
#         target/app-resources.ap_      aapt-built resource apk (resources.arsc + binary manifest)
#         target/robolectric/AndroidManifest.xml   app manifest + AAR activities (for Robolectric)
#         target/robolectric-config/com/android/tools/test_config.properties  (Robolectric wiring)
set -euo pipefail
BASE=$1; APP_PKG=$2; APP_R_PKGS=${3:-}
T=$BASE/target; AARS=$T/aars; GEN=$T/generated-sources/r; LIST=$T/aar-classpath.txt
MANIFEST=$BASE/src/main/AndroidManifest.xml
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
TOOLS=$(cd "$(dirname "$0")" && pwd)
STAMP=$T/android-prep.stamp
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

fresh_classes() { rm -rf "$T/classes"; mkdir -p "$T/classes"; cp -a "$T/aar-classes/." "$T/classes/"; }
if [ -f "$STAMP" ] && [ -d "$GEN" ] && [ -d "$T/aar-classes" ] && [ -z "$(find "$BASE/src/main/res" "$MANIFEST" "$LIST" "$TOOLS" -newer "$STAMP" -print -quit)" ]; then
  fresh_classes; echo "android-prep: up to date"; exit 0
fi
rm -rf "$T/aar-classes"; mkdir -p "$T/aar-classes" "$T/robolectric" "$T/robolectric-config/com/android/tools"

# 0) unpack the AARs
rm -rf "$AARS"; mkdir -p "$AARS"
for f in $(tr ':' '\n' < "$LIST"); do
  n=$(basename "$(dirname "$(dirname "$(dirname "$f")")")")-$(basename "$f" .aar)
  mkdir -p "$AARS/$n"; unzip -qo "$f" -d "$AARS/$n"
done
# aapt v1 does not know the aapt2 shorthand <id name="x"/> used in newer AARs' values.xml
find "$AARS" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<id name="([^"]+)"\s*>\s*</id>#<item type="id" name="\1"/>#g' {} +
# aapt only knows the framework attrs of Debian's framework-res.apk (API 29). Newer ones used in
# AAR <declare-styleable>s are removed here and put back into R.java by fix-r.py below.
# (Styleable:attr:id, id from android.R.attr of android-all 15)
FW_FIXES=(ColorStateListItem:lStar:0x01010647)
for fx in "${FW_FIXES[@]}"; do
  a=$(echo "$fx" | cut -d: -f2)
  find "$AARS" -path '*/res/values*' -name '*.xml' -exec sed -i -E "/<attr name=\"android:$a\"\s*\/>/d" {} +
done

# 1) library classes onto the (compile + test) classpath: target/classes is on both
for d in "$AARS"/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$T/aar-classes"
  done
done
rm -rf "$T/aar-classes/module-info.class" "$T/aar-classes/META-INF/versions"
fresh_classes

# 2) resources: app res first (highest priority), then every AAR res dir as overlay
RES=(-S "$BASE/src/main/res"); PKGS=()
for d in "$AARS"/*/; do
  [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ] && RES+=(-S "${d}res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
  # a library needs its own R class when it has resources (non-empty R.txt)
  if [ -n "$pkg" ] && [ -s "${d}R.txt" ] && [ "$pkg" != "$APP_PKG" ]; then PKGS+=("$pkg"); fi
done
# the app's own R packages besides APP_PKG come first
EXTRA=$( (printf '%s\n' "${PKGS[@]}" | sort -u; tr ':' '\n' <<<"$APP_R_PKGS") | grep -v '^$' | paste -sd: -)
# Robolectric (binary resources) parses the *binary* manifest inside the resource apk, so the apk is
# built from the merged manifest (app + AAR activities, see merge-manifest.py)
MERGED=$T/robolectric/AndroidManifest.xml
python3 "$TOOLS/merge-manifest.py" "$MANIFEST" "$MERGED" "$AARS"/*
rm -rf "$GEN"; mkdir -p "$GEN"
"$AAPT" package -f --auto-add-overlay --no-version-vectors \
  -M "$MERGED" "${RES[@]}" -I "$FRAMEWORK" \
  --custom-package "$APP_PKG" --extra-packages "$EXTRA" \
  -m -J "$GEN" -F "$T/app-resources.ap_"
python3 "$TOOLS/fix-r.py" "$GEN" "${FW_FIXES[@]}"

# 3) Robolectric: keys read by org.robolectric.internal.DefaultManifestFactory (4.18.1)
cat > "$T/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MERGED
android_resource_apk=$T/app-resources.ap_
android_custom_package=$APP_PKG
PROPS
touch "$STAMP"
echo "android-prep: $(ls -d "$AARS"/*/ | wc -l) AARs, R for $APP_PKG + $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages"
