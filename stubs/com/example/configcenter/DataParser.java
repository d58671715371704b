// Stand-in for the config center's DataParser: turns the config map into a typed value.
package com.example.configcenter;

import java.util.Map;

public interface DataParser<T> {
    T parse(Map<String, String> config);
}
