#!/bin/bash
# Starts/stops the stand-in for the car-dispatch backend server (see src/Server.java).
# Usage: stubs/server/run.sh start|stop [port] [address]   (default 127.0.0.1 port 80)
set -e
DIR="$(cd "$(dirname "$0")" && pwd)"
BUILD="$DIR/build"
PID="$BUILD/server.pid"
LOG="$BUILD/server.log"
PORT="${2:-80}"
HOST="${3:-127.0.0.1}"
GSON_JAR="$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar"

stop() {
    if [ -f "$PID" ] && kill -0 "$(cat "$PID")" 2>/dev/null; then
        kill "$(cat "$PID")"
        for _ in $(seq 50); do kill -0 "$(cat "$PID")" 2>/dev/null || break; sleep 0.1; done
        echo "stand-in server stopped"
    fi
    rm -f "$PID"
}

case "$1" in
start)
    stop
    mkdir -p "$BUILD/classes"
    if [ ! -f "$GSON_JAR" ]; then
        (cd "$BUILD" && mvn -q -B dependency:copy -Dartifact=com.google.code.gson:gson:2.10.1 -DoutputDirectory="$BUILD")
        GSON_JAR="$BUILD/gson-2.10.1.jar"
    fi
    javac -encoding UTF-8 -cp "$GSON_JAR" -d "$BUILD/classes" "$DIR/src/Server.java"
    nohup java -Djava.awt.headless=true -Dfile.encoding=UTF-8 -cp "$BUILD/classes:$GSON_JAR" Server "$DIR/seed.json" "$PORT" "$HOST" >"$LOG" 2>&1 &
    echo $! >"$PID"
    for _ in $(seq 100); do
        if grep -q "listening on" "$LOG" && curl -s -o /dev/null -X POST "http://$HOST:$PORT/__reset"; then
            echo "stand-in server running on $HOST:$PORT (pid $(cat "$PID")), log: $LOG"
            exit 0
        fi
        kill -0 "$(cat "$PID")" 2>/dev/null || break
        sleep 0.2
    done
    echo "stand-in server did not start, see $LOG" >&2
    cat "$LOG" >&2
    exit 1
    ;;
stop) stop ;;
*) echo "usage: $0 start|stop [port] [address]" >&2; exit 2 ;;
esac
