#!/usr/bin/env bash
# Android steps of the Maven build (called by exec-maven-plugin at generate-sources):
#  1. copies the sources (src/main/java and every stubs/*/ folder), less those named in build/exclude.txt,
#     to $OUT/src-all, where kotlinc and javac compile them together;
#  2. puts the classes of each AAR on the class path (unzipped into classes / test-classes);
#  3. links src/main/res with the AARs' resources through Debian's aapt, writes $OUT/resources.ap_ and R for the
#     app's packages and for each library package whose code reads its own R, and compiles R into classes;
#  4. writes Robolectric's test_config.properties for this build directory.
set -euo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
OUT=${1:-$BASE/target}
EXCLUDE=${2:-$BASE/build/exclude.txt}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGES="com.alberia.lib_alberia:com.alberia.common:com.tencent.qcloud.tuikit.tuichat:com.tencent.qcloud.tuicore"
mkdir -p "$OUT/classes" "$OUT/test-classes"

# 1. sources less the exclusion list (one path a line, relative to src/main/java or to the stub folder; # comments)
rm -rf "$OUT/src-all"; mkdir -p "$OUT/src-all"
grep -v '^\s*\(#\|$\)' "$EXCLUDE" | sed 's/\s*#.*//; s/\s*$//' > "$OUT/exclude.list" || true
for root in "$BASE/src/main/java" "$BASE"/stubs/*/; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' \
     | awk -v list="$OUT/exclude.list" 'BEGIN { while ((getline l < list) > 0) ex[++n] = l }
         { for (i = 1; i <= n; i++) if ($0 == ex[i] || (ex[i] ~ /\/$/ && index($0, ex[i]) == 1)) next; print }' \
     | while read -r f; do mkdir -p "$OUT/src-all/$(dirname "$f")"; cp -p "$f" "$OUT/src-all/$f"; done)
done

# 2. AARs: classes.jar and libs/*.jar into the class path; resources kept for aapt
stamp="$OUT/aar/.stamp"
list=$(ls "$OUT/aars/main" "$OUT/aars/all" 2>/dev/null | sort | md5sum | cut -d' ' -f1)
if [ ! -f "$stamp" ] || [ "$(cat "$stamp")" != "$list" ]; then
  rm -rf "$OUT/aar"; mkdir -p "$OUT/aar"
  for aar in "$OUT"/aars/all/*.aar; do
    name=$(basename "$aar" .aar); dir="$OUT/aar/$name"
    unzip -q -o "$aar" -d "$dir"
    dest="$OUT/test-classes"; [ -f "$OUT/aars/main/$(basename "$aar")" ] && dest="$OUT/classes"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$dest" && { unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$dest" 2>/dev/null || true; }
    done
    [ "$dest" = "$OUT/test-classes" ] && rm -rf "$dir/res"
    if [ -d "$dir/res" ]; then
      # aapt2-only syntax that aapt v1 rejects
      rm -rf "$dir"/res/*-v3[1-9]* "$dir"/res/*-v[4-9][0-9]*
      find "$dir/res" -name '*.xml' -path '*/values*' -exec perl -0pi -e '
        s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
        s/<id name="([^"]+)"\s*>\s*<\/id>/<item type="id" name="$1"\/>/g;
        s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g;
        s/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/<attr $1/g;
        s/<dimen name="([^"]+)">(-?[0-9.]+%)<\/dimen>/<item type="dimen" name="$1" format="fraction">$2<\/item>/g;' {} +
      find "$dir/res" -name '*.xml' -path '*/layout*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
      # library packages whose classes read their own R
      pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      if [ -n "$pkg" ] && [ -f "$dir/classes.jar" ] && [ "$(unzip -p "$dir/classes.jar" | grep -ac "${pkg//./\/}/R\\$")" != 0 ]; then
        echo "$pkg" >> "$OUT/aar/packages"
      fi
    fi
  done
  echo "$list" > "$stamp"
fi

# 3. aapt: the app's resources first, each AAR's as an overlay
extra="$APP_PACKAGES"; [ -f "$OUT/aar/packages" ] && extra="$extra:$(sort -u "$OUT/aar/packages" | paste -sd:)"
resargs=(-S "$BASE/src/main/res")
for d in "$OUT"/aar/*/res; do [ -d "$d" ] && resargs+=(-S "$d"); done
rm -rf "$OUT/r-src"; mkdir -p "$OUT/r-src"
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" "${resargs[@]}" \
  -A "$BASE/src/main/assets" -I "$FRAMEWORK" -J "$OUT/r-src" -F "$OUT/resources.ap_" --extra-packages "$extra"
javac -nowarn -encoding UTF-8 -d "$OUT/classes" $(find "$OUT/r-src" -name '*.java')

# 4. Robolectric reads this from the test class path
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=com.alberia.teacher
CFG
