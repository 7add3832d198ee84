#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that copy-dependencies put in target/aars, puts their
# classes on the class paths (main ones in target/classes, test ones in target/test-classes), and makes
# R and target/resources.ap_ with Debian's aapt from src/main/res and the AARs' res.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar && mkdir -p aar classes test-classes generated-sources/r
res=() packages=()
for kind in main test; do
  out=classes; [ $kind = test ] && out=test-classes
  for f in aars/$kind/*.aar; do
    [ -e "$f" ] || continue
    [ $kind = test ] && [ -e "aars/main/${f##*/}" ] && continue
    d=aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $out; fi
    if [ -d "$d/res" ]; then
      # aapt v1 does not know AAPT2's <id name="x"/>.
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
      res+=(-S "$d/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
if ! aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F resources.ap_ 2> aapt.log; then
  cat aapt.log >&2
  exit 1
fi
