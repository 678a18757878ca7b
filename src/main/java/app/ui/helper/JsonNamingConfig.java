/*
 * Builds fresh fastjson SerializeConfig objects, each set to one property naming strategy, so
 * serializing with it rewrites field keys in that style. Each call makes a new config, so changing
 * a returned one does not affect later calls.
 */
package app.ui.helper;

import com.alibaba.fastjson.PropertyNamingStrategy;
import com.alibaba.fastjson.serializer.SerializeConfig;

public class JsonNamingConfig {
    public static SerializeConfig kebabCaseConfig() {
        SerializeConfig config = new SerializeConfig();
        // A field named userName is written as user-name.
        config.propertyNamingStrategy = PropertyNamingStrategy.KebabCase;
        return config;
    }

    public static SerializeConfig camelCaseConfig() {
        SerializeConfig config = new SerializeConfig();
        config.propertyNamingStrategy = PropertyNamingStrategy.CamelCase;
        return config;
    }

    public static SerializeConfig snakeCaseConfig() {
        SerializeConfig config = new SerializeConfig();
        // A field named userName is written as user_name.
        config.propertyNamingStrategy = PropertyNamingStrategy.SnakeCase;
        return config;
    }

    public static SerializeConfig pascalCaseConfig() {
        SerializeConfig config = new SerializeConfig();
        // A field named userName is written as UserName.
        config.propertyNamingStrategy = PropertyNamingStrategy.PascalCase;
        return config;
    }
}
