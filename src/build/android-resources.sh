#!/usr/bin/env bash
# Unpacks the AAR dependencies and runs Debian's aapt v1 over the app's and the libraries' resources:
# writes the R classes (the app's, each library's, and those of the packages whose ids the app uses as its own)
# and the binary resource apk that Robolectric loads.
# Usage: android-resources.sh BASEDIR TARGET CLASSES TEST_CLASSES FRAMEWORK_RES AAPT
set -euo pipefail
base=$1 target=$2 classes=$3 testclasses=$4 framework=$5 aapt=${6:-aapt}

unz() { # unz ZIP DIR [PATTERN]
  if command -v unzip >/dev/null; then unzip -qo "$1" ${3:+"$3"} -d "$2" 2>/dev/null || true
  else python3 -m zipfile -e "$1" "$2"; fi
}

mkdir -p "$target/aar/exploded" "$target/android" "$target/generated-sources/r" "$classes" "$testclasses"
res_dirs=() ; asset_dirs=() ; packages=()
for scope in main test; do
  out=$classes; [[ $scope == test ]] && out=$testclasses
  for aar in "$target/aar/$scope"/*.aar; do
    [[ -e $aar ]] || continue
    name=$(basename "$aar" .aar); dir="$target/aar/exploded/$scope/$name"
    if [[ ! -d $dir || $aar -nt $dir ]]; then
      rm -rf "$dir"; mkdir -p "$dir"; unz "$aar" "$dir"
      [[ -f $dir/classes.jar ]] && unz "$dir/classes.jar" "$out"
      for j in "$dir"/libs/*.jar; do [[ -e $j ]] && unz "$j" "$out"; done
      touch "$dir"
    fi
    [[ $scope == main ]] || continue
    if [[ -s $dir/R.txt ]]; then
      pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      packages+=("$(wc -l < "$dir/R.txt") $pkg")
      [[ -d $dir/res ]] && res_dirs+=("$(wc -l < "$dir/R.txt") $dir/res")
    fi
    [[ -d $dir/assets && -n $(ls -A "$dir/assets") ]] && asset_dirs+=("$dir/assets")
  done
done
rm -rf "$classes/META-INF/MANIFEST.MF" "$testclasses/META-INF/MANIFEST.MF"

# Library res after the app's, each library before those it depends on (its R.txt is longer).
args=(package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res")
while read -r _ d; do [[ -n $d ]] && args+=(-S "$d"); done < <(printf '%s\n' "${res_dirs[@]}" | sort -rn)
[[ -d $base/src/main/assets ]] && args+=(-A "$base/src/main/assets")
for a in "${asset_dirs[@]}"; do args+=(-A "$a"); done
# Packages whose R classes the code or the library classes read: the AARs', and those whose ids the app uses as its own.
extra=$(printf '%s\n' "${packages[@]}" | awk '{print $2}' | sort -u | paste -sd:)
extra="$extra:com.cjj:com.youth.banner:com.google.android.gms"
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
args+=(-I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra"
       --output-text-symbols "$target/android" -F "$target/android/resources.ap_")
echo "$aapt ${args[*]}" > "$target/android/aapt-command.txt"
"$aapt" "${args[@]}"
