#!/bin/sh -e
mvn -q test-compile dependency:copy-dependencies
d=target/dependency
awk '/class/{t=$5} / = /{printf "com.ralnerex.science14333:%s/%s = 0x%x\n",t,$4,$6}' src/main/java/com/ralnerex/science14333/R.java >target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $d/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets --stable-ids target/ids -o target/app.ap_ target/res.zip
unzip -p $d/monitor-*.aar classes.jar | (cd target/test-classes && jar x)
mvn test
