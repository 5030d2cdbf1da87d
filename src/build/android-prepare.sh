#!/bin/sh
# Unpacks the AARs onto the class path and makes R with aapt (Maven puts no AAR on a class path).
set -eu
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
FRAMEWORK_RES=${1:-/usr/share/android-framework-res/framework-res.apk}
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }
B=$(pwd)
T=$B/target
unpack() { # $1 = folder of .aar files, $2 = folder to unzip them into, $3 = class output folder
  mkdir -p "$2" "$3"
  [ -d "$1" ] || return 0
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$2/$(basename "$f" .aar)"
    [ "$d/.unpacked" -nt "$f" ] && continue
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$f")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$3" && jar xf "$j"); fi
    done
    touch "$d/.unpacked"
  done
}
unpack "$T/aar-files" "$T/aar" "$T/classes"
unpack "$T/aar-test-files" "$T/aar-test" "$T/test-classes"
set -- -S "$B/src/main/res"
if [ -d "$B/src/main/assets" ]; then set -- "$@" -A "$B/src/main/assets"; fi
pkgs=""
for d in "$T"/aar/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then set -- "$@" -S "$d/res"; fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    case ":$pkgs:" in *":$p:"*) ;; *) pkgs="${pkgs:+$pkgs:}$p" ;; esac
  fi
done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
  "$@" --extra-packages "$pkgs" -J "$T/generated-sources/r" -F "$T/resources.ap_"

# The stand-in server's TLS key (a self-signed certificate that names the XMPP service) and a trust store holding it.
if [ ! -f "$T/standin-server.p12" ]; then
  keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=xmpp.example" \
    -ext "SAN=dns:xmpp.example,ip:127.0.0.1" -storetype PKCS12 -keystore "$T/standin-server.p12" -storepass changeit -keypass changeit
  keytool -exportcert -alias server -keystore "$T/standin-server.p12" -storepass changeit -file "$T/standin-server.cer"
  keytool -importcert -noprompt -alias server -file "$T/standin-server.cer" -storetype PKCS12 \
    -keystore "$T/standin-truststore.p12" -storepass changeit
fi
