/*
 * Loads the system build.prop file into a Properties table and answers key lookups with a fallback
 * default. getInstance re-reads the file on every call and throws IOException when it cannot be
 * opened or parsed; no instance is cached.
 */
package app.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildProperties {

    private final Properties properties;

    private BuildProperties() throws IOException {
        this.properties = new Properties();

        // Read from the /system/build.prop file
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            this.properties.load(in);
        }
    }

    public static BuildProperties getInstance() throws IOException {
        return new BuildProperties();
    }

    public String getProperty(String name, String defValue) {
        return properties.getProperty(name, defValue);
    }
}
