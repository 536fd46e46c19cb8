#!/bin/sh
# The app's start: starts the local server (or reuses it), launches SplashActivity in
# Robolectric as the launcher would, runs it to the main screen (through the guide on a first run),
# prints the visible texts of the screen it reached and saves its picture (target/start-app/screen.png).
# Arguments go to Maven (e.g. -o). The server keeps running: stubs/backend/start.sh stop stops it.
set -e
cd "$(dirname "$0")/.."
BACKEND=$(stubs/backend/start.sh)
mkdir -p target && rm -f target/start-app/screen.txt
echo "building and starting the app (a few minutes on a first build; log: target/start-app.log)" >&2
mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dbackend.args="$BACKEND" "$@" > target/start-app.log 2>&1 \
    || { tail -40 target/start-app.log; echo "see target/start-app.log" >&2; exit 1; }
cat target/start-app/screen.txt
