#!/usr/bin/env bash
# Android resource step for a plain-Maven build (run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin has copied every AAR to target/aar/*.aar).
#  1. unzips each AAR's classes.jar (and libs/*.jar) into target/aar-classes  (javac + surefire class path)
#  2. copies each AAR's res/ to target/aar-res/<artifactId>, dropping what Debian's aapt 1 (API 29) can't link
#  3. runs aapt 1: R.java for the app and every library package -> target/generated-sources/r,
#     compiled resources -> target/app-resources.ap_
#  4. writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
# Usage: android-res.sh FRAMEWORK_RES_APK [APP_PACKAGE]
set -euo pipefail
shopt -s nullglob
FW=${1:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=${2:-}
B=$(pwd)
T=$B/target
MAX_API=29            # framework-res.apk level: resource folders for newer APIs are dropped

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

# --- 1+2: per-AAR work, redone only when the set of unpacked AARs changes -------------------------
stamp=$T/aar-res/.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$T/aar" -maxdepth 1 -newer "$stamp" -print -quit)" ]; then
  rm -rf "$T/aar-x" "$T/aar-classes" "$T/aar-res"; mkdir -p "$T/aar-x" "$T/aar-classes" "$T/aar-res"
  for f in "$T"/aar/*.aar; do
    n=$(basename "$f" .aar)
    d=$T/aar-x/$n/
    unzip -qo "$f" -d "$d"
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$T/aar-classes"; fi
    done
    [ -d "$d/res" ] || continue
    mkdir -p "$T/aar-res/$n"
    for rd in "$d"res/*/; do
      q=$(basename "$rd")
      # drop folders qualified for API > MAX_API (values-v31, drawable-v33, ...)
      if [[ $q =~ -v([0-9]+)$ ]] && (( BASH_REMATCH[1] > MAX_API )); then continue; fi
      cp -r "$rd" "$T/aar-res/$n/$q"
    done
    # library package (for its R class), only if the library declares resource symbols
    if [ -s "$d/R.txt" ]; then
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 >> "$T/aar-res/.packages"
    fi
  done
  # rewrite what aapt 1 (API 29) can't read in the library res:
  #  - <macro name="m">v</macro> (AAPT2 macros, material >= 1.7): inline v for every @macro/m, drop the macro
  #  - <id name="x"/> (AAPT2 short form)               -> <item type="id" name="x"/>
  #  - <attr format=".." name="android:x"/> (re-typing a framework attr, constraintlayout) -> drop format
  #  - <attr name="android:lStar"/> in core's ColorStateListItem styleable (API 31: unknown to aapt 1)
  #    -> a same-named private attr "android_lStar", so R.styleable.ColorStateListItem_android_lStar
  #    still exists for androidx.core's code (the attr is just never set)
  #  - ="@id/x" forward references in layouts (AAPT2 allows them) -> ="@+id/x"
  #  - <dimen name="x">30%</dimen> (fraction in <dimen>) -> <item name="x" type="dimen">30%</item>
  perl -MFile::Find -e '
    my (%m, @f);
    find(sub { push @f, $File::Find::name if /\.xml$/ }, $ARGV[0]);
    sub slurp { open my $h, "<", $_[0] or die; local $/; <$h> }
    for (@f) { my $s = slurp($_); $m{$1} = $2 while $s =~ m{<macro name="([^"]+)">([^<]*)</macro>}g }
    for my $f (@f) {
      my $s = slurp($f); my $o = $s;
      $s =~ s{[ \t]*<macro name="[^"]+">[^<]*</macro>[ \t]*\n?}{}g;
      for (1..5) { $s =~ s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : die "unknown macro $1 in $f\n"}ge }
      $s =~ s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      $s =~ s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
      $s =~ s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g;
      $s =~ s{<attr name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;
      $s =~ s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item name="$1" type="dimen">$2</item>}g;
      $s =~ s{="\@id/}{="\@+id/}g unless $f =~ m{/values[^/]*/};
      if ($s ne $o) { open my $h, ">", $f or die; print $h $s }
    }' "$T/aar-res"
  rm -f "$T"/aar-classes/module-info.class "$T"/aar-classes/META-INF/*.{SF,RSA,DSA}
  touch "$stamp"
fi

# --- 3: aapt ---------------------------------------------------------------------------------------
MANIFEST=$B/src/main/AndroidManifest.xml
if ! grep -q 'package=' "$MANIFEST"; then      # AGP-8 style manifest without package=: inject it
  [ -n "$APP_PKG" ] || { echo "manifest has no package=, pass APP_PACKAGE" >&2; exit 1; }
  sed "0,/<manifest /s//<manifest package=\"$APP_PKG\" /" "$MANIFEST" > "$T/AndroidManifest.xml"
  MANIFEST=$T/AndroidManifest.xml
fi
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

AP=$T/app-resources.ap_
inputs=("$B/src/main/res" "$B/stubs/res" "$MANIFEST" "$stamp" "$0"); [ -d "$B/src/main/assets" ] && inputs+=("$B/src/main/assets")
if [ -f "$AP" ] && [ -z "$(find "${inputs[@]}" -newer "$AP" -print -quit)" ]; then
  echo "android-res: resources up to date"
else
rm -f "$AP"
# aapt 1 has no 'navigation' resource type: stage the app res with res/navigation*/ moved into
# res/xml*/ and @navigation/ references (and public.xml type="navigation") rewritten to xml.
rm -rf "$T/app-res"; cp -r "$B/src/main/res" "$T/app-res"
for nd in "$T"/app-res/navigation*/; do
  xd=${nd%/}; xd=$T/app-res/xml${xd##*/navigation}
  mkdir -p "$xd"
  for f in "$nd"*; do
    [ -e "$xd/${f##*/}" ] && { echo "navigation/${f##*/} clashes with xml/${f##*/}" >&2; exit 1; }
    mv "$f" "$xd/"
  done
  rmdir "$nd"
done
{ grep -rlE '@navigation/|type="navigation"' "$T/app-res" || true; } | xargs -r sed -i -e 's#@navigation/#@xml/#g' -e 's#type="navigation"#type="xml"#g'
# aapt 1 only accepts <public type="id"> for ids defined in values/: declare them there
ids=$(cat /dev/null "$T"/app-res/values/*.xml | sed -n 's#.*<public type="id" name="\([^"]*\)".*#    <item type="id" name="\1"/>#p')
if [ -n "$ids" ]; then
  printf '<resources>\n%s\n</resources>\n' "$ids" > "$T/app-res/values/zz_public_ids.xml"
fi

S=(-S "$T/app-res" -S "$B/stubs/res")
for r in "$T"/aar-res/*/; do S+=(-S "$r"); done
A=(); [ -d "$B/src/main/assets" ] && A=(-A "$B/src/main/assets")
PKGS=$( (cat "$T/aar-res/.packages"; echo www.sanju.motiontoast) | sort -u | grep -vx "$APP_PKG" | paste -sd: -)

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${S[@]}" "${A[@]}" -I "$FW" \
  -J "$T/generated-sources/r" --extra-packages "$PKGS" \
  -F "$AP"

# hand-written R.java files (the app's, androidx.cardview's) pin their ids (res/values/public.xml):
# check each against aapt's, then drop the generated one. A resource the build does not ship is
# skipped; navigation graphs are built as type xml and can't keep a navigation id, and aapt 1 must
# give attr the first type id (0x7f01), so cardview's attr ids (0x7f04) can't be kept: not checked.
for hand in "$B"/src/main/java/it/dralefen/formula/telemetry/android/R.java "$B"/src/main/java/androidx/cardview/R.java; do
  gen=$T/generated-sources/r/${hand#$B/src/main/java/}
  perl -e '
    sub ids { my %m; my $t; open my $h, "<", $_[0] or die; while (<$h>) {
        $t = $1 if /class\s+(\w+)\s*\{/;
        while (/\bint\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;/g) { my ($n, $v) = ($1, $2); $m{"$t.$n"} = $v =~ /^0x/i ? hex $v : $v } }
      %m }
    my %gen = ids($ARGV[1]); my %own = ids($ARGV[0]); my $bad = 0;
    for (sort keys %own) { next if /^(navigation|attr|styleable)\./ || !exists $gen{$_} || $own{$_} == $gen{$_};
      printf STDERR "hand-kept %s: R.%s = 0x%08x but aapt assigned 0x%08x\n", $ARGV[0], $_, $own{$_}, $gen{$_}; $bad = 1 }
    exit $bad' "$hand" "$gen" \
    || { echo "pin these ids in res/values/public.xml" >&2; rm -f "$AP"; exit 1; }
  rm -f "$gen"
done
fi

# --- 4: Robolectric build-system properties --------------------------------------------------------
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$AP
android_custom_package=$APP_PKG
PROPS
