#!/usr/bin/env bash
# Builds the app and runs all its Robolectric tests with the stand-in server running.
set -euo pipefail
cd "$(dirname "$0")/.."
bash stubs/server/run.sh start
trap 'bash stubs/server/run.sh stop' EXIT
mvn -B test
