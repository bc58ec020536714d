#!/usr/bin/env bash
# Stand-in for the launcher's file host: builds the client stand-in jar and cache.zip,
# then serves this folder (the config, the zip and the jar) on localhost:8000.
set -e
cd "$(dirname "$0")"
classes=$(mktemp -d)
javac -d "$classes" ClientStandIn.java
jar cfe client.jar ClientStandIn -C "$classes" .
(cd cache && jar cfM ../cache.zip .)
exec python3 -m http.server 8000 --bind 127.0.0.1
