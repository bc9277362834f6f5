#!/usr/bin/env bash
# For the parking SDK's stand-in (stubs/sdkserver): makes the certificate of the SDK's fixed push
# hosts, the trust store the test JVM trusts it from, and the hosts file that maps those hosts to
# loopback addresses of this machine (pom.xml passes them to the test JVM). Called by pom.xml.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/sdk-hosts
mkdir -p "$out"
if [ ! -f "$out/trust.p12" ]; then
  rm -f "$out/server.p12" "$out/sdk.crt"
  keytool -genkeypair -alias sdk -keyalg RSA -keysize 2048 -validity 3650 -dname CN=parking-push.example \
    -ext SAN=dns:parking-push.example,dns:push.example -keystore "$out/server.p12" -storetype PKCS12 \
    -storepass changeit -keypass changeit
  keytool -exportcert -alias sdk -keystore "$out/server.p12" -storepass changeit -file "$out/sdk.crt"
  keytool -importcert -noprompt -alias sdk -file "$out/sdk.crt" -keystore "$out/trust.p12" -storetype PKCS12 \
    -storepass changeit
fi
# Addresses of their own for each build, so that test runs beside each other don't meet on port 443.
a=$((RANDOM % 250 + 2)); b=$((RANDOM % 250 + 2))
cat > "$out/hosts" <<HOSTS
127.0.0.1 localhost $(uname -n)
127.$a.$b.1 parking-push.example
127.$a.$b.2 push.example
HOSTS
