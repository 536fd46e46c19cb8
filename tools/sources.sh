#!/usr/bin/env bash
# The source set of the build: target/src-main holds a link to each .java/.kt file of src/main/java and
# stubs/ (the stand-ins, its own source root), less the files that tools/excluded-sources.txt names
# (one path or shell pattern a line, relative to src/main/java; '#' starts a comment).
set -euo pipefail
BASE=${BASEDIR:-$(pwd)}
OUT=${BUILD_DIR:-$BASE/target}/src-main
rm -rf "$OUT"; mkdir -p "$OUT"
patterns=()
while IFS= read -r l; do
    l=${l%%#*}; l=$(echo "$l" | xargs)
    [ -n "$l" ] && patterns+=("$l")
done < "$BASE/tools/excluded-sources.txt"
n=0; x=0
for root in "$BASE/src/main/java" "$BASE/stubs"; do
    [ -d "$root" ] || continue
    while IFS= read -r f; do
        rel=${f#"$root"/}
        skip=
        for p in "${patterns[@]}"; do
            # shellcheck disable=SC2053
            [[ $rel == $p ]] && { skip=1; break; }
        done
        if [ -n "$skip" ]; then x=$((x+1)); continue; fi
        mkdir -p "$OUT/$(dirname "$rel")"
        ln -s "$f" "$OUT/$rel"; n=$((n+1))
    done < <(find "$root" -type f \( -name '*.java' -o -name '*.kt' \) | sort)
done
echo "sources.sh: $n source files in the build, $x left out (tools/excluded-sources.txt)"
