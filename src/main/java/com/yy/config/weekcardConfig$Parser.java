/*
 * Reads the "weekcardConfig" entry from a config map, parses it as JSON and passes its "isOpen"
 * string, converted with Boolean.valueOf, to WeekCardTypeData.parser. A missing entry gives a
 * default result, and a JSON error is logged.
 */
package com.yy.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述: DataParser(生成类)实现
 */
public class weekcardConfig$Parser implements DataParser<WeekCardTypeData> {

    @Override
    public WeekCardTypeData parse(Map<String, String> config) {
        Publess.gson();
        WeekCardTypeData result = new WeekCardTypeData();
        String value = config.get("weekcardConfig");
        if (value != null){
            try {
                JSONObject json = new JSONObject(value);
                String isOpen = json.getString("isOpen");
                // Boolean.valueOf returns true only for "true" in any letter case, so "1" or "yes"
                // becomes false without an exception.
                result.parser(Boolean.valueOf(isOpen));
            } catch (JSONException e){
                Publess.logger().e(e);
            }
        }
        return result;
    }
}
