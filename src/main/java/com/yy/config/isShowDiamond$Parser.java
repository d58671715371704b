/*
 * Reads the "isShowDiamond" entry from a config map, parses it as JSON and hands its "isOpen"
 * string, converted with Integer.valueOf, to IsShowDiamondTypeData.parser. A missing entry returns
 * a default object, while bad JSON or a missing "isOpen" is logged and also leaves the result
 * unchanged.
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
public class isShowDiamond$Parser implements DataParser<IsShowDiamondTypeData> {

    @Override
    public IsShowDiamondTypeData parse(Map<String, String> config) {
        Publess.gson();
        IsShowDiamondTypeData result = new IsShowDiamondTypeData();
        String value = config.get("isShowDiamond");
        if (value != null){
            try {
                JSONObject json = new JSONObject(value);
                String isOpen = json.getString("isOpen");
                // A non-numeric isOpen such as "yes" raises NumberFormatException, which the
                // JSONException catch does not handle.
                result.parser(Integer.valueOf(isOpen));
            } catch (JSONException e){
                Publess.logger().e(e);
            }
        }
        return result;
    }
}
