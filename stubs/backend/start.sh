#!/bin/sh
# Starts the local backend stand-in in the background unless it already answers, waits until it
# answers, then prints the JVM options that point a JVM at it (also written to $RUN/jvm-args).
#   stubs/backend/start.sh          start (or reuse) and print the options
#   stubs/backend/start.sh owned    the same; a server it starts exits when the calling process does (the build)
#   stubs/backend/start.sh stop     stop the server this script started
# Environment: BACKEND_PORT (8765), BACKEND_RUN (stubs/backend/run), BACKEND_DATA (stubs/backend/data),
# BACKEND_DIRECT (auto|on|off: also listen on 127.0.0.1:443 and :80).
set -e
HERE=$(cd "$(dirname "$0")" && pwd)
PORT=${BACKEND_PORT:-8765}
RUN=${BACKEND_RUN:-$HERE/run}
export BACKEND_PORT="$PORT" BACKEND_RUN="$RUN"
mkdir -p "$RUN"

answers() {
    python3 - "$PORT" <<'EOF'
import sys, urllib.request
try:
    with urllib.request.urlopen("http://127.0.0.1:%s/cdn1.streamco.example/api/match_center_league" % sys.argv[1], timeout=2) as r:
        sys.exit(0 if r.status == 200 else 1)
except Exception:
    sys.exit(1)
EOF
}

if [ "$1" = "stop" ]; then
    if [ -f "$RUN/server.pid" ]; then
        kill "$(cat "$RUN/server.pid")" 2>/dev/null || true
        rm -f "$RUN/server.pid"
    fi
    exit 0
fi

if ! answers; then
    OWNER=
    if [ "$1" = "owned" ]; then OWNER="--owner $PPID"; fi
    nohup python3 "$HERE/server.py" $OWNER > "$RUN/server.out" 2> "$RUN/server.log" &
    echo $! > "$RUN/server.pid"
    i=0
    until answers; do
        i=$((i + 1))
        if [ $i -gt 60 ] || ! kill -0 "$(cat "$RUN/server.pid")" 2>/dev/null; then
            echo "backend did not start, see $RUN/server.log" >&2
            tail -20 "$RUN/server.log" >&2
            exit 1
        fi
        sleep 0.5
    done
fi
cat "$RUN/jvm-args"
