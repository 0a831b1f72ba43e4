#!/usr/bin/env bash
# Copies src/main/java to the build's staged source dir, leaving out the first-commit files that do not
# compile yet (pom property build.leftOut: comma-separated paths relative to src/main/java, files or dirs).
# usage: stage-sources.sh SRC STAGED LEFT_OUT
set -euo pipefail
src=$1 staged=$2 left_out=$(printf '%s' "${3:-}" | tr -d '[:space:]')
rm -rf "$staged"; mkdir -p "$staged"
cp -r "$src/." "$staged/"
IFS=',' read -ra paths <<< "$left_out"
for p in "${paths[@]}"; do
  [ -n "$p" ] && rm -rf "${staged:?}/$p"
done
echo "[stage] left out: ${left_out:-none}"
