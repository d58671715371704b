// Stand-in for the host app's MedalConfig: the medal types the chat module asks for.
package com.yymobile.core.medal;

public class MedalConfig {

    public enum MedalType {
        truelove, medalwall, actmedal, taillight, vivo_privilege, vivo_fansclub, vivo_operation,
        vivo_medal, oppo_privilege, heytap_fancclub, oppo_cute_new, oppo_general
    }
}
