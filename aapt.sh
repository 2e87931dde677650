# Unpacks the AARs, links all resources with aapt and writes the R classes beside Capacitor's sources.
set -e
cd target; C=../node_modules/@capacitor/android/capacitor/src/main; S=; P=com.getcapacitor.android
mkdir -p classes gen; cp -r $C/java/. gen
for a in dependency/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && S="$S -S $d/res"
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
sed -i 's/<id name=/<item type="id" name=/' dependency/*/res/values/values.xml
aapt p -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res -S $C/res $S -A ../src/main/assets -A $C/assets \
  -I dependency/android-all-*.jar -F app.apk -J gen --extra-packages $P
rm gen/mere/ram/ligthshipping/R.java
