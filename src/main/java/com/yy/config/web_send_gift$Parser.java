/*
 * Reads the "web_send_gift" entry from a config map, parses it as JSON and passes its
 * "sendGiftClosedLoop" string, converted with Integer.valueOf, to CloseLoopTypeData.pase. A
 * missing entry gives a default result, and a JSON error is logged without changing it.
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
public class web_send_gift$Parser implements DataParser<CloseLoopTypeData> {

    @Override
    public CloseLoopTypeData parse(Map<String, String> config) {
        Publess.gson();
        CloseLoopTypeData result = new CloseLoopTypeData();
        String value = config.get("web_send_gift");
        if (value != null){
            try {
                JSONObject json = new JSONObject(value);
                String sendGiftClosedLoop = json.getString("sendGiftClosedLoop");
                // Integer.valueOf("1") yields 1, while a non-numeric string raises
                // NumberFormatException, which is not caught here.
                result.pase(Integer.valueOf(sendGiftClosedLoop));
            } catch (JSONException e){
                Publess.logger().e(e);
            }
        }
        return result;
    }
}
