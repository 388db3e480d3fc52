#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every AAR
# into target/aar-files/ (compile+runtime scope) and target/test-aar-files/ (test scope).
#  0. unpacks each AAR into target/aars/<name>/ (target/test-aars/<name>/);
#  1. copies each AAR's classes.jar (+ libs/*.jar) content into target/classes (test AARs -> target/test-classes)
#     so javac/kotlinc/surefire see them (javac cannot read classes inside an .aar);
#  2. runs aapt (aapt1, Debian package "aapt") to produce R.java for the app package, the extra app
#     packages and every library package that has resources, plus the compiled resources apk
#     that Robolectric (binary resource mode) loads via com/android/tools/test_config.properties.
set -euo pipefail

BASEDIR=$1          # ${project.basedir}
OUT=$2              # ${project.build.directory}
FRAMEWORK=$3        # framework-res.apk
APP_PKG=$4          # --custom-package
APP_EXTRA=$5        # ':'-separated extra app packages (may be empty)
EXCLUDE=$6          # ':'-separated library packages whose R must not be generated (may be empty)

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

GEN=$OUT/generated-sources/aapt
APK=$OUT/resources.ap_
mkdir -p "$GEN" "$OUT/classes" "$OUT/test-classes"

# unzip is ~10x faster than "jar xf" (one JVM start per archive); fall back to jar if it is missing
extract() {           # $1 = zip/jar/aar file, $2 = destination dir
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

unpack_aars() {       # $1 = dir with *.aar, $2 = dir to unpack into (one sub dir per AAR)
  local f n
  [ -d "$1" ] || return 0
  rm -rf "$2"; mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    n=$(basename "$f" .aar)
    mkdir -p "$2/$n" && extract "$f" "$2/$n"
  done
}
unpack_aars "$OUT/aar-files" "$OUT/aars"
unpack_aars "$OUT/test-aar-files" "$OUT/test-aars"

# aapt2-only syntax in library values that aapt1 rejects:
#  - <id name="x"/>                                  -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#  - <attr format="float" name="android:alpha"/> inside declare-styleable
#                                                    -> <attr name="android:alpha"/> ("Attribute "android:alpha" has already been defined")
find "$OUT/aars" -path '*/res/values*/*.xml' -type f -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
#  - forward references to ids declared later in the same file (material 1.4.0 layouts):
#    "@id/x" -> "@+id/x"                              ("No resource found that matches the given name")
find "$OUT/aars" -path '*/res/*/*.xml' -not -path '*/res/values*' -type f -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

extract_classes() {   # $1 = dir of unpacked AARs, $2 = destination classes dir
  local d jar
  [ -d "$1" ] || return 0
  for d in "$1"/*/; do
    for jar in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$jar" ] || continue
      extract "$jar" "$2"
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
extract_classes "$OUT/aars" "$OUT/classes"
extract_classes "$OUT/test-aars" "$OUT/test-classes"

# -S order: app first (wins), then libraries in alphabetical order.
RES_ARGS=(-S "$BASEDIR/src/main/res")
PKGS=()
[ -n "$APP_EXTRA" ] && IFS=: read -r -a PKGS <<< "$APP_EXTRA"
for d in "$OUT"/aars/*/; do
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then
    RES_ARGS+=(-S "${d}res")
  fi
  # a library needs an R class if it declares resources (non-empty R.txt)
  if [ -s "${d}R.txt" ] && [ -f "${d}AndroidManifest.xml" ]; then
    pkg=$(grep -o 'package="[^"]*"' "${d}AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    case ":$EXCLUDE:" in *":$pkg:"*) continue ;; esac
    PKGS+=("$pkg")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

ASSET_ARGS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSET_ARGS=(-A "$BASEDIR/src/main/assets")

set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -J "$GEN" \
  -F "$APK" \
  --custom-package "$APP_PKG" \
  --extra-packages "$EXTRA"
