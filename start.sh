#!/usr/bin/env bash
# Starts the app as Android would, under Robolectric (its host here): the stand-in server, then the
# manifest's Application and launcher activity, printing each screen that comes up with its texts.
set -euo pipefail
cd "$(dirname "$0")"
bash stubs/server/run.sh start
trap 'bash stubs/server/run.sh stop' EXIT
mvn -B -q test -Dtest='StartAppTest#firstLaunchShowsGuideOnceThenMap' | grep '^SCREEN' || true
