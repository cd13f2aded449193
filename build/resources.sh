#!/bin/bash
# Unpacks the AARs that Maven copied to $1/aars: their classes go into $1/classes (on both class
# paths), and their res/ is compiled with the app's res/ by aapt into $1/resources.ap_, which also
# writes the R classes of the app and of each library to $1/generated-sources/r.
set -e
t=$1; mkdir -p "$t/classes" "$t/generated-sources/r" "$t/aar-res"
args=(); pkgs=()
# android.support-built AARs (copied to $t/support-aars) are converted to androidx by jetifier.
jet=()
for a in "$t"/support-aars/*.aar "$t"/support-aars/*.jar; do
  [ -f "$a" ] || continue; o="$t/aars/jetified-$(basename "$a")"
  [ "$o" -nt "$a" ] || jet+=("$a" "$o")
done
[ ${#jet[@]} -eq 0 ] || java -cp "$t/jetifier/*" build/Jetify.java "${jet[@]}"
for j in "$t"/aars/jetified-*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"; done
# The Qiniu SDK (copied to $t/okhttp3-jars) calls okhttp 3's Util.immutableList, named
# toImmutableList in okhttp 4: its classes go to $t/classes, ahead of its jar, with that call renamed.
q="$t/okhttp3-jars/qiniu.jar"
[ "$t/classes/com/qiniu" -nt "$q" ] || java -cp "$t/jetifier/*" build/Okhttp4.java "$q" "$t/classes"
for a in "$t"/aars/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 (API 29) can't read some newer forms: declare ids as items, drop the format of
    # redeclared android: attrs, and let layouts refer forward to ids.
    find "$d/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr) format="dimension" (name="android:translation[XYZ]")#\1 \2#g' \
      -e 's#<attr (name="android:[^"]*") format="[^"]*"#<attr \1#g' {} +
    # Some libraries ship their sample app's template theme "AppBaseTheme", which would replace
    # QMUI's (the root of the app's theme): only QMUI's stays.
    case "$d" in */qmui-*) ;; *) find "$d/res" -name '*.xml' -exec sed -i '/<style name="AppBaseTheme"/,/<\/style>/d' {} + ;; esac
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
IFS=:; extra="${pkgs[*]}"; unset IFS
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
