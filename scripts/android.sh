#!/bin/bash
# Android build steps that Maven has no plugin for; called by pom.xml from the project's root.
#  aars: unzip each AAR into target/aars/NAME and its jars into target/classes (test AARs: test-aars, test-classes)
#  res:  aidl over src/main/aidl; aapt2 over every AAR's res/ and src/main/res, linked with the manifest and
#        src/main/assets into target/resources.ap_ plus an R.java for every library package. The app's own
#        R.java is the hand-written one: each of its ids is pinned with --stable-ids and checked.
#        Writes com/android/tools/test_config.properties, which tells Robolectric where all that is.
set -euo pipefail
T=$PWD/target APP=com.gartelor.anti FW=/usr/share/android-framework-res/framework-res.apk

if [ "$1" == aars ]; then
  for a in $T/aar-files/*.aar $T/test-aar-files/*.aar; do
    d=$T/aars/$(basename $a .aar) c=$T/classes
    [[ $a != */test-aar-files/* ]] || d=$T/test-aars/$(basename $a .aar) c=$T/test-classes
    [ ! -d $d ] || continue
    mkdir -p $d $c; unzip -qo $a -d $d
    for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d $c; done
  done
  rm -f $T/classes/META-INF/MANIFEST.MF $T/test-classes/META-INF/MANIFEST.MF   # the *.kotlin_module files stay
  exit 0
fi

GEN=$T/generated-sources FL=$T/aapt2-flat
rm -rf $GEN/aidl $GEN/r; mkdir -p $GEN/aidl $GEN/r $FL
for f in $(find src/main/aidl -name '*.aidl' 2>/dev/null); do aidl -Isrc/main/aidl -o$GEN/aidl $f; done

pkgs=() R=()
for d in $T/aars/*/; do
  n=$(basename $d)
  pkgs+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2))
  [ -n "$(ls -A $d/res 2>/dev/null)" ] || continue
  [ -f $FL/$n.zip ] || aapt2 compile --dir $d/res -o $FL/$n.zip
  R+=(-R $FL/$n.zip)
done
aapt2 compile --dir src/main/res -o $FL/app.zip || { echo "ERROR: aapt2 compile of src/main/res failed (above)"; exit 1; }

# "type/name = 0x7f......" for each id of an R.java (decimal or hex), styleables left out
ids() {
  awk '/static final class /{t=$0; sub(/.*class +/,"",t); sub(/[ {].*/,"",t)}
    t!="styleable" && match($0,/int +[A-Za-z0-9_]+ *= *(0x[0-9a-f]+|[0-9]+)/){
      split(substr($0,RSTART+4,RLENGTH-4),p,/ *= */); v=p[2]; if (v !~ /^0x/) v=sprintf("0x%08x",v)
      print t "/" p[1] " = " v}' $1 | sort
}
HAND=src/main/java/${APP//.//}/R.java
ids $HAND > $FL/hand.txt
# style names are dotted in res, underscored in R.java
sed "/^style/ s|_|.|g; s|^|$APP:|" $FL/hand.txt > $FL/stable-ids.txt
aapt2 link -I $FW --auto-add-overlay --non-final-ids --stable-ids $FL/stable-ids.txt \
  --extra-packages $(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:) -A src/main/assets \
  --manifest src/main/AndroidManifest.xml --java $GEN/r -o $T/resources.ap_ "${R[@]}" -R $FL/app.zip \
  || { echo "ERROR: aapt2 link failed (above)"; exit 1; }
ids $GEN/r/${APP//.//}/R.java > $FL/gen.txt
rm $GEN/r/${APP//.//}/R.java
awk 'NR==FNR {g[$1]=$3; next} !($1 in g) {m++; next}
  g[$1]!=$3 {print "ERROR: aapt2 gave " $1 " " g[$1] ", R.java has " $3; bad=1}
  END {print m+0 " R.java ids have no resource in src/main/res (nothing uses them)"; exit bad}' $FL/gen.txt $FL/hand.txt

mkdir -p $T/test-classes/com/android/tools
printf '%s\n' android_resource_apk=$T/resources.ap_ android_merged_manifest=$PWD/src/main/AndroidManifest.xml \
  android_custom_package=$APP > $T/test-classes/com/android/tools/test_config.properties
