#!/usr/bin/env bash
# Keys for the league server stand-in (stubs/league-server), run by exec-maven-plugin in
# generate-test-resources. Creates, if missing:
#   TARGET/league-server/server.p12  self-signed key pair (alias league-server) whose SAN names the
#                                    app's three league host names; LeagueServer serves TLS with it
#   TARGET/league-server/trust.p12   that certificate as a trusted entry, for
#                                    -Djavax.net.ssl.trustStore=... in the JVM that runs the app
# Both stores use the password "changeit".
# Usage: keys.sh [TARGET]   (TARGET defaults to ./target)
set -euo pipefail
T=${1:-target}/league-server
PASS=changeit
SAN=dns:www.racing-hub.example,dns:www.league-service.example,dns:www.racing-league.example
KEYTOOL=keytool
if [ -n "${JAVA_HOME:-}" ] && [ -x "$JAVA_HOME/bin/keytool" ]; then KEYTOOL=$JAVA_HOME/bin/keytool; fi

[ -f "$T/server.p12" ] && [ -f "$T/trust.p12" ] && exit 0
mkdir -p "$T"
rm -f "$T/server.p12" "$T/trust.p12" "$T/server.crt"
"$KEYTOOL" -genkeypair -alias league-server -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=www.racing-league.example, O=League server stand-in" -ext "SAN=$SAN" \
  -keystore "$T/server.p12" -storetype PKCS12 -storepass "$PASS" -keypass "$PASS"
"$KEYTOOL" -exportcert -rfc -alias league-server -keystore "$T/server.p12" -storetype PKCS12 \
  -storepass "$PASS" -file "$T/server.crt"
"$KEYTOOL" -importcert -noprompt -alias league-server -file "$T/server.crt" \
  -keystore "$T/trust.p12" -storetype PKCS12 -storepass "$PASS"
echo "league server keys written to $T"
