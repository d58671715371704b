// Stand-in for the host app's XmlFilter: writes a chat message and its medals as the XML text the channel sends.
package com.yy.mobile.richtext;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public class XmlFilter {

    public static class CreateMedalXmlInfo {
        public String uid;
        public List<String> medals;
        public Map<String, List<Map<String, String>>> commonMedals;

        public CreateMedalXmlInfo(String uid, String noble, List<String> medals) {
            this.uid = uid;
            this.medals = medals;
        }
    }

    public static String creatXmlNobleChannelMessage(String message, CreateMedalXmlInfo info) {
        StringBuilder xml = new StringBuilder("<msg uid=\"").append(TextUtils.htmlEncode(info.uid)).append("\">");
        for (String medal : info.medals) {
            xml.append("<medal>").append(TextUtils.htmlEncode(medal)).append("</medal>");
        }
        if (info.commonMedals != null) {
            for (Map.Entry<String, List<Map<String, String>>> entry : info.commonMedals.entrySet()) {
                xml.append("<common gametype=\"").append(TextUtils.htmlEncode(entry.getKey())).append("\">");
                for (Map<String, String> medal : entry.getValue()) {
                    xml.append("<medal");
                    for (Map.Entry<String, String> field : medal.entrySet()) {
                        xml.append(' ').append(field.getKey()).append("=\"")
                                .append(TextUtils.htmlEncode(String.valueOf(field.getValue()))).append('"');
                    }
                    xml.append("/>");
                }
                xml.append("</common>");
            }
        }
        return xml.append("<txt>").append(TextUtils.htmlEncode(message)).append("</txt></msg>").toString();
    }
}
