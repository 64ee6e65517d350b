#!/usr/bin/env bash
# Links the app's resources with every library's under Debian's aapt (v1) against Debian's
# framework-res.apk (API 29), unpacks the libraries' classes, writes their R classes and
# Robolectric's test_config.properties. Maven runs it at initialize.
# Usage: bash tools/link-resources.sh <framework-res.apk>
set -euo pipefail
framework=$1
T=$PWD/target
rm -rf "$T/res-libs" "$T/generated-sources/r"
mkdir -p "$T/res-libs" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

# aapt v1 knows the framework attributes of API 29 only; later ones are renamed or dropped below.
aapt dump resources "$framework" | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' \
  | sort -u > "$T/framework-attrs.txt"

unpack() { # $1 = aar, $2 = where its classes go
  local d=$T/res-libs/$(basename "$1" .aar)
  mkdir -p "$d"
  unzip -qo "$1" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2" || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2" || true; done
  return 0
}
for a in "$T"/aar-test/*.aar; do unpack "$a" "$T/test-classes"; rm -rf "$T/res-libs/$(basename "$a" .aar)"; done

packages=()
resdirs=()
for a in "$T"/aar/*.aar; do
  unpack "$a" "$T/classes"
  d=$T/res-libs/$(basename "$a" .aar)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ "$pkg" = androidx.recyclerview ] || packages+=("$pkg")
  [ -d "$d/res" ] || continue
  # resources for API 30 and later name framework resources that API 29 lacks
  find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
  # aapt2's <macro> is expanded where it is used
  cat "$d"/res/values/*.xml | perl -ne 'print "$1\t$2\n" while m{<macro name="([^"]*)">([^<]*)</macro>}g' > "$d/macros.txt"
  find "$d/res" -name '*.xml' -print0 | xargs -0 perl -0pi -e '
    BEGIN { local $/ = "\n"; open my $f, "<", "'"$T"'/framework-attrs.txt"; %known = map { chomp; ($_, 1) } <$f>;
      open my $g, "<", "'"$d"'/macros.txt"; %m = map { chomp; split /\t/ } <$g>; }
    s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
    s{\s*<macro name="[^"]*">[^<]*</macro>}{}g;
    s{\@macro/([A-Za-z0-9_.]+)}{$m{$1}}ge;
    s{<dimen name="([^"]*)">([0-9.]+%)</dimen>}{<item type="dimen" name="$1" format="fraction">$2</item>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]*)"}{<attr name="$1"}g;
    s{(<attr name="android:[^"]*")\s+format="[^"]*"}{$1}g;
    s{<attr name="android:(\w+)"}{$known{$1} ? "<attr name=\"android:$1\"" : "<attr name=\"android_$1\" format=\"reference|float|integer|boolean|string|color|dimension\""}ge;
    s{\s*<item name="android:(\w+)">[^<]*</item>}{$known{$1} ? $& : ""}ge;
    s{\s+android:(\w+)="[^"]*"}{$known{$1} ? $& : ""}ge;
    s{"\@id/}{"\@+id/}g;
  '
  resdirs+=(-S "$d/res")
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" -I "$framework" \
  -F "$T/resources.ap_" -J "$T/generated-sources/r" --extra-packages "$extra"
# the app's R and androidx.recyclerview.R are committed sources
rm -f "$T/generated-sources/r/com/pelsania/app/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.pelsania.app
PROPS
