// Stand-in for the host app's MedalCenter: keeps the medals each uid holds instead of fetching them.
package com.yymobile.core.medal;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MedalCenter {

    private static final MedalCenter INSTANCE = new MedalCenter();

    private final Map<String, Set<MedalConfig.MedalType>> medals = new ConcurrentHashMap<>();

    public static MedalCenter getInstance() {
        return INSTANCE;
    }

    public void setMedals(String uid, Set<MedalConfig.MedalType> held) {
        medals.put(uid, EnumSet.copyOf(held));
    }

    /**
     * The medals the uid holds among types, in the order of types.
     */
    public List<String> subscribeChatMedal(String uid, List<MedalConfig.MedalType> types) {
        Set<MedalConfig.MedalType> held = medals.getOrDefault(uid, EnumSet.noneOf(MedalConfig.MedalType.class));
        List<String> result = new ArrayList<>();
        for (MedalConfig.MedalType type : types) {
            if (held.contains(type)) {
                result.add(type.name());
            }
        }
        return result;
    }
}
