#!/bin/sh
# Compiles every source file (src/main/java and stubs/) with javac directly and prints
# all of javac's errors; they are kept in <build dir>/full-errors.txt, with a count per file in
# <build dir>/full-errors-by-file.txt. Usage: sh build/full-compile.sh [build dir]
# (default target-full, so that it can run beside a Maven build; give each parallel run its own).
D=${1:-target-full}
mkdir -p "$D"; D=$(cd "$D" && pwd)
mvn -q -B -DbuildDir="$D" generate-sources dependency:build-classpath -Dmdep.outputFile="$D/cp.txt" || exit 1
rm -rf "$D/full-classes"; mkdir -p "$D/full-classes"
find src/main/java stubs "$D/generated-sources/r" -name '*.java' 2>/dev/null > "$D/sources.txt"
javac -nowarn -encoding UTF-8 -proc:none -Xmaxerrs 100000 -Xlint:none -d "$D/full-classes" \
  -cp "$D/classes:$(cat "$D/cp.txt")" @"$D/sources.txt" > "$D/full-errors.txt" 2>&1
rc=$?
cat "$D/full-errors.txt"
grep -E '^[^ ]+\.java:[0-9]+: error' "$D/full-errors.txt" | cut -d: -f1 | sort | uniq -c | sort -rn > "$D/full-errors-by-file.txt"
echo "errors: $(grep -cE '^[^ ]+\.java:[0-9]+: error' "$D/full-errors.txt") in $(wc -l < "$D/full-errors-by-file.txt") files"
exit $rc
