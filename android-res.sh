#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), cwd = project basedir.
# target/aar/{main,test}/*.aar were copied there by maven-dependency-plugin:copy.
#  - explodes every AAR into target/aar/<dir>/<name>/
#  - puts each AAR's classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test),
#    which Maven already has on the compile / test class paths
#  - runs aapt over app res + every AAR's res -> target/generated-sources/r/**/R.java and target/resources.ap_
set -euo pipefail
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

T=target
res_args=() ; extra=()
for scope in main test; do
  case $scope in main) out=$T/classes ;; test) out=$T/test-classes ;; esac
  mkdir -p "$out"
  for aar in "$T"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
    done
    [ $scope = main ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
    # R class wanted only for library packages whose code actually references <pkg>.R
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # (no grep -q: with pipefail, unzip's SIGPIPE would make the test fail)
    refs=$(unzip -p "$d/classes.jar" | grep -ac "${pkg//.//}/R\\$" || true)
    if [ "${refs:-0}" -gt 0 ]; then extra+=("$pkg"); fi
  done
done

mkdir -p $T/generated-sources/r
app_res=(); [ -d src/main/res ] && app_res=(-S src/main/res)        # app res first: leftmost -S wins
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra_joined=$(IFS=:; echo "${extra[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  "${app_res[@]}" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" \
  ${extra_joined:+--extra-packages "$extra_joined"} \
  -J $T/generated-sources/r \
  -F $T/resources.ap_
echo "aapt: R for app + ${#extra[@]} library packages (${extra_joined}); ${#res_args[@]} res args"
