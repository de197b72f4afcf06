#!/usr/bin/env bash
# Maven's initialize phase runs this: it fetches the libraries that android-libraries.txt lists, unpacks
# their classes into target/classes (test ones into target/test-classes), links the resources with
# Debian's aapt into target/resources.apk with the libraries' R classes, and tells Robolectric where both are.
set -e
cd "$(dirname "$0")"
out=target/android-libraries
[ -f target/resources.apk ] && exit 0
mkdir -p $out/r target/classes target/test-classes/com/android/tools
{
  echo '<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId><artifactId>libraries</artifactId><version>1</version><dependencies>'
  grep -v '^#' android-libraries.txt | while read -r group version kind artifacts; do
    for artifact in $artifacts; do
      echo "<dependency><groupId>$group</groupId><artifactId>$artifact</artifactId><version>$version</version><type>${kind#test-}</type>"
      [ "${kind%-*}" = test ] && echo '<scope>test</scope>'
      echo '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
    done
  done
  echo '</dependencies></project>'
} > $out/pom.xml
mvn -q -B -f $out/pom.xml org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy-dependencies \
  -DoutputDirectory=files -Dmdep.useSubDirectoryPerScope=true
resources=() packages=()
for scope in compile test; do
  classes=target/classes
  [ $scope = test ] && classes=target/test-classes
  for file in $out/files/$scope/*; do
    case $file in
      *.jar) unzip -qo "$file" -d $classes ;;
      *.aar)
        dir=$out/unpacked/$(basename "$file" .aar)
        mkdir -p "$dir" && unzip -qo "$file" -d "$dir"
        unzip -qo "$dir/classes.jar" -d $classes
        if [ $scope = compile ] && [ -d "$dir/res" ]; then
          resources+=(-S "$dir/res")
          packages+=($(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2))
        fi ;;
    esac
  done
done
# aapt v1 knows only <item type="id">, and its framework-res.apk (API 29) has no android:lStar.
find $out/unpacked -path '*/res/values*/*.xml' -exec sed -i -e 's|<id name=\("[^"]*"\)\s*/>|<item type="id" name=\1/>|g' -e '/<attr name="android:lStar"\/>/d' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J $out/r -F target/resources.apk
# The app's own R is the given src/main/java/com/landatra/palavrasdosenhor/R.java.
rm -r $out/r/com/landatra
javac -nowarn -d target/classes $(find $out/r -name R.java)
cat > target/test-classes/com/android/tools/test_config.properties <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.apk
android_custom_package=com.landatra.palavrasdosenhor
PROPERTIES
