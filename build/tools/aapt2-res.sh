#!/usr/bin/env bash
# aapt2 compile (app res + every AAR's res) and aapt2 link -> R.java (final ids) + resource APK.
# usage: aapt2-res.sh AAPT2 FRAMEWORK_APK MANIFEST APP_RES AARS_DIR WORK_DIR GEN_R_DIR OUT_APK
set -euo pipefail
AAPT2=$1 FW=$2 MANIFEST=$3 APP_RES=$4 AARS=$5 WORK=$6 GEN=$7 APK=$8
mkdir -p "$WORK/flat" "$GEN" "$(dirname "$APK")"
overlays=() pkgs=()
for d in "$AARS"/*/; do
  n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    z="$WORK/flat/$n.zip"
    # AAR res never changes for a given version: compile once per clean
    [ -f "$z" ] || "$AAPT2" compile --dir "$d/res" -o "$z"
    overlays+=(-R "$z")
  fi
  # a library whose R.txt is non-empty has code that reads its own R class -> --extra-packages
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(grep -o -m1 '[[:space:]]package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
rm -f "$WORK/app.zip"
app=()
if [ -d "$APP_RES" ] && [ -n "$(ls -A "$APP_RES")" ]; then
  "$AAPT2" compile --dir "$APP_RES" -o "$WORK/app.zip"
  app=(-R "$WORK/app.zip")
fi
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$GEN"; mkdir -p "$GEN"
"$AAPT2" link -o "$APK" -I "$FW" --manifest "$MANIFEST" \
  --auto-add-overlay --java "$GEN" --extra-packages "$extra" \
  --output-text-symbols "$WORK/R.txt" \
  "${overlays[@]}" "${app[@]}"
echo "[aapt2-res] ${#overlays[@]} overlay args, extra packages: $extra"
