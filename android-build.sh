#!/usr/bin/env bash
# Run by Maven in generate-sources. Maven cannot use AARs, nor resolve androidx's Gradle-made POMs,
# so this fetches android-deps.txt (group:artifact:version:type[:test]) without transitives, puts
# each one's classes on the class path by unzipping them into target/classes (or test-classes),
# and lets Debian's aapt build the resources apk that Robolectric loads, with the libraries' R.
set -euo pipefail
cd "$(dirname "$0")"
t=target
[ -f $t/android.done ] && exit 0
mkdir -p $t/deps/aar $t/r $t/classes $t/test-classes/com/android/tools
{
    echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>deps</artifactId>'
    echo '<version>1</version><dependencies>'
    while IFS=: read -r g a v type scope; do
        echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$type</type>"
        echo '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
    done < android-deps.txt
    echo '</dependencies></project>'
} > $t/deps/pom.xml
mvn -q -B -f $t/deps/pom.xml dependency:copy-dependencies -DoutputDirectory=lib
res=() packages=()
while IFS=: read -r g a v type scope; do
    out=$t/classes; [ "$scope" = test ] && out=$t/test-classes
    if [ "$type" = jar ]; then
        unzip -qqo $t/deps/lib/$a-$v.jar -x '*module-info.class' 'META-INF/versions/*' -d $out
        continue
    fi
    d=$t/deps/aar/$g.$a
    unzip -qqo $t/deps/lib/$a-$v.aar -d $d
    for j in $d/classes.jar $d/libs/*.jar; do
        [ -f "$j" ] && unzip -qqo "$j" -x '*module-info.class' 'META-INF/versions/*' -d $out
    done
    if [ -d $d/res ]; then
        # aapt1 reads neither <id name=.../> nor API 34's android:lStar.
        find $d/res -path '*/values*' -name '*.xml' -exec sed -i \
            -e 's/<id name=/<item type="id" name=/g' \
            -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g' {} +
        res+=(-S $d/res)
    fi
    [ -s $d/R.txt ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)")
done < android-deps.txt
extra=$(IFS=:; echo "${packages[*]:1}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -F $t/resources.ap_ -J $t/r --custom-package "${packages[0]}" --extra-packages "$extra"
javac -nowarn -d $t/classes $(find $t/r -name '*.java')
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.soldavia.focused_pomodorotimer
PROPS
touch $t/android.done
