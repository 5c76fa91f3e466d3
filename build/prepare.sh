#!/bin/bash
# Prepares the Android parts that Maven can't: unzips the AARs copied by maven-dependency-plugin
# (classes into target/classes, resources into target/aar-res), runs Debian's aapt to make R and
# target/resources.ap_, and writes a small R for each library package that extends the app's R.
set -e
cd "$(dirname "$0")/.."
T=target
APP=com.raltarex.buzz
GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar-res $GEN
ORDER=$(grep -v "^#" build/aars.txt)

unpack() { # aar-file classes-dir
  local aar=$1 out=$2 name tmp
  name=$(basename "$aar" .aar)
  tmp=$T/aar-res/$name
  if [ ! -f "$tmp/.done" ]; then
    rm -rf "$tmp"; mkdir -p "$tmp"
    unzip -qo "$aar" -d "$tmp"
    for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'module-info.class' 'META-INF/versions/*' 'META-INF/MANIFEST.MF' 2>/dev/null || true
    done
    if [ -d "$tmp/res" ]; then  # forms of aapt2 that aapt 1 rejects
      find "$tmp/res" -name '*.xml' -path '*values*' -exec perl -0pi -e 's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr)\s+format="[^"]*"(\s+name="android:[^"]+")/$1$2/g; s/(<attr\s+name="android:[^"]+")\s+format="[^"]*"/$1/g' {} +
      find "$tmp/res" -name '*.xml' -path '*layout*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    fi
    touch "$tmp/.done"
  fi
}
for aar in $(find $T/aar -name '*.aar' 2>/dev/null); do unpack "$aar" $T/classes; done
for aar in $(find $T/aar-test -name '*.aar' 2>/dev/null); do
  [ -f "$T/aar-res/$(basename "$aar" .aar)/.done" ] || unpack "$aar" $T/test-classes
done

RES="-S src/main/res"
PKGS=""
for coord in $ORDER; do
  IFS=: read g a v <<< "$coord"
  d=$T/aar-res/$a-$v
  [ -d "$d" ] || continue
  [ -d "$d/res" ] && RES="$RES -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS="$PKGS $p"
done

STAMP=$T/aapt.stamp
if [ ! -f $STAMP ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml -newer $STAMP | head -1)" ]; then
  rm -rf $GEN/*; mkdir -p $GEN
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
    -J $GEN -F $T/resources.ap_ --output-text-symbols $T $RES
  R=$GEN/${APP//.//}/R.java
  sed -i 's/public static final class/public static class/' $R
  types=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' $R)
  for p in $(echo $PKGS | tr ' ' '\n' | sort -u); do
    [ "$p" = "$APP" ] && continue
    f=$GEN/${p//.//}/R.java
    mkdir -p "$(dirname $f)"
    { echo "package $p;"; echo "public final class R {"
      for t in $types; do echo "  public static class $t extends $APP.R.$t {}"; done
      echo "}"; } > $f
  done
  touch $STAMP
fi
