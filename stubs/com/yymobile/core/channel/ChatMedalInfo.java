// Stand-in for the host app's ChatMedalInfo: a common medal's name and picture.
package com.yymobile.core.channel;

import java.util.HashMap;
import java.util.Map;

public class ChatMedalInfo {

    public String name;

    public String url;

    public Map<String, String> medalInfoToMap() {
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("url", url);
        return map;
    }
}
