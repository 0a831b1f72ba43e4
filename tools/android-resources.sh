#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. unpack each AAR that maven-dependency-plugin copied (main/ and test/ scopes)
#  2. put its classes.jar and libs/*.jar into target/classes (test AARs: target/test-classes)
#  3. aapt (Debian, API 29 framework-res): R.java for the app package and every AAR package
#     (--extra-packages), plus the resource apk (.ap_) that Robolectric loads.
# usage: android-resources.sh MANIFEST APP_RES AAR_FILES AAR_DIR CLASSES TEST_CLASSES R_OUT APK_OUT
set -euo pipefail
manifest=$1 app_res=$2 aar_files=$3 aar_dir=$4 classes=$5 test_classes=$6 r_out=$7 apk_out=$8
framework=/usr/share/android-framework-res/framework-res.apk

# aapt is not a Maven artifact: install Debian's packages when missing (needs root).
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$framework" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    echo "[android] apt-get install aapt android-framework-res unzip"
    export DEBIAN_FRONTEND=noninteractive
    apt-get install -y -q --no-install-recommends aapt android-framework-res unzip >/dev/null 2>&1 || {
      apt-get update -q >/dev/null
      apt-get install -y -q --no-install-recommends aapt android-framework-res unzip >/dev/null
    }
  else
    echo "[android] missing tools; run: sudo apt-get install aapt android-framework-res unzip" >&2
    exit 1
  fi
fi

rm -rf "$aar_dir" "$r_out"
mkdir -p "$aar_dir" "$r_out" "$classes" "$test_classes" "$(dirname "$apk_out")"

res_args=(-S "$app_res")     # the app's own res first: first match wins in aapt
packages=()
for scope in main test; do
  [ -d "$aar_files/$scope" ] || continue
  dest_classes=$classes; [ $scope = test ] && dest_classes=$test_classes
  while IFS= read -r aar; do
    rel=${aar#"$aar_files/$scope/"}; d=$aar_dir/$scope/${rel%.aar}
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest_classes"
    done
    if [ $scope = main ]; then
      # aapt2-era AAR values that aapt 1 rejects:
      #  <id name="x"/>                     -> <item type="id" name="x"/>
      #  <attr name="android:foo" format=.. -> no format (aapt 1: "already been defined")
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
          -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e '/<attr [^>]*name="android:/s# format="[^"]*"##' {} +
      fi
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
      [ -n "$pkg" ] && packages+=("$pkg")
      if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
    fi
  done < <(find "$aar_files/$scope" -name '*.aar' | sort)
done

# R.java only for the packages whose R some AAR class refers to ("pkg/R$..."), plus any named
# in EXTRA_R_PACKAGES (colon-separated) for app code that uses a library's R. (R for all
# 34 packages would be 51 MB of Java, ~10 s more of kotlinc + javac.)
all_classes=$(mktemp); trap 'rm -f "$all_classes"' EXIT
find "$aar_dir/main" -name classes.jar -exec unzip -p {} '*.class' \; > "$all_classes" 2>/dev/null || true
r_packages=()
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
  if grep -qaF "${pkg//./\/}/R\$" "$all_classes"; then r_packages+=("$pkg"); fi
done
assets_args=()
assets=$(dirname "$app_res")/assets
[ -d "$assets" ] && assets_args=(-A "$assets")

extra=$(printf '%s\n' "${r_packages[@]}" ${EXTRA_R_PACKAGES:+${EXTRA_R_PACKAGES//:/ }} | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$manifest" \
  -I "$framework" \
  "${res_args[@]}" \
  ${assets_args[@]+"${assets_args[@]}"} \
  -J "$r_out" \
  --extra-packages "$extra" \
  -F "$apk_out"
echo "[android] aapt: $(( ${#res_args[@]} / 2 )) res dirs; R.java for the app + $extra; $apk_out"
