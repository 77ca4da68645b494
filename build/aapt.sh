#!/bin/sh
# Unpacks the AARs that Maven copied to <build dir>/aar, puts their classes on the class path
# and compiles src/main/res with their res into R.java and an apk of resources for Robolectric.
# Usage: sh build/aapt.sh [build dir]
set -e
out=$(cd "${1:-target}" 2>/dev/null && pwd || (mkdir -p "${1:-target}" && cd "${1:-target}" && pwd))
S=""; P="com.example.statelayout"
mkdir -p $out/classes $out/test-classes $out/generated-sources/r
for a in $out/aar/*.aar; do
  d=${a%.aar}; rm -rf $d; mkdir -p $d; (cd $d && jar xf $a)
  case $(basename $d) in androidx.test.monitor) dest=$out/test-classes;; *) dest=$out/classes;; esac
  [ -f $d/classes.jar ] && (cd $dest && jar xf $d/classes.jar)
  for j in $d/libs/*.jar; do [ -f $j ] && (cd $dest && jar xf $j); done
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  fi
done
aapt package -f -m --auto-add-overlay -J $out/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $S \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$P" -F $out/resources.ap_
