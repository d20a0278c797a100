#!/usr/bin/env bash
# Android steps of the Maven build (run in its initialize phase, after dependency:copy fetched the AARs):
# unpacks each AAR, puts its classes on the class path folder target/aar-classes, and links the app's and
# the libraries' resources with Debian's aapt (v1) against framework-res (API 29) into R.java for the app
# and every library package, plus the resource package that Robolectric loads through
# com/android/tools/test_config.properties. aapt v1 needs the library res/ filtered first (see below).
set -euo pipefail
out=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] || {
  echo "aapt and framework-res are missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }

stamp="$out/android-build.stamp"
if [ -f "$stamp" ] && [ -z "$(find "$base/pom.xml" "$base/scripts" "$base/src/main/res" "$base/src/main/assets" \
    "$base/src/main/AndroidManifest.xml" -newer "$stamp" -print -quit)" ]; then
  exit 0
fi

rm -rf "$out/aar" "$out/aar-classes" "$out/res" "$out/generated-sources/r" "$out/generated-test-resources"
mkdir -p "$out/aar" "$out/aar-classes" "$out/res" "$out/generated-sources/r" \
  "$out/generated-test-resources/com/android/tools"

packages=()
resdirs=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$out/aar-classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ]; then
    cp -r "$dir/res" "$out/res/$name"
    resdirs+=("$out/res/$name")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
cp -r "$base/src/main/res" "$out/res/app"

# aapt v1 predates parts of today's resource syntax:
# - resource folders qualified -v30 and above hold API 30+ attributes framework-res (API 29) lacks;
find "$out/res" -mindepth 2 -maxdepth 2 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' \
  -exec rm -rf {} +
# - <id name="x"/> in values, percent dimens, android: attributes redefined with a format, android:lStar;
find "$out/res" -path '*/values*/*.xml' -print0 | xargs -0 perl -0pi -e '
  s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
  s#<dimen name="([^"]+)">([^<]*%)</dimen>#<item type="dimen" name="$1">$2</item>#g;
  s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g;
  s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="$1"#g;
  s#\s*<attr name="android:lStar"\s*/>##g;'
# - material's <macro> entries (all ?attr/ references): replaced by their values, then dropped;
for dir in "${resdirs[@]}"; do
  files=$(grep -rl '<macro ' "$dir" || true)
  [ -n "$files" ] || continue
  perl -0777 -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' $files > "$out/macros.tsv"
  find "$dir" -name '*.xml' -print0 | MACROS="$out/macros.tsv" xargs -0 perl -0pi -e '
    BEGIN { local $/ = "\n"; open(M, "<", $ENV{MACROS}); while (<M>) { chomp; my ($n, $v) = split /\t/; $m{$n} = $v } }
    s#\@macro/([\w.]+)#$m{$1}#g; s#[ \t]*<macro name=[^\n]*</macro>\n##g;'
done
# - a use of @id/x before its declaration (outside values).
find "$out/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 perl -pi -e 's#"\@id/#"\@+id/#g'

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.eldavia.celebs' | paste -sd: -)
args=()
for dir in "${resdirs[@]}"; do args+=(-S "$dir"); done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$out/res/app" "${args[@]}" -A "$base/src/main/assets" \
  -I "$framework" -J "$out/generated-sources/r" --extra-packages "$extra" -F "$out/resources.ap_"

# androidx.core reads R.styleable.ColorStateListItem_android_lStar, dropped above with the API 31
# attribute: it points at the lStar index instead.
core_r="$out/generated-sources/r/androidx/core/R.java"
index=$(sed -n 's/.*int ColorStateListItem_lStar = \([0-9]*\);/\1/p' "$core_r")
perl -pi -e "s#^(\s*)(public static final int ColorStateListItem_lStar = )#\$1public static final int ColorStateListItem_android_lStar = $index;\n\$1\$2#" "$core_r"

cat > "$out/generated-test-resources/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.eldavia.celebs
EOF
touch "$stamp"
