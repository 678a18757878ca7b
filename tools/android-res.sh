#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), after maven-dependency-plugin
# copied every AAR file into target/aars/{main,test}/ (copy-dependencies, includeTypes=aar).
#  0. explode each x.aar into target/aars/{main,test}/x/  (unzip if present, else the JDK's jar tool)
#  1. classes.jar + libs/*.jar of main AARs  -> target/classes      (javac + surefire see them)
#     classes.jar + libs/*.jar of test AARs  -> target/test-classes (surefire sees them)
#  2. aapt: R.java for the app package and every AAR package -> target/generated-sources/r
#           resource apk (binary resources for Robolectric)  -> target/android/resources.ap_
#  3. Robolectric build-system config -> target/generated-test-resources/robolectric/com/android/tools/test_config.properties
set -euo pipefail

BASEDIR=$1          # ${project.basedir}
TARGET=$2           # ${project.build.directory}
APP_PACKAGE=$3      # ${android.package}
FRAMEWORK_RES=$4    # /usr/share/android-framework-res/framework-res.apk

AAPT=${AAPT:-aapt}
JAR=${JAR:-jar}      # the pom passes ${java.home}/bin/jar
command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

MAIN_AARS=$TARGET/aars/main
TEST_AARS=$TARGET/aars/test
R_OUT=$TARGET/generated-sources/r
APK_DIR=$TARGET/android
CFG_DIR=$TARGET/generated-test-resources/robolectric/com/android/tools
mkdir -p "$TARGET/classes" "$TARGET/test-classes" "$R_OUT" "$APK_DIR" "$CFG_DIR"

unzip_to() {  # $1 = zip file, $2 = destination dir; unzip is much faster than one JVM per jar
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && "$JAR" xf "$1"); fi
}

# -- 0. explode AARs --------------------------------------------------------------
explode() {  # $1 = dir holding *.aar files
  local aar dir
  [ -d "$1" ] || return 0
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    dir=${aar%.aar}
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip_to "$aar" "$dir"
      # aapt (v1) does not know the aapt2 shorthand <id name="x"/> used by newer AARs
      if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*' -name '*.xml' -exec \
          sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      fi
    fi
  done
}
explode "$MAIN_AARS"
explode "$TEST_AARS"

# -- 1. classes ---------------------------------------------------------------
extract_jars() {  # $1 = aar root, $2 = destination dir; skipped while the set of AARs is unchanged
  local aar_root=$1 dest=$2 stamp=$2/.aar-classes.stamp aar dir jar now
  [ -d "$aar_root" ] || return 0
  now=$(cd "$aar_root" && ls -1 *.aar 2>/dev/null | sort)
  if [ -f "$stamp" ] && [ "$now" = "$(cat "$stamp")" ]; then return 0; fi
  for aar in "$aar_root"/*.aar; do
    [ -f "$aar" ] || continue
    dir=${aar%.aar}
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip_to "$jar" "$dest"; fi
    done
  done
  rm -f "$dest/META-INF/MANIFEST.MF" "$dest/module-info.class"   # a root module-info would switch surefire to module path
  printf '%s' "$now" > "$stamp"
}
extract_jars "$MAIN_AARS" "$TARGET/classes"
extract_jars "$TEST_AARS" "$TARGET/test-classes"

# -- 2. aapt --------------------------------------------------------------------
RES_ARGS=(-S "$BASEDIR/src/main/res")
ASSET_ARGS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSET_ARGS+=(-A "$BASEDIR/src/main/assets")
PACKAGES=()
for aar in "$MAIN_AARS"/*.aar; do
  [ -f "$aar" ] || continue
  aar=${aar%.aar}
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    RES_ARGS+=(-S "$aar/res")
  fi
  if [ -f "$aar/AndroidManifest.xml" ]; then
    pkg=$(tr '\n' ' ' < "$aar/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then PACKAGES+=("$pkg"); fi
  fi
done
EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd: -)

rm -rf "$R_OUT"/* "$APK_DIR/resources.ap_"
"$AAPT" package -f -m \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  --auto-add-overlay \
  --no-version-vectors \
  --extra-packages "$EXTRA" \
  -J "$R_OUT" \
  -F "$APK_DIR/resources.ap_"

# -- 3. Robolectric test_config ---------------------------------------------------
cat > "$CFG_DIR/test_config.properties" <<EOF
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$APK_DIR/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
echo "android-res.sh: R for $APP_PACKAGE + ${#PACKAGES[@]} AAR packages; $APK_DIR/resources.ap_"
